package com.mivorio.dev354518.app409192;

import android.view.View;

/**
 * What an ad network adapter reports back to the manager that chose it.
 */
public interface AdViewListener {
    /**
     * Starts the fallback order over from its first network.
     */
    void resetFallbackIndex();

    void loadNextFallbackNetwork(View view);
}
