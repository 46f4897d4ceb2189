/*
 * One static instance backs this class: load feeds its loadAd, and getInterstitialAd returns its
 * getAd result.
 */
package app.getright.blendmephotoeditor;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/** Interstitial loaded by the image selection screen, shown by its crop screen. */
public class InterstitialAdHolderC extends InterstitialAdSlot {
    private static final InterstitialAdHolderC instance = new InterstitialAdHolderC();

    public static InterstitialAdHolderC getInstance() {
        return instance;
    }

    /**
     * The activity is handed on unchanged, and no null check happens in this class.
     */
    public static void load(Activity activity) {
        instance.loadAd(activity);
    }

    public static InterstitialAd getInterstitialAd() {
        return instance.getAd();
    }
}
