/*
 * Binds a RecyclerView row that holds a NativeExpressAdView and asks that view for an ad on each
 * bind until one has loaded. The adLoaded flag is set only from the ad listener's onAdLoaded
 * callback, and it is what stops later binds of the same holder from sending new requests.
 */
package com.alretra.nativeaddemo.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.R;

public class NativeExpressAdHolder  extends RecyclerView.ViewHolder{

    /**
     * A failed load leaves this false, so the next onBind sends a fresh request.
     */
    boolean adLoaded;
    private NativeExpressAdView adView;
    public NativeExpressAdHolder(View view) {
        super(view);
        adView = (NativeExpressAdView) view.findViewById(R.id.adView);
    }


    public void onBind() {
          if (!adLoaded) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx").build();

            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {
                    // Until this runs, each onBind call builds and sends another request to the
                    // same view.
                    adLoaded = true;
                }
            });

        }
    }
}
