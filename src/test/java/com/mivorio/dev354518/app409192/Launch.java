/*
 * Prints, for each activity of this package that answers the launcher intent, its label, action
 * bar title, last loaded WebView URL and options menu titles. It asserts nothing and fails only
 * when a page throws or a cast does not hold.
 */
package com.mivorio.dev354518.app409192;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does: every MAIN/LAUNCHER activity of the manifest, one after
 * another, printing what each shows. Run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launchEveryPage() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // setPackage keeps the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : packageManager.queryIntentActivities(main, 0)) {
            // A copy of main with the explicit class, so each page gets the launcher's action and
            // category.
            Intent intent = new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            Class<? extends Activity> page = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup() runs create through resume, so the title, URL and menu exist before they are
            // read.
            SherlockActivity activity = (SherlockActivity) Robolectric.buildActivity(page, intent).setup().get();
            Menu menu = PageHarness.menu(activity);
            StringBuilder items = new StringBuilder();
            // A null menu, when the bar holds no ActionMenuView, prints an empty list.
            for (int i = 0; menu != null && i < menu.size(); i++) {
                items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
            }
            WebView webView = (WebView) activity.findViewById(R.id.webView1);
            System.out.println(info.loadLabel(packageManager)
                    + " | title: " + activity.getSupportActionBar().getTitle()
                    + " | url: " + shadowOf(webView).getLastLoadedUrl()
                    + " | menu: " + items);
        }
    }
}
