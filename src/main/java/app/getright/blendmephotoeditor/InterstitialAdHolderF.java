/*
 * Keeps one eagerly created instance and routes the static load and getInterstitialAd through its
 * inherited loadAd and getAd.
 */
package app.getright.blendmephotoeditor;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/** Interstitial shown by the final save screen. */
public class InterstitialAdHolderF extends InterstitialAdSlot {
    private static final InterstitialAdHolderF instance = new InterstitialAdHolderF();

    public static InterstitialAdHolderF getInstance() {
        return instance;
    }

    public static void load(Activity activity) {
        instance.loadAd(activity);
    }

    public static InterstitialAd getInterstitialAd() {
        return instance.getAd();
    }

    /** Makes sure the holder exists, like getInstance(). */
    public static void init() {
        // Invoking init already initializes the class and builds the instance, so this call only
        // reads the field and discards it.
        getInstance();
    }
}
