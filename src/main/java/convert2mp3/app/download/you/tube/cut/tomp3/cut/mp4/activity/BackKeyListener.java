/*
 * Handles the back key for the cutter fragment in two stages: an expanded row is collapsed first,
 * and only a back press with nothing expanded navigates back.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {

	VideoCutterFragment fragment;
	
	BackKeyListener (VideoCutterFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public boolean onKey(View v, int code, KeyEvent event) {
		// Acting only on key up keeps one press from firing twice. Returning true consumes the
		// event; other keys return false and pass on.
		if(event.getAction() == KeyEvent.ACTION_UP && code == KeyEvent.KEYCODE_BACK) {
            if(fragment.hasRowExpanded()) {
                fragment.collapseRows();
            } else {
                fragment.goBack();
            }

            return true;
        }

        return false;
	}
}
