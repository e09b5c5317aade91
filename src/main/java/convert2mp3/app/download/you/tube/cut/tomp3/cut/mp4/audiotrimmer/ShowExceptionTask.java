package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

/**
 * Posted when AudioAnalizer.create throws; a fixed resource text is passed to showError on the
 * UI thread.
 */
final class ShowExceptionTask implements Runnable {
    final AudioAnalyzeThread ana;
    private final Exception exception;

    ShowExceptionTask(AudioAnalyzeThread audioAnalyzeThread, Exception exception) {
        ana = audioAnalyzeThread;
        this.exception = exception;
    }

    @Override
    public final void run() {
        CharSequence text = ana.editor.getResources().getText(R.string.read_error);
        AudioEditor.showError(text);
    }
}
