/*
 * When the video ends, resets PlayVideoActivity to a stopped state: play icon, pausedPosition 0
 * and playing false. The next play press therefore starts at 0 unless a seek is pending.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.media.MediaPlayer;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class PlaybackCompletionListener
    implements MediaPlayer.OnCompletionListener {

  final PlayVideoActivity activity;

  PlaybackCompletionListener(PlayVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    activity.playPauseButton
        .setImageResource(R.drawable.ic_play);
    activity.pausedPosition = 0;
    activity.playing = false;

  }
}
