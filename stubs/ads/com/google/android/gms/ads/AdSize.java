/*
 * Stand-in for Google Mobile Ads' AdSize: only the banner size the app asks for. No ad is shown,
 * so a size carries nothing.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
