package app.getright.blendmephotoeditor;

/**
 * The overlay screen's own interstitial: the one BlendActivity loads for it, so it shares
 * InterstitialAdHolderE's ad.
 */
public class InterstitialAdHolder extends InterstitialAdHolderE {
}
