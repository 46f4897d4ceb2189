/** Stand-in for the Google Mobile Ads InterstitialAd, as the app's code calls it. */
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that never loads, so it is never shown. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Starts a load; there is no ad server, so nothing loads. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad has loaded: always false. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad if loaded; never loaded, so nothing shows. */
    public void show() {
    }
}
