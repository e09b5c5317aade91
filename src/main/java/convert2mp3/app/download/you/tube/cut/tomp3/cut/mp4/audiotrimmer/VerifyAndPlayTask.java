/*
 * Runnable posted by SaveAudioThread that checks the newly written file can be played before it is
 * registered. It opens the file as a FileInputStream, prepares a separate MediaPlayer on its
 * descriptor and reads the duration. Each catch clause prints the trace and shows the write_error
 * text, so every failure looks the same to the user.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import android.media.MediaPlayer;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Opens the saved file in a separate MediaPlayer; addToMediaStore is reached only if prepare and
 * getDuration do not throw, and otherwise the write error is shown.
 */
final class VerifyAndPlayTask implements Runnable {
    final SaveAudioThread thread;
    private final int duration;
    private final String filename;
    private final CharSequence title;

    VerifyAndPlayTask(SaveAudioThread thread, String filename, CharSequence title, int duration) {
        this.thread = thread;
        this.filename = filename;
        this.title = title;
        this.duration = duration;
    }

    @Override
    public final void run() {
        try {
            MediaPlayer mediaplayer = new MediaPlayer();
            FileInputStream stream = new FileInputStream(filename);
            try {
                mediaplayer.setDataSource(stream.getFD());
                mediaplayer.prepare();
                // The measured duration is discarded and this call only has to succeed;
                // addToMediaStore receives the duration given to the constructor.
                mediaplayer.getDuration();
            } finally {
                // Release and close run even when prepare throws, so neither the player nor the
                // stream is left open; the exception from prepare still reaches the catches below.
                mediaplayer.release();
                stream.close();
            }
            AudioEditor.addToMediaStore(thread.editor, title, filename, duration);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AudioEditor.showError(thread.editor.getString(R.string.write_error));
        } catch (IllegalArgumentException exception1) {
            exception1.printStackTrace();
            AudioEditor.showError(thread.editor.getString(R.string.write_error));
        } catch (IllegalStateException exception2) {
            exception2.printStackTrace();
            AudioEditor.showError(thread.editor.getString(R.string.write_error));
        } catch (Exception exception) {
            exception.printStackTrace();
            AudioEditor.showError(thread.editor.getString(R.string.write_error));
        }
    }
}
