/*
 * Refreshes the trim player's time labels and seek bar from the video's duration and current
 * position.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.TimerUtils;

final class ProgressUpdater implements Runnable{

	TrimVideo video;
	
	ProgressUpdater (TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void run() {
		long totalDuration = video.videoView.getDuration();
        long currentDuration = video.videoView.getCurrentPosition();
       
        video.totalTimeText.setText(""+ TimerUtils.milliSecondsToTimer(totalDuration));
        video.currentTimeText.setText(""+TimerUtils.milliSecondsToTimer(currentDuration));
        int progress = video.getProgressPercentage(currentDuration, totalDuration);
        video.seekBar.setProgress(progress);
        // Reposting itself on the same handler makes the update repeat about every 100 ms until it
        // is removed from the handler.
        video.handler.postDelayed(this, 100);	
	}

}
