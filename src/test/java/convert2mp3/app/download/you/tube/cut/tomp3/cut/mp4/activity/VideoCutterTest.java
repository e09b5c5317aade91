/*
 * Robolectric tests cover the folder-then-video browsers of the cutter and video-to-audio pages,
 * the rating dialog shown on back, and the TrimVideo flow. In that flow, markers set a range, the
 * trim button starts VideoCutService, and the result reaches ShowDialogueVideo and then
 * PlayVideoActivity. The tests also cover rejected trims and pausing on a ringing call. Fragments
 * are hosted in a bare FragmentActivity, and media files are written under external storage so
 * their folder names become album names. The shared preferences file carries "app_rated" and
 * "v2a_converting" between screens, and those two keys drive the rating and the in-progress
 * checks.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.PlayVideoActivity;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.service.VideoCutService;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMedia;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMediaProvider;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoCutterTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE);
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
        TestMedia.nameNetworks(app);
    }

    private static File video(String folder, String name, int seconds) {
        // The folder name becomes the album a file is listed under, and the seconds value sets the
        // clip length.
        return TestMedia.video(new File(Environment.getExternalStorageDirectory(), folder + "/" + name), seconds);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T open(T fragment) {
        // A plain FragmentActivity gives the fragment a host with no screen logic of its own.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow() attaches the fragment synchronously. Only loading posted to the looper is
        // left for the idle call that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private VideoCutterFragment openCutter() {
        return open(new VideoCutterFragment());
    }

    private static void back(Activity activity) {
        // A down and an up event together make one complete back press, as the hardware key sends
        // them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private TrimVideo openTrim(String path) {
        Intent intent = new Intent(app, TrimVideo.class).putExtra("videofilename", path);
        TrimVideo trim = Robolectric.buildActivity(TrimVideo.class, intent).setup().get();
        // The shadow VideoView does not decode the file, so the length the trim screen reads is
        // set by hand to 6 s.
        shadowOf(trim.videoView).setDuration(6000);
        return trim;
    }

    /** Marks the range as a user does: plays to each position and taps its marker. */
    private static void mark(TrimVideo trim, int start, int stop) {
        // Each marker takes the video's current position, so the seek must come before the tap.
        trim.videoView.seekTo(start);
        trim.startMarker.performClick();
        trim.videoView.seekTo(stop);
        trim.stopMarker.performClick();
    }

    /** Trims, runs the service the screen started, and waits until the screen has closed. */
    private Intent trimAndWait(TrimVideo trim) throws InterruptedException {
        trim.findViewById(R.id.trimButton).performClick();
        // startService is only recorded by the shadow application. The intent is read back here
        // and handed to a service the test builds and runs itself.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(VideoCutService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(VideoCutService.class, service).create().startCommand(0, 1);
        // The screen closes itself when the cut ends, so finishing serves as the completion
        // signal.
        TestMedia.waitFor(trim::isFinishing);
        Intent shown = shadowOf(trim).getNextStartedActivity();
        assertEquals(ShowDialogueVideo.class.getName(), shown.getComponent().getClassName());
        return shown;
    }

    private Cursor trimmedRows() {
        // This selects rows whose bucket is the app's video folder name, which is where trimmed
        // files are recorded.
        return app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                "bucket_display_name = ?", new String[]{app.getString(R.string.video_folder)}, null);
    }

    private void assertMessage(TrimVideo trim, int message) {
        shadowOf(Looper.getMainLooper()).idle();
        // The message dialog is found by its fragment tag. After OK is pressed, that tag must no
        // longer be present.
        DialogFragment shown = (DialogFragment) trim.getSupportFragmentManager().findFragmentByTag("fragment_msg");
        assertEquals(trim.getString(message), text(shown.getDialog().getWindow().getDecorView(), R.id.messageText));
        shown.getDialog().findViewById(R.id.okButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(trim.getSupportFragmentManager().findFragmentByTag("fragment_msg"));
    }

    @Test
    public void cutterPageListsFoldersWithCountsThenVideosAndBackReturns() throws Exception {
        // Movies gets two files and Camera gets one, so the expected counts are 2 and 1. The file
        // b is added before a.
        TestMedia.addVideo(app, video("Movies", "b.mp4", 2));
        TestMedia.addVideo(app, video("Movies", "a.mp4", 1));
        TestMedia.addVideo(app, video("Camera", "c.mp4", 1));
        VideoCutterFragment fragment = openCutter();
        RecyclerView albums = fragment.getView().findViewById(R.id.recyclerAlbum);
        // Albums load asynchronously, so the test waits for both rows to appear.
        TestMedia.waitFor(() -> albums.getChildCount() == 2);
        View movies = null;
        // Folder order is not asserted. The loop identifies the Movies row by name and checks each
        // count.
        for (int i = 0; i < 2; i++) {
            View row = albums.getChildAt(i);
            boolean isMovies = text(row, R.id.folderName).equals("Movies");
            assertEquals(isMovies ? "2" : "1", text(row, R.id.fileCount));
            movies = isMovies ? row : movies;
        }
        movies.performClick();
        RecyclerView videos = fragment.getView().findViewById(R.id.recyclerVideo);
        TestMedia.waitFor(() -> fragment.viewFlipper.getDisplayedChild() == 1 && videos.getChildCount() >= 2);
        // The file a is listed first even though it was added after b.
        assertEquals("a", text(videos.getChildAt(0), R.id.itemTitle));
        // The 1-second clip shows as 00:01.
        assertEquals("00:01", text(videos.getChildAt(0), R.id.itemTime));
        assertEquals("b", text(videos.getChildAt(1), R.id.itemTitle));

        // Back on the video list flips to the folder list instead of leaving the screen.
        back(fragment.getActivity());
        assertEquals(0, fragment.viewFlipper.getDisplayedChild());
        assertFalse(fragment.getActivity().isFinishing());
    }

    @Test
    public void videoToAudioPageBrowsesToExtractAudioAndOffersRating() throws Exception {
        File clip = video("Movies", "clip.mp4", 1);
        TestMedia.addVideo(app, clip);
        VideoToAudioFragment page = open(new VideoToAudioFragment());
        RecyclerView albums = page.getView().findViewById(R.id.recyclerAlbum);
        TestMedia.waitFor(() -> albums.getChildCount() == 1);
        albums.getChildAt(0).performClick();
        RecyclerView videos = page.getView().findViewById(R.id.recyclerVideo);
        TestMedia.waitFor(() -> page.viewFlipper.getDisplayedChild() == 1 && videos.getChildCount() >= 1);
        videos.getChildAt(0).performClick();
        Intent extract = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ExtractAudio.class.getName(), extract.getComponent().getClassName());
        // The tapped video's path is passed to ExtractAudio as the "videofilename" extra.
        assertEquals(clip.getPath(), extract.getStringExtra("videofilename"));
        back(page.getActivity());
        assertEquals(0, page.viewFlipper.getDisplayedChild());
        // A second back, now on the folder list, shows the rating dialog.
        back(page.getActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rate_exit).performClick();
        assertTrue(page.getActivity().isFinishing());
        assertTrue(prefs.getBoolean("app_rated", false));
    }

    @Test
    public void backOnCutterOffersRatingOnceAndBothButtonsFinish() throws Exception {
        // Four screens are opened in turn, and all of them share the preferences.
        VideoCutterFragment once = openCutter();
        back(once.getActivity());
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // Cancelling the dialog does not rate the app. The next back then finishes the screen
        // without showing a new dialog, which assertSame confirms.
        first.cancel();
        back(once.getActivity());
        assertSame(first, ShadowDialog.getLatestDialog());
        assertTrue(once.getActivity().isFinishing());

        VideoCutterFragment cancel = openCutter();
        back(cancel.getActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertTrue(cancel.getActivity().isFinishing());
        // The flag stays false after the two non-rating exits, so the next screen still offers the
        // dialog.
        assertFalse(prefs.getBoolean("app_rated", false));

        VideoCutterFragment rate = openCutter();
        back(rate.getActivity());
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.dialog_rate_exit).performClick();
        assertFalse(rating.isShowing());
        assertTrue(rate.getActivity().isFinishing());
        // Choosing rate and exit closes the dialog, finishes the screen and records the rating.
        assertTrue(prefs.getBoolean("app_rated", false));

        VideoCutterFragment rated = openCutter();
        back(rated.getActivity());
        // Once the app is rated, back on a new screen shows no dialog. The latest dialog is still
        // the earlier one, and the screen finishes directly.
        assertSame(rating, ShadowDialog.getLatestDialog());
        assertTrue(rated.getActivity().isFinishing());
    }

    @Test
    public void trimCutsRangeIntoVideoFolderRecordsItAndOffersToPlay() throws Exception {
        File source = video("Movies", "clip.mp4", 6);
        TrimVideo trim = openTrim(source.getPath());
        mark(trim, 2000, 5000);
        // Reset clears both markers, so the length reads 0:00.
        trim.findViewById(R.id.resetButton).performClick();
        assertEquals(trim.getString(R.string.cutter_length, "0:00"), text(trim.getWindow().getDecorView(), R.id.lengthText));
        mark(trim, 1000, 4000);
        // With markers at 1000 and 4000 ms, the range is 3000 ms, shown as 0:03.
        assertEquals(trim.getString(R.string.cutter_length, "0:03"), text(trim.getWindow().getDecorView(), R.id.lengthText));

        Intent shown = trimAndWait(trim);
        File out = new File(trim.outputFilePath);
        // The output keeps the source's name, clip.mp4, but goes in the video folder under the app
        // folder.
        assertEquals(new File(FileUtils.getAppFolder(app) + "/" + app.getString(R.string.video_folder), "clip.mp4"), out);
        assertEquals(3.0, TestMedia.duration(out), 0.2);
        Cursor rows = trimmedRows();
        assertTrue(rows.moveToFirst());
        assertEquals(out.getAbsolutePath(), rows.getString(rows.getColumnIndex("_data")));
        // The recorded duration is the cut length in milliseconds, not the source's 6000.
        assertEquals(3000, rows.getInt(rows.getColumnIndex("duration")));
        rows.close();

        assertEquals(out.getAbsolutePath(), shown.getStringExtra("file_path"));
        ShowDialogueVideo dialogue = Robolectric.buildActivity(ShowDialogueVideo.class, shown).setup().get();
        dialogue.findViewById(R.id.playButton).performClick();
        Intent play = shadowOf(dialogue).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(out.getAbsolutePath(), play.getStringExtra("video_path"));
    }

    @Test
    public void failedCutReportsFailureAndRecordsNothing() throws Exception {
        // The file has an .mp4 name but holds text, so the cut fails.
        File text = new File(Environment.getExternalStorageDirectory(), "notes.mp4");
        FileWriter writer = new FileWriter(text);
        writer.write("not a video");
        writer.close();
        TrimVideo trim = openTrim(text.getPath());
        mark(trim, 1000, 3000);
        // A failed cut still closes the trim screen and opens ShowDialogueVideo, this time with
        // the failure message.
        ShowDialogueVideo dialogue = Robolectric.buildActivity(ShowDialogueVideo.class, trimAndWait(trim)).setup().get();
        assertEquals(app.getString(R.string.cutter_failed), text(dialogue.getWindow().getDecorView(), R.id.messageText));
        assertFalse(dialogue.findViewById(R.id.playButton).isEnabled());
        assertFalse(new File(trim.outputFilePath).exists());
        Cursor rows = trimmedRows();
        assertEquals(0, rows.getCount());
        rows.close();
    }

    @Test
    public void shortSelectionOrRunningConversionShowsMessageAndStartsNoService() {
        TrimVideo trim = openTrim("/sdcard/clip.mp4");
        // A 900 ms range is rejected with the invalid selection message. A 3000 ms range later
        // passes the length check and reaches the in-progress check instead.
        mark(trim, 1000, 1900);
        trim.findViewById(R.id.trimButton).performClick();
        // Tapping trim pauses playback even when the trim is then refused.
        assertFalse(trim.videoView.isPlaying());
        assertMessage(trim, R.string.invalid_selection);

        // The flag set during audio extraction also blocks trimming.
        prefs.edit().putBoolean("v2a_converting", true).commit();
        mark(trim, 1000, 4000);
        trim.findViewById(R.id.trimButton).performClick();
        assertMessage(trim, R.string.converting_in_progress);
        // Neither refused tap recorded a started service.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(trim.isFinishing());
    }

    @Test
    public void playVideoPlaysPausesAndSeeks() {
        Intent intent = new Intent(app, PlayVideoActivity.class).putExtra("video_path", "/sdcard/cut.mp4");
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.videoView);
        // The shadow view is given a 30 s length, so the seek bar and time labels have a total to
        // work from.
        shadowOf(video).setDuration(30000);
        assertEquals("/sdcard/cut.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());

        video.seekTo(12000);
        player.findViewById(R.id.playPauseButton).performClick();
        assertFalse(video.isPlaying());
        player.findViewById(R.id.rewindButton).performClick();
        // Rewind moves back 10 s from the 12000 ms position, to 2000.
        assertEquals(2000, video.getCurrentPosition());
        player.findViewById(R.id.playPauseButton).performClick();
        assertTrue(video.isPlaying());
        assertEquals(2000, video.getCurrentPosition());

        SeekBar seekBar = player.findViewById(R.id.seekBar);
        // Progress 50, reported as coming from the user, seeks to 15000 ms, half of the 30000 ms
        // length.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 50, true);
        assertEquals(15000, video.getCurrentPosition());
        // Advancing the clock 200 ms lets the periodic update refresh the time labels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("0:15", text(player.getWindow().getDecorView(), R.id.currentTime));
        assertEquals("0:30", text(player.getWindow().getDecorView(), R.id.totalTime));
    }

    @Test
    public void ringingCallPausesTrimVideoAndPlayVideo() {
        TrimVideo trim = openTrim("/sdcard/clip.mp4");
        Intent intent = new Intent(app, PlayVideoActivity.class).putExtra("video_path", "/sdcard/cut.mp4");
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        VideoView playerVideo = player.findViewById(R.id.videoView);
        assertTrue(trim.videoView.isPlaying() && playerVideo.isPlaying());
        for (Context screen : new Context[]{trim, player}) {
            // The state is set through each screen's own TelephonyManager. The looper is then
            // idled so the listeners run and pause both videos.
            shadowOf((TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE))
                    .setCallState(TelephonyManager.CALL_STATE_RINGING);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(trim.videoView.isPlaying());
        assertFalse(playerVideo.isPlaying());
    }
}
