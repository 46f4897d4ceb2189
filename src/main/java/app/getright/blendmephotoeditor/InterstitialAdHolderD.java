/*
 * Forwards the static load and getInterstitialAd calls to the inherited loadAd and getAd of a
 * single eagerly built instance.
 */
package app.getright.blendmephotoeditor;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/** Interstitial loaded by the image selection's crop screen, shown by the blend screen. */
public class InterstitialAdHolderD extends InterstitialAdSlot {
    private static final InterstitialAdHolderD instance = new InterstitialAdHolderD();

    public static InterstitialAdHolderD getInstance() {
        return instance;
    }

    public static void load(Activity activity) {
        instance.loadAd(activity);
    }

    /**
     * Returns exactly what getAd gives, with no caching or checks in this class.
     */
    public static InterstitialAd getInterstitialAd() {
        return instance.getAd();
    }
}
