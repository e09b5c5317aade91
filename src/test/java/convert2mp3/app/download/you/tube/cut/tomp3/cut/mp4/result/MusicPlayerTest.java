/*
 * Robolectric tests for the result screen and the music player. Opening a saved song from
 * ShowDialogueAudio must reach MusicPlayer, which plays it, sizes its seek bar to the track and
 * seeks from that bar. Sharing starts an ACTION_SEND and the main screen, then finishes the
 * dialogue. Audio focus changes pause, resume or stop playback. Each test makes its file in a
 * temporary folder through TestMedia. Robolectric's player decodes nothing, so the tests that play
 * register a length for the file's URI with ShadowMediaPlayer first.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.MainActivity;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.ShowDialogueAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMedia;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void opensFromResultPlaysAndSeeks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File song = TestMedia.audio(new File(tmp.getRoot(), "song.mp3"), 4);
        // TestMedia reports the length in seconds; it is turned to milliseconds so it can be
        // compared exactly with the seek bar's maximum, which the player sets from the media
        // length.
        int ms = (int) (TestMedia.duration(song) * 1000);
        Intent result = new Intent(app, ShowDialogueAudio.class).putExtra("file_path", song.getPath());
        ShowDialogueAudio dialogue = Robolectric.buildActivity(ShowDialogueAudio.class, result).setup().get();
        dialogue.findViewById(R.id.openAudioButton).performClick();
        // The started intent is resolved through the package manager rather than checked by
        // component, so an implicit view intent passes as long as MusicPlayer is the activity that
        // handles it.
        Intent view = shadowOf(dialogue).getNextStartedActivity();
        assertEquals(MusicPlayer.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        // The media info is keyed by the same URI the view intent carries, so it matches the data
        // source MusicPlayer sets from that intent.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, view.getData()),
                new ShadowMediaPlayer.MediaInfo(ms, 0));
        MusicPlayer player = Robolectric.buildActivity(MusicPlayer.class, view).setup().get();
        // Idling the main looper runs the posted prepare and start callbacks before playback is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(ms, player.seekBar.getMax());

        // With an increment of 2000, one DPAD_RIGHT press moves the progress from 0 to 2000. After
        // 400 ms of simulated time the position must lie in 2000..2999, which shows the player was
        // sought to the new progress. The bar must then track that position to within 250 ms.
        player.seekBar.setKeyProgressIncrement(2000);
        player.seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        int position = player.mediaPlayer.getCurrentPosition();
        assertTrue(position >= 2000 && position < 3000);
        assertEquals(position, player.seekBar.getProgress(), 250);
    }

    @Test
    public void shareSendsTheFileThenReturnsToTheMainScreen() throws Exception {
        File song = TestMedia.audio(new File(tmp.getRoot(), "song.mp3"), 1);
        Intent result = new Intent(RuntimeEnvironment.getApplication(), ShowDialogueAudio.class)
                .putExtra("file_path", song.getPath());
        ShowDialogueAudio dialogue = Robolectric.buildActivity(ShowDialogueAudio.class, result).setup().get();
        dialogue.findViewById(R.id.shareAudioButton).performClick();
        // Robolectric hands the started activities back last first.
        assertEquals(MainActivity.class.getName(), shadowOf(dialogue).getNextStartedActivity().getComponent().getClassName());
        // The share intent comes wrapped in EXTRA_INTENT, and its EXTRA_STREAM must point at the
        // song's own path.
        Intent send = shadowOf(dialogue).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(song.getPath(), ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(dialogue.isFinishing());
    }

    @Test
    public void aPassingLossOfFocusPausesUntilFocusReturnsALastingOneStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File song = TestMedia.audio(new File(tmp.getRoot(), "song.mp3"), 2);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(song), "audio/*");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, view.getData()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MusicPlayer player = Robolectric.buildActivity(MusicPlayer.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is taken from the last focus request, so the test can feed focus changes to
        // MusicPlayer directly.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf((AudioManager) app.getSystemService(Application.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        // A transient loss pauses and the next gain resumes. After a lasting loss, a later gain
        // must not restart playback.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(player.mediaPlayer.isPlaying());
        player.findViewById(R.id.musicClose).performClick();
        assertTrue(player.isFinishing());
    }
}
