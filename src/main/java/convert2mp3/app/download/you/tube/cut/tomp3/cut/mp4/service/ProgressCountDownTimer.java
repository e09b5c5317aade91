/*
 * Countdown that drives the conversion notification. Each tick bumps a counter that is shown as
 * the percentage, and finishing switches the text to the finishing message with progress -1, which
 * updateNotification shows as an empty progress field.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service;

import android.os.CountDownTimer;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class ProgressCountDownTimer
        extends CountDownTimer
{

    /**
     * {@link VideoToAudioService}
     */
    final VideoToAudioService service;

    private int tickCount = 0;

    ProgressCountDownTimer(VideoToAudioService service, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    @Override
    public final void onFinish()
    {
        VideoToAudioService.updateNotification(service, service.getString(R.string.finishing_conversion), -1);
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        // With the tick interval set to a hundredth of the total, the counter climbs toward about
        // 100; for example, a 10000 total gives 100 ms ticks.
        tickCount++;
        VideoToAudioService.updateNotification(service,
                service.getString(R.string.converting), tickCount);
    }
}
