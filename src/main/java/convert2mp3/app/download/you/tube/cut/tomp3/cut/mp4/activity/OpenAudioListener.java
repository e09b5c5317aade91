/*
 * Opens the converted audio file for playback through a view intent built from its file path.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class OpenAudioListener implements View.OnClickListener {

	ShowDialogueAudio audio;
	
	OpenAudioListener(ShowDialogueAudio audio)
	{
		this.audio = audio;
	}
	
	@Override
	public void onClick(View v) {
		Uri data = Uri.fromFile( new File(audio.filePath) );
         Intent intent = new Intent();
         intent.setAction(android.content.Intent.ACTION_VIEW);
         intent.setPackage(audio.getPackageName());
         intent.setDataAndType(data , "audio/*");
         audio.startActivity(intent);
	}

}
