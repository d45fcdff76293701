package com.mivorio.dev354518.app409192;

import android.view.View;

final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * The view with the given id in the tree under parent, or null when it holds none.
     */
    static View findChild(View parent, int id) {
        // findViewById also checks parent itself, so an id on parent returns parent.
        return parent.findViewById(id);
    }
}
