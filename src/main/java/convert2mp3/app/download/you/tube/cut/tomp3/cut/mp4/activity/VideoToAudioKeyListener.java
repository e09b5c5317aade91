package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.KeyEvent;
import android.view.View;

final class VideoToAudioKeyListener
        implements android.view.View.OnKeyListener {

    final VideoToAudioFragment fragment;

    VideoToAudioKeyListener(VideoToAudioFragment videotoaudiofragment) {
        fragment = videotoaudiofragment;
    }

    public final boolean onKey(View view, int i, KeyEvent keyevent) {
        boolean flag = false;
        // 1 is ACTION_UP and 4 is KEYCODE_BACK, so each back press is handled once, on release.
        if (keyevent.getAction() == 1 && i == 4) {
            // An expanded row is collapsed first. Only a back press with nothing expanded goes
            // back.
            if (fragment.hasRowExpanded()) {
                fragment.collapseRows();
                return true;
            }
            fragment.goBack();
            flag = true;
        }
        return flag;
    }
}
