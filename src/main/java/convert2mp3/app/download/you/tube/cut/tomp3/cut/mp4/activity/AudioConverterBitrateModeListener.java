/*
 * Switches the converter between VBR and CBR bitrate modes when the radio selection changes. It
 * stores the mode string on the shared AudioConverter, then relabels the quality description and
 * the three quality-level captions to match that mode.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.widget.RadioGroup;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class AudioConverterBitrateModeListener
        implements android.widget.RadioGroup.OnCheckedChangeListener {

    final AudioConverter converter;

    AudioConverterBitrateModeListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, such as -1 when the group is cleared, leaves the mode and every
        // label as it was.
        if (checkedId == R.id.radioButton_vbr) {
            converter.bitrateMode = "vbr";
            // The description uses getText, which keeps any styling in the string resource; the
            // level captions use plain getString.
            converter.bitrateDescription.setText(converter.getResources().getText(R.string.default_quality_high));
            converter.lowQualityText.setText(converter.getResources().getString(R.string.bitrate_low_vbr));
            converter.mediumQualityText.setText(converter.getResources().getString(R.string.bitrate_medium_vbr));
            converter.highQualityText.setText(converter.getResources().getString(R.string.bitrate_high_vbr));
        } else if (checkedId == R.id.radioButton_cbr) {
            converter.bitrateMode = "cbr";
            converter.bitrateDescription.setText(converter.getResources().getText(R.string.quality_desc_cbr));
            converter.lowQualityText.setText(converter.getResources().getString(R.string.bitrate_low_cbr));
            converter.mediumQualityText.setText(converter.getResources().getString(R.string.bitrate_medium_cbr));
            converter.highQualityText.setText(converter.getResources().getString(R.string.bitrate_high_cbr));
        }
    }
}
