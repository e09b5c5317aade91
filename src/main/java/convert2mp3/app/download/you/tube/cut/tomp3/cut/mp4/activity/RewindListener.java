/*
 * Skips the trim player ten seconds back and moves the seek bar to match.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class RewindListener implements View.OnClickListener {

	TrimVideo video;
	
	RewindListener(TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void onClick(View v) {
		// When playback is stopped, the seek is recorded in seekedWhilePaused.
		if (!video.playing)
			video.seekedWhilePaused=true;
		video.seekPosition=video.videoView.getCurrentPosition();
	    // Positions under ten seconds clamp to the start: 3000 ms gives -7000, then 0.
	    video.seekPosition=video.seekPosition - 10000;
	    if (video.seekPosition<0) 
	    	video.seekPosition=0;
	    video.videoView.seekTo(video.seekPosition);
	    int progress = video.getProgressPercentage(video.seekPosition,video.videoView.getDuration());
	    video.seekBar.setProgress(progress);
	}

}
