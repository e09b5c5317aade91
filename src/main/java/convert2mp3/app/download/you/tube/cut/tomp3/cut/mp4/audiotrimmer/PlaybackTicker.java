package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

/**
 * Posted again every 50 ms while the selection plays.
 */
final class PlaybackTicker implements Runnable {
    PlaybackTicker(AudioEditor audioEditor) {
        editor = audioEditor;
    }

    final AudioEditor editor;

    @Override
    public final void run() {
        editor.updatePlayback();
    }
}
