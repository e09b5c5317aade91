/*
 * Runs the trim screen, which plays the video named in the "videofilename" extra and keeps its
 * marks in trimState. Each control is wired to a listener that gets this activity and works on its
 * package-private fields, so onCreate finds every view before it creates those listeners, the ad,
 * playback and the progress updater. The handler runs progressUpdater, and a call-state listener
 * is registered with TelephonyManager. onDestroy removes both, then destroys the ad and stops
 * playback. addVideo records a finished cut in the media store.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.model.VideoPlayerState;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoCutService;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.TimerUtils;

import java.io.File;

/**
 * Plays the video of the "videofilename" extra, takes a start and an end mark from the playback
 * position and hands the range to VideoCutService.
 */
public class TrimVideo extends FragmentActivity {

	VideoView videoView;
	/**
	 * This is true while the video plays. onCreate sets it after start, and TrimSeekBarListener
	 * reads it to tell whether a seek happened while paused.
	 */
	boolean playing;
	/**
	 * pausedPosition and seekedWhilePaused keep a seek that TrimSeekBarListener made while
	 * playback was paused.
	 */
	int pausedPosition;
	int seekPosition;
	boolean seekedWhilePaused;
	SeekBar seekBar;
	ImageButton playPauseButton;
	TextView totalTimeText;
	TextView currentTimeText;
	TextView startText;
	TextView endText;
	TextView lengthText;
	/**
	 * The handler is created while the activity is constructed on the main thread, so runnables
	 * posted to it, such as progressUpdater, run on the UI thread.
	 */
	final Handler handler = new Handler();
	AdView adView;
	View startMarker;
	View stopMarker;
	/**
	 * This holds the file name and the start and stop marks that updateSelection and addVideo
	 * read.
	 */
	final VideoPlayerState trimState = new VideoPlayerState();
	String outputFilePath;
	TrimCompletionHandler completionHandler;
	ProgressUpdater progressUpdater;
	/**
	 * The listener is kept in a field so onDestroy can unregister this same instance with
	 * LISTEN_NONE.
	 */
	private PhoneStateListener callListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trim_video);
		// The file name must be stored before setVideoPath reads it below.
		trimState.setFilename(getIntent().getStringExtra("videofilename"));
		completionHandler = new TrimCompletionHandler(this);

		videoView = (VideoView) findViewById(R.id.videoView);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		playPauseButton = (ImageButton) findViewById(R.id.playPauseButton);
		totalTimeText = (TextView) findViewById(R.id.totalTime);
		currentTimeText = (TextView) findViewById(R.id.currentTime);
		startText = (TextView) findViewById(R.id.startText);
		endText = (TextView) findViewById(R.id.endText);
		lengthText = (TextView) findViewById(R.id.lengthText);
		startMarker = findViewById(R.id.startMarker);
		stopMarker = findViewById(R.id.stopMarker);

		playPauseButton.setOnClickListener(new PlayPauseListener(this));
		findViewById(R.id.rewindButton).setOnClickListener(new RewindListener(this));
		findViewById(R.id.forwardButton).setOnClickListener(new ForwardListener(this));
		startMarker.setOnClickListener(new SetStartListener(this));
		stopMarker.setOnClickListener(new StopMarkerListener(this));
		findViewById(R.id.resetButton).setOnClickListener(new ResetTrimListener(this));
		findViewById(R.id.trimButton).setOnClickListener(new TrimClickListener(this));
		seekBar.setOnSeekBarChangeListener(new TrimSeekBarListener(this));

		// The banner is added and requested, but it starts out invisible while it loads.
		// AdLoadedListener gets this activity.
		adView = new AdView(this);
		adView.setAdListener(new AdLoadedListener(this));
		((ViewGroup) findViewById(R.id.adContainer)).addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		adView.setVisibility(View.INVISIBLE);

		// The completion listener is set before playback starts, so it is in place for the first
		// end of the video.
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.setVideoPath(trimState.getFilename());
		// Playback starts at once, so playing and the pause icon are set to match it.
		videoView.start();
		playing = true;
		playPauseButton.setImageResource(R.drawable.pause_button);

		progressUpdater = new ProgressUpdater(this);
		// The first progress update runs 100 ms after playback starts.
		handler.postDelayed(progressUpdater, 100);
		callListener = new PauseOnCallListener(this);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
		// This shows the initial marks before the user has set any.
		updateSelection();
	}

	/** Shows the marked start, end and length; an end before the start shows a length of 0:00. */
	void updateSelection() {
		startText.setText(getString(R.string.cutter_start, TimerUtils.milliSecondsToTimer(trimState.getStart())));
		endText.setText(getString(R.string.cutter_end, TimerUtils.milliSecondsToTimer(trimState.getStop())));
		lengthText.setText(getString(R.string.cutter_length,
				TimerUtils.milliSecondsToTimer(Math.max(0, trimState.getDuration()))));
	}

	/** Position as a percentage of the duration: 1500 of 6000 gives 25; an unknown duration gives 0. */
	int getProgressPercentage(long currentDuration, long totalDuration) {
		return totalDuration <= 0 ? 0 : (int) (currentDuration * 100 / totalDuration);
	}

	/**
	 * The intent names VideoCutService explicitly, so it reaches only that service of this app.
	 */
	Intent getCutIntent() {
		return new Intent(this, VideoCutService.class);
	}

	/**
	 * Records a written cut in the media store, in the bucket of its folder, with the whole seconds
	 * the service was asked to cut as its duration.
	 */
	void addVideo(File file) {
		// A missing or empty file is not recorded.
		if (!file.isFile() || file.length() == 0)
			return;
		String name = file.getName();
		// With no dot, lastIndexOf gives -1 and substring(0) uses the whole name as the extension.
		// "clip.MP4" gives "mp4". An unknown extension leaves mime null, and video/mp4 is used
		// instead.
		int dot = name.lastIndexOf('.');
		String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
		File folder = file.getParentFile();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
		// A dot at index 0 keeps the whole name as the title, so ".clip" stays ".clip".
		values.put(MediaStore.Video.Media.TITLE, dot > 0 ? name.substring(0, dot) : name);
		values.put(MediaStore.Video.Media.DISPLAY_NAME, name);
		values.put(MediaStore.Video.Media.MIME_TYPE, mime != null ? mime : "video/mp4");
		// Integer division drops the milliseconds: 12,345 ms becomes 12,000.
		values.put(MediaStore.Video.Media.DURATION, trimState.getDuration() / 1000 * 1000);
		values.put(MediaStore.Video.Media.SIZE, file.length());
		values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
		// The bucket id is the hash of the lower-cased folder path, so every file in one folder
		// gets the same bucket.
		values.put(MediaStore.Video.Media.BUCKET_ID, folder.getAbsolutePath().toLowerCase().hashCode());
		values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder.getName());
		getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
	}

	@Override
	protected void onPause() {
		// The ad is paused before super.onPause and resumed after super.onResume, so it is active
		// only inside the resumed state.
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onDestroy() {
		// The updater's callbacks are removed first, so it does not run again against views that
		// are being torn down.
		handler.removeCallbacks(progressUpdater);
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.listen(callListener, PhoneStateListener.LISTEN_NONE);
		adView.destroy();
		videoView.stopPlayback();
		super.onDestroy();
	}
}
