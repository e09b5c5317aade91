/*
 * Moves the converter's progress bar forward by one step on each timer tick, so the bar shows
 * elapsed ticks rather than measured work.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.os.CountDownTimer;

final class AudioConverterCountdownTimer extends CountDownTimer {

    final AudioConverter converter;
    /**
     * Counts ticks since construction; this count is the exact value written to the progress bar.
     */
    int tickCount;

    AudioConverterCountdownTimer(AudioConverter converter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.converter = converter;
        tickCount = 0;
    }

    public final void onFinish() {
    }

    public final void onTick(long millisUntilFinished) {
        // After the third tick the bar reads 3. onFinish leaves the bar at its last tick value.
        tickCount++;
        converter.progressBar.setProgress(tickCount);
    }
}
