/*
 * Keeps the action bar's selected tab in step with the page shown in a ResultFragment's ViewPager.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4;

import android.support.v4.view.ViewPager;

final class ResultPageChangeListener implements ViewPager.OnPageChangeListener {
    final ResultFragment fragment;

    ResultPageChangeListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * The page index maps straight to the tab index because onCreateView adds the tabs in page
     * order, starting at 0.
     */
    @Override
    public final void onPageSelected(int position) {
        //Set the selected tab
        fragment.actionBar.setSelectedNavigationItem(position);


    }
}
