/** Stand-in for Glide's entry point, as the app's code calls it. */
package com.bumptech.glide;

import android.content.Context;

/** Hands out the image loader. */
public class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        // A new manager each call; context is ignored.
        return new RequestManager();
    }
}
