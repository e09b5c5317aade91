/*
 * Plays the file in the "video_path" extra in a VideoView that starts at once. Separate listener
 * classes share the activity's fields playing, seekPosition and seekPending, as well as handler
 * and timeUpdater. A PlaybackTimeUpdater is first posted 100 ms after start. A PhoneStateListener
 * is registered for call state here, and is removed in onDestroy.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

/**
 * Plays the video of the "video_path" extra with play/pause, 10 s back and forward, a seek bar,
 * times and share.
 */
public class PlayVideoActivity extends Activity {

  VideoView videoView;
  String videoPath;
  /**
   * True from onCreate on, because playback starts there; the seek listener reads it to tell
   * whether a seek happened while paused.
   */
  boolean playing;
  int pausedPosition;
  int seekPosition;
  /**
   * Set by the seek listener when the user seeks while playback is paused.
   */
  boolean seekPending;
  SeekBar seekBar;
  ImageButton playPauseButton;
  TextView totalTimeText;
  TextView currentTimeText;
  final Handler handler = new Handler();
  PlaybackTimeUpdater timeUpdater;
  private PhoneStateListener callListener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.play_video);
    videoPath = getIntent().getStringExtra("video_path");
    videoView = (VideoView) findViewById(R.id.videoView);
    seekBar = (SeekBar) findViewById(R.id.seekBar);
    playPauseButton = (ImageButton) findViewById(R.id.playPauseButton);
    totalTimeText = (TextView) findViewById(R.id.totalTime);
    currentTimeText = (TextView) findViewById(R.id.currentTime);

    playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
    findViewById(R.id.forwardButton).setOnClickListener(new ForwardClickListener(this));
    findViewById(R.id.rewindButton).setOnClickListener(new RewindClickListener(this));
    findViewById(R.id.shareButton).setOnClickListener(new ShareClickListener(this));
    seekBar.setOnSeekBarChangeListener(new PlayVideoSeekBarListener(this));

    videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
    videoView.setVideoPath(videoPath);
    videoView.start();
    playing = true;
    playPauseButton.setImageResource(R.drawable.ic_pause);

    timeUpdater = new PlaybackTimeUpdater(this);
    // The first time update runs 100 ms after start instead of at once.
    handler.postDelayed(timeUpdater, 100);
    callListener = new PlayVideoPhoneStateListener(this);
    ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
        .listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
  }

  /** Position as a percentage of the duration; an unknown duration gives 0. */
  int getProgressPercentage(long currentDuration, long totalDuration) {
    // The product is computed in long before dividing: 30,000 of 120,000 ms gives 25. A duration
    // of zero or less gives 0, which also avoids dividing by zero.
    return totalDuration <= 0 ? 0 : (int) (currentDuration * 100 / totalDuration);
  }

  @Override
  protected void onDestroy() {
    // The updater is removed and the call listener is dropped with LISTEN_NONE before playback
    // stops.
    handler.removeCallbacks(timeUpdater);
    ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
        .listen(callListener, PhoneStateListener.LISTEN_NONE);
    videoView.stopPlayback();
    super.onDestroy();
  }
}
