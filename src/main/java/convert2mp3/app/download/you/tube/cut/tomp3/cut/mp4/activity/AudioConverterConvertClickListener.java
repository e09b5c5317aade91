/*
 * Starts an audio conversion from the convert button, after stopping the preview and showing
 * progress to the user.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class AudioConverterConvertClickListener implements View.OnClickListener {

    final AudioConverter converter;

    AudioConverterConvertClickListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    /**
     * Playback is paused and the play icon shown before showProgressBar and startConversion run.
     */
    public final void onClick(View view) {
        // pause is called without checking isPlaying, and isPlaying is not cleared; only the
        // player and the icon change here.
        converter.mediaPlayer.pause();
        converter.playPauseButton.setImageResource(R.drawable.ic_play_orange);
        converter.showProgressBar();
        AudioConverter.startConversion(converter);
    }
}
