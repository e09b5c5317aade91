/*
 * Runnable that enables the editor's buttons and then reveals panelView. Because it touches views,
 * it has to run on the UI thread, for example through editor.handler.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import android.view.View;

/**
 * Runs enableButtons before panelView is made visible.
 */
final class ShowPanelTask implements Runnable {
    final AudioEditor editor;

    ShowPanelTask(AudioEditor audioeditor) {
        this.editor = audioeditor;
    }

    @Override
    public final void run() {
        AudioEditor.enableButtons(editor);
        editor.panelView.setVisibility(View.VISIBLE);
    }
}
