/*
 * Receives page change callbacks from a pager on the result fragment and takes no action for any
 * of them: scroll state changes, scrolling and selection are all ignored.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.support.v4.view.ViewPager;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.ResultFragment;

final class ResultPageChangeListener implements ViewPager.OnPageChangeListener {
	
	ResultFragment fragment;

	ResultPageChangeListener (ResultFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
			
	}

}
