/*
 * Handles the OK button of a dialog for VideoToAudioFragment. It dismisses the dialog, sets the
 * "ad_shown" preference to false and closes the hosting activity.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class VideoToAudioDialogOkListener
        implements android.view.View.OnClickListener {

    final VideoToAudioFragment fragment;
    private final Dialog dialog;
    private final SharedPreferences.Editor editor;
    private final SharedPreferences preferences;

    VideoToAudioDialogOkListener(VideoToAudioFragment videotoaudiofragment, Dialog dialog, SharedPreferences.Editor editor,
                                 SharedPreferences sharedpreferences) {
        fragment = videotoaudiofragment;
        this.dialog = dialog;
        this.editor = editor;
        preferences = sharedpreferences;
    }

    public final void onClick(View view) {
        dialog.dismiss();
        editor.putBoolean("ad_shown", false);
        // commit writes synchronously, so the flag is stored before the activity finishes.
        editor.commit();
        String s = "" + preferences.getBoolean("ad_shown", false);
        // getActivity must still return the host here, or this call throws NullPointerException.
        fragment.getActivity().finish();
    }

}
