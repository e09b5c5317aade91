/*
 * Tests start MainActivity through the package's launcher intent, check that its pager has five
 * pages with an action bar title that tracks the current page, and check that the back-press exit
 * dialog clears the ad flags and finishes.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.ResultFragment;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMedia;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.testutil.TestMediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (the launcher intent) and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
        TestMedia.nameNetworks(RuntimeEnvironment.getApplication());
    }

    static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // This resolves whatever activity the manifest marks as launcher. Building MainActivity
        // from it assumes that activity is MainActivity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // Work posted during setup, such as fragment loading, runs before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensFivePagesWhoseTitleFollowsThePage() {
        MainActivity activity = launch();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // Page index 4 is expected to be the ResultFragment.
        assertTrue(((MainPagerAdapter) pager.getAdapter()).getItem(4) instanceof ResultFragment);
        int[] titles = {R.string.title_activity_video_cutter, R.string.v2a_title,
                R.string.title_activity_video_compressor, R.string.audio_converter_title, R.string.title_activity_media_m};
        // Before any page change, the title is the title of page 0.
        assertEquals(activity.getString(titles[0]), activity.getActionBar().getTitle());
        // The pages are walked downward from 4, so page 0 is also reached through a real page
        // change rather than by staying on it.
        for (int page = 4; page >= 0; page--) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(titles[page]), activity.getActionBar().getTitle());
        }
    }

    @Test
    public void exitDialogClearsAdFlagsAndFinishes() {
        MainActivity activity = launch();
        SharedPreferences prefs = activity.getSharedPreferences("all_media_converter_rating", Activity.MODE_PRIVATE);
        // commit() writes synchronously, so both flags are true before back is pressed.
        prefs.edit().putBoolean("ad_shown", true).putBoolean("ad_shown2", true).commit();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back alone only shows the dialog; finishing waits for the dialog's answer.
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.exit_yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs.getBoolean("ad_shown", true));
        assertFalse(prefs.getBoolean("ad_shown2", true));
        assertTrue(activity.isFinishing());
    }
}
