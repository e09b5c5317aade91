/*
 * Closes the message dialog fragment it was built with when the bound view is clicked.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class DismissMessageListener implements View.OnClickListener {

	MessageDialogueFragment fragment;
	
	DismissMessageListener(MessageDialogueFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View arg0) {
		fragment.dismiss();
	}

}
