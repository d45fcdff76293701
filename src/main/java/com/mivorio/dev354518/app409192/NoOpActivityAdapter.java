/*
 * Fullscreen adapter that never shows anything: isReady and show both return false, and release
 * does nothing.
 */
package com.mivorio.dev354518.app409192;

import android.app.Activity;

public final class NoOpActivityAdapter extends FullscreenAdapter {
    @Override
    protected final boolean isReady() {
        return false;
    }

    @Override
    protected final boolean show(Activity activity) {
        return false;
    }

    @Override
    protected final void release() {
    }
}
