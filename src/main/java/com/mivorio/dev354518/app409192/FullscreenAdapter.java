package com.mivorio.dev354518.app409192;

import android.app.Activity;

/**
 * A network whose ad covers the whole activity instead of sitting in a layout.
 */
public abstract class FullscreenAdapter {
    protected abstract boolean isReady();

    /**
     * Takes the activity to cover, since the ad has no layout of its own.
     */
    protected abstract boolean show(Activity activity);

    protected abstract void release();
}
