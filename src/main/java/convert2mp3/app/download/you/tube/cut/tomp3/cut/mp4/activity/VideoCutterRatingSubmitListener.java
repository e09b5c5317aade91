package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RatingBar;

/**
 * Stores that the app was rated, so the rating dialog is not offered again, then leaves like the
 * cancel button.
 */
final class VideoCutterRatingSubmitListener implements View.OnClickListener {

	final VideoCutterFragment fragment;
	private final SharedPreferences.Editor editor;
	final RatingBar ratingBar;
	private final Dialog dialog;

	VideoCutterRatingSubmitListener(VideoCutterFragment fragment, SharedPreferences.Editor editor, RatingBar ratingBar, Dialog dialog)
	{
		this.fragment = fragment;
		this.editor = editor;
		this.ratingBar = ratingBar;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		editor.putBoolean("app_rated", true);
		editor.putBoolean("ad_shown", false);
		editor.commit();
		fragment.getActivity().finish();
	}
}
