package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class PauseOnCallListener extends PhoneStateListener {

	TrimVideo video;
	
	PauseOnCallListener (TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	   public void onCallStateChanged(int state, String incomingNumber) {
	       // Playback is paused, as the pause button does, only when a call starts ringing. Other
	       // call states leave playback as it is.
	       if (state == TelephonyManager.CALL_STATE_RINGING) {
	    	   if (video.videoView.isPlaying()) {
	    		   video.playing = false;
	    		   video.playPauseButton.setImageResource(R.drawable.play_button);
	    		   video.pausedPosition = video.videoView.getCurrentPosition();
	    		   video.videoView.pause();
	    	   }
	       }
	       super.onCallStateChanged(state, incomingNumber);
	   }
	
}
