/*
 * Click handler for the medium-quality label: moves qualitySeekBar to its middle step and shows B
 * in white, with A and C in blue.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class MediumQualityClickListener implements View.OnClickListener {
	final ExtractAudio extractAudio;

	MediumQualityClickListener(ExtractAudio audio) {
		extractAudio = audio;
	}

	@Override
	public final void onClick(View v) {
		// 4 is the snap point that QualitySeekListener maps to qualityLevel 1, since it lies in
		// the 3 to 5 range.
		extractAudio.qualitySeekBar.setProgress(4);

		extractAudio.A.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
		extractAudio.B.setTextColor(extractAudio.getResources().getColor(R.color.colorWhite));
		extractAudio.C.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
	}
}
