/*
 * Base for one ad network that shows an ad by inflating its own layout into a container. show asks
 * createView for a view, which inflates getLayoutId only when isReady is true and then lets
 * prepareView fill it. The view is added to the group, and for UP or DOWN placement a delayed
 * slide-out animation is scheduled. Subclasses supply isReady, prepareView and getLayoutId, and
 * may override the empty onStart, onResume and onPause hooks that AdManager calls.
 */
package com.mivorio.dev354518.app409192;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdNetworkAdapter {

    /**
     * Defaults to null; AdManager sets it to itself when it picks this adapter as a fallback.
     */
    AdViewListener listener = null;
    boolean loaded = false;

    /**
     * Returns null when the adapter is not ready, the inflater is null or inflation yields null.
     * The view is inflated with no parent, so the caller must attach it; the result of prepareView
     * is ignored.
     */
    public View createView(LayoutInflater inflater) {
        int layoutId = this.getLayoutId();
        View view = null;
        if(this.isReady()) {
            if(inflater != null) {
                view = inflater.inflate(layoutId, null);
                if(view != null) {
                    this.prepareView(view);
                }
            }
        }

        return view;
    }

    protected void onStart(Activity activity) {
    }

    protected abstract boolean isReady();

    /**
     * Returns true only when a view was made and added to group; a null activity or group returns
     * false without inflating.
     */
    public boolean show(Activity activity, ViewGroup group, PlacementMode mode) {
        boolean shown = false;
        if(activity != null && group != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            View view = this.createView(inflater);
            if(view != null) {
                group.addView(view);
                // A switch on a null mode throws NullPointerException, so callers must pass a
                // placement.
                switch(mode) {
                case DOWN:
                    // The animation is scheduled only while the activity is reported active; the
                    // view stays added either way.
                    if(ActivityStateChecker.isActive(activity)) {
                        Handler handler = new Handler();
                        // Moves the view from its place down by its full height (Y end 1.0,
                        // relative to itself) over 500 ms, speeding up as it goes.
                        TranslateAnimation animation = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                        animation.setDuration(500L);
                        animation.setInterpolator(new AccelerateInterpolator(1.0F));
                        animation.setAnimationListener(new AnimationEndListener(view));
                        // Starts the slide 20000 ms after the view is added. The Handler binds to
                        // the calling thread's looper, so show must run on a thread that has one,
                        // such as the main thread.
                        handler.postDelayed(new DelayedAnimationStarter(view, animation), 20000L);
                    }
                    break;
                case UP:
                    if(ActivityStateChecker.isActive(activity)) {
                        Handler handler = new Handler();
                        // Same as DOWN except the Y end is -1.0, so the view slides up by its own
                        // height.
                        TranslateAnimation animation = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
                        animation.setDuration(500L);
                        animation.setInterpolator(new AccelerateInterpolator(1.0F));
                        animation.setAnimationListener(new AnimationEndListener(view));
                        handler.postDelayed(new DelayedAnimationStarter(view, animation), 20000L);
                    }
                    break;
                default:
                    break;
                }

                shown = true;
            }
        }

        return shown;
    }

    protected abstract boolean prepareView(View view);

    protected abstract int getLayoutId();

    protected void onResume(Activity activity) {
    }

    protected void onPause(Activity activity) {
    }
}
