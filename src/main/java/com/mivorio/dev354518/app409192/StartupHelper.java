package com.mivorio.dev354518.app409192;

import android.app.Activity;

final class StartupHelper {
    /**
     * The interstitial of this run, made by the first page that starts; later pages leave it be.
     */
    static InterstitialController interstitial;

    private StartupHelper() {
    }

    static void init(Activity activity) {
        // Static state lasts for the process, so only a new process starts a second interstitial
        // load.
        if (interstitial == null) {
            interstitial = new InterstitialController(new InterstitialNetwork());
            interstitial.load();
        }
    }
}
