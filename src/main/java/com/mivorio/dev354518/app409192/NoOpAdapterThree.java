/*
 * Adapter that always declines: it is never ready, creates no view, shows nothing, and prepareView
 * returns false. Its layout id is 0, and its overridden show never inflates or animates as the
 * base class would.
 */
package com.mivorio.dev354518.app409192;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdapterThree extends AdNetworkAdapter {
    @Override
    public final View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected final boolean isReady() {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup group, PlacementMode mode) {
        return false;
    }

    @Override
    protected final boolean prepareView(View view) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }
}
