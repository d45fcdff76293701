package com.mivorio.dev354518.app409192;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view once its slide-away animation has ended, so it does not spring back into place.
 */
final class AnimationEndListener implements Animation.AnimationListener {
    private final View view;

    AnimationEndListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the layout also gives back the space the banner took.
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
