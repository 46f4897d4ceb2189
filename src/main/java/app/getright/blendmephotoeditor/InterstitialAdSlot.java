package app.getright.blendmephotoeditor;

import android.app.Activity;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

/**
 * One interstitial ad, kept by each holder class as its singleton. A screen loads the ad of the
 * screen it opens next and shows its own if it has loaded.
 */
public class InterstitialAdSlot {
    /* placeholder unit id */
    static final String UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private g ad;

    /** Creates an ad for the activity and loads it, unless one has already loaded. */
    void loadAd(Activity activity) {
        if (ad == null || !ad.a()) {
            ad = new g(activity);
            ad.a(UNIT_ID);
            ad.a(new c_2.a().a());
        }
    }

    /** Returns the ad; one that was never loaded if no screen loaded one. */
    g getAd() {
        if (ad == null) {
            ad = new g(null);
        }
        return ad;
    }
}
