/*
 * Switches PlayVideoActivity's video between playing and paused, swapping the button icon and
 * saving or restoring the position.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class PlayPauseClickListener implements View.OnClickListener {

  final PlayVideoActivity activity;

  // handling play button click
  PlayPauseClickListener(PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.playing) {
      activity.playing = false;

      // changing button image to play button
      activity.playPauseButton
          .setImageResource(R.drawable.ic_play);
      // The position is saved before pausing so that a later resume can seek back to it.
      activity.pausedPosition = activity.videoView.getCurrentPosition();
      activity.videoView.pause();
    } else {
      activity.playing = true;
      // changing button image to pause button
      activity.playPauseButton
          .setImageResource(R.drawable.ic_pause);
      // Example: the video is paused at 30,000 ms of 120,000 ms, and a forward press has set
      // seekPosition to 40,000. Play then seeks to 40,000 and clears the flag. With no seek
      // pending, it returns to 30,000.
      if (activity.pausedPosition < activity.videoView.getDuration()) {
        if (activity.seekPending) {
          activity.videoView.seekTo(activity.seekPosition);
          activity.seekPending = false;
        } else {
          activity.videoView.seekTo(activity.pausedPosition);
        }
        activity.videoView.start();
      } else {
        // start again from the beginning
        activity.videoView.seekTo(0);
        activity.videoView.start();
      }
    }
  }
}
