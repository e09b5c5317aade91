/*
 * Makes the stop marker visible again after StopMarkerListener hid it for its 250 ms blink.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class ShowStopMarkerRunnable implements Runnable {

	StopMarkerListener owner;
	
	ShowStopMarkerRunnable (StopMarkerListener owner)
	{
		this.owner = owner;
	}
	
	public void run() {
		owner.video.stopMarker.setVisibility(View.VISIBLE);		
	}

}
