/*
 * Exercises the audio converter's list page and its screen with Robolectric, using a test media
 * provider, a VideoToAudioService built and bound by hand, and audio files in a temporary folder.
 * open registers the file's length with the shadow player and builds the screen. convert clicks
 * option buttons, starts a conversion and waits for the "v2a_converting" preference to drop.
 * result checks the follow-on ShowDialogueAudio screen and returns the written file. The preview
 * tests drive the player through the main looper's clock.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer.AudioEditor;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioService;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMedia;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMediaProvider;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The audio converter page and screen, with its preview. */
@RunWith(RobolectricTestRunner.class)
public class AudioConverterTest {

    /**
     * Each test's input songs live here and are removed after it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private SharedPreferences prefs;
    private File song;
    private ActivityController<AudioConverter> screen;
    private VideoToAudioService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The same preferences file ConversionTask writes "v2a_converting" to, which convert
        // polls.
        prefs = app.getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE);
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
        // Held here: the service's binder keeps only a weak reference to it.
        service = Robolectric.buildService(VideoToAudioService.class).create().get();
        // Makes bindService for this component hand back this service's binder, so the screen
        // talks to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VideoToAudioService.class),
                service.onBind(null));
        // A three-second song, matching the length convert gives the player.
        song = TestMedia.audio(new File(tmp.getRoot(), "song.mp3"), 3);
    }

    /** Unbinds the service, which JithinUtils keeps in static state. */
    @After
    public void tearDown() {
        // result already destroys the screen, so it is destroyed here only when a test left it
        // alive.
        if (screen != null && !screen.get().isDestroyed()) {
            screen.destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen on file; the host's player reports the file's real length. */
    private AudioConverter open(File file, double seconds) {
        // ShadowMediaPlayer has no real decoder, so the length in milliseconds is registered for
        // the file's data source: 40 seconds becomes 40000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo((int) Math.round(seconds * 1000), 0));
        Intent intent = new Intent(app, AudioConverter.class).putExtra("url", file.getPath());
        // setup runs create, start and resume; idle then runs whatever those steps posted to the
        // main looper.
        screen = Robolectric.buildActivity(AudioConverter.class, intent).setup();
        idle();
        return screen.get();
    }

    /**
     * Each id in clicks is clicked in order before the convert button, so format, mode and quality
     * choices can be mixed per call.
     */
    private AudioConverter convert(File file, int... clicks) throws Exception {
        AudioConverter converter = open(file, 3);
        for (int id : clicks) {
            converter.findViewById(id).performClick();
        }
        converter.findViewById(R.id.convertButton).performClick();
        // The flag is already set once the button is clicked, before the background work ends.
        assertTrue(prefs.getBoolean("v2a_converting", false));
        // A missing key reads as true, so the wait does not end before the task's onPostExecute
        // writes false.
        TestMedia.waitFor(() -> !prefs.getBoolean("v2a_converting", true));
        // idle delivers what onPostExecute posted, such as its broadcast, to the screen.
        idle();
        return converter;
    }

    /**
     * A successful conversion must start ShowDialogueAudio with the output path and finish the
     * converter; destroying the screen here lets the next convert build a new one.
     */
    private File result(AudioConverter converter) {
        Intent next = shadowOf(converter).getNextStartedActivity();
        assertEquals(ShowDialogueAudio.class.getName(), next.getComponent().getClassName());
        assertTrue(converter.isFinishing());
        screen.destroy();
        return new File(next.getStringExtra("file_path"));
    }

    /** Clicks a view and lets the player's seek land. */
    private static void click(AudioConverter converter, int id) {
        converter.findViewById(id).performClick();
        idle();
    }

    private static int icon(AudioConverter converter) {
        // getCreatedFromResId gives the drawable resource the button was last given, telling the
        // play icon from the pause icon.
        return shadowOf(((ImageView) converter.findViewById(R.id.playPauseButton)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Looks in the whole window, not in one row.
     */
    private static String text(AudioConverter converter, int id) {
        return text(converter.getWindow().getDecorView(), id);
    }

    @Test
    public void pageListsMusicByTitleAndARowOpensConverterOrEditor() {
        File first = TestMedia.audio(new File(tmp.getRoot(), "another.mp3"), 1);
        TestMedia.addAudio(app, song);
        TestMedia.addAudio(app, first);
        Uri tone = TestMedia.addAudio(app, TestMedia.audio(new File(tmp.getRoot(), "bell.mp3"), 1));
        // The bell's row is marked not music, so only the two music rows appear.
        ContentValues notMusic = new ContentValues();
        notMusic.put("is_music", 0);
        app.getContentResolver().update(tone, notMusic, null, null);

        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AudioConverterFragment page = new AudioConverterFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recyclerSongs);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows sort by title with the extension dropped: "another" before "song".
        assertEquals("another", text(list.getChildAt(0), R.id.songTitle));
        assertEquals("song", text(list.getChildAt(1), R.id.songTitle));

        // A plain row click opens the converter on that song's path.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioConverter.class.getName(), next.getComponent().getClassName());
        assertEquals(song.getPath(), next.getStringExtra("url"));

        // a row's holder rebound to another song acts on that song
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.songAction).performClick();
        assertEquals(song.getPath(), shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        // A long click opens the row's popup, whose trim item starts the editor on that row's
        // song.
        assertTrue(list.getChildAt(0).performLongClick());
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.trim_songlist) {
                menu.performItemClick(null, i, 0);
            }
        }
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioEditor.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getPath(), next.getStringExtra("url"));
    }

    @Test
    public void convertsToEachFormatIntoConvertedAudioThenShowsTheResult() throws Exception {
        String[] extensions = {"mp3", "aac", "wma", "ac3", "wav", "flac"};
        // TestMedia.codec reports the stream's codec, so mp3 reads "mp3" though ConversionTask
        // encodes it with libmp3lame.
        String[] codecs = {"mp3", "aac", "wmav2", "ac3", "pcm_s16le", "flac"};
        int[] buttons = {R.id.radio_mp3, R.id.radio_aac, R.id.radio_wma, R.id.radio_ac3, R.id.radio_wav, R.id.radio_flac};
        for (int i = 0; i < 6; i++) {
            // Even indices (mp3, wma, wav) use variable and odd ones (aac, ac3, flac) constant
            // bitrate, so each mode meets both lossy and lossless formats.
            int mode = i % 2 == 0 ? R.id.radioButton_vbr : R.id.radioButton_cbr;
            File out = result(convert(song, buttons[i], mode, R.id.mediumQuality));
            assertEquals("converted audio", out.getParentFile().getName());
            // Every format has its own extension, so none of the six outputs needs a numbered
            // name.
            assertEquals("song." + extensions[i], out.getName());
            assertEquals(codecs[i], TestMedia.codec(out));
            // The output must keep the song's three seconds within 0.3 s whatever the encoder.
            assertEquals(3.0, TestMedia.duration(out), 0.3);
        }
    }

    @Test
    public void cbrQualityLevelsGiveTheirBitrates() throws Exception {
        AudioConverter converter = convert(song, R.id.radioButton_cbr, R.id.lowQuality);
        // After constant bitrate is chosen, the low button shows its CBR bitrate text.
        assertEquals(app.getString(R.string.bitrate_low_cbr), text(converter, R.id.lowQuality));
        File low = result(converter);
        File high = result(convert(song, R.id.radioButton_cbr, R.id.highQuality));
        // Both conversions target song.mp3, so the second gets the numbered name.
        assertEquals("song_1.mp3", high.getName());
        // 64k and 320k for 3 s: about 24 KB and 120 KB.
        assertEquals(24000, low.length(), 3000);
        // The tolerances are 12.5% and 10% of the expected sizes.
        assertEquals(120000, high.length(), 12000);
    }

    @Test
    public void unreadableSongFailsWithAMessageAndStaysOpen() throws Exception {
        // A text file with an .mp3 name makes ffmpeg fail.
        File text = new File(tmp.getRoot(), "notes.mp3");
        FileWriter writer = new FileWriter(text);
        writer.write("not audio");
        writer.close();
        // With no clicks the screen's default options are used; the wait still ends because
        // onPostExecute clears the flag on failure too.
        AudioConverter converter = convert(text);
        assertEquals(app.getString(R.string.conversion_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(converter).getNextStartedActivity());
        assertFalse(converter.isFinishing());
    }

    @Test
    public void playPauseForwardAndBackMovePlayerAndSeekBar() {
        // A 40-second file makes each second 2.5% of the seek bar: 4000 ms is progress 10, 14000
        // ms is 35.
        AudioConverter converter = open(TestMedia.audio(new File(tmp.getRoot(), "long.mp3"), 40), 40);
        MediaPlayer player = converter.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause_orange, icon(converter));
        // idleFor advances the main looper's clock, which moves the shadow player's position while
        // it plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        int at = player.getCurrentPosition();
        assertEquals(4000, at, 100);
        assertEquals(10, converter.playbackSeekBar.getProgress());
        // Times show unpadded minutes, as "0:04" rather than "00:04".
        assertEquals("0:04", text(converter, R.id.currentTime));
        assertEquals("0:40", text(converter, R.id.totalTime));

        click(converter, R.id.forwardButton);
        assertEquals(at + 10000, player.getCurrentPosition());
        assertEquals(35, converter.playbackSeekBar.getProgress());
        click(converter, R.id.playPauseButton);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play_orange, icon(converter));

        // Back 10 s while paused: play resumes there, not where it was paused.
        click(converter, R.id.rewindButton);
        assertEquals(at, player.getCurrentPosition());
        assertEquals(10, converter.playbackSeekBar.getProgress());
        click(converter, R.id.playPauseButton);
        assertTrue(player.isPlaying());
        assertEquals(at, player.getCurrentPosition());

        // Rewinding from about four seconds would go below zero, so the position stops at 0 and
        // playback continues.
        click(converter, R.id.rewindButton);
        assertEquals(0, player.getCurrentPosition());
        assertEquals(0, converter.playbackSeekBar.getProgress());
        assertTrue(player.isPlaying());
    }

    @Test
    public void ringingCallPausesThePreview() {
        AudioConverter converter = open(song, 3);
        assertTrue(converter.mediaPlayer.isPlaying());
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow telephony manager reports a ringing call to registered listeners, and idle
        // delivers it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        idle();
        assertFalse(converter.mediaPlayer.isPlaying());
    }
}
