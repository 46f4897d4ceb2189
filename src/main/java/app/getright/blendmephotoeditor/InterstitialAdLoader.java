package app.getright.blendmephotoeditor;

/**
 * The interstitial the overlay screen loads for the final save screen, so it shares
 * InterstitialAdHolderF's ad.
 */
public class InterstitialAdLoader extends InterstitialAdHolderF {
}
