/*
 * Shares the audio file, then opens the main activity and finishes the audio result screen, which
 * removes it from the back stack.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.Intent;
import android.view.View;

final class ReturnToMainListener implements View.OnClickListener {

	ShowDialogueAudio audio;
	
	ReturnToMainListener(ShowDialogueAudio audio)
	{
		this.audio = audio;
	}
	
	@Override
	public void onClick(View v) {
		audio.shareAudio(audio.filePath);
        Intent intent = new Intent(audio, MainActivity.class);
        audio.startActivity(intent);
        audio.finish();	
	}

}
