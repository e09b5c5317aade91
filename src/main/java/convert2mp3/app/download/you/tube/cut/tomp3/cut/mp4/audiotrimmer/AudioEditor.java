/*
 * Trims one audio file named by the "url" extra. onCreate starts an AudioAnalyzeThread and a
 * MediaPlayerInitThread at the same time. The analyser thread gets a LoadingProgressListener that
 * answers with keepLoading. Until mediaPlayer is set, the panel only toasts, except for reset. The
 * user plays the file and takes startMs and endMs from the player's position. A single
 * PlaybackTicker reposts itself on handler every 50 ms to show the position and stop at endMs.
 * saveSelection turns the millisecond bounds into analyser frames and hands them to a
 * SaveAudioThread.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiomanager.AudioAnalizer;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.FileUtils;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.TimeUtils;

import java.io.File;

/**
 * Cuts the audio file of extra "url": the selection runs from startMs to endMs, both taken from
 * the player's position, and is saved frame by frame into "trimmed audio".
 */
public class AudioEditor extends Activity {
    /**
     * Folder name given to FileUtils.getTargetFileName; saveSelection then checks that the parent
     * of the returned path is a directory with room enough.
     */
    static final String TRIMMED_FOLDER = "trimmed audio";
    /** The editor that shows the static showError messages. */
    static AudioEditor current;

