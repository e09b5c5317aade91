/*
 * Click handler for the low-quality label: moves qualitySeekBar to its bottom step and shows A in
 * white, with B and C in blue.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class LowQualityClickListener implements View.OnClickListener {
	final ExtractAudio extractAudio;

	LowQualityClickListener(ExtractAudio audio) {
		extractAudio = audio;
	}

	@Override
	public final void onClick(View v) {
		// 0 is the snap point that QualitySeekListener maps to qualityLevel 0.
		extractAudio.qualitySeekBar.setProgress(0);

		extractAudio.A.setTextColor(extractAudio.getResources().getColor(R.color.colorWhite));
		extractAudio.B.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
		extractAudio.C.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
	}
}
