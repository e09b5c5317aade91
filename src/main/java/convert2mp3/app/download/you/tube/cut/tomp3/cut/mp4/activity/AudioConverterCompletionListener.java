/*
 * Resets the converter's preview playback state when the media player reaches the end of the
 * track, so the screen shows play again.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.media.MediaPlayer;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class AudioConverterCompletionListener implements MediaPlayer.OnCompletionListener {

    final AudioConverter converter;

    AudioConverterCompletionListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    public final void onCompletion(MediaPlayer mediaplayer) {
        converter.playPauseButton.setImageResource(R.drawable.ic_play_orange);
        // Zeroing pausedPosition makes the next press of play start from the beginning rather than
        // from the end.
        converter.pausedPosition = 0;
        converter.isPlaying = false;
    }
}
