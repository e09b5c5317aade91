/*
 * Shows the converter's banner ad view once an ad has finished loading.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class AudioConverterAdLoadedListener extends AdListener {

    final AudioConverter converter;

    AudioConverterAdLoadedListener(AudioConverter audioconverter) {
        converter = audioconverter;
    }

    public final void onAdLoaded() {
        // The null check skips showing the view when the converter has no ad view yet.
        if (converter.adView != null) {
            converter.adView.setVisibility(View.VISIBLE);
        }
    }
}
