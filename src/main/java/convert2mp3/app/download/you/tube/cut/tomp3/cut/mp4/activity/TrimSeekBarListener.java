/*
 * Turns drags on the trim screen's seek bar, read as a 0 to 100 scale, into seeks of the shared
 * TrimVideo player. While a finger is on the bar, it holds off the progress updater.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.widget.SeekBar;

/**
 * Seeks on user drags and stops the progress updater while the bar is held.
 */
final class TrimSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final TrimVideo video;

	TrimSeekBarListener(TrimVideo video) {
		this.video = video;
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// Changes made by code rather than by a drag are ignored, so only the user's drags seek.
		if (!fromUser)
			return;
		// The long cast keeps duration times progress from overflowing int: 30,000,000 ms at 80
		// gives 2,400,000,000 before the division, then 24,000,000 ms.
		video.seekPosition = (int) ((long) video.videoView.getDuration() * progress / 100);
		video.videoView.seekTo(video.seekPosition);
		if (!video.playing) {
			video.seekedWhilePaused = true;
			video.pausedPosition = video.seekPosition;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		video.handler.removeCallbacks(video.progressUpdater);
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		// The updater restarts 100 ms after release, the same delay onCreate first uses.
		video.handler.postDelayed(video.progressUpdater, 100);
	}
}
