/*
 * Selects the medium quality level when its caption is tapped. It moves the quality seek bar to 4
 * and highlights only the medium caption.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class AudioConverterMediumQualityClickListener implements View.OnClickListener {

    final AudioConverter converter;

    AudioConverterMediumQualityClickListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    public final void onClick(View view) {
        // 4 lies in the 3 to 5 range, which the seek bar listener maps to quality level 1.
        converter.qualitySeekBar.setProgress(4);
        converter.lowQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
        converter.mediumQualityText.setTextColor(converter.getResources().getColor(R.color.colorWhite));
        converter.highQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
    }
}
