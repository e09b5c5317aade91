/*
 * Builds a ViewPager of five fragments in a fixed order, each with a title. It attaches
 * MainPageChangeListener and calls its onPageSelected(0) directly, because the pager does not
 * report the initial page to listeners. A back press opens a confirmation dialog instead of
 * leaving.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.ResultFragment;

/**
 * The start screen: five pages in the order MainPageChangeListener names them, under the framework
 * action bar, whose title follows the page. The results page puts that bar in tab mode.
 */
public class MainActivity extends FragmentActivity {

    /**
     * The framework action bar from getActionBar; it is null when the theme provides none.
     */
    ActionBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = getActionBar();

        // The order of addFragment calls fixes the page indexes 0 to 4. The results page's tabs
        // and the page listener depend on these positions.
        MainPagerAdapter adapter = new MainPagerAdapter(this, getSupportFragmentManager());
        adapter.addFragment(new VideoCutterFragment(), getString(R.string.title_activity_video_cutter));
        adapter.addFragment(new VideoToAudioFragment(), getString(R.string.v2a_title));
        adapter.addFragment(new AudioCutterFragment(), getString(R.string.title_activity_video_compressor));
        adapter.addFragment(new AudioConverterFragment(), getString(R.string.audio_converter_title));
        adapter.addFragment(new ResultFragment(), getString(R.string.title_activity_media_m));

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        MainPageChangeListener pageChangeListener = new MainPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Without this call, the title for page 0 would not be set until the user changed pages.
        pageChangeListener.onPageSelected(0);
    }

    /**
     * Asks before leaving; ExitDialogListener clears the ad flags and finishes.
     */
    @Override
    public void onBackPressed() {
        // Nothing is written here. The editor is only handed to ExitDialogListener, which clears
        // the flags on confirm.
        SharedPreferences.Editor editor = getSharedPreferences("all_media_converter_rating", Context.MODE_PRIVATE).edit();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialogue);
        dialog.findViewById(R.id.exit_yes).setOnClickListener(new ExitDialogListener(this, dialog, editor));
        // super.onBackPressed is not called, so the activity stays open unless the exit_yes
        // button's listener finishes it.
        dialog.show();
    }
}
