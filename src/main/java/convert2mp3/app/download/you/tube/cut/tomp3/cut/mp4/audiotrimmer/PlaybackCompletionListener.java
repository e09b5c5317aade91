/*
 * MediaPlayer completion callback that forwards to editor.onPlaybackCompleted. The method is
 * synchronized on this listener, so overlapping callbacks to the same instance run one at a time.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    PlaybackCompletionListener(AudioEditor audioeditor) {
        editor = audioeditor;
    }

    final AudioEditor editor;

    @Override
    public final synchronized void onCompletion(MediaPlayer mediaplayer) {
        editor.onPlaybackCompleted();
    }
}
