package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

/**
 * Holds the row index captured when the menu was built and passes it, with the clicked item, to
 * onSongMenuItemClick.
 */
final class AudioConverterPopupMenuListener implements PopupMenu.OnMenuItemClickListener {

    final AudioConverterFragment fragment;
    private final int index;

    AudioConverterPopupMenuListener(AudioConverterFragment audioconverterfragment, int i) {
        fragment = audioconverterfragment;
        index = i;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        // The returned boolean tells PopupMenu whether the click was handled.
        return AudioConverterFragment.onSongMenuItemClick(fragment, item, index);
    }
}
