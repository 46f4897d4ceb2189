/*
 * Static methods here delegate to the inherited loadAd and getAd of one shared slot object.
 */
package app.getright.blendmephotoeditor;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/** Interstitial loaded by the home screen, shown by the image selection screen. */
public class InterstitialAdHolderB extends InterstitialAdSlot {
    /**
     * A distinct object from every other holder's instance, since each class builds its own.
     */
    private static final InterstitialAdHolderB instance = new InterstitialAdHolderB();

    public static InterstitialAdHolderB getInstance() {
        return instance;
    }

    public static void load(Activity activity) {
        instance.loadAd(activity);
    }

    public static InterstitialAd getInterstitialAd() {
        return instance.getAd();
    }
}
