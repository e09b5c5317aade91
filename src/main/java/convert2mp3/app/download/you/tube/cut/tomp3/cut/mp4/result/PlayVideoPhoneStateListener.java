package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class PlayVideoPhoneStateListener extends PhoneStateListener {

  final PlayVideoActivity activity;

  PlayVideoPhoneStateListener(PlayVideoActivity activity) {
    this.activity = activity;
  }

  /**
   * Handles call state changes during video playback.
   */
  @Override
  public void onCallStateChanged(int state, String incomingNumber) {

    // Only a ringing call pauses the video, as the pause button does. Playback does not resume
    // after the call.
    switch (state) {
      case TelephonyManager.CALL_STATE_RINGING:
        if (activity.videoView.isPlaying()) {
          activity.playing = false;
          activity.playPauseButton.setImageResource(R.drawable.ic_play);
          activity.pausedPosition = activity.videoView.getCurrentPosition();
          activity.videoView.pause();
        }
        break;
    }
    super.onCallStateChanged(state, incomingNumber);
  }

}
