package com.mivorio.dev354518.app409192;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the interstitial ad network, an outside ad service that is not in this build. It has
 * no ad to give, so a load reports a failure to the listener; only a test's own giveAd() call gives
 * it one, and then a load reports success.
 */
public final class InterstitialNetwork implements AdLoadable {
    static final int ERROR_NO_FILL = 3;

    AdListener listener;
    private boolean hasAd;
    boolean shown;

    void giveAd() {
        hasAd = true;
    }

    @Override
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        if (hasAd) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(ERROR_NO_FILL);
        }
    }

    @Override
    public boolean isReady() {
        return hasAd && !shown;
    }

    @Override
    public void show() {
        shown = true;
    }
}
