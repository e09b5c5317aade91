package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.widget.SeekBar;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class QualitySeekListener implements SeekBar.OnSeekBarChangeListener {
	final ExtractAudio extractAudio;

	QualitySeekListener(ExtractAudio audio) {
		extractAudio = audio;
	}

	/**
	 * Snaps the bar to three steps: 0 to 2 gives qualityLevel 0 and progress 0, 3 to 5 gives 1
	 * and 4, and 6 or more gives 2 and 8. The matching one of A, B, C turns white and the others
	 * blue. The snapped value maps to the same step, so the nested callback from setProgress changes
	 * nothing.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
		if (progress > 2 && progress < 6) {
			extractAudio.qualityLevel = 1;
		} else if (progress > 5) {
			extractAudio.qualityLevel = 2;
		} else {
			extractAudio.qualityLevel = 0;
		}

		switch (extractAudio.qualityLevel) {
			case 0:
				seekBar.setProgress(0);
				extractAudio.A.setTextColor(extractAudio.getResources().getColor(R.color.colorWhite));
				extractAudio.B.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
				extractAudio.C.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
				break;
			case 1:
				seekBar.setProgress(4);
				extractAudio.A.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
				extractAudio.B.setTextColor(extractAudio.getResources().getColor(R.color.colorWhite));
				extractAudio.C.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
				break;
			case 2:
				seekBar.setProgress(8);
				extractAudio.A.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
				extractAudio.B.setTextColor(extractAudio.getResources().getColor(R.color.colorBlue));
				extractAudio.C.setTextColor(extractAudio.getResources().getColor(R.color.colorWhite));
				break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
