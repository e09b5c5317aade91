package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import android.view.View;

/**
 * The play, set start, set end and reset buttons of the editor's panel.
 */
final class PanelClickListener implements View.OnClickListener {
    PanelClickListener(AudioEditor audioEditor) {
        editor = audioEditor;
    }

    final AudioEditor editor;

    @Override
    public final void onClick(View view) {
        editor.onPanelClick(view.getId());
    }
}
