/*
 * Sets the trim stop to the current playback position, redraws the selection and blinks the stop
 * marker by hiding it and posting ShowStopMarkerRunnable 250 ms later.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class StopMarkerListener implements  View.OnClickListener {

	final TrimVideo video;

	StopMarkerListener (TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void onClick(View v) {
		int currentPos = video.videoView.getCurrentPosition();
		video.trimState.setStop(currentPos);
		video.updateSelection();	
		video.stopMarker.setVisibility(View.INVISIBLE);
		video.handler.postDelayed(new ShowStopMarkerRunnable(this), 250);
	}

}
