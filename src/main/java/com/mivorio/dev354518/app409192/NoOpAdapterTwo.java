/*
 * Adapter whose members all return a fixed null, false or 0 value. Because show is overridden to
 * return false, a caller always sees a failed display, and the base class's inflation path is
 * never used.
 */
package com.mivorio.dev354518.app409192;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdapterTwo extends AdNetworkAdapter {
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
