/*
 * Wraps one shared instance whose inherited loadAd and getAd back the static load and
 * getInterstitialAd calls.
 */
package app.getright.blendmephotoeditor;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/** Interstitial shown by the home screen. */
public class InterstitialAdHolderA extends InterstitialAdSlot {
    /**
     * Created when the class initializes, so getInstance never returns null.
     */
    private static final InterstitialAdHolderA instance = new InterstitialAdHolderA();

    public static InterstitialAdHolderA getInstance() {
        return instance;
    }

    public static void load(Activity activity) {
        instance.loadAd(activity);
    }

    public static InterstitialAd getInterstitialAd() {
        return instance.getAd();
    }
}
