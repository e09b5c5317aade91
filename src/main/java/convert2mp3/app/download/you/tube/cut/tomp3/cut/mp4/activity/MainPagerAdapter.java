/*
 * Supplies the main pager's pages from a list filled by addFragment; the pager asks for the count
 * and for each page by index.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

final class MainPagerAdapter extends FragmentPagerAdapter {

	MainActivity activity;
	
    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private final List<String> titles = new ArrayList<String>();

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    /**
     * Fragments and titles are appended together, so index i of each list refers to the same page,
     * and pages appear in the order they were added.
     */
    public final void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // No title is returned for any position.
        return null;
    }

}
