/*
 * Runnable wrapper that calls editor.updateReset, so the call can be posted to a handler.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

final class ResetTask implements Runnable {
    final AudioEditor editor;

    ResetTask(AudioEditor audioeditor) {
        this.editor = audioeditor;
    }

    @Override
    public final void run() {
        editor.updateReset();
    }
}
