/*
 * Keeps the main toolbar title in step with the pager. Each time a page is selected, its index
 * picks the title string; scroll events are ignored.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.support.v4.view.ViewPager;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {

	MainActivity activity;
	
	MainPageChangeListener (MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {	
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Indexes 0 to 4 pick the video cutter, v2a, video compressor, audio converter and media_m
		// strings. Any other index leaves the title unchanged, so this order must match the order
		// in which pages are added.
		switch (position)
		{
		case 0:
			activity.toolbar.setTitle(activity.getString(R.string.title_activity_video_cutter));
			break;
		case 1:
			activity.toolbar.setTitle(activity.getString(R.string.v2a_title));
			break;
		case 2:
			activity.toolbar.setTitle(activity.getString(R.string.title_activity_video_compressor));
			break;		
		case 3:
			activity.toolbar.setTitle(activity.getString(R.string.audio_converter_title));
			break;
			
		case 4:
			activity.toolbar.setTitle(activity.getString(R.string.title_activity_media_m));
			break;

		}		
	}
	
}
