/*
 * Makes a tap on a row's action button act as a long click on the whole row view the listener was
 * built with.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4;

import android.view.View;

final class TodoPopupClickListener implements View.OnClickListener {
    final TodoCursorAdapterPopup popup;
    private final View view;

    TodoPopupClickListener(TodoCursorAdapterPopup popup, View view) {
        this.popup = popup;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.performLongClick();
    }
}
