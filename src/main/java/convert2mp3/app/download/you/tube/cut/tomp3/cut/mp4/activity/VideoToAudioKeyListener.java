/*
 * Routes the back key for VideoToAudioFragment. An expanded row is collapsed first; only when no
 * row is expanded does the fragment go back.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.KeyEvent;
import android.view.View;

final class VideoToAudioKeyListener
        implements android.view.View.OnKeyListener {

    final VideoToAudioFragment fragment;

    VideoToAudioKeyListener(VideoToAudioFragment videotoaudiofragment) {
        fragment = videotoaudiofragment;
    }

    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Acts only on release, so each back press is handled once.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            // Both branches return true to consume the event. Other keys and key-down events
            // return false, so default handling continues.
            if (fragment.hasRowExpanded()) {
                fragment.collapseRows();
                return true;
            }
            fragment.goBack();
            return true;
        }
        return false;
    }
}
