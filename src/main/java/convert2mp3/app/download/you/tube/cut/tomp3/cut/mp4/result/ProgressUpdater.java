/*
 * Every 200 ms, moves the MusicPlayer seek bar to the playback position, skipping the update while
 * the user drags or while duration is 0.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

final class ProgressUpdater implements Runnable {

  final MusicPlayer player;

  ProgressUpdater(MusicPlayer player) {
    this.player = player;
  }

  public void run() {
    if (player.mediaPlayer != null && !player.trackingTouch && player.duration != 0) {
      player.seekBar.setProgress(player.mediaPlayer.getCurrentPosition());
    }

    // Clearing every pending callback first leaves only one update loop running, even if run is
    // started more than once.
    player.handler.removeCallbacksAndMessages(null);

    player.handler.postDelayed(new ProgressUpdater(player), 200);
  }
}
