package com.mivorio.dev354518.app409192;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ActionMenuView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts pages as the app starts them and finds what they show.
 */
final class PageHarness {
    /**
     * One page of each group of clones: B, A and C.
     */
    static final Class<?>[] ONE_OF_EACH_GROUP = {Custompage204242.class, Custompage204751.class, Custompage204858.class};

    private PageHarness() {
    }

    static ActivityController<? extends Activity> build(Class<?> page, String navigationPage) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (navigationPage != null) {
            // The extra names the page to open; it is left out when null but set when empty.
            intent.putExtra("com.mivorio.dev354518.app409192.NAVIGATION_PAGE", navigationPage);
        }
        // Not set up yet, so tests can set page fields before onCreate reads them.
        return Robolectric.buildActivity(page.asSubclass(Activity.class), intent);
    }

    static Activity start(Class<?> page) {
        // setup() runs create, start, post-create and resume, so the page is on screen.
        return build(page, null).setup().get();
    }

    static Activity restart(Class<?> page, String navigationPage, Bundle savedState) {
        // setup(savedState) hands the bundle to the page's create and restore steps.
        return build(page, navigationPage).setup(savedState).get();
    }

    static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.webView1);
    }

    /**
     * The page under the page's own asset folder, file:///android_asset/Custompage&lt;id&gt;/index.html.
     */
    static String assetUrl(Class<?> page) {
        return "file:///android_asset/" + page.getSimpleName() + "/index.html";
    }

    /**
     * The options menu as the action bar holds it, or null before it exists.
     */
    static Menu menu(Activity page) {
        // The bar is the platform's, so its id is looked up in the android package and searched
        // from the decor view.
        ViewGroup bar = page.getWindow().getDecorView().findViewById(page.getResources().getIdentifier("action_bar", "id", "android"));
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof ActionMenuView) {
                // The first ActionMenuView among the bar's children holds the options menu.
                return ((ActionMenuView) child).getMenu();
            }
        }
        return null;
    }
}
