/*
 * Reveals the banner when an ad finishes loading, but only if the ad view exists and the trim
 * video is not playing.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class AdLoadedListener extends AdListener {

	TrimVideo video;
	
	AdLoadedListener (TrimVideo video)
	{
		this.video = video;
	}
	
	@Override
	public void onAdLoaded() {
		if (video.adView!=null){
		       if (!video.videoView.isPlaying()) video.adView.setVisibility(View.VISIBLE);
		}	
	}
}
