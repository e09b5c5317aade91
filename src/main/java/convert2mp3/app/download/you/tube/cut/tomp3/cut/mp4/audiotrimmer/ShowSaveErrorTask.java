package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

/**
 * The exception is null when the failure matched the specific resource message in SaveAudioThread.
 */
final class ShowSaveErrorTask implements Runnable {
    final SaveAudioThread ana;
    private final Exception exception;
    private final CharSequence message;

    ShowSaveErrorTask(SaveAudioThread audioanalyzethread, CharSequence charsequence, Exception exception) {
        ana = audioanalyzethread;
        message = charsequence;
        this.exception = exception;
    }

    @Override
    public final void run() {
        AudioEditor.showError(message);
    }
}
