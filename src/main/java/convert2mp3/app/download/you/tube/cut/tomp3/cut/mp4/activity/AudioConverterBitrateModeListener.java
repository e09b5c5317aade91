package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.widget.RadioGroup;

/**
 * Switches the bitrate mode and relabels the description and the three quality labels to match it.
 */
final class AudioConverterBitrateModeListener
        implements android.widget.RadioGroup.OnCheckedChangeListener {

    final AudioConverter converter;

    AudioConverterBitrateModeListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    /**
     * Only these two ids are handled, giving "vbr" or "cbr". Any other id changes neither the mode
     * nor the labels.
     */
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        if (i == 2131296456) {
            converter.bitrateMode = "vbr";
            converter.bitrateDescription.setText(converter.getResources().getText(0x7f0700ed));
            converter.lowQualityText.setText(converter.getResources().getString(0x7f070050));
            converter.mediumQualityText.setText(converter.getResources().getString(0x7f070052));
            converter.highQualityText.setText(converter.getResources().getString(0x7f070051));
        } else if (i == 2131296457) {
            converter.bitrateMode = "cbr";
            converter.bitrateDescription.setText(converter.getResources().getText(0x7f0700ef));
            converter.lowQualityText.setText(converter.getResources().getString(0x7f070053));
            converter.mediumQualityText.setText(converter.getResources().getString(0x7f070054));
            converter.highQualityText.setText(converter.getResources().getString(0x7f070055));
        }
    }
}
