/*
 * Passes asset font lookups straight to TypefaceCache, with no state of its own.
 */
package app.getright.blendmephotoeditor;

import android.content.Context;
import android.graphics.Typeface;

import app.getright.blendmephotoeditor.app.mylib.util.TypefaceCache;

/** Asset fonts for FontText; the same cache as TypefaceCache under another name. */
public class FontCache {

    /** Returns the typeface of the asset font at name, or null if it can't be loaded. */
    public static Typeface loadTypeface(Context context, String name) {
        // TypefaceCache.get takes the name before the context, the reverse of this method's order.
        return TypefaceCache.get(name, context);
    }
}
