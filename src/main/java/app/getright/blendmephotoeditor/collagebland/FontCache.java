/*
 * Forwards each lookup unchanged to TypefaceCache.get, so it returns whatever that method returns
 * for the same name and context.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.content.Context;
import android.graphics.Typeface;

import app.getright.blendmephotoeditor.app.mylib.util.TypefaceCache;

/**
 * Asset typefaces loaded once per process; the same cache as TypefaceCache.
 */
public class FontCache {
    public static Typeface get(String name, Context context) {
        return TypefaceCache.get(name, context);
    }
}
