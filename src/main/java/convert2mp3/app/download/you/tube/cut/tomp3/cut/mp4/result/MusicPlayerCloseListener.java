/*
 * Close button handler that finishes the MusicPlayer screen when clicked.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.view.View;

final class MusicPlayerCloseListener implements View.OnClickListener {

    final MusicPlayer player;

    MusicPlayerCloseListener(MusicPlayer player) {
        this.player = player;
    }

    public void onClick(View v) {
        player.finish();
    }
}
