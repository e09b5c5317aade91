/*
 * Connects the MusicPlayer seek bar to playback. trackingTouch is true while the user drags, which
 * holds back ProgressUpdater's bar updates.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.widget.SeekBar;

final class MusicPlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    final MusicPlayer player;

    MusicPlayerSeekListener(MusicPlayer player) {
        this.player = player;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        player.trackingTouch = false;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        player.trackingTouch = true;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
        // Progress values are positions in milliseconds, as ProgressUpdater sets them from
        // getCurrentPosition. Checking fromTouch keeps those programmatic updates from seeking.
        if(fromTouch && player.mediaPlayer != null) {
            player.mediaPlayer.seekTo(progress);
        }
    }
}
