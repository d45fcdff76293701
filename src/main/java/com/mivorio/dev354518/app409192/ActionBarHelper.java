package com.mivorio.dev354518.app409192;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The pages' action bar: its theme, its style and the items of the default options menu.
 */
final class ActionBarHelper {
    private ActionBarHelper() {
    }

    /**
     * The page action bar style that the activity's theme names (pageActionBarStyle), 0 when it
     * names none.
     */
    static int loadThemeResId(Activity activity) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so a theme attribute that points to a style yields that style's own
        // id. When the theme sets no pageActionBarStyle, the fresh TypedValue keeps resourceId 0.
        activity.getTheme().resolveAttribute(R.attr.pageActionBarStyle, value, true);
        return value.resourceId;
    }

    static void setUpActionBar(ActionBar actionBar, boolean homeAsUp, Drawable background) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        actionBar.setBackgroundDrawable(background);
    }

    /**
     * Puts the icon that the style gives (android:icon) on the bar; a style without one leaves the
     * icon as it is.
     */
    static void applyTheme(ActionBar actionBar, int styleResId) {
        // The attribute array holds just android:icon, so index 0 below reads it. The array is
        // recycled before the icon is set, so it is released whether or not the style has an icon.
        TypedArray style = actionBar.getThemedContext().obtainStyledAttributes(styleResId, new int[] {android.R.attr.icon});
        Drawable icon = style.getDrawable(0);
        style.recycle();
        if (icon != null) {
            actionBar.setIcon(icon);
        }
    }

    /**
     * Applies the style again; an activity without an action bar passes null and nothing happens.
     */
    static void refreshTheme(ActionBar actionBar, int styleResId) {
        if (actionBar != null) {
            applyTheme(actionBar, styleResId);
        }
    }

    /**
     * Handles the items of default_options_menu: Close finishes the page. Returns false for any other
     * item.
     */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        // Only the id is compared; any other item, android.R.id.home included, is left to the
        // caller.
        if (item.getItemId() == R.id.close) {
            activity.finish();
            return true;
        }
        return false;
    }
}
