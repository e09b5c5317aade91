/*
 * Runnable posted by SaveAudioThread that passes its chosen message to AudioEditor.showError. The
 * exception is null when the message is the no_unique_filename text.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

final class ShowSaveErrorTask implements Runnable {
    final SaveAudioThread thread;
    private final Exception exception;
    private final CharSequence message;

    ShowSaveErrorTask(SaveAudioThread thread, CharSequence message, Exception exception) {
        this.thread = thread;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public final void run() {
        AudioEditor.showError(message);
    }
}
