/*
 * Supplies the four result pages to a ViewPager. getItem builds the fragment for a position, and
 * getPageTitle reads the title at the same index of TITLES, so the switch and the array must keep
 * the same order.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultConvAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultExAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultTrimAudio;
import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result.ResultTrimVideo;

/**
 * The four result pages, in the order of the action-bar tabs that ResultFragment adds for them.
 */
public class ResultTabsPagerAdapter extends FragmentPagerAdapter {
    /**
     * The order is trimmed videos, then extracted, trimmed and converted audio. getCount is the
     * array's length, so a new page needs an entry here and a case in getItem.
     */
    private static final int[] TITLES = {R.string.result_tab_trimmed_videos,
            R.string.result_tab_extracted_audio, R.string.result_tab_trimmed_audio,
            R.string.result_tab_converted_audio};
    private final Context context;

    public ResultTabsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ResultTrimVideo();
            case 1:
                return new ResultExAudio();
            case 2:
                return new ResultTrimAudio();
            // The default case serves position 3, the last page.
            default:
                return new ResultConvAudio();
        }
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return context.getString(TITLES[position]);
    }
}
