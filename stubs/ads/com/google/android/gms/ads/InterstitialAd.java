/*
 * Stand-in for Google Mobile Ads' InterstitialAd: no ad service can be reached here, so an
 * interstitial is never loaded and show() has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Always false; the real one is true after a successful load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
