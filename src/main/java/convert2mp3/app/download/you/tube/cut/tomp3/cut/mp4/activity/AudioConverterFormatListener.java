/*
 * Records the output audio format chosen in the format radio group as a lowercase extension string
 * on the converter.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.widget.RadioGroup;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class AudioConverterFormatListener implements RadioGroup.OnCheckedChangeListener {

    final AudioConverter converter;

    AudioConverterFormatListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        // Each of the six buttons maps to its own format string. An unknown id, including -1 when
        // the group is cleared, keeps the previous outputFormat.
        if (i == R.id.radio_mp3) {
            converter.outputFormat = "mp3";
        } else if (i == R.id.radio_aac) {
            converter.outputFormat = "aac";
        } else if (i == R.id.radio_wma) {
            converter.outputFormat = "wma";
        } else if (i == R.id.radio_ac3) {
            converter.outputFormat = "ac3";
        } else if (i == R.id.radio_wav) {
            converter.outputFormat = "wav";
        } else if (i == R.id.radio_flac) {
            converter.outputFormat = "flac";
        }
    }
}
