/*
 * When playback ends, restores the play icon, marks the player stopped and shows the ad.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.media.MediaPlayer;
import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	
	TrimVideo video;
	
	VideoCompletionListener (TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		video. playPauseButton.setImageResource(R.drawable.play_button);
		// Zeroing the paused position makes the next play start from the beginning.
		video.pausedPosition=0;
		video.playing = false;
		video.adView.setVisibility(View.VISIBLE);
	
	}

}
