package com.mivorio.dev354518.app409192;

import com.google.android.gms.ads.a_2;

/**
 * A full-screen ad that loads in the background and reports to its listener: a() once it has an ad,
 * a(errorCode) when it has none.
 */
public interface AdEventSource {
    void setAdListener(a_2 listener);

    void loadAd();

    boolean isReady();

    void show();
}
