/** Stand-in for the Google Mobile Ads InterstitialAd (short name g), as the app's code calls it. */
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that never loads, so it is never shown. */
public class g {

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Starts a load; there is no ad server, so nothing loads. */
    public void a(c_2 request) {
    }

    /** Whether an ad has loaded: always false. */
    public boolean a() {
        return false;
    }

    /** Shows the ad if loaded; never loaded, so nothing shows. */
    public void b() {
    }
}