    File audioFile;
    AudioAnalizer audioAnalizer;
    MediaPlayer mediaPlayer;
    Handler handler;
    ProgressDialog loadingDialog;
    ProgressDialog savingDialog;
    /**
     * Set to true in onCreate before the threads start, and cleared by onDestroy or by cancelling
     * the loading dialog; LoadingProgressListener returns it on every progress report.
     */
    boolean keepLoading;
    /**
     * Never assigned here, so it keeps its default of false unless set elsewhere; playSelection
     * reads it to choose between seeking to startMs and playing muted from zero.
     */
    boolean seekTestResult;
    View layoutView;
    View panelView;
    TextView durationText;
    TextView positionText;
    TextView selectionText;
    Button playButton;
    /**
     * The selection bounds stay within 0..durationMs; the set handlers move the other bound when
     * the two cross, and saveSelection rejects a range that is empty in frames.
     */
    int durationMs;
    int startMs;
    int endMs;
    /** Set while playback runs silently from the file's start up to startMs (seeking untrusted). */
    boolean muted;
    /**
     * One shared instance, so that removeCallbacks(ticker) can cancel the pending tick wherever
     * playback stops.
     */
    private final PlaybackTicker ticker = new PlaybackTicker(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken before anything can fail, so showError can reach this editor even when loading
        // ends badly.
        current = this;
        setContentView(R.layout.activity_audio_editor);
        String url = getIntent().getStringExtra("url");
        // Without a path nothing is set up, which is why onDestroy checks handler and mediaPlayer
        // for null.
        if (url == null) {
            finish();
            return;
        }
        audioFile = new File(url);
        handler = new Handler();
        layoutView = findViewById(R.id.editorLayout);
        panelView = findViewById(R.id.editorPanel);
        durationText = (TextView) findViewById(R.id.editorDuration);
        positionText = (TextView) findViewById(R.id.editorPosition);
        selectionText = (TextView) findViewById(R.id.editorSelection);
        playButton = (Button) findViewById(R.id.editorPlay);
        PanelClickListener panelListener = new PanelClickListener(this);
        for (int id : new int[]{R.id.editorPlay, R.id.editorSetStart, R.id.editorSetEnd, R.id.editorReset}) {
            findViewById(id).setOnClickListener(panelListener);
        }
        findViewById(R.id.editorSave).setOnClickListener(new ButtonClickListener(this));
        // Must be true before the analyser starts, or its first progress report would already ask
        // it to stop.
        keepLoading = true;
        LoadingProgressListener listener = new LoadingProgressListener(this);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.cut_loading));
        loadingDialog.setOnCancelListener(listener);
        loadingDialog.show();
        // Both threads run concurrently; onPanelClick copes with a player that is not ready yet,
        // and saveSelection copes with an analyser that is not ready yet.
        new AudioAnalyzeThread(this, listener).start();
        new MediaPlayerInitThread(this).start();
    }

    @Override
    protected void onDestroy() {
        // A load still in progress is asked to stop at its next progress report.
        keepLoading = false;
        if (handler != null) {
            // Drops a pending tick so updatePlayback is not scheduled after the player is
            // released.
            handler.removeCallbacks(ticker);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // A newer editor may already have replaced current in its onCreate, so only our own
        // reference is cleared.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    /**
     * The file is read: the selection becomes the whole file, then the layout and panel show.
     */
    static void onFileLoaded(AudioEditor editor) {
        // Resets the selection to 0..durationMs before the layout is shown, so the first save
        // covers the whole file.
        editor.durationMs = editor.audioAnalizer.getDurationMs();
        editor.updateReset();
        // Posted to the handler made in onCreate, so both tasks run on the thread that created it,
        // in this order.
        editor.handler.post(new ShowLayoutTask(editor));
        editor.handler.post(new ShowPanelTask(editor));
    }

    static void showDuration(AudioEditor editor) {
        editor.durationText.setText(editor.getString(R.string.cut_duration, editor.audioFile.getName(),
                TimeUtils.toFormattedTime(editor.durationMs)));
    }

    static void enableButtons(AudioEditor editor) {
        for (int id : new int[]{R.id.editorPlay, R.id.editorSetStart, R.id.editorSetEnd, R.id.editorReset, R.id.editorSave}) {
            editor.findViewById(id).setEnabled(true);
        }
    }

    /**
     * The saved file could be played: it joins the media store as music and the user is told where.
     */
    static void addToMediaStore(AudioEditor editor, CharSequence title, String path, int duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.TITLE, title.toString());
        // Only the ".wav" suffix is checked: "clip.wav" gives audio/x-wav, and any other name,
        // such as "clip.m4a", gives audio/mpeg.
        values.put(MediaStore.MediaColumns.MIME_TYPE, path.endsWith(".wav") ? "audio/x-wav" : "audio/mpeg");
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);
        // A failed insert is only printed; the saved toast is shown either way.
        try {
            editor.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(editor, editor.getString(R.string.cut_saved, path), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows an error; an editor whose file never loaded has nothing to show and closes.
     */
    static void showError(CharSequence message) {
        // Read once into a local, because onDestroy may set current to null at any time.
        AudioEditor editor = current;
        if (editor == null) {
            return;
        }
        // Any failure during a save ends the indeterminate saving dialog opened by saveSelection.
        if (editor.savingDialog != null) {
            editor.savingDialog.dismiss();
        }
        Toast.makeText(editor, message, Toast.LENGTH_LONG).show();
        // The analyser is still null only while loading, so a loading error closes the editor, but
        // a save error leaves it open.
        if (editor.audioAnalizer == null) {
            editor.finish();
        }
    }

    /**
     * Saves the selection to a free name in "trimmed audio", with the source's extension.
     */
    static void saveSelection(AudioEditor editor) {
        // A save pressed before the analyser exists does nothing.
        if (editor.audioAnalizer == null) {
            return;
        }
        // Stops playback and the ticker before the frames are computed.
        editor.onPlaybackCompleted();
        AudioAnalizer analizer = editor.audioAnalizer;
        // Milliseconds become seconds for the analyser: startMs 1500 is passed as 1.5.
        int startFrame = analizer.secondsToFrames(editor.startMs / 1000.0);
        int endFrame = analizer.secondsToFrames(editor.endMs / 1000.0);
        // Two bounds that round to the same frame count as too short; showError then leaves the
        // editor open.
        if (endFrame <= startFrame) {
            showError(editor.getString(R.string.cut_too_short));
            return;
        }
        String name = editor.audioFile.getName();
        // Text after the last dot, in lower case: "Song.MP3" gives "mp3"; a name without a dot
        // yields the whole name.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String path = FileUtils.getTargetFileName(editor, editor.audioFile.getPath(), TRIMMED_FOLDER, extension);
        File folder = new File(path).getParentFile();
        // Space estimate: the source size scaled by the share of frames kept, plus 4096 bytes.
        // With 10,000,000 bytes, 1000 frames and 250 kept, 2,500,000 + 4096 = 2,504,096 bytes are
        // needed.
        long needed = editor.audioFile.length() * (endFrame - startFrame) / analizer.getNumFrames() + 4096;
        // A missing folder and too little space both end here with the same message.
        if (!folder.isDirectory() || folder.getUsableSpace() < needed) {
            showError(editor.getString(R.string.no_unique_filename));
            return;
        }
        // Kept in a field so that showError can dismiss it when saving fails.
        editor.savingDialog = ProgressDialog.show(editor, null, editor.getString(R.string.cut_saving), true);
        String title = new File(path).getName();
        // The title is the target file name up to its last dot.
        title = title.substring(0, title.lastIndexOf('.'));
        // The duration passed on is in milliseconds, taken from the selection rather than from the
        // frames.
        new SaveAudioThread(editor, path, startFrame, endFrame, title, editor.endMs - editor.startMs).start();
    }

    void onPanelClick(int id) {
        // Reset needs no player, so it works while the player is still being prepared.
        if (id == R.id.editorReset) {
            handler.post(new ResetTask(this));
        } else if (mediaPlayer == null) {
            Toast.makeText(this, R.string.cut_player_not_ready, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.editorPlay) {
            if (mediaPlayer.isPlaying()) {
                onPlaybackCompleted();
            } else {
                playSelection();
            }
        } else if (id == R.id.editorSetStart) {
            // Clamped to durationMs. If the new start reaches the end, the end jumps to
            // durationMs: with end 5000, a position of 6000 gives start 6000 and end durationMs.
            startMs = Math.min(mediaPlayer.getCurrentPosition(), durationMs);
            if (startMs >= endMs) {
                endMs = durationMs;
            }
            showSelection();
        } else if (id == R.id.editorSetEnd) {
            // Likewise, an end at or before the start sends the start back to 0.
            endMs = Math.min(mediaPlayer.getCurrentPosition(), durationMs);
            if (endMs <= startMs) {
                startMs = 0;
            }
            showSelection();
        }
    }

    /**
     * Seeks to startMs when seeking can be trusted; otherwise plays from the file's start, muted
     * until startMs.
     */
    private void playSelection() {
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
        // With untrusted seeking and startMs 3000, playback starts at 0 with volume 0, and
        // updatePlayback restores the volume once the position reaches 3000.
        muted = !seekTestResult && startMs > 0;
        float volume = muted ? 0f : 1f;
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.seekTo(seekTestResult ? startMs : 0);
        mediaPlayer.start();
        playButton.setText(R.string.cut_pause);
        // Starts the tick chain; updatePlayback keeps it alive.
        handler.post(ticker);
    }

    void updatePlayback() {
        // A player that has stopped on its own ends the tick chain here without reposting.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return;
        }
        int position = mediaPlayer.getCurrentPosition();
        positionText.setText(TimeUtils.toFormattedTime(position));
        // Unmutes only once; the flag stops setVolume from being called on every tick.
        if (muted && position >= startMs) {
            muted = false;
            mediaPlayer.setVolume(1f, 1f);
        }
        // The end check runs every 50 ms, so playback can overrun endMs by about one tick.
        if (position >= endMs) {
            onPlaybackCompleted();
        } else {
            handler.postDelayed(ticker, 50);
        }
    }

    void onPlaybackCompleted() {
        // Also called from saveSelection, so it must be safe when nothing is playing.
        handler.removeCallbacks(ticker);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        playButton.setText(R.string.play);
    }

    void updateReset() {
        // The selection becomes the whole file, 0..durationMs.
        startMs = 0;
        endMs = durationMs;
        showSelection();
    }

    private void showSelection() {
        selectionText.setText(getString(R.string.cut_selection, TimeUtils.toFormattedTime(startMs),
                TimeUtils.toFormattedTime(endMs)));
    }
}
