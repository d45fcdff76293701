package com.mivorio.dev354518.app409192;

/**
 * Loads one interstitial through its network, with an InterstitialListener to hear the answer.
 */
final class InterstitialController {
    AdLoadable loadable;
    /**
     * True from load() until the network answers.
     */
    boolean loading;

    InterstitialController(AdLoadable loadable) {
        this.loadable = loadable;
    }

    /**
     * Starts a load unless one is already in progress.
     */
    void load() {
        // Keeps a second load() from replacing the listener of a load still waiting for its
        // answer.
        if (!loading) {
            loading = true;
            // A new listener for each load, set before loadAd(), so an answer given at once still
            // ends this load.
            loadable.setAdListener(new InterstitialListener(this));
            loadable.loadAd();
        }
    }

    /**
     * Ends the load in progress; InterstitialListener calls it on success and failure alike.
     */
    static void loadFinished(InterstitialController controller) {
        controller.loading = false;
    }
}
