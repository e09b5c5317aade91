/*
 * Clears the trim selection, redraws it and hides both markers. ShowControlsRunnable reshows them
 * 250 ms later, so the markers blink to confirm the reset.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class ResetTrimListener implements View.OnClickListener {
	
	final TrimVideo video;

	ResetTrimListener(TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void onClick(View v) {
		video.trimState.reset();
		video.updateSelection();
		video.stopMarker.setVisibility(View.INVISIBLE);
		video.startMarker.setVisibility(View.INVISIBLE);
		video.handler.postDelayed(new ShowControlsRunnable(this), 250);
	}

}
