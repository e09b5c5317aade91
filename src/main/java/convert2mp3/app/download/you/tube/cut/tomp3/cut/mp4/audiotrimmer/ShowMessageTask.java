package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

/**
 * Runs on the editor's handler so the text built by AudioAnalyzeThread reaches showError on the
 * UI thread.
 */
final class ShowMessageTask implements Runnable {
    final AudioAnalyzeThread ana;
    private final String message;

    ShowMessageTask(AudioAnalyzeThread audioanalyzethread, String message) {
        ana = audioanalyzethread;
        this.message = message;
    }

    @Override
    public final void run() {
        AudioEditor.showError(message);
    }
}
