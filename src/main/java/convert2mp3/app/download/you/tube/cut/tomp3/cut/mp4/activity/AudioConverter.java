/*
 * Plays a song file and, on request, converts it to another audio file through a bound conversion
 * service. onCreate prepares a MediaPlayer on the "url" extra and finishes at once if that fails.
 * Otherwise it wires the listeners, registers a "test_broadcast" receiver and a call-state
 * listener, binds the service, starts playback and posts a progress updater on the shared handler.
 * startConversion reads the format, bitrate mode and quality fields and needs the service
 * connection to have set conversionService first. onDestroy undoes the registrations only when
 * onCreate got past the player setup.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.app.FragmentActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.JithinUtils;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioService;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Previews the song of extra "url" and converts it through VideoToAudioService into
 * "converted audio" in the chosen format, bitrate mode and quality.
 */
public class AudioConverter extends FragmentActivity {

    /**
     * The song path from the "url" extra; it is the player's data source, the service input, and
     * the basis of the output and display names.
     */
    String url;
    MediaPlayer mediaPlayer;
    boolean isPlaying;
    int pausedPosition;
    int forwardPosition;
    boolean pendingForwardSeek;
    SeekBar playbackSeekBar;
    ImageView playPauseButton;
    TextView totalTimeText;
    TextView currentTimeText;
    /**
     * Created with the activity on the main thread; the progress updater runs on it, and onDestroy
     * removes its callbacks.
     */
    final Handler handler = new Handler();
    private AudioConverterProgressUpdater progressUpdater;
    /**
     * Default format and bitrate mode until the radio groups report a choice; startConversion
     * passes whatever these hold at tap time.
     */
    String outputFormat = "mp3";
    String bitrateMode = "vbr";
    TextView bitrateDescription;
    TextView lowQualityText;
    TextView mediumQualityText;
    TextView highQualityText;
    SeekBar qualitySeekBar;
    /** 0 low, 1 medium, 2 high; the layout starts the quality bar at high. */
    int qualityLevel = 2;
    ProgressBar progressBar;
    VideoToAudioInterface conversionService;
    /**
     * Needed by onDestroy to unbind the same connection that onCreate bound.
     */
    private JithinUtils.ServiceToken serviceToken;
    AdView adView;
    private AudioConverterExtractReceiver receiver;
    private PhoneCallListener phoneListener;
    /**
     * Created only by startConversion, so it stays null if no conversion was started, and
     * onDestroy checks for that.
     */
    private AudioConverterCountdownTimer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_converter);
        url = getIntent().getStringExtra("url");
        mediaPlayer = new MediaPlayer();
        // prepare() is synchronous, so any failure surfaces here. The early return skips every
        // registration and leaves receiver null, which onDestroy uses to tell that setup did not
        // finish.
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, getString(R.string.cannot_play), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        playbackSeekBar = (SeekBar) findViewById(R.id.playbackSeekBar);
        playPauseButton = (ImageView) findViewById(R.id.playPauseButton);
        totalTimeText = (TextView) findViewById(R.id.totalTime);
        currentTimeText = (TextView) findViewById(R.id.currentTime);
        bitrateDescription = (TextView) findViewById(R.id.bitrateDescription);
        lowQualityText = (TextView) findViewById(R.id.lowQuality);
        mediumQualityText = (TextView) findViewById(R.id.mediumQuality);
        highQualityText = (TextView) findViewById(R.id.highQuality);
        qualitySeekBar = (SeekBar) findViewById(R.id.qualitySeekBar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        adView = (AdView) findViewById(R.id.adView);

        mediaPlayer.setOnCompletionListener(new AudioConverterCompletionListener(this));
        playPauseButton.setOnClickListener(new AudioConverterPlayPauseListener(this));
        findViewById(R.id.forwardButton).setOnClickListener(new AudioConverterForwardClickListener(this));
        findViewById(R.id.rewindButton).setOnClickListener(new RewindAudioListener(this));
        ((RadioGroup) findViewById(R.id.radioGroup_format)).setOnCheckedChangeListener(new AudioConverterFormatListener(this));
        ((RadioGroup) findViewById(R.id.radioGroup_bitrate)).setOnCheckedChangeListener(new AudioConverterBitrateModeListener(this));
        qualitySeekBar.setOnSeekBarChangeListener(new AudioConverterSeekBarListener(this));
        lowQualityText.setOnClickListener(new AudioConverterLowQualityClickListener(this));
        mediumQualityText.setOnClickListener(new AudioConverterMediumQualityClickListener(this));
        highQualityText.setOnClickListener(new AudioConverterHighQualityClickListener(this));
        findViewById(R.id.convertButton).setOnClickListener(new AudioConverterConvertClickListener(this));
        adView.setAdListener(new AudioConverterAdLoadedListener(this));
        adView.loadAd(new AdRequest.Builder().build());

        receiver = new AudioConverterExtractReceiver(this);
        registerReceiver(receiver, new IntentFilter("test_broadcast"));
        phoneListener = new PhoneCallListener(this);
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        // Binding is asynchronous. conversionService stays null until
        // AudioConverterServiceConnection.onServiceConnected runs, so a convert tap before then
        // does nothing.
        serviceToken = JithinUtils.bindToService(this, new AudioConverterServiceConnection(this));

        // Playback starts immediately. The button shows the pause icon so that the next tap
        // pauses.
        mediaPlayer.start();
        isPlaying = true;
        playPauseButton.setImageResource(R.drawable.ic_pause_orange);
        progressUpdater = new AudioConverterProgressUpdater(this);
        handler.post(progressUpdater);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses through the play/pause button's own click path, so state and icon change exactly
        // as for a tap; nothing happens when already paused.
        if (isPlaying) {
            playPauseButton.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        // A non-null receiver means onCreate completed. After a player failure, only the player
        // release below runs.
        if (receiver != null) {
            // Removing the updater before the player is released keeps it from querying a released
            // MediaPlayer.
            handler.removeCallbacks(progressUpdater);
            unregisterReceiver(receiver);
            ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            JithinUtils.unbindFromService(serviceToken);
            adView.destroy();
        }
        // Stops further ticks from touching this activity after it is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        mediaPlayer.release();
        super.onDestroy();
    }

    /** Percent of total that current is, e.g. 15000 of 60000 gives 25; 0 for an unknown total. */
    int getProgressPercentage(long current, long total) {
        // The multiplication is done in long, so large millisecond values do not overflow before
        // the division. A current past total yields more than 100.
        return total > 0 ? (int) (current * 100 / total) : 0;
    }

    /** Shows the conversion's progress bar from 0. */
    void showProgressBar() {
        // Reset before showing, so a previous run's value is not briefly visible.
        progressBar.setProgress(0);
        progressBar.setVisibility(ProgressBar.VISIBLE);
    }

    /**
     * Starts the conversion in the chosen format, bitrate mode and quality. The bar then counts 100 ticks over a quarter of the song's length.
     */
    static void startConversion(AudioConverter converter) {
        // Without a bound service nothing happens, not even the preference write.
        if (converter.conversionService == null) {
            return;
        }
        // commit writes synchronously. The flag is set before the start call, so it stays true
        // even when that call throws.
        converter.getSharedPreferences("all_media_converter_rating", MODE_PRIVATE).edit()
                .putBoolean("v2a_converting", true).commit();
        String bitrate = VideoToAudioService.bitrate(converter.bitrateMode, converter.qualityLevel);
        // Length in ms from the prepared player; it is passed to the service after 0.
        int duration = converter.mediaPlayer.getDuration();
        try {
            // The output name comes from FileUtils.getTargetFileName for the "converted audio"
            // folder and the chosen format. The display name is the source file's name, with its
            // extension kept.
            converter.conversionService.start(converter.url,
                    FileUtils.getTargetFileName(converter, converter.url, "converted audio", converter.outputFormat),
                    converter.outputFormat, bitrate, new File(converter.url).getName(), 0, duration);
        } catch (RemoteException e) {
            // On a remote failure no timer is created, and the progress bar stays where
            // showProgressBar left it.
            e.printStackTrace();
            return;
        }
        long time = duration / 4;
        // Example: a 240000 ms song gives time 60000 and an interval of 600, so 100 ticks.
        // Math.max keeps the interval at least 1 ms when time is under 100.
        converter.countdownTimer = new AudioConverterCountdownTimer(converter, time, Math.max(1, time / 100));
        converter.countdownTimer.start();
    }

    /**
     * Hands the finished file to VideoToAudioService.scanMedia with this activity as the context.
     */
    static void scanMedia(AudioConverter converter, File file) {
        VideoToAudioService.scanMedia(converter, file);
    }
}
