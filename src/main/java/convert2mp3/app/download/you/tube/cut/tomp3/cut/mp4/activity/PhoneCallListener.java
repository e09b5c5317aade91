package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class PhoneCallListener extends PhoneStateListener {
	final AudioConverter converter;

	PhoneCallListener(final AudioConverter audioConverter) {
		converter = audioConverter;
	}

	/**
	 * mediaPlayer is paused, as the pause button does, only when the phone starts ringing while it
	 * reports playing. Every state is still passed to super.
	 */
	@Override
	public final void onCallStateChanged(final int state, final String ignored) {
		if (state == TelephonyManager.CALL_STATE_RINGING &&
				converter.mediaPlayer.isPlaying()) {
			converter.isPlaying = false;
			converter.playPauseButton.setImageResource(R.drawable.ic_play_orange);
			converter.pausedPosition = converter.mediaPlayer.getCurrentPosition();
			converter.mediaPlayer.pause();
		}

		super.onCallStateChanged(state, ignored);
	}
}
