/** Stand-in for the image loader (Picasso, short name r) as the app's code calls it. */
package com.c.a;

import android.content.Context;
import android.widget.ImageView;

/** Loads drawable resources into image views, at once on the calling thread. */
public class r {

    private r() {
    }

    /** The loader. */
    public static r a(Context context) {
        return new r();
    }

    /** A request for the drawable resource resId. */
    public Request a(int resId) {
        return new Request(resId);
    }

    /** One load of a drawable resource. */
    public static class Request {

        private final int resId;

        Request(int resId) {
            this.resId = resId;
        }

        /** Sets the drawable into target. */
        public void a(ImageView target) {
            target.setImageResource(resId);
        }
    }
}
