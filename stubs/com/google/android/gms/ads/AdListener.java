package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener base class (an outside ad service, not in this build): the
 * network calls onAdLoaded() when an ad has loaded and onAdFailedToLoad(errorCode) when none could
 * be loaded.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
