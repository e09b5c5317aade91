package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import android.view.View;

/**
 * Every click goes to saveSelection, whichever view was clicked.
 */
final class ButtonClickListener implements View.OnClickListener {
    ButtonClickListener(AudioEditor editor) {
        this.editor = editor;
    }

    final AudioEditor editor;

    @Override
    public final void onClick(View view) {
        AudioEditor.saveSelection(editor);
    }
}
