/*
 * WebView chrome client that answers two requests without asking the user. It grows a page's
 * database quota, and it grants or denies geolocation by a flag fixed at construction.
 */
package com.mivorio.dev354518.app409192;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class CustomPageChromeClient extends WebChromeClient {
    final boolean geolocationAllowed;

    CustomPageChromeClient(boolean geolocationEnabled) {
        this.geolocationAllowed = geolocationEnabled;
    }

    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // The new quota is twice the estimated size, so an estimate of 5 MB gives 10 MB; the
        // current quota and the total quota are not consulted.
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2L);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The prompt is granted only when geolocationAllowed is true, else denied; neither answer
        // is retained.
        callback.invoke(origin, geolocationAllowed, false);

    }
}
