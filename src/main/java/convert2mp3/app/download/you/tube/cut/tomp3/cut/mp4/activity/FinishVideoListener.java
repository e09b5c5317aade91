/*
 * Closes the video result screen when its bound view is clicked.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class FinishVideoListener implements View.OnClickListener {

	ShowDialogueVideo video;
	
	FinishVideoListener(ShowDialogueVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void onClick(View arg0) {
		video.finish();
	}

}
