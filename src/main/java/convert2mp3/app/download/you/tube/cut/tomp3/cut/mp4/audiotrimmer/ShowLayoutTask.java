/*
 * Runnable that updates the editor's views by showing its duration and revealing layoutView.
 * Because it touches views, it has to run on the UI thread, for example through editor.handler.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import android.view.View;

/**
 * Runs showDuration before layoutView is made visible.
 */
final class ShowLayoutTask implements Runnable {
    final AudioEditor editor;

    ShowLayoutTask(AudioEditor audioEditor) {
        this.editor = audioEditor;
    }

    @Override
    public final void run() {
        AudioEditor.showDuration(editor);
        editor.layoutView.setVisibility(View.VISIBLE);
    }
}
