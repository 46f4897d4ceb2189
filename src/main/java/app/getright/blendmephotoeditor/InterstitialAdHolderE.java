/*
 * Static access to one shared instance, where load and getInterstitialAd call its inherited loadAd
 * and getAd.
 */
package app.getright.blendmephotoeditor;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/** Interstitial loaded by the blend screen. */
public class InterstitialAdHolderE extends InterstitialAdSlot {
    /**
     * Static calls made through the subclass InterstitialAdHolder resolve to these methods and
     * this same instance.
     */
    private static final InterstitialAdHolderE instance = new InterstitialAdHolderE();

    public static InterstitialAdHolderE getInstance() {
        return instance;
    }

    public static void load(Activity activity) {
        instance.loadAd(activity);
    }

    public static InterstitialAd getInterstitialAd() {
        return instance.getAd();
    }
}
