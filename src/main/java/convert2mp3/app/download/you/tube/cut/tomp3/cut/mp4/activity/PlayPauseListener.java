/*
 * Toggles the trim player between playing and paused, swapping the button icon and showing the ad
 * only while paused.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class PlayPauseListener implements View.OnClickListener {

	TrimVideo video;
	
	PlayPauseListener(TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void onClick(View v) {
	       if (video.playing){
	       	video.playing = false;
	       	video.playPauseButton.setImageResource(R.drawable.play_button);
	       	// The position is saved so that resuming continues from here.
	       	video.pausedPosition=video.videoView.getCurrentPosition();
	    	   video.videoView.pause();
	    	   video.adView.setVisibility(View.VISIBLE);
	       }else{
	       	video.playing = true;
	       	video.playPauseButton.setImageResource(R.drawable.pause_button);
	       	// Resuming seeks to the saved position unless it is at or past the end. With a 60000
	       	// ms video, a saved 25000 resumes there, while 60000 restarts from 0.
	       	if (video.pausedPosition<video.videoView.getDuration()){
	           	video.videoView.seekTo(video.pausedPosition);
	        	    	   	video.videoView.start(); 	  
	           }else{
	           	video.videoView.seekTo(0);
	        	    	   	video.videoView.start(); 
	           }

	       	video.adView.setVisibility(View.INVISIBLE);

	       }
		
	}

}
