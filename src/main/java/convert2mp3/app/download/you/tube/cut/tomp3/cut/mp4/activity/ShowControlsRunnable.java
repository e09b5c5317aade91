/*
 * Makes both trim markers visible again after ResetTrimListener hid them, reaching the video
 * through that listener.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class ShowControlsRunnable implements  Runnable{

	ResetTrimListener owner;
	
	ShowControlsRunnable (ResetTrimListener owner)
	{
		this.owner = owner;
	}
	
	public void run() {
		 owner.video.stopMarker.setVisibility(View.VISIBLE);
		 owner.video.startMarker.setVisibility(View.VISIBLE);	
	}

}
