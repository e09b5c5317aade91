/*
 * Toggles preview playback from the play/pause button. It keeps isPlaying, the button icon and the
 * saved position in step with the media player.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class AudioConverterPlayPauseListener implements View.OnClickListener {

    final AudioConverter fragment;

    AudioConverterPlayPauseListener(AudioConverter audioconverter) {
        fragment = audioconverter;
    }

    public final void onClick(View view) {
        if (fragment.isPlaying) {
            fragment.isPlaying = false;
            fragment.playPauseButton.setImageResource(R.drawable.ic_play_orange);
            // The position is saved before pausing, so the next play can seek back to it.
            fragment.pausedPosition = fragment.mediaPlayer.getCurrentPosition();
            fragment.mediaPlayer.pause();
        } else {
            fragment.isPlaying = true;
            fragment.playPauseButton.setImageResource(R.drawable.ic_pause_orange);
            // A saved position at or past the duration means the track ended, so the code below
            // restarts playback from 0.
            if (fragment.pausedPosition < fragment.mediaPlayer.getDuration()) {
                // A forward skip made while paused wins over the saved position, and the flag is
                // cleared so it applies only once.
                if (fragment.pendingForwardSeek) {
                    fragment.mediaPlayer.seekTo(fragment.forwardPosition);
                    fragment.pendingForwardSeek = false;
                } else {
                    fragment.mediaPlayer.seekTo(fragment.pausedPosition);
                }
                fragment.mediaPlayer.start();
                return;
            }
            fragment.mediaPlayer.seekTo(0);
            fragment.mediaPlayer.start();
        }
    }
}
