/*
 * Shows one web page inside an Android activity and keeps its WebView in step with the activity
 * lifecycle. onCreate applies the action-bar theme, sets up cookie syncing, installs the chrome,
 * view and download clients and sets the WebView options. It then picks what to load: a bundled
 * asset named by a navigation extra, else the saved WebView state, else the URL held in a string
 * resource. Pause and resume stop and restart cookie syncing, call the WebView's own pause and
 * resume by reflection, and report each lifecycle step to LifecycleHelper. The back key walks web
 * history before leaving, and the refresh menu item reloads the page.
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

public class Custompage205047 extends SherlockActivity {
	
	/**
	 * Set only in onCreate; onKeyDown and onSaveInstanceState use it without a null check, so they
	 * rely on onCreate having run first.
	 */
	WebView webView;
	/**
	 * Null until onCreateOptionsMenu runs, and stays null if neither inflated menu has a refresh
	 * item; the loading-indicator methods do nothing while it is null.
	 */
	private MenuItem refreshItem;
	
	/**
	 * -1 means no theme is chosen yet; onCreate fills it from ActionBarHelper, and onStart passes
	 * it to refreshTheme on every start.
	 */
	int actionBarTheme = -1;
	private int pendingTheme = -1;
	
	private static ThemeHelper themeProvider = new ThemeHelper();

	// default settings
	boolean cookiesEnabled = true;
	/**
	 * When true, the progress view is put on the refresh item as soon as the menu is built, before
	 * any page callback can do it.
	 */
	boolean showProgressOnCreate = false;
	/**
	 * Passed to the chrome client and also gates the WebView geolocation setting, so one flag
	 * controls both.
	 */
	boolean geolocationEnabled = false;
	/**
	 * Drives four settings at once, so turning it off also turns off the wide viewport and
	 * overview-mode loading, which changes page layout and not only zooming.
	 */
	private boolean zoomEnabled = true;

	@Override
	public void onBackPressed() {
		LifecycleHelper.activityBackPressed(this);
		super.onBackPressed();
	}

	// calls a no-argument WebView method by name, ignoring it where it is missing
	private void invokeWebViewMethod(String name) {
		if (webView != null) {
			try {
				// getMethod finds only public methods with no parameters; an exception thrown
				// inside the invoked method also arrives as InvocationTargetException and is
				// dropped, so the call never fails outward.
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}

		}
	}

	/**
	 * Swaps the refresh item's icon for an indeterminate progress layout; hideLoadingIndicator
	 * passes null to bring the icon back.
	 */
	protected final void showLoadingIndicator() {
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideLoadingIndicator() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		setContentView(R.layout.custompage205047);

		// Loads the theme id only when none is set, so a value assigned before onCreate is kept.
		if (actionBarTheme == -1)
			actionBarTheme = ActionBarHelper.loadThemeResId(this);
		ActionBar bar = getSupportActionBar();
		if (bar != null) {
			ActionBarHelper.setUpActionBar(bar, false, themeProvider.loadTheme(this, "classic"));
			ActionBarHelper.applyTheme(bar, actionBarTheme);
		}

		// Cookie management
		CookieSyncManager.createInstance(this);

        // The CookieSyncManager instance created just above must exist before onPause and onResume
        // call getInstance.
        webView = (WebView) findViewById(R.id.webView1);
              
        // Chrome client; geolocation only when enabled
        webView.setWebChromeClient(new CustomPageChromeClient(geolocationEnabled));
        if (geolocationEnabled)
        	webView.getSettings().setGeolocationEnabled(true);
        
        webView.setWebViewClient(new CustomPageViewClient(this));

        // Enable Javascript support and configuration?
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        
        // Enable TouchEvent pressed color?
        webView.getSettings().setLightTouchEnabled(true);

        
        // Enable the web database and set its path
        webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name, so a package named a.b gives
        // "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() +"/databases/");
        
        // Enable or Disable local storage for html5?
        webView.getSettings().setDomStorageEnabled(true);
        
        // Enable plugins
        if (Build.VERSION.SDK_INT > 7)
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        
        // Enable Zoom
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        // Overview-mode loading and the wide viewport follow the zoom flag rather than having
        // their own settings.
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        // enable downloads 
        webView.setDownloadListener(new CustomPageDownloadListener(this));

		// Setup initial location
        // Check to see if this is a navigation event and load appropriate html file
        String filename = "";
        // getStringExtra returns null when the extra is absent, so filename can end up null as
        // well as empty.
        Intent i = getIntent();
        if ( i != null ) {
        	filename = i.getStringExtra("com.mivorio.dev354518.app409192.NAVIGATION_PAGE");
        }
	
        if (filename == null || filename.equals(""))
        {
        	// An explicit navigation page wins over saved history; saved state is restored only
        	// when no page was named.
        	if (savedInstanceState != null)
        		webView.restoreState(savedInstanceState);
        	else {
        		// load the page from the string resource
                webView.loadUrl(getString(R.string.Custompage205047_webview_content));
        	}
        }
        else
        {
        	// load local asset page
            webView.loadUrl("file:///android_asset/Custompage205047" + filename);
        }
		
		// Runs after setContentView, because the contentLayout view only exists once the layout is
		// inflated.
		LifecycleHelper.attachToLayout(this, (LinearLayout) findViewById(R.id.contentLayout), PlacementMode.NONE);

		StartupHelper.init(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
        // Id 0 is built by DialogFactory; any other id falls through to Activity, whose default
        // returns null.
        case 0:
            dialog = DialogFactory.createDialog(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
    }
    return dialog;
}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		// Looked up after both menus are inflated, so the item is found whichever of them defines
		// it.
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate)
			showLoadingIndicator();
		   
		return super.onCreateOptionsMenu(menu);
	}
  
	@Override
	protected void onDestroy() {
		LifecycleHelper.activityDestroyed(this);
		super.onDestroy();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// check if the key event was the BACK key and if there's history
		boolean result = false;
	    // Back first steps through the WebView's history; only with no history left does the
	    // default handling run, which reaches onBackPressed and so LifecycleHelper.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        result = true;
	    } else {
	    	result = super.onKeyDown(keyCode, event);
	    }
	    return result;
	}
	
	/* (non-Javadoc)
	 * @see com.actionbarsherlock.app.SherlockActivity#onOptionsItemSelected(com.actionbarsherlock.view.MenuItem)
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true so the refresh branch reports the event as handled; it turns false only when
		// nothing below handles the item.
		boolean result = true;
		
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null)
				webView.reload();
			break;
		default:
			// Short-circuits: the superclass is asked only when ActionBarHelper does not handle
			// the item.
			if (!ActionBarHelper.handleMenuItem(this, item) &&
					!super.onOptionsItemSelected(item))
			result = false;
			break;
		}
		
		return result;
	}

	@Override
	protected void onPause() {
		// LifecycleHelper is told before super.onPause; the WebView and cookie sync are paused
		// after it.
		LifecycleHelper.pauseSession();
		LifecycleHelper.activityPaused(this);

		super.onPause();
		// pause the WebView through reflection

		invokeWebViewMethod("onPause");

		// Stops the syncing that onResume restarts, so the two calls stay paired across each pause
		// and resume.
		CookieSyncManager.getInstance().stopSync();
		
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPrepareDialog(int, android.app.Dialog)
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		// Mirrors onPause in reverse: super first, then the WebView and cookie sync, with
		// LifecycleHelper told last.
		super.onResume();
		// resume the WebView through reflection

		invokeWebViewMethod("onResume");
		
		CookieSyncManager.getInstance().startSync();

		LifecycleHelper.activityResumed(this);
	};

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView's history into the same bundle that onCreate hands to restoreState
		// when no navigation page is named.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
    	LifecycleHelper.activityStarted(this);

		// Reapplies the theme id chosen in onCreate each time the activity becomes visible again.
		ActionBarHelper.refreshTheme(getSupportActionBar(), actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();
    	
        // Runs after super.onStop, so the session is stopped once the activity has already left
        // view.
        LifecycleHelper.stopSession();
		
	}
	
}
