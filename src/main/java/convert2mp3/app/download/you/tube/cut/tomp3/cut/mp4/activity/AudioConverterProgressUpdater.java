package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.TimerUtils;

final class AudioConverterProgressUpdater implements Runnable {

    final AudioConverter converter;

    AudioConverterProgressUpdater(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    /**
     * Updates both time labels and the playback bar. It then reposts itself every 100 ms on
     * converter.handler, so it repeats until removed from that handler.
     */
    public final void run() {
        long l = converter.mediaPlayer.getDuration();
        long l1 = converter.mediaPlayer.getCurrentPosition();
        converter.totalTimeText.setText(TimerUtils.milliSecondsToTimer(l) + "");
        converter.currentTimeText.setText(TimerUtils.milliSecondsToTimer(l1) + "");
        int i = converter.getProgressPercentage(l1, l);
        converter.playbackSeekBar.setProgress(i);
        converter.handler.postDelayed(this, 100L);
    }
}
