/*
 * Runnable, posted with a delay, that starts an animation on a view it holds only weakly, so a
 * pending post does not keep the view alive.
 */
package com.mivorio.dev354518.app409192;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public DelayedAnimationStarter(View view, Animation animation) {
        this.viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        // Null when the view was garbage-collected before the delay ran out.
        View view = this.viewRef.get();
        // A view that is gone is not animated.
        if(view != null && animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(animation);
        }

    }
}
