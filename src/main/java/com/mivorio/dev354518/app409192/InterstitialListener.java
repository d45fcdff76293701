package com.mivorio.dev354518.app409192;

import com.google.android.gms.ads.AdListener;

final class InterstitialListener extends AdListener {
    final InterstitialController manager;

    InterstitialListener(InterstitialController controller) {
        this.manager = controller;
    }

    @Override
    public final void onAdLoaded() {
        // Both callbacks call access$2400 first, so it runs on success and on failure alike; the
        // show that follows happens only when loadable is non-null and reports ready.
        InterstitialController.access$2400(this.manager);
        if(this.manager.loadable != null && this.manager.loadable.isReady()) {
            this.manager.loadable.show();
        }

    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        InterstitialController.access$2400(this.manager);
    }
}
