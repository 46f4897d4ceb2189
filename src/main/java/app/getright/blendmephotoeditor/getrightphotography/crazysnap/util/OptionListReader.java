/*
 * Parses a key=value asset into Option objects, one for each line that has an equals sign after at
 * least one character.
 */
package app.getright.blendmephotoeditor.getrightphotography.crazysnap.util;

import android.content.Context;

import app.getright.blendmephotoeditor.getrightphotography.crazysnap.data.Option;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/** Reads the option list from the asset options.txt: one option a line, key=true or key=false. */
public class OptionListReader {
    static final String fileName = "options.txt";

    /** Returns the options in file order, or null if the file can't be read. */
    public static ArrayList<Option> read(Context context) {
        ArrayList<Option> options = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int i = line.indexOf('=');
                // Lines with no '=', or starting with it, are skipped.
                if (i > 0) {
                    // Both sides are trimmed. Boolean.parseBoolean gives true only for "true" in
                    // any letter case, so "collage = TRUE" yields ("collage", true) and any other
                    // value yields false.
                    options.add(new Option(line.substring(0, i).trim(),
                            Boolean.parseBoolean(line.substring(i + 1).trim())));
                }
            }
        } catch (IOException e) {
            // A failure at any point discards the lines already read.
            return null;
        }
        return options;
    }
}
