/*
 * Popup-menu handler that passes the chosen menu item, with the list position captured when the
 * menu was built, to ResultTrimAudio.handleMenuItem and returns its result as the consumed flag.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

final class TrimMenuItemClickListener implements PopupMenu.OnMenuItemClickListener
{

    final ResultTrimAudio audio;

    private final int position;

    TrimMenuItemClickListener(ResultTrimAudio audio, int position)
    {
        this.audio = audio;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        return audio.handleMenuItem(item, position);
    }

}
