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
		// Records that the seek happened while paused.
		if (!converter.playing)
			converter.seekedWhilePaused=true;
		converter.seekPosition=converter.mediaPlayer.getCurrentPosition();
		// Steps back 10 seconds and clamps at zero. From 4,000 ms it seeks to 0, and from 25,000
		// ms to 15,000.
		converter.seekPosition=converter.seekPosition - 10000;
		if (converter.seekPosition<0) 
			converter.seekPosition=0;

		converter.mediaPlayer.seekTo(converter.seekPosition);
		int progress = converter.getProgressPercentage(converter.seekPosition,converter.mediaPlayer.getDuration());
		converter.seekBar.setProgress(progress);
	}

}
