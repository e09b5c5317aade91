package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
