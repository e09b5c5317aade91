/*
 * Selects the high quality level when its caption is tapped. It moves the quality seek bar to 8
 * and highlights only the high caption.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class AudioConverterHighQualityClickListener implements View.OnClickListener {

    final AudioConverter converter;

    AudioConverterHighQualityClickListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    public final void onClick(View view) {
        // 8 is above 5, which the seek bar listener maps to quality level 2.
        converter.qualitySeekBar.setProgress(8);
        converter.lowQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
        converter.mediumQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
        converter.highQualityText.setTextColor(converter.getResources().getColor(R.color.colorWhite));
    }
}
