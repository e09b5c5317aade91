/*
 * Closes the dialog, clears the stored "ad_shown" flag and then ends the fragment's host activity.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class DismissAndFinishListener implements View.OnClickListener {
	
	private final Dialog dialog;
	private final SharedPreferences.Editor editor;
	private final SharedPreferences prefs;
	VideoCutterFragment fragment;

	DismissAndFinishListener(VideoCutterFragment fragment, Dialog dialog, SharedPreferences.Editor editor, SharedPreferences prefs)
	{
		this.fragment = fragment;
		this.dialog = dialog;
		this.editor = editor;
		this.prefs = prefs;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		editor.putBoolean("ad_shown", false);
		// commit writes the preference synchronously, so the cleared flag is saved before the
		// activity finishes.
		editor.commit();	
		String x = "" +prefs.getBoolean("ad_shown", false);
		fragment.getActivity().finish();
	}
}
