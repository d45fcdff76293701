package com.mivorio.dev354518.app409192;

import android.view.View;

/**
 * Stand-in base for the ad networks that are not in this build (outside ad services): never ready,
 * so createView gives no view and show adds nothing.
 */
public abstract class AbsentNetworkAdapter extends AdNetworkAdapter {
    @Override
    protected boolean isReady() {
        return false;
    }

    @Override
    protected boolean prepareView(View view) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
