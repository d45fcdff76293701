package com.mivorio.dev354518.app409192;

import com.google.android.gms.ads.AdListener;

/**
 * A full-screen ad that loads in the background and reports to its listener: onAdLoaded() once it
 * has an ad, onAdFailedToLoad(errorCode) when it has none.
 */
public interface AdEventSource {
    /**
     * InterstitialController sets the listener before loadAd(), so even an answer that comes
     * during loadAd() reaches it.
     */
    void setAdListener(AdListener listener);

    void loadAd();

    boolean isReady();

    void show();
}
