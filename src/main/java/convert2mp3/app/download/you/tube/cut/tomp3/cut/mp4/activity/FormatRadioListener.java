package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.widget.RadioGroup;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class FormatRadioListener implements RadioGroup.OnCheckedChangeListener {
	final ExtractAudio extractAudio;

	FormatRadioListener(ExtractAudio audio) {
		extractAudio = audio;
	}

	/**
	 * Only the mp3 and aac buttons set outputFormat; any other checked id leaves it unchanged.
	 */
	@Override
	public final void onCheckedChanged(RadioGroup ignored, final int checkedId) {
		if (checkedId == R.id.radioButton_mp3) {
			extractAudio.outputFormat = "mp3";
		} else if (checkedId == R.id.radioButton_aac) {
			extractAudio.outputFormat = "aac";
		}
	}
}
