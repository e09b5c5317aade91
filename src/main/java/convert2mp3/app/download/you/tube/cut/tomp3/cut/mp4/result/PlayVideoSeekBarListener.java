/*
 * Treats the bar's progress as a percentage of the video. It seeks only on changes made by the
 * user, and pauses the time updater while the bar is being touched.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.widget.SeekBar;

/**
 * Seeks on user drags and stops the time updater while the bar is held.
 */
final class PlayVideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  final PlayVideoActivity activity;

  PlayVideoSeekBarListener(PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    if (!fromUser) {
      return;
    }
    // Widened to long before multiplying, so long videos cannot overflow: a duration of 200,000 ms
    // at progress 25 seeks to 50,000.
    activity.seekPosition = (int) ((long) activity.videoView.getDuration() * progress / 100);
    activity.videoView.seekTo(activity.seekPosition);
    if (!activity.playing) {
      activity.seekPending = true;
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar bar) {
    activity.handler.removeCallbacks(activity.timeUpdater);
  }

  @Override
  public void onStopTrackingTouch(SeekBar bar) {
    // Restarts updates 100 ms after release, matching the delay used in onCreate.
    activity.handler.postDelayed(activity.timeUpdater, 100);
  }
}
