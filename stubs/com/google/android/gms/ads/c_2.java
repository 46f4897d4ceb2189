/** Stand-in for the Google Mobile Ads AdRequest under its short name c, as the app's code calls it. */
package com.google.android.gms.ads;

/** Same thing as AdRequest. */
public class c_2 extends AdRequest {

    /** Builds a c_2 (short name of AdRequest.Builder). */
    public static class a extends AdRequest.Builder {

        @Override
        public c_2 a() {
            return new c_2();
        }
    }
}
