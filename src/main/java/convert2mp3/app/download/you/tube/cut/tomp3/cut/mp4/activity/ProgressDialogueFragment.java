package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

/**
 * An indeterminate progress shown while the video is cut; the activity closes when the cut ends.
 */
public class ProgressDialogueFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setIndeterminate(true);
		dialog.setMessage(getString(R.string.cutter_progress));
		setCancelable(false);
		return dialog;
	}
}
