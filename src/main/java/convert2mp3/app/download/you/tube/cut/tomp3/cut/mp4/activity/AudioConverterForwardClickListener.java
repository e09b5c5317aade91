/*
 * Skips the preview forward by ten seconds and moves the playback seek bar to match the new
 * position.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class AudioConverterForwardClickListener implements View.OnClickListener {

    final AudioConverter fragment;

    AudioConverterForwardClickListener(AudioConverter audioconverter) {
        fragment = audioconverter;
    }

    public final void onClick(View view) {
        // While paused, this flag tells the play handler to resume from forwardPosition instead of
        // pausedPosition.
        if (!fragment.isPlaying) {
            fragment.pendingForwardSeek = true;
        }
        fragment.forwardPosition = fragment.mediaPlayer.getCurrentPosition();
        // For example, a current position of 42,000 ms gives a target of 52,000 ms.
        fragment.forwardPosition = fragment.forwardPosition
                + 10000;
        fragment.mediaPlayer.seekTo(fragment.forwardPosition);
        int i = fragment.getProgressPercentage(fragment.forwardPosition, fragment.mediaPlayer.getDuration());
        fragment.playbackSeekBar.setProgress(i);
    }
}
