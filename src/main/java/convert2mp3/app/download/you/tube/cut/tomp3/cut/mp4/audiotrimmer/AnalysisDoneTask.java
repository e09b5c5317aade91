/*
 * Runnable that AudioAnalyzeThread posts to the editor's handler after a successful load; it
 * forwards to AudioEditor.onFileLoaded for that editor.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

final class AnalysisDoneTask implements Runnable {
    final AudioAnalyzeThread ana;

    AnalysisDoneTask(AudioAnalyzeThread analyze) {
        ana = analyze;
    }

    @Override
    public final void run() {
        AudioEditor.onFileLoaded(ana.editor);
    }
}
