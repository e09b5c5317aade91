package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

/**
 * Shows the page of the chosen action-bar tab; tabs are added in the pager's page order.
 */
final class ResultTabListener implements ActionBar.TabListener {
    final ViewPager viewPager;

    ResultTabListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public final void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
