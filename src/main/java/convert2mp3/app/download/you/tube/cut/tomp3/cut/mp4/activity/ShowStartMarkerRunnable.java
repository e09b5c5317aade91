/*
 * Makes the start marker visible again after SetStartListener hid it for its 250 ms blink.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class ShowStartMarkerRunnable implements  Runnable {
	
	SetStartListener owner;
	
	ShowStartMarkerRunnable (SetStartListener owner)
	{
		this.owner = owner;
	}

	public void run() {
		owner.video.startMarker.setVisibility(View.VISIBLE);	
	}

}
