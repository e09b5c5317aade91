/*
 * Countdown timer that raises the extract screen's progress bar by one on each tick, counting from
 * zero. onFinish is empty, so the bar keeps its last tick value.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.os.CountDownTimer;

final class ExtractProgressTimer extends CountDownTimer {
	final ExtractAudio extractAudio;
	int tickCount;

	ExtractProgressTimer(ExtractAudio audio, final long millisInFuture, final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		tickCount = 0;
		extractAudio = audio;
	}

	@Override
	public final void onFinish() {

	}

	@Override
	public final void onTick(final long millisUntilFinished) {
		tickCount++;
		// Progress equals the ticks so far, so the third tick sets 3.
		extractAudio.progressBar.setProgress(tickCount);
	}
}
