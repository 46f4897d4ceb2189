/*
 * Loads typefaces from app assets by path and keeps each one in a static map. Later requests for
 * the same path get the same Typeface object.
 */
package app.getright.blendmephotoeditor.app.mylib.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    private static HashMap<String, Typeface> cache = new HashMap<String, Typeface>();
 
    public static Typeface get(String name, Context context) {
        Typeface tf = cache.get(name);
        if(tf == null) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), name);
                cache.put(name, tf);
            }
            catch (Exception e) {
                // A failed load returns null and caches nothing, so the next call for that path
                // tries the asset again.
                return null;
            }
        }
        return tf;
    }
}
