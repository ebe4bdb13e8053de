/*
 * Stand-in for Google Mobile Ads' AdRequest: no ad service can be reached here, so a request
 * carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a listener gets for every load: no ad could be had. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
