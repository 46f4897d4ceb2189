/** Stand-in for the Google Mobile Ads AdSize, as the app's code calls it. */
package com.google.android.gms.ads;

/** A banner size. The stand-in serves no ads, so the size only gets recorded by AdView. */
public class AdSize {

    /** The smart banner size (full width). */
    public static final AdSize SMART_BANNER = new AdSize();

    protected AdSize() {
    }
}
