/*
 * Moves the audio converter's player ten seconds back and updates its playback seek bar.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class RewindAudioListener implements View.OnClickListener {

	AudioConverter converter;
	
	RewindAudioListener (AudioConverter converter)
	{
		this.converter = converter;
	}
	
	@Override
	public void onClick(View v) {
		if (!converter.isPlaying)
			converter.pendingForwardSeek=true;
		converter.forwardPosition=converter.mediaPlayer.getCurrentPosition();
		// Subtracting 10000 ms can go below zero, so the result is clamped: 4000 ms becomes -6000
		// and then 0.
		converter.forwardPosition=converter.forwardPosition - 10000;
		if (converter.forwardPosition<0) 
			converter.forwardPosition=0;

		converter.mediaPlayer.seekTo(converter.forwardPosition);
		int progress = converter.getProgressPercentage(converter.forwardPosition,converter.mediaPlayer.getDuration());
		converter.playbackSeekBar.setProgress(progress);
	}

}
