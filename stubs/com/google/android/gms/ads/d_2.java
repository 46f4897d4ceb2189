/** Stand-in for the Google Mobile Ads AdSize under its short name d, as the app's code calls it. */
package com.google.android.gms.ads;

/** Same thing as AdSize. */
public class d_2 extends AdSize {

    /** The smart banner size (full width). */
    public static final d_2 g = new d_2();

    private d_2() {
    }
}
