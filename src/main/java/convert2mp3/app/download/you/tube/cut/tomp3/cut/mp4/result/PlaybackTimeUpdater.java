/*
 * Refreshes PlayVideoActivity's total-time and current-time labels and its seek bar from the video
 * view. It then reposts itself on activity.handler every 100 ms.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.TimerUtils;

final class PlaybackTimeUpdater implements Runnable {


  final PlayVideoActivity activity;

  PlaybackTimeUpdater(PlayVideoActivity activity) {
    this.activity = activity;
  }

  public void run() {
    long totalDur = activity.videoView.getDuration();
    long currentDur = activity.videoView.getCurrentPosition();

    activity.totalTimeText
        .setText("" + TimerUtils.milliSecondsToTimer(totalDur));
    activity.currentTimeText
        .setText("" + TimerUtils.milliSecondsToTimer(currentDur));

    int progress =
        activity.getProgressPercentage(currentDur, totalDur);
    activity.seekBar.setProgress(progress);

    // The loop continues until something removes this runnable from the handler; nothing in this
    // class stops it.
    activity.handler.postDelayed(this, 100);

  }

}
