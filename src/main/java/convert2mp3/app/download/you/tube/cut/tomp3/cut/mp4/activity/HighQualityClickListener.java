/*
 * Click handler for the high-quality label: moves qualitySeekBar to its top step and shows C in
 * white, with A and B in blue.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class HighQualityClickListener implements View.OnClickListener {
	final ExtractAudio extractAudio;

	HighQualityClickListener(ExtractAudio audio) {
		extractAudio = audio;
	}

	@Override
	public final void onClick(View v) {
		// 8 is the snap point that QualitySeekListener maps to qualityLevel 2.
		extractAudio.qualitySeekBar.setProgress(8);

		extractAudio.A.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
		extractAudio.B.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
		extractAudio.C.setTextColor(extractAudio.getResources().getColor(R.color.colorWhite));
	}
}
