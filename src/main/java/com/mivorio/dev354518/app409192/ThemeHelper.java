package com.mivorio.dev354518.app409192;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Looks up a named action bar theme among the app's drawables.
 */
final class ThemeHelper {
    /**
     * The action bar background of the named theme, drawable actionbar_background_&lt;name&gt;, or
     * null when the app has none of that name.
     */
    Drawable loadTheme(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no drawable has that name; the name "classic" gives
        // actionbar_background_classic.
        int id = resources.getIdentifier("actionbar_background_" + name, "drawable", context.getPackageName());
        return id == 0 ? null : resources.getDrawable(id);
    }
}
