package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener base class (an outside ad service, not in this build): the
 * network calls a() when an ad has loaded and a(errorCode) when none could be loaded.
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
