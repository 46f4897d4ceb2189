/** Stand-in for the Google Mobile Ads AdListener, as the app's code calls it. */
package com.google.android.gms.ads;

/** Told how an ad load ended. */
public abstract class AdListener {

    /** An ad loaded (never happens with the stand-in). */
    public void onAdLoaded() {
    }

    /** The ad failed to load; errorCode 3 is "no fill". */
    public void onAdFailedToLoad(int errorCode) {
    }
}
