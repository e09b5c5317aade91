/*
 * Stand-in for Google Mobile Ads' AdListener (no registry serves that SDK): the app's listeners
 * override these callbacks; the stand-in ad views never call them, as no ad is ever loaded.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
