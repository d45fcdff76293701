/*
 * Shows one web page in a WebView with JavaScript, DOM storage, database storage and zoom turned
 * on, under an action bar that has a refresh item. onCreate picks what to load in this order: a
 * page name from the launching Intent appended to an asset URL, then WebView state saved in the
 * Bundle, then a URL from a string resource. onSaveInstanceState writes the WebView state into the
 * same Bundle that onCreate later reads. onPause and onResume forward to the WebView by reflection
 * and stop or start cookie syncing, which needs the CookieSyncManager instance that onCreate
 * creates first.
 */
package com.mivorio.dev354518.app409192;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@SuppressWarnings("ALL") public class Custompage204244 extends SherlockActivity {
    /**
     * Static, so every instance of this activity shares one ThemeHelper; onCreate asks it for the
     * "classic" theme.
     */
    private final static ThemeHelper themeResolver = new ThemeHelper();

    /**
     * Set in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they rely
     * on onCreate having run.
     */
    WebView webView;
    /**
     * Null until onCreateOptionsMenu runs; the progress methods check for null, so calling them
     * earlier does nothing.
     */
    private MenuItem refreshItem;

    /**
     * -1 means no style chosen yet; onCreate then loads one, and onStart reapplies it.
     */
    int actionBarStyle = -1;
    private int defaultStyle = -1;

    boolean backEnabled = true;
    /**
     * When true, the progress view is put on the refresh item as soon as the menu is built.
     */
    boolean showProgressOnMenu = false;
    /**
     * Passed to the chrome client, and when true also turns on WebView geolocation.
     */
    boolean geolocationEnabled = false;
    /**
     * Drives all four zoom and viewport settings in onCreate together.
     */
    private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by name, ignoring it where the platform lacks it
    private void invokeWebViewMethod(String name) {
        // Does nothing before onCreate sets webView; every reflection failure is swallowed, so a
        // missing or throwing method leaves the lifecycle callback running.
        if (webView != null) {
            try {
                Method m = WebView.class.getMethod(name);
                m.invoke(webView);
            }
            catch (NoSuchMethodException e) {
            }
            catch (IllegalAccessException e) {
            }
            catch (InvocationTargetException e) {
            }
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    protected final void showProgress() {
        if (refreshItem != null) {
            // Replaces the refresh icon with an indeterminate progress layout until hideProgress
            // clears it.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Reported before super, because the default back handling finishes the activity.
        LifecycleHelper.activityBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage204244);

        // A style assigned before onCreate is kept; only the -1 default triggers loading.
        if (actionBarStyle == -1) {
            actionBarStyle = ActionBarHelper.loadThemeResId(this);
        }
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setUpActionBar(actionBar, false, themeResolver.loadTheme(this, "classic"));

            ActionBarHelper.applyTheme(actionBar, actionBarStyle);
        }
        // Must run before onPause and onResume, which call CookieSyncManager.getInstance and would
        // fail without an instance.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new CustomPageChromeClient(geolocationEnabled));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new CustomPageViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // For a package "a.b" this gives "/data/data/a.b/databases/".
        String databasePath = "/data/data/" + getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);
        // Keeps setPluginState, which first appeared in API level 8, off older platforms.
        if (Build.VERSION.SDK_INT > 7) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new CustomPageDownloadListener(this));
        String page = "";
        Intent intent = getIntent();
        if (intent != null) {
            page = intent.getStringExtra("com.mivorio.dev354518.app409192.NAVIGATION_PAGE");
        }
        // A missing extra gives null, which, like an empty value, falls through to saved state or
        // the start URL.
        if (page != null && !page.equals("")) {
            String location = "file:///android_asset/Custompage204244".concat(page);
            webView.loadUrl(location);
        }
        else if (savedInstanceState != null) {
            // Saved state is used only when no page was requested, so an explicit page wins after
            // recreation.
            webView.restoreState(savedInstanceState);
        }
        else {
            String start = getString(R.string.Custompage204244_webview_content);
            webView.loadUrl(start);
        }
        LifecycleHelper.attachToLayout(this,  (LinearLayout) findViewById(R.id.contentLayout), PlacementMode.NONE);
        StartupHelper.init(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Id 0 is the only dialog built here; other ids go to the default handling.
        switch (id) {
            case 0:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        // Kept so showProgress and hideProgress can swap this item's action view later.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnMenu) {
            showProgress();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        LifecycleHelper.activityDestroyed(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed to step back in page history while any remains; only with no history
        // does it reach the default handling.
        boolean retval;
        // handles web page back history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            retval = true;
        }
        else {
            retval = super.onKeyDown(keyCode, event);
        }
        return retval;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh reports handled; other items go to ActionBarHelper, then the superclass, and
        // false means neither took them.
        boolean retval = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                retval = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
        }
        return retval;
    }

    @Override
    protected void onPause() {
        // The session and activity are reported paused before the superclass and the WebView
        // pause.
        LifecycleHelper.pauseSession();
        LifecycleHelper.activityPaused(this);
        super.onPause();
        // onResume reverses both of these steps.
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mirrors onPause in reverse: the WebView and cookie syncing resume before LifecycleHelper
        // is told.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        LifecycleHelper.activityResumed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is the state onCreate restores when no page extra is given.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleHelper.activityStarted(this);
        // Reapplies the style chosen in onCreate each time the activity becomes visible.
        ActionBarHelper.refreshTheme(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reported after the superclass stop, unlike onPause, which reports first.
        LifecycleHelper.stopSession();
    }

}
