/*
 * Shows one page of web content in a WebView inside an ActionBarSherlock activity. onCreate themes
 * the action bar, configures the WebView and picks what to load: a page named in the launch
 * intent, then saved WebView state, then a URL from a string resource. The lifecycle callbacks
 * report each stage to LifecycleHelper and pause or resume the WebView and the shared
 * CookieSyncManager with the activity. The back key walks the WebView history before leaving, and
 * the refresh menu item reloads the page or, through showProgress, shows a spinner in its place.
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

public class Custompage204852 extends SherlockActivity
{
    /**
     * Prepended to "NAVIGATION_PAGE" to form the intent extra key that onCreate reads.
     */
    private static final String EXTRA_PREFIX = "com.mivorio.dev354518.app409192.";

    private static ThemeHelper themeHelper = new ThemeHelper();

    // Constants for managing dialog boxes

    private static final int DIALOG_ERROR = 0;

    // Web view for browsing
    WebView webView;

    /**
     * -1 marks a theme not loaded yet; onCreate fills it once and onStart reuses it on every
     * start.
     */
    int themeResId = -1;

    /**
     * Null until onCreateOptionsMenu runs, and showProgress and hideProgress do nothing while it
     * is null.
     */
    private MenuItem refreshItem;

    private int pendingIndex = -1;

    boolean allowNavigation = true;

    /**
     * Read when the menu is built, so a spinner requested before the menu existed still appears.
     */
    boolean progressVisible = false;

    /**
     * Handed to the chrome client and also gates the WebView geolocation setting; with false the
     * setting is left at its default.
     */
    boolean geolocationEnabled = false;

    /**
     * Drives all four zoom and viewport settings in onCreate together.
     */
    private boolean zoomEnabled = true;

    // Calls a WebView method by reflection, ignoring it where it is not available
    private void invokeWebViewMethod(final String methodName)
    {
        if (webView != null)
        {
            try
            {
                // getMethod finds only public methods with no parameters; a missing method, a
                // blocked call or an exception thrown inside the method is swallowed, so the
                // calling lifecycle callback carries on.
                WebView.class
                        .getMethod(methodName)
                        .invoke(webView);
            }
            catch (NoSuchMethodException ignore)
            {
                // Do nothing
            }
            catch (IllegalAccessException ignore)
            {
                // Do nothing
            }
            catch (InvocationTargetException ignore)
            {
                // Do nothing
            }
        }
    }

    protected final void showProgress()
    {
        if (refreshItem != null)
        {
            // The spinner stays in place of the refresh icon until hideProgress clears the action
            // view with null.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress()
    {
        if (refreshItem != null)
        {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed()
    {
        // The helper is told first, because the default back handling that follows finishes the
        // activity.
        LifecycleHelper.activityBackPressed(this);
        super.onBackPressed();
    }

    /*
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage204852);

        if (themeResId == -1)
        {
            // Skipped when a theme id is already set, so an id assigned before onCreate is kept.
            themeResId = ActionBarHelper.loadThemeResId(this);
        }
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            ActionBarHelper.setUpActionBar(actionBar, false, themeHelper.loadTheme(this, "classic"));
            ActionBarHelper.applyTheme(actionBar, themeResId);
        }

        // Must run before onPause and onResume call getInstance, which needs an existing instance.
        CookieSyncManager.createInstance(Custompage204852.this);

        // Set up web view
        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new CustomPageChromeClient(geolocationEnabled));
        if (geolocationEnabled)
        {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new CustomPageViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Built from the package name, so package "a.b" gives "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // setPluginState exists only from API level 8, hence the check for levels above 7.
        if (Build.VERSION.SDK_INT > 7)
        {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new CustomPageDownloadListener(this));

        String intentText = "";
        final Intent intent = getIntent();
        if (intent != null)
        {
            intentText = intent.getStringExtra(EXTRA_PREFIX + "NAVIGATION_PAGE");
        }

        // getStringExtra returns null when the extra is absent, so null and empty both fall
        // through; a requested page wins over saved state, and saved state wins over the default
        // URL.
        if (intentText != null && !intentText.equals(""))
        {
            final String contentPrefix = "file:///android_asset/Custompage204852";
            final String newUrl = contentPrefix + intentText;
            webView.loadUrl(newUrl);
        }
        else if (savedInstanceState != null)
        {
            webView.restoreState(savedInstanceState);
        }
        else
        {
            webView.loadUrl(getString(R.string.Custompage204852_webview_content));
        }

        final LinearLayout layout = (LinearLayout)findViewById(R.id.contentLayout);
        LifecycleHelper.attachToLayout(this, layout, PlacementMode.NONE);
        StartupHelper.init(this);
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog;

        switch (id)
        {
            // Only id 0 is built here; any other id goes to the superclass.
            case DIALOG_ERROR:
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }

        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        final MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);

        // Kept so the progress methods can swap this item's action view later.
        refreshItem = menu.findItem(R.id.refresh);

        if (progressVisible)
        {
            showProgress();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy()
    {
        LifecycleHelper.activityDestroyed(this);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = false;

        // Back steps through the WebView history first; only with no history left does the default
        // handling, and so onBackPressed, run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
        {
            webView.goBack();
            handled = true;
        }
        else
        {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item)
    {
        // Starts true, so refresh counts as handled even when there is no WebView to reload.
        boolean handled = true;

        switch (item.getItemId())
        {
            case R.id.refresh:
                if (webView != null)
                {
                    webView.reload();
                }
                break;

            default:
                // The helper gets first pick of other items; when it returns true, handled stays
                // true.
                if (ActionBarHelper.handleMenuItem(this, item))
                {
                    // No op
                }
                else
                {
                    handled = super.onOptionsItemSelected(item);
                }
                break;
        }

        return handled;
    }

    @Override
    protected void onPause()
    {
        // Helper calls come before super.onPause and the WebView and cookie sync are paused after
        // it, the reverse of the order in onResume.
        LifecycleHelper.pauseSession();
        LifecycleHelper.activityPaused(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog)
    {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        invokeWebViewMethod("onResume");
        // Pairs with stopSync in onPause, so cookie syncing runs only between resume and pause.
        CookieSyncManager.getInstance().startSync();
        LifecycleHelper.activityResumed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // onCreate uses the WebView state only when no page was requested.
        super.onSaveInstanceState(outState);
        // Writes the WebView history into the same bundle that onCreate later passes to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        LifecycleHelper.activityStarted(this);
        final ActionBar actionBar = getSupportActionBar();
        // Reapplies the theme id loaded in onCreate each time the activity starts.
        ActionBarHelper.refreshTheme(actionBar, themeResId);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        LifecycleHelper.stopSession();
    }
}
