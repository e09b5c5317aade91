/*
 * Refreshes the preview's elapsed time, total time and seek bar every 100 ms by posting itself
 * again on the converter's handler.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.TimerUtils;

final class AudioConverterProgressUpdater implements Runnable {

    final AudioConverter converter;

    AudioConverterProgressUpdater(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    public final void run() {
        long duration = converter.mediaPlayer.getDuration();
        long position = converter.mediaPlayer.getCurrentPosition();
        converter.totalTimeText.setText(TimerUtils.milliSecondsToTimer(duration) + "");
        converter.currentTimeText.setText(TimerUtils.milliSecondsToTimer(position) + "");
        converter.playbackSeekBar.setProgress(converter.getProgressPercentage(position, duration));
        // The runnable posts itself again every time, so it keeps running ten times a second until
        // it is removed from the handler.
        converter.handler.postDelayed(this, 100L);
    }
}
