/*
 * Plays the intent's data URI through a PreparedMediaPlayer that is attached to this activity
 * before prepareSource runs. onPrepared sets the seek bar's maximum to the duration in
 * milliseconds, asks for audio focus, starts playback and posts a ProgressUpdater. The listener
 * classes read and write the activity's fields directly. Errors show a toast and close the
 * activity; completion rewinds the bar and gives up focus.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

/**
 * The app's player for ACTION_VIEW audio/*: plays the intent's file, with a seek bar and audio focus.
 */
public class MusicPlayer extends Activity implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    PreparedMediaPlayer mediaPlayer;
    AudioManager audioManager;
    AudioFocusListener focusListener;
    boolean resumeOnFocusGain;
    boolean trackingTouch;
    int duration;
    SeekBar seekBar;
    ImageView playState;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_player);
        Uri uri = getIntent().getData();
        ((TextView) findViewById(R.id.musicTitle)).setText(uri.getLastPathSegment());
        playState = (ImageView) findViewById(R.id.playState);
        seekBar = (SeekBar) findViewById(R.id.musicSeekBar);
        seekBar.setOnSeekBarChangeListener(new MusicPlayerSeekListener(this));
        findViewById(R.id.musicClose).setOnClickListener(new MusicPlayerCloseListener(this));
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        focusListener = new AudioFocusListener(this);
        mediaPlayer = new PreparedMediaPlayer();
        mediaPlayer.attach(this);
        try {
            // An exception thrown while preparing takes the same path as a player error, so the
            // activity closes.
            mediaPlayer.prepareSource(uri);
        } catch (Exception e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** Starts playback once audio focus is granted. */
    void play() {
        // When focus is refused the player stays stopped, but the icon is still refreshed.
        if (audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mediaPlayer.start();
        }
        updatePlayState();
    }

    void updatePlayState() {
        // Guards against the null that onDestroy leaves behind.
        playState.setImageResource(mediaPlayer != null && mediaPlayer.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    void onPrepared(MediaPlayer mp) {
        duration = mp.getDuration();
        seekBar.setMax(duration);
        play();
        handler.post(new ProgressUpdater(this));
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(this, getString(R.string.cannot_play), Toast.LENGTH_SHORT).show();
        finish();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion for it.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only the bar is reset here; focus is given up until play requests it again.
        seekBar.setProgress(0);
        audioManager.abandonAudioFocus(focusListener);
        updatePlayState();
    }

    @Override
    protected void onDestroy() {
        // Removes every pending ProgressUpdater before the player is released and set to null.
        handler.removeCallbacksAndMessages(null);
        audioManager.abandonAudioFocus(focusListener);
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }
}
