package com.mivorio.dev354518.app409192;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download that the page starts to another app, which views or saves the URL.
 */
final class CustomPageDownloadListener implements DownloadListener {
    private final Activity activity;

    CustomPageDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The intent carries the URL alone, parsed as it comes; Android picks the receiving app
        // from it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
