/** Stand-in for the Google Mobile Ads AdRequest, as the app's code calls it. */
package com.google.android.gms.ads;

/** An ad request. It carries nothing: the stand-in has no ad server to ask. */
public class AdRequest {

    /** Builds an AdRequest. */
    public static class Builder {

        /** The request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
