/*
 * Click handler that pauses the preview video, then calls prepareExtraction before
 * beginExtraction, always in that order, on the same activity.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class ExtractClickListener implements View.OnClickListener {

	ExtractClickListener(ExtractAudio audio) {
		extractAudio = audio;
	}

	final ExtractAudio extractAudio;

	@Override
	public final void onClick(View ignored) {
		extractAudio.videoView.pause();
		extractAudio.prepareExtraction();
		ExtractAudio.beginExtraction(extractAudio);
	}
}
