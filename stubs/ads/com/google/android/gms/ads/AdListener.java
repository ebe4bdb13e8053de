/*
 * Stand-in for Google Mobile Ads' AdListener: no ad service can be reached here. It holds only the
 * callbacks the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
