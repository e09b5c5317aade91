package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

final class AudioConverterLowQualityClickListener implements View.OnClickListener {

    final AudioConverter converter;

    AudioConverterLowQualityClickListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    /**
     * 0 lies in the lowest band of AudioConverterSeekBarListener. The label colours here match
     * that listener's level 0.
     */
    public final void onClick(View view) {
        converter.qualitySeekBar.setProgress(0);
        converter.lowQualityText.setTextColor(converter.getResources().getColor(0x7f08007a));
        converter.mediumQualityText.setTextColor(converter.getResources().getColor(0x7f08006a));
        converter.highQualityText.setTextColor(converter.getResources().getColor(0x7f08006a));
    }
}
