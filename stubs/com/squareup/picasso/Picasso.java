/** Stand-in for the image loader (Picasso) as the app's code calls it. */
package com.squareup.picasso;

import android.content.Context;
import android.widget.ImageView;

/** Loads drawable resources into image views, at once on the calling thread. */
public class Picasso {

    private Picasso() {
    }

    public static Picasso with(Context context) {
        // A new instance each call, where Picasso.with returns one shared instance.
        return new Picasso();
    }

    /** A request for the drawable resource resId. */
    public Request load(int resId) {
        return new Request(resId);
    }

    /** One load of a drawable resource. */
    public static class Request {

        private final int resId;

        Request(int resId) {
            this.resId = resId;
        }

        /** Sets the drawable into target. */
        public void into(ImageView target) {
            target.setImageResource(resId);
        }
    }
}
