/*
 * Closes the audio result screen when its bound view is clicked.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class FinishAudioListener implements View.OnClickListener {

	ShowDialogueAudio audio;
	
	FinishAudioListener(ShowDialogueAudio audio)
	{
		this.audio = audio;
	}
	
	@Override
	public void onClick(View arg0) {
			audio.finish();	
	}

}
