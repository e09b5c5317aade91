/*
 * Selects the low quality level when its caption is tapped. It moves the quality seek bar to 0 and
 * highlights only the low caption.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class AudioConverterLowQualityClickListener implements View.OnClickListener {

    final AudioConverter converter;

    AudioConverterLowQualityClickListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    public final void onClick(View view) {
        // 0 is below 3, which the seek bar listener maps to quality level 0.
        converter.qualitySeekBar.setProgress(0);
        converter.lowQualityText.setTextColor(converter.getResources().getColor(R.color.colorWhite));
        converter.mediumQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
        converter.highQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
    }
}
