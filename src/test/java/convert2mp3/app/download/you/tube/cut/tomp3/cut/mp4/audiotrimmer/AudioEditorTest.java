/*
 * Robolectric tests cover the audio cutter. AudioEditor opens the path in its "url" extra, decodes
 * it on worker threads and, when the save button is pressed, writes the marked range into the
 * trimmed audio folder. A page of MainActivity lists songs and opens the editor. Because the
 * workers post results to the main looper, idleUntil pumps that looper, with a time limit, until a
 * condition holds. The shadow media player reports every source as 5 s long. play() advances the
 * simulated clock so the player's position moves forward before a marker is tapped. The last test
 * checks AudioAnalizer's frame counting and writing against files made and measured by ffmpeg and
 * ffprobe.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.MainActivity;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiomanager.AudioAnalizer;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMedia;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMediaProvider;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The audio cutter page and the editor. */
@RunWith(RobolectricTestRunner.class)
public class AudioEditorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
        // The host's player takes every source (paths, and the descriptor VerifyAndPlayTask opens)
        // as a 5 s track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /** Runs what the worker threads post to the main looper until done holds. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The loop fails after 30 s instead of hanging when the condition never becomes true.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the worker threads time to post more results.
            Thread.sleep(10);
        }
    }

    private AudioEditor open(File file) {
        Intent intent = new Intent(app, AudioEditor.class).putExtra("url", file.getPath());
        return Robolectric.buildActivity(AudioEditor.class, intent).setup().get();
    }

    private static void play(int ms) {
        // Advancing the clock by ms moves the playing track's position by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void mp3AndWavCutFromOneToThreeSecondsGiveTwoSecondFiles() throws Exception {
        for (String name : new String[]{"song.mp3", "tone.wav"}) {
            File source = TestMedia.audio(new File(tmp.getRoot(), name), 5);
            AudioEditor editor = open(source);
            // The editor can be used only once the decoded panel is visible and the player exists.
            idleUntil(() -> editor.panelView.getVisibility() == View.VISIBLE && editor.mediaPlayer != null);
            editor.findViewById(R.id.editorPlay).performClick();
            // The start is set at 1 s. Two more seconds of playback put the end at 3 s, which
            // gives the expected 2 s cut.
            play(1000);
            editor.findViewById(R.id.editorSetStart).performClick();
            play(2000);
            editor.findViewById(R.id.editorSetEnd).performClick();
            editor.findViewById(R.id.editorSave).performClick();

            // The cut keeps the source's file name and goes in the "trimmed audio" folder under
            // the app folder.
            File out = new File(new File(FileUtils.getAppFolder(app), "trimmed audio"), name);
            String saved = app.getString(R.string.cut_saved, out.getAbsolutePath());
            // The toast naming the saved path signals that writing has finished.
            idleUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(name, 2.0, TestMedia.duration(out), 0.05);
            Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"title"}, "_data = ?", new String[]{out.getAbsolutePath()}, null);
            assertTrue(row.moveToFirst());
            // The stored title is the file name without its extension, for example "song" from
            // "song.mp3".
            assertEquals(name.substring(0, name.indexOf('.')), row.getString(0));
            row.close();
        }
    }

    @Test
    public void unknownAndMissingExtensionsShowTheirMessage() throws Exception {
        // Both files are empty. Only their names matter, one with an unknown extension and one
        // with none.
        File odd = tmp.newFile("notes.xyz");
        File bare = tmp.newFile("notes");
        // The unknown extension is added after the message, so "notes.xyz" ends with " xyz".
        String[] messages = {app.getString(R.string.bad_extension_error) + " xyz", app.getString(R.string.no_extension_error)};
        File[] files = {odd, bare};
        for (int i = 0; i < 2; i++) {
            AudioEditor editor = open(files[i]);
            String message = messages[i];
            // The wait also requires a player, so the editor has got past setup before the finish
            // check.
            idleUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()) && editor.mediaPlayer != null);
            assertTrue(editor.isFinishing());
        }
    }

    @Test
    public void cutterPageListsSongsByTitleAndOpensTheEditorOnATappedOne() throws Exception {
        File beta = TestMedia.audio(new File(tmp.getRoot(), "Beta.mp3"), 1);
        File alpha = TestMedia.audio(new File(tmp.getRoot(), "Alpha.mp3"), 1);
        // Beta is added before Alpha, so Alpha being listed first shows the list is ordered by
        // title, not by insertion.
        TestMedia.addAudio(app, beta);
        TestMedia.addAudio(app, alpha);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // Page 2 is the one whose view holds the song list.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView songs = (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView()
                .findViewById(R.id.recyclerSongs);
        assertEquals(2, songs.getChildCount());
        assertEquals("Alpha", ((TextView) songs.getChildAt(0).findViewById(R.id.songTitle)).getText().toString());
        songs.getChildAt(1).performClick();
        // The editor is started from the application context, so the intent is recorded on the
        // application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioEditor.class.getName(), started.getComponent().getClassName());
        assertEquals(beta.getPath(), started.getStringExtra("url"));
    }

    /**
     * An ID3v2 tag and the encoder's Xing frame are no audio frames; a cut of n frames is n frames
     * long, with a Xing frame that tells players so.
     */
    @Test
    public void mp3FramesSkipTagsAndTimesMapToFrames() throws Exception {
        File vbr = new File(tmp.getRoot(), "tagged.mp3");
        // noise up to 1.1 s, then a tone: frames of very different sizes around the cut's start
        TestMedia.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                "aevalsrc=if(lt(t\\,1.1)\\,random(0)-0.5\\,0.5*sin(600*PI*t)):s=22050:d=3",
                "-q:a", "6", "-metadata", "title=Tagged", vbr.getPath());
        // The first three bytes are checked to confirm the file starts with an ID3 tag that the
        // analizer has to skip.
        byte[] head = new byte[3];
        try (FileInputStream in = new FileInputStream(vbr)) {
            in.read(head);
        }
        assertEquals("ID3", new String(head, "US-ASCII"));
        // The second argument is a progress callback that always returns true.
        AudioAnalizer analizer = AudioAnalizer.create(vbr.getPath(), fraction -> true);
        String packets = TestMedia.run("ffprobe", "-v", "error", "-count_packets", "-show_entries",
                "stream=nb_read_packets", "-of", "csv=p=0", vbr.getPath());
        // ffprobe counts only audio packets, so a matching count shows that the tag and the Xing
        // frame were not counted as frames.
        assertEquals(Integer.parseInt(packets), analizer.getNumFrames());
        assertEquals(576, analizer.getSamplesPerFrame());
        // 1 s at 22050 Hz = 38.3 frames of 576 samples
        assertEquals(38, analizer.secondsToFrames(1.0));
        File cut = new File(tmp.getRoot(), "cut.mp3");
        // A 38-frame cut is written, and the next lines check its length and its frame count.
        analizer.writeFile(cut, 38, 38);
        // 38 frames × 576 samples / 22050 Hz = 0.9927 s, which must match the measured length
        // within 5 ms.
        assertEquals(38 * 576 / 22050.0, TestMedia.duration(cut), 0.005);
        // Parsing the cut again must give exactly 38 frames. Its own Xing frame must therefore be
        // skipped like the source's.
        assertEquals(38, AudioAnalizer.create(cut.getPath(), fraction -> true).getNumFrames());
    }
}
