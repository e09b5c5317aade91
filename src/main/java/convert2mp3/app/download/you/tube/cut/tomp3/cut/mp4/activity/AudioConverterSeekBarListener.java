/*
 * Snaps the quality seek bar to one of three levels and stores that level on the converter as 0, 1
 * or 2. The matching caption is shown in white and the other two in blue.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.widget.SeekBar;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class AudioConverterSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final AudioConverter converter;

    AudioConverterSeekBarListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // Progress of 6 or more gives level 2, 3 to 5 gives level 1, and anything below 3 gives
        // level 0. For example, dragging to 7 sets level 2 and snaps the bar to 8.
        if (i > 5) {
            converter.qualityLevel = 2;
        } else if (i > 2 && i < 6) {
            converter.qualityLevel = 1;
        } else {
            converter.qualityLevel = 0;
        }
        // The default branch cannot be reached, because the code just above always sets the level
        // to 0, 1 or 2.
        switch (converter.qualityLevel) {
            default:
                return;

            case 0:
                // Snapping calls setProgress, which calls this method again with the snapped
                // value. That value maps to the same level, and the bar is already there, so the
                // calls stop after one more round.
                seekbar.setProgress(0);
                converter.lowQualityText.setTextColor(converter.getResources().getColor(R.color.colorWhite));
                converter.mediumQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
                converter.highQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
                return;

            case 1:
                seekbar.setProgress(4);
                converter.lowQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
                converter.mediumQualityText.setTextColor(converter.getResources().getColor(R.color.colorWhite));
                converter.highQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
                return;

            case 2:
                seekbar.setProgress(8);
                converter.lowQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
                converter.mediumQualityText.setTextColor(converter.getResources().getColor(R.color.colorBlue));
                converter.highQualityText.setTextColor(converter.getResources().getColor(R.color.colorWhite));
                return;
        }
    }

    /**
     * Touch start and stop need no handling, because every progress change is handled above.
     */
    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    public final void onStopTrackingTouch(SeekBar seekbar) {
    }
}
