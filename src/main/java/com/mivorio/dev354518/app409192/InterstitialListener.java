package com.mivorio.dev354518.app409192;

import com.google.android.gms.ads.AdListener;

final class InterstitialListener extends AdListener {
    final InterstitialController controller;

    InterstitialListener(InterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdLoaded() {
        // Both callbacks call loadFinished first, so it runs on success and on failure alike; the
        // show that follows happens only when loadable is non-null and reports ready.
        InterstitialController.loadFinished(this.controller);
        if(this.controller.loadable != null && this.controller.loadable.isReady()) {
            this.controller.loadable.show();
        }

    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        InterstitialController.loadFinished(this.controller);
    }
}
