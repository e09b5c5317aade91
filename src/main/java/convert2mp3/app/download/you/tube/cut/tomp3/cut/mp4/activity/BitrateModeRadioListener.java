package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.widget.RadioGroup;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class BitrateModeRadioListener implements RadioGroup.OnCheckedChangeListener {

	final ExtractAudio extractAudio;

	BitrateModeRadioListener(ExtractAudio audio) {
		extractAudio = audio;
	}

	/**
	 * Sets bitrateMode and rewrites the texts of bitrateDescription, A, B and C for the chosen
	 * mode. qualitySeekBar and qualityLevel are left alone,
	 * so the selected step keeps its position under the new labels.
	 */
	@Override
	public final void onCheckedChanged(RadioGroup ignored, final int checkedId) {
		if (checkedId == R.id.radioButton_vbr) {
			extractAudio.bitrateMode = "vbr";
			extractAudio.bitrateDescription.setText(extractAudio.getResources().getText(R.string.default_quality_high));
			extractAudio.A.setText(extractAudio.getResources().getString(R.string.bitrate_low_vbr));
			extractAudio.B.setText(extractAudio.getResources().getString(R.string.bitrate_medium_vbr));
			extractAudio.C.setText(extractAudio.getResources().getString(R.string.bitrate_high_vbr));
		} else if (checkedId == R.id.radioButton_cbr) {
			extractAudio.bitrateMode = "cbr";
			extractAudio.bitrateDescription.setText(extractAudio.getResources().getText(R.string.quality_desc_cbr));
			extractAudio.A.setText(extractAudio.getResources().getString(R.string.bitrate_low_cbr));
			extractAudio.B.setText(extractAudio.getResources().getString(R.string.bitrate_medium_cbr));
			extractAudio.C.setText(extractAudio.getResources().getString(R.string.bitrate_high_cbr));
		}
	}
}
