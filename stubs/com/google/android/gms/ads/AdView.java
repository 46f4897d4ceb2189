/** Stand-in for the Google Mobile Ads AdView, as the app's code calls it. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty banner. There is no ad server, so every load ends with onAdFailedToLoad(ERROR_NO_FILL),
 * reported from the main looper after loadAd returns, to the listener set at that time.
 */
public class AdView extends FrameLayout {

    /** The error code for "no ad to show". */
    public static final int ERROR_NO_FILL = 3;

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Starts a load, which fails with no fill. */
    public void loadAd(AdRequest request) {
        // Nothing checks that size and unit id were set, where the real AdView's loadAd throws
        // IllegalStateException without them.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_NO_FILL);
                }
            }
        });
    }
}
