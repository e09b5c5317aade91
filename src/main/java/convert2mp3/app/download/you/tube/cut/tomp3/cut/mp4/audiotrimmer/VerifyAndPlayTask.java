package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Opens the saved file in a separate MediaPlayer; access$1200 is reached only if prepare and
 * getDuration do not throw.
 */
final class VerifyAndPlayTask implements Runnable {
    final SaveAudioThread ana;
    private final int duration;
    private final String filename;
    private final CharSequence title;

    VerifyAndPlayTask(SaveAudioThread audioanalyzethread, String s1, CharSequence charsequence, int duration) {
        ana = audioanalyzethread;
        filename = s1;
        title = charsequence;
        this.duration = duration;
    }

    @Override
    public final void run() {
        try {
            MediaPlayer mediaplayer = new MediaPlayer();
            mediaplayer.setDataSource((new FileInputStream(filename)).getFD());
            mediaplayer.prepare();
            mediaplayer.getDuration();
            mediaplayer.release();
            AudioEditor.access$1200(ana.editor, title, filename, duration);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException exception1) {
            exception1.printStackTrace();
        } catch (IllegalStateException exception2) {
            exception2.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
