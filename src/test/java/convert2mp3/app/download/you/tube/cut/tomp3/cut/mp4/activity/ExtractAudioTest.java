/*
 * Robolectric tests drive the ExtractAudio screen against a real VideoToAudioService, checking MP3
 * and AAC output, the effect of the CBR quality setting, a failed conversion, and the close action
 * sent from the notification. setUp creates the service once and makes the shadow application hand
 * its binder to any bindService call, then writes a 4-second clip and registers it with the test
 * media provider. extract() taps the format, mode and quality radio buttons, taps extract, and
 * uses the "v2a_converting" preference as the signal that work has started and then ended.
 * result() follows the ShowDialogueAudio intent to the output file and destroys the screen, which
 * tearDown takes into account.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoToAudioService;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMedia;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMediaProvider;

import java.io.File;
import java.io.FileWriter;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtractAudioTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private SharedPreferences prefs;
    private ServiceController<VideoToAudioService> controller;
    private File video;
    private ActivityController<ExtractAudio> screen;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE);
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
        controller = Robolectric.buildService(VideoToAudioService.class).create();
        // The activity binds to the service rather than starting it. Registering the component
        // here makes that bind return the binder of the service built above, so the test and the
        // screen share one instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VideoToAudioService.class), controller.get().onBind(null));
        // The second argument is the clip length in seconds. It matches the 4.0 s the first test
        // expects.
        video = TestMedia.video(new File(tmp.getRoot(), "clip.mp4"), 4);
        TestMedia.addVideo(app, video);
    }

    @After
    public void tearDown() {
        // result() and the close test destroy the screen themselves. Only a screen that is still
        // alive is destroyed here.
        if (!screen.get().isDestroyed()) {
            screen.destroy();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ExtractAudio open(File file) {
        Intent intent = new Intent(app, ExtractAudio.class).putExtra("videofilename", file.getPath());
        // setup() runs create, start and resume, so the screen is visible and has bound before any
        // click.
        screen = Robolectric.buildActivity(ExtractAudio.class, intent).setup();
        idle();
        return screen.get();
    }

    /** Clicks the views, extracts, waits for the service's end broadcast; returns the screen. */
    private ExtractAudio extract(File file, int format, int mode, int quality) throws Exception {
        ExtractAudio audio = open(file);
        audio.findViewById(format).performClick();
        audio.findViewById(mode).performClick();
        audio.findViewById(quality).performClick();
        audio.findViewById(R.id.extractButton).performClick();
        // The click must set the flag at once, before any conversion work finishes.
        assertTrue(prefs.getBoolean("v2a_converting", false));
        // The default is true, so the wait ends only when the flag is explicitly written as false,
        // not when the key is missing.
        TestMedia.waitFor(() -> !prefs.getBoolean("v2a_converting", true));
        // This runs the screen's main-thread reaction to the end of the conversion, such as
        // starting the result dialogue, before the caller asserts.
        idle();
        return audio;
    }

    private File result(ExtractAudio audio) {
        // getNextStartedActivity removes the intent from the queue, so each result can be read
        // only once.
        Intent next = shadowOf(audio).getNextStartedActivity();
        assertEquals(ShowDialogueAudio.class.getName(), next.getComponent().getClassName());
        ShowDialogueAudio dialogue = Robolectric.buildActivity(ShowDialogueAudio.class, next).setup().get();
        // The screen finishes itself after handing off to the dialogue.
        assertTrue(audio.isFinishing());
        // open() overwrites the screen field, so the loop in the first test would leak the earlier
        // screen unless it is destroyed here.
        screen.destroy();
        return new File(dialogue.filePath);
    }

    @Test
    public void extractsMp3AndAacIntoExtractedAudioAndOpensResult() throws Exception {
        String[] codecs = {"mp3", "aac"};
        int[] buttons = {R.id.radioButton_mp3, R.id.radioButton_aac};
        // The same clip is converted twice, once per codec. Each pass opens a fresh screen, and
        // the outputs differ only by extension: clip.mp3 and clip.aac.
        for (int i = 0; i < 2; i++) {
            File out = result(extract(video, buttons[i], R.id.radioButton_vbr, R.id.mediumQuality));
            assertEquals("extracted audio", out.getParentFile().getName());
            assertEquals("clip." + codecs[i], out.getName());
            assertEquals(codecs[i], TestMedia.codec(out));
            assertEquals(4.0, TestMedia.duration(out), 0.3);
            // A count of exactly 1 shows the output was added to the media store once.
            Cursor row = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                    MediaStore.Audio.Media.DATA + " = ?", new String[]{out.getPath()}, null);
            assertEquals(1, row.getCount());
            row.close();
        }
    }

    @Test
    public void cbrQualityReachesFfmpeg() throws Exception {
        File lowFile = result(extract(video, R.id.radioButton_mp3, R.id.radioButton_cbr, R.id.lowQuality));
        File highFile = result(extract(video, R.id.radioButton_mp3, R.id.radioButton_cbr, R.id.highQuality));
        // The high-quality file must be more than three times the size of the low one. For
        // example, a 100 KB low file needs a high file larger than 300 KB.
        assertTrue(lowFile.length() * 3 < highFile.length());
    }

    @Test
    public void failedConversionShowsFailureAndOpensNoResult() throws Exception {
        // The file has a video extension but holds text, so the conversion fails.
        File text = new File(tmp.getRoot(), "notes.mp4");
        FileWriter writer = new FileWriter(text);
        writer.write("not a video");
        writer.close();
        ExtractAudio audio = extract(text, R.id.radioButton_mp3, R.id.radioButton_vbr, R.id.highQuality);
        assertEquals(app.getString(R.string.conversion_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(audio).getNextStartedActivity());
        assertFalse(audio.isFinishing());
        // The output path is set even on failure, but no file may be left there.
        assertFalse(new File(audio.outputPath).exists());
    }

    @Test
    public void notificationCloseStopsConversionAndClosesScreen() throws Exception {
        ExtractAudio audio = open(video);
        audio.findViewById(R.id.extractButton).performClick();
        assertTrue(prefs.getBoolean("v2a_converting", false));
        VideoToAudioService service = controller.get();
        // Called directly: ServiceController.startCommand would first idle until ffmpeg is done.
        service.onStartCommand(new Intent("videoplayerclose").setComponent(new ComponentName(app, VideoToAudioService.class)), 0, 2);
        // The close action clears the flag within onStartCommand itself, without idling the
        // looper.
        assertFalse(prefs.getBoolean("v2a_converting", true));
        assertTrue(audio.isFinishing());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Both are torn down before checking that the bound service object reports no work in
        // progress.
        controller.destroy();
        screen.destroy();
        assertFalse(audio.conversionService.isProcessing());
        assertNull(shadowOf(audio).getNextStartedActivity());
    }
}
