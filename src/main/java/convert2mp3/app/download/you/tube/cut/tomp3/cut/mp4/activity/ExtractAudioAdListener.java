/*
 * Ad callback for the extract screen; onAdClosed is empty, so closing an ad changes nothing.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import com.google.android.gms.ads.AdListener;

final class ExtractAudioAdListener extends AdListener {
	final ExtractAudio extractAudio;

	ExtractAudioAdListener(ExtractAudio audio) {
		extractAudio = audio;
	}

	@Override
	public final void onAdClosed() {
	}
}
