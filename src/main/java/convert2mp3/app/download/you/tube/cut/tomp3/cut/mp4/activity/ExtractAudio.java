/*
 * Plays a video and extracts its audio through the bound service. onCreate reads the path, title
 * and duration, starts the VideoView preview, and sets up the quality bar, labels, radio groups,
 * ad and "test_broadcast" receiver, then binds the service. Extraction has two steps.
 * prepareExtraction picks outputPath and shows the bar. beginExtraction needs that path and a
 * conversionService set by ExtractAudioServiceConnection; it starts the service and a progress
 * timer. The static current lets closeActivity finish the open screen.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.content.ContentValues;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.JithinUtils;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioInterface;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioService;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.FileUtils;

import java.io.File;

/**
 * Extracts the audio track of the video in extra "videofilename" through the bound
 * VideoToAudioService, with its output format, bitrate mode and quality level (0 low .. 2 high).
 */
public class ExtractAudio extends FragmentActivity {

    /** The open screen, for the notification's close button. */
    static ExtractAudio current;

    ProgressBar progressBar;
    VideoToAudioInterface conversionService;
    String outputFormat = "mp3";
    String bitrateMode = "vbr";
    VideoView videoView;
    TextView bitrateDescription, A, B, C;
    SeekBar qualitySeekBar;
    int qualityLevel = 2;
    AdView adView;
    /**
     * outputPath is set only by prepareExtraction; beginExtraction passes whatever it holds.
     */
    String videoPath, title, outputPath;
    /**
     * Length in ms, or 0 when neither the media store nor the file yields it.
     */
    int videoDuration;
    ExtractProgressTimer timer;
    private ConversionCompleteReceiver receiver;
    private JithinUtils.ServiceToken token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_audio);
        // Set first so closeActivity can reach this screen for its whole life; onDestroy clears
        // it.
        current = this;
        videoPath = getIntent().getStringExtra("videofilename");
        // Drops the last dot and everything after it when no dot follows: "clip.final.mp4" becomes
        // "clip.final", and a name with no dot is unchanged.
        title = new File(videoPath).getName().replaceFirst("\\.[^.]*$", "");
        // Read before the views are set up; it feeds beginExtraction's service call and its timer.
        videoDuration = readDuration();

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setVideoPath(videoPath);
        videoView.start();
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax(100);
        bitrateDescription = (TextView) findViewById(R.id.bitrateDescription);
        A = (TextView) findViewById(R.id.lowQuality);
        B = (TextView) findViewById(R.id.mediumQuality);
        C = (TextView) findViewById(R.id.highQuality);
        qualitySeekBar = (SeekBar) findViewById(R.id.qualitySeekBar);
        qualitySeekBar.setMax(8);
        qualitySeekBar.setOnSeekBarChangeListener(new QualitySeekListener(this));
        // The listener is set first, so it receives this change from the default 0 to the maximum
        // 8, with fromUser false.
        qualitySeekBar.setProgress(8);
        A.setOnClickListener(new LowQualityClickListener(this));
        B.setOnClickListener(new MediumQualityClickListener(this));
        C.setOnClickListener(new HighQualityClickListener(this));
        ((RadioGroup) findViewById(R.id.radioGroup_format)).setOnCheckedChangeListener(new FormatRadioListener(this));
        ((RadioGroup) findViewById(R.id.radioGroup_bitrate)).setOnCheckedChangeListener(new BitrateModeRadioListener(this));
        findViewById(R.id.extractButton).setOnClickListener(new ExtractClickListener(this));

        adView = (AdView) findViewById(R.id.adView);
        adView.setAdListener(new ExtractAudioAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());

        receiver = new ConversionCompleteReceiver(this);
        // Same action as AudioConverter's receiver; onDestroy unregisters it.
        registerReceiver(receiver, new IntentFilter("test_broadcast"));
        // The token is kept for unbinding in onDestroy.
        token = JithinUtils.bindToService(this, new ExtractAudioServiceConnection(this));
    }

    /** The video's duration in ms from the media store, else from the file, else 0. */
    private int readDuration() {
        Cursor cursor = null;
        try {
            // Matches the media store row whose DATA column equals the path. Only a positive
            // duration is accepted; otherwise the file is read directly.
            cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media.DURATION}, MediaStore.Video.Media.DATA + " = ?",
                    new String[]{videoPath}, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0) {
                return cursor.getInt(0);
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            // extractMetadata can return null; parseInt then throws NumberFormatException, which
            // the catch turns into 0.
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            // Runs on every path, including the early return above, so the cursor is always
            // closed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Picks a free output path in "extracted audio" and shows the progress bar. */
    void prepareExtraction() {
        // The name comes from FileUtils.getTargetFileName for the "extracted audio" folder and the
        // current format, so a format change after this call is not reflected in the name.
        outputPath = FileUtils.getTargetFileName(this, videoPath, "extracted audio", outputFormat);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    static void beginExtraction(ExtractAudio audio) {
        if (audio.conversionService == null) {
            return;
        }
        // Same flag AudioConverter sets, written synchronously before the service is asked to
        // start.
        audio.getSharedPreferences("all_media_converter_rating", MODE_PRIVATE).edit()
                .putBoolean("v2a_converting", true).commit();
        try {
            audio.conversionService.start(audio.videoPath, audio.outputPath, audio.outputFormat, VideoToAudioService.bitrate(audio.bitrateMode, audio.qualityLevel), audio.title, 0,
                    audio.videoDuration);
        } catch (RemoteException e) {
            // Execution continues after a remote failure, so the timer below still starts.
            e.printStackTrace();
        }
        // videoDuration/400 equals (videoDuration/4)/100, giving about 100 ticks. For example,
        // 120000 ms gives 30000 ms of ticks every 300 ms. A 0 duration gives length 0 and interval
        // 1.
        audio.timer = new ExtractProgressTimer(audio, audio.videoDuration / 4, Math.max(1, audio.videoDuration / 400));
        audio.timer.start();
    }

    /** Adds the new file to the media store and asks the scanner to read it. */
    static void scanMedia(ExtractAudio audio, File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, file.getName().replaceFirst("\\.[^.]*$", ""));
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            // Files ending in ".mp3" get audio/mpeg; every other name is recorded as audio/aac.
            values.put(MediaStore.MediaColumns.MIME_TYPE, file.getName().endsWith(".mp3") ? "audio/mpeg" : "audio/aac");
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, true);
            // A failed insert is only printed; the scan below runs either way.
            audio.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VideoToAudioService.scanMedia(audio, file);
    }

    public static void closeActivity() {
        // Null when no extract screen is open, so the call is then a no-op.
        if (current != null) {
            current.finish();
        }
    }

    @Override
    protected void onPause() {
        // The ad is paused and resumed with the activity's own lifecycle.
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
        // Cancelled first so no tick reaches a finishing activity.
        if (timer != null) {
            timer.cancel();
        }
        unregisterReceiver(receiver);
        JithinUtils.unbindFromService(token);
        adView.destroy();
        // A newer instance may already have replaced current; only this instance's own reference
        // is cleared.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
