package com.mivorio.dev354518.app409192;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The pages' one door to the ad manager.
 */
final class LifecycleHelper {
    private LifecycleHelper() {
    }

    /**
     * Start, resume and pause reach only the adapters AdManager has already created.
     */
    static void activityStarted(Activity activity) {
        AdManager.startAll(activity);
    }

    static void activityResumed(Activity activity) {
        AdManager.resumeAll(activity);
    }

    static void activityPaused(Activity activity) {
        AdManager.pauseAll(activity);
    }

    // AdManager has no step for these: its adapters outlive the pages and it keeps no session, so
    // they do nothing.
    static void activityDestroyed(Activity activity) {
    }

    static void activityBackPressed(Activity activity) {
    }

    static void pauseSession() {
    }

    static void stopSession() {
    }

    /**
     * Hands the page's content layout to the banner network, which adds its view there when it has
     * an ad.
     */
    static void attachToLayout(Activity activity, LinearLayout layout, PlacementMode mode) {
        // Every page hands its layout to the one static banner adapter of AdManager; the mode
        // decides whether the added view slides away later.
        AdManager.bannerAdapter().show(activity, layout, mode);
    }
}
