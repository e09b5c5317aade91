/*
 * Skips PlayVideoActivity's video ahead by ten seconds and moves the seek bar to the new position.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {

  final PlayVideoActivity activity;

  ForwardClickListener(PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // While paused, seekPending makes the next play press resume at seekPosition instead of
    // pausedPosition.
    if (!activity.playing) {
      activity.seekPending = true;
    }
    activity.seekPosition = activity.videoView.getCurrentPosition();
    // seek forward 10 seconds
    activity.seekPosition += (10 * 1000);
    // For example, a press at 25,000 ms seeks to 35,000 ms.
    activity.videoView.seekTo(activity.seekPosition);
    int progress =
        activity.getProgressPercentage(activity.seekPosition,
            activity.videoView.getDuration());
    activity.seekBar.setProgress(progress);
  }
}
