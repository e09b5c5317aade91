/*
 * Opens the produced video in PlayVideoActivity, passing the result screen's file path as the
 * "video_path" extra.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.Intent;
import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.PlayVideoActivity;

final class PlayVideoListener implements View.OnClickListener {
	ShowDialogueVideo video;
	
	PlayVideoListener (ShowDialogueVideo video)
	{
		this.video = video;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(video, PlayVideoActivity.class);
     	intent.putExtra("video_path", video.filePath);
     	video.startActivity(intent);
	}

}
