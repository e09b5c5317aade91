/*
 * On confirming exit, dismisses the dialog, clears both "ad_shown" and "ad_shown2" in one
 * synchronous commit and finishes the main activity, so both flags are false afterwards.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class ExitDialogListener implements View.OnClickListener {
	
	final MainActivity activity;
	private final Dialog dialog;
	private final SharedPreferences.Editor editor;

	ExitDialogListener(MainActivity activity, Dialog dialog, SharedPreferences.Editor editor)
	{
		this.activity = activity;
		this.dialog = dialog;
		this.editor = editor;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		editor.putBoolean("ad_shown", false);
		editor.putBoolean("ad_shown2", false);
		editor.commit();
		activity.finish();
	}

}
