/*
 * Lists the font files in the assets folder and turns a file name into a Typeface. Each loaded
 * typeface is kept in a map, so repeat requests reuse it. getFontNames gives the names that
 * getTypeface expects. The map belongs to each instance, so two loaders each load their own
 * copies.
 */
package app.getright.blendmephotoeditor.collagebland;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fonts in the assets folder "fonts": their file names and typefaces, each loaded once.
 */
public class FontLoader {

    private static final String FOLDER = "fonts";

    private final AssetManager assets;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public FontLoader(Resources resources) {
        this.assets = resources.getAssets();
    }

    /**
     * File names in the fonts folder, sorted; empty if the folder cannot be listed.
     */
    public List<String> getFontNames() {
        List<String> names = new ArrayList<>();
        try {
            String[] files = assets.list(FOLDER);
            // A null listing is treated as no files, giving an empty list.
            if (files != null) {
                names.addAll(Arrays.asList(files));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Natural String order, so upper-case names sort before lower-case ones; a failed listing
        // still returns an empty list.
        java.util.Collections.sort(names);
        return names;
    }

    public Typeface getTypeface(String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, FOLDER + "/" + name);
            typefaces.put(name, typeface);
        }
        return typeface;
    }
}
