/*
 * Skips the trim player ten seconds ahead and moves the seek bar to match.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class ForwardListener implements View.OnClickListener {

	TrimVideo video;
	
	ForwardListener(TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void onClick(View v) {
		// When playback is stopped, the seek is recorded in seekedWhilePaused.
		if (!video.playing)
			video.seekedWhilePaused=true;
		video.seekPosition=video.videoView.getCurrentPosition();
	    // Ten seconds are added to the current position, so 5000 ms becomes 15000.
	    video.seekPosition=video.seekPosition + 10000;
		video.videoView.seekTo(video.seekPosition);
		int progress = video.getProgressPercentage(video.seekPosition,video.videoView.getDuration());
		video.seekBar.setProgress(progress);
	}

}
