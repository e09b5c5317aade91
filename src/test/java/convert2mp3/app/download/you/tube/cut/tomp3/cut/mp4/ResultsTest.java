/*
 * Drives the four-tab results page in a Robolectric FragmentActivity against a test media provider
 * and files created under the app folder. open builds a fresh activity, adds ResultFragment and
 * selects a tab. row and page reach the pager's child pages, choose picks a popup-menu item, and
 * started checks the next launched screen. Each test creates its files before open, then checks
 * files, media rows, dialogs or the intents that row clicks and popup choices start.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.AudioConverter;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity.ExtractAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.audiotrimmer.AudioEditor;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.MusicPlayer;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.PlayVideoActivity;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultConvAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMedia;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMediaProvider;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.util.FileUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The results page (ResultFragment with its four tabs) in a FragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
    private FragmentActivity activity;
    private ResultFragment results;

    /**
     * Registers the test provider under the "media" authority so the pages' media-store work
     * reaches it, and makes AsyncTask background work run at once on the calling thread, so only
     * an idle of the main looper is needed before checking results.
     */
    @Before
    public void setUp() {
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        TestMedia.nameNetworks(RuntimeEnvironment.getApplication());
    }

    /**
     * commitNow attaches the fragment and its tabs before a tab is selected; idle then runs the
     * work that selection and loading post to the main looper.
     */
    private void open(int tab) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        results = new ResultFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, results).commitNow();
        activity.getActionBar().getTabAt(tab).select();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The pager adapter tags each page "android:switcher:<pager id>:<position>" in the child
     * fragment manager; the result is null for a page not yet created.
     */
    private Fragment page(int i) {
        return results.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
    }

    /**
     * The page's root view is the list itself, and getChildAt counts only laid-out rows, so i is a
     * visible position.
     */
    private View row(int page, int i) {
        return ((RecyclerView) page(page).getView()).getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Writes a short test audio file into the named subfolder of the app folder, where the result
     * pages find it.
     */
    private static File audio(String folder, String name) throws Exception {
        return TestMedia.audio(new File(FileUtils.getAppFolder(RuntimeEnvironment.getApplication()) + "/" + folder, name), 1);
    }

    /** Chooses an item of the popup menu that is showing. */
    private static void choose(int itemId) {
        // Every item whose id matches is clicked; idle then lets the click's posted work, such as
        // a dialog or a started screen, run.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(null, i, 0);
            }
        }
        idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls see successive
     * launches.
     */
    private Intent started(Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void tabsSelectTheirPagesAndSwipingSelectsTheTab() {
        open(0);
        ActionBar bar = activity.getActionBar();
        assertEquals(4, bar.getTabCount());
        assertEquals(activity.getString(R.string.result_tab_trimmed_videos), bar.getTabAt(0).getText());
        assertEquals(activity.getString(R.string.result_tab_converted_audio), bar.getTabAt(3).getText());
        bar.getTabAt(3).select();
        idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Selecting a tab on the bar moves the pager to the same position and makes that page
        // user-visible.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(page(3) instanceof ResultConvAudio && page(3).getUserVisibleHint());
        pager.setCurrentItem(1);
        idle();
        // Moving the pager to page 1 flows back to the bar's selected tab.
        assertEquals(1, bar.getSelectedNavigationIndex());
        // the main pager destroys and re-creates the page's view: the tabs are not added twice
        activity.getSupportFragmentManager().beginTransaction().detach(results).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(results).commitNow();
        assertEquals(4, bar.getTabCount());
    }

    /**
     * The row click opens the popup, delete asks for confirmation, and the positive button
     * performs it; idle lets the list refresh.
     */
    private void deleteFirstRow(int page) {
        row(page, 0).performClick();
        choose(R.id.delete_from_result_songlist);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void deleteRemovesTheFileAndItsMediaRowAndRefreshesTheList() throws Exception {
        // Only a gets a media-store row, so the first delete must remove both file and row, and
        // the second covers a file with no row.
        File a = audio("extracted audio", "a.mp3");
        File b = audio("extracted audio", "b.mp3");
        Uri media = TestMedia.addAudio(RuntimeEnvironment.getApplication(), a);
        open(1);
        // Rows are ordered by file name, so a.mp3 comes first.
        assertEquals("a.mp3", text(row(1, 0), R.id.songTitle));
        assertEquals("b.mp3", text(row(1, 1), R.id.songTitle));
        deleteFirstRow(1);
        assertFalse(a.exists());
        // Querying the row's own URI after the delete finds nothing.
        try (Cursor c = activity.getContentResolver().query(media, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        assertEquals("b.mp3", text(row(1, 0), R.id.songTitle));
        // the last file's row goes too
        deleteFirstRow(1);
        assertFalse(b.exists());
        assertEquals(0, ((RecyclerView) page(1).getView()).getChildCount());
    }

    @Test
    public void setAsRingtoneInsertsTheRowAndMakesItTheRingtone() throws Exception {
        // Both files share a name but sit in the extracted and trimmed folders, so the _data check
        // tells which page's file became the ringtone.
        File[] tones = {audio("extracted audio", "tone.mp3"), audio("trimmed audio", "tone.mp3")};
        // open recreates the activity, so each page is tried on a fresh screen.
        for (int page = 1; page <= 2; page++) {
            open(page);
            row(page, 0).performClick();
            choose(R.id.ring_from_result_audio_list);
            // The system ringtone setting must point at a media row whose path and ringtone flag
            // match the chosen file.
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
            try (Cursor c = activity.getContentResolver().query(uri, null, null, null, null)) {
                assertTrue(c.moveToFirst());
                assertEquals(tones[page - 1].getAbsolutePath(), c.getString(c.getColumnIndexOrThrow("_data")));
                assertEquals(1, c.getInt(c.getColumnIndexOrThrow("is_ringtone")));
            }
        }
    }

    @Test
    public void trimAndConvertOpenTheirScreensOnThePath() throws Exception {
        File song = audio("converted audio", "song.mp3");
        open(3);
        row(3, 0).performClick();
        choose(R.id.trim_from_result_songlist);
        // The converted-audio page hands the file's absolute path to the editor and the converter
        // in the "url" extra.
        assertEquals(song.getAbsolutePath(), started(AudioEditor.class).getStringExtra("url"));
        row(3, 0).performClick();
        choose(R.id.convert_from_result_songlist);
        assertEquals(song.getAbsolutePath(), started(AudioConverter.class).getStringExtra("url"));
    }

    @Test
    public void shareAndFileInfoOpenTheirIntentAndDialog() throws Exception {
        File[] songs = {audio("extracted audio", "song.mp3"), audio("trimmed audio", "song.mp3")};
        for (int page = 1; page <= 2; page++) {
            open(page);
            row(page, 0).performClick();
            choose(R.id.share_to_others_result_songlist);
            // The started activity carries the send intent in EXTRA_INTENT, as a chooser does,
            // with the file's Uri as its stream.
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("audio/*", send.getType());
            assertEquals(Uri.fromFile(songs[page - 1]), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // row(1, 0) reads the extracted-audio page of the screen opened on tab 2, and file info
        // shows that file's name.
        row(1, 0).performClick();
        choose(R.id.file_info_result_songlist);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.file_info), shadowOf(info).getTitle());
        assertEquals("song.mp3", shadowOf(info).getMessage());
    }

    @Test
    public void actionIconOpensTheFileInTheAppsOwnPlayer() throws Exception {
        // cut.mp3 sorts before other.mp3, so row 0 is song and position 1 is other.
        File song = audio("trimmed audio", "cut.mp3");
        File other = audio("trimmed audio", "other.mp3");
        open(2);
        row(2, 0).findViewById(R.id.songAction).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(song), view.getData());
        assertEquals("audio/*", view.getType());
        // Resolving the view intent checks which activity the manifest gives it: MusicPlayer.
        assertEquals(MusicPlayer.class.getName(),
                activity.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // a row's holder rebound to another file acts on that file
        RecyclerView list = (RecyclerView) page(2).getView();
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.songAction).performClick();
        assertEquals(Uri.fromFile(other), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void trimmedVideoRowsPlayAndExtractAndTheIconOpensThePopup() throws Exception {
        // The clip goes in the video folder under the app folder and gets a media row, which the
        // trimmed-videos page queries.
        File folder = new File(FileUtils.getAppFolder(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication().getString(R.string.video_folder));
        File clip = TestMedia.video(new File(folder, "clip.mp4"), 2);
        TestMedia.addVideo(RuntimeEnvironment.getApplication(), clip);
        open(0);
        // The title drops the extension, and the two-second length shows with padded minutes.
        assertEquals("clip", text(row(0, 0), R.id.itemTitle));
        assertEquals("00:02", text(row(0, 0), R.id.itemTime));
        row(0, 0).performClick();
        choose(R.id.play_from_result_videolist);
        assertEquals(clip.getAbsolutePath(), started(PlayVideoActivity.class).getStringExtra("video_path"));
        // The row's action button opens a second popup, which offers audio extraction.
        row(0, 0).findViewById(R.id.actionButton).performClick();
        choose(R.id.open_split_audio_xml);
        assertEquals(clip.getAbsolutePath(), started(ExtractAudio.class).getStringExtra("videofilename"));
    }

    /** A media store that refuses queries, as without the storage permission. */
    public static class DeniedMediaProvider extends TestMediaProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query throws, whatever the URI.
            throw new SecurityException("Permission Denial");
        }
    }

    @Test
    public void trimmedVideosShowAnEmptyListWhenTheMediaStoreRefuses() {
        // Registering under "media" again replaces the provider setUp registered, so this screen's
        // queries fail.
        Robolectric.setupContentProvider(DeniedMediaProvider.class, "media");
        open(0);
        RecyclerView list = (RecyclerView) page(0).getView();
        // the ad row alone
        assertEquals(1, list.getAdapter().getItemCount());
        // The lone row has no item title, so no video row was built from the failed query.
        assertNull(list.getChildAt(0).findViewById(R.id.itemTitle));
    }
}
