/*
 * Passes a popup menu choice to ResultConvAudio.handleMenuItem, along with the row position
 * captured when the menu was built, and returns whether it was consumed.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

final class ConvAudioMenuListener
    implements PopupMenu.OnMenuItemClickListener {

  private final int position;
  final ResultConvAudio audio;

  ConvAudioMenuListener(ResultConvAudio audio, int position) {
    this.audio = audio;
    this.position = position;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return audio.handleMenuItem(item, position);
  }
}
