package com.mivorio.dev354518.app409192;

import android.app.Activity;

final class ActivityStateChecker {
    private ActivityStateChecker() {
    }

    /**
     * True while the activity is not finishing, so work posted for it can still show.
     */
    static boolean isActive(Activity activity) {
        // Only isFinishing() is asked, so a paused or stopped page still counts as active.
        return !activity.isFinishing();
    }
}
