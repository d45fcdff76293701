package com.mivorio.dev354518.app409192;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links in the page's WebView and shows the page's error dialog when a page fails to load.
 */
final class CustomPageViewClient extends WebViewClient {
    /**
     * The id handed to showDialog; PageTest expects the page to report 0 as the last shown dialog.
     */
    private static final int DIALOG_ERROR = 0;

    private final Activity activity;

    CustomPageViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Every error code and URL gives the same dialog.
        activity.showDialog(DIALOG_ERROR);
    }
}
