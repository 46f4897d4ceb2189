/*
 * Holds one interstitial ad per slot. loadAd builds and requests a new ad for the given activity.
 * getAd hands back that same instance, so a screen calls loadAd early and later shows whatever
 * getAd returns once it has loaded.
 */
package app.getright.blendmephotoeditor;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One interstitial ad, kept by each holder class as its singleton. A screen loads the ad of the
 * screen it opens next and shows its own if it has loaded.
 */
public class InterstitialAdSlot {
    /* placeholder unit id */
    static final String UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private InterstitialAd ad;

    /** Creates an ad for the activity and loads it, unless one has already loaded. */
    void loadAd(Activity activity) {
        // An ad that is still loading is not yet isLoaded, so it too is replaced by a fresh
        // request; only a fully loaded ad is kept.
        if (ad == null || !ad.isLoaded()) {
            ad = new InterstitialAd(activity);
            ad.setAdUnitId(UNIT_ID);
            ad.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Returns the ad; one that was never loaded if no screen loaded one. */
    InterstitialAd getAd() {
        if (ad == null) {
            ad = new InterstitialAd(null);
        }
        return ad;
    }
}
