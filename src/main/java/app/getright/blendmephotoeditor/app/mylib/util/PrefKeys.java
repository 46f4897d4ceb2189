/*
 * Public static strings shared across the app: a preferences name and the key names stored under
 * it.
 */
package app.getright.blendmephotoeditor.app.mylib.util;

public class PrefKeys {
    public static String prefsName = "MyAppPrfs";
    
    public static String imagePathKey = "imagePath";
    public static String storePathKey = "storePath";
    public static String ads1Key = "ads1";
    public static String ads2Key = "ads2";
    public static String installedKey = "installed";
    public static String installCountKey = "installCount";
}
