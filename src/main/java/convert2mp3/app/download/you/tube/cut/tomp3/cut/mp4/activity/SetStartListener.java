/*
 * Sets the trim start to the current playback position, redraws the selection and blinks the start
 * marker by hiding it for 250 ms.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class SetStartListener implements View.OnClickListener {
	
	final TrimVideo video;

	SetStartListener(TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void onClick(View v) {
		video.trimState.setStart(video.videoView.getCurrentPosition());
		video.updateSelection();	
		video.startMarker.setVisibility(View.INVISIBLE);
		video.handler.postDelayed(new ShowStartMarkerRunnable(this), 250);
	}

}
