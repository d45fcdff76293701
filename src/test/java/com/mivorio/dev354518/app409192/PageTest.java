/*
 * Checks the page screens' behaviour on one page of each clone group under Robolectric, reading
 * results from shadows of the WebView, dialogs and action bar views. Most tests start a page with
 * setup(). The rest build a controller first and set a page field before setup(), so the value is
 * already there when onCreate runs. Framework views such as the action bar container and home icon
 * are found by their android-package ids through idOf.
 */
package com.mivorio.dev354518.app409192;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The page screens' jobs, each checked on one page of each group of clones.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTest {
    private static int idOf(Activity page, String name, String type) {
        // Framework ids live in the android package, not in the app's R class.
        return page.getResources().getIdentifier(name, type, "android");
    }

    @Test
    public void openShowsTheThemedActionBarAndLoadsTheStartPage() throws Exception {
        for (Class<?> type : PageHarness.ONE_OF_EACH_GROUP) {
            Activity page = PageHarness.start(type);
            assertTrue(((SherlockActivity) page).getSupportActionBar().isShowing());
            View container = page.findViewById(idOf(page, "action_bar_container", "id"));
            // The container keeps its background in the private mBackground field, read by
            // reflection and traced back to its resource id.
            Object background = ReflectionHelpers.getField(container, "mBackground");
            assertEquals(R.drawable.actionbar_background_classic, shadowOf((android.graphics.drawable.Drawable) background).getCreatedFromResId());
            ImageView icon = page.findViewById(idOf(page, "home", "id"));
            assertEquals(R.drawable.actionbar_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());

            String start = page.getString(page.getResources().getIdentifier(type.getSimpleName() + "_webview_content", "string", page.getPackageName()));
            assertEquals(PageHarness.assetUrl(type), start);
            assertEquals(start, shadowOf(PageHarness.webView(page)).getLastLoadedUrl());
            // open() throws when the asset is missing, so this line checks that the start page
            // file ships with the app.
            page.getAssets().open(type.getSimpleName() + "/index.html").close();
        }
    }

    @Test
    public void namedPageLoadsFromTheAssetFolderAndWinsOverSavedState() {
        for (Class<?> type : PageHarness.ONE_OF_EACH_GROUP) {
            // A navigation page of /index.html is loaded from the page's own asset folder even
            // with a saved Bundle present; an empty name ends on the same URL.
            Activity named = PageHarness.restart(type, "/index.html", new Bundle());
            assertEquals(PageHarness.assetUrl(type), shadowOf(PageHarness.webView(named)).getLastLoadedUrl());
            Activity empty = PageHarness.build(type, "").setup().get();
            assertEquals(PageHarness.assetUrl(type), shadowOf(PageHarness.webView(empty)).getLastLoadedUrl());
        }
    }

    @Test
    public void recreateRestoresHistoryWithoutLoadingTheStartPage() {
        for (Class<?> type : PageHarness.ONE_OF_EACH_GROUP) {
            ActivityController<? extends Activity> first = PageHarness.build(type, null).setup();
            // A second history entry, so a restored page that fell back to the start page would
            // show a different URL.
            shadowOf(PageHarness.webView(first.get())).pushEntryToHistory("file:///android_asset/second.html");
            Bundle saved = new Bundle();
            first.saveInstanceState(saved);

            Activity again = PageHarness.restart(type, null, saved);
            WebView webView = PageHarness.webView(again);
            // Both the last loaded URL and getUrl() must be the restored entry, showing the
            // history came back and the start page was not loaded over it.
            assertEquals("file:///android_asset/second.html", shadowOf(webView).getLastLoadedUrl());
            assertEquals("file:///android_asset/second.html", webView.getUrl());
        }
    }

    @Test
    public void refreshItemReloadsTheWebView() {
        for (Class<?> type : PageHarness.ONE_OF_EACH_GROUP) {
            Activity page = PageHarness.start(type);
            // performClick returns true only when the view has a click listener; exactly one
            // reload must follow.
            assertTrue(page.findViewById(R.id.refresh).performClick());
            assertEquals(1, shadowOf(PageHarness.webView(page)).getReloadInvocations());
        }
    }

    private static void pressBack(Activity page) {
        // Down and up are sent as a pair so the page sees a whole press whichever of the two it
        // acts on.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backGoesBackInHistoryAndFinishesWithout() {
        for (Class<?> type : PageHarness.ONE_OF_EACH_GROUP) {
            Activity page = PageHarness.start(type);
            shadowOf(PageHarness.webView(page)).setCanGoBack(true);
            // With history, back calls goBack once and keeps the page open.
            pressBack(page);
            assertEquals(1, shadowOf(PageHarness.webView(page)).getGoBackInvocations());
            assertFalse(page.isFinishing());

            shadowOf(PageHarness.webView(page)).setCanGoBack(false);
            pressBack(page);
            // Without history, the goBack count stays at 1 and the page finishes instead.
            assertEquals(1, shadowOf(PageHarness.webView(page)).getGoBackInvocations());
            assertTrue(page.isFinishing());
        }
    }

    @Test
    @SuppressWarnings("deprecation")
    public void loadErrorShowsTheErrorDialogThatOkCloses() {
        for (Class<?> type : PageHarness.ONE_OF_EACH_GROUP) {
            Activity page = PageHarness.start(type);
            WebView webView = PageHarness.webView(page);
            // Calls the page's WebViewClient directly with -2, WebViewClient.ERROR_HOST_LOOKUP, as
            // a failed load would.
            shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", PageHarness.assetUrl(type));

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Dialog id 0 is the one CustomPageViewClient passes to showDialog.
            assertEquals(Integer.valueOf(0), shadowOf(page).getLastShownDialogId());
            assertTrue(dialog.isShowing());
            assertEquals(page.getString(R.string.error_dialog_message), shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The button click posts the dismissal to the main looper, so the looper is idled
            // before checking.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void downloadIsHandedOnAsView() {
        for (Class<?> type : PageHarness.ONE_OF_EACH_GROUP) {
            Activity page = PageHarness.start(type);
            // Only the URL matters: the expected intent is ACTION_VIEW with it as data, while
            // agent, disposition, type and length go unused.
            shadowOf(PageHarness.webView(page)).getDownloadListener().onDownloadStart("http://localhost/file.zip", "agent", "attachment", "application/zip", 10L);
            Intent sent = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            assertEquals("http://localhost/file.zip", sent.getDataString());
        }
    }

    private static List<String> promptAnswers(Activity page) {
        List<String> answers = new ArrayList<>();
        WebChromeClient chrome = shadowOf(PageHarness.webView(page)).getWebChromeClient();
        // The callback records origin, allow and retain as one line; a prompt left unanswered
        // leaves the list empty and fails the comparison.
        chrome.onGeolocationPermissionsShowPrompt("http://localhost", (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        return answers;
    }

    @Test
    @SuppressWarnings("deprecation")
    public void geolocationIsGrantedOnlyWhenEnabledAndStorageGetsTwiceTheEstimate() {
        // Set before setup() so each group's flag is in place from onCreate on.
        ActivityController<? extends Activity> groupB = PageHarness.build(Custompage204242.class, null);
        ((Custompage204242) groupB.get()).geolocationEnabled = true;
        ActivityController<? extends Activity> groupA = PageHarness.build(Custompage204751.class, null);
        ((Custompage204751) groupA.get()).geolocationEnabled = true;
        ActivityController<? extends Activity> groupC = PageHarness.build(Custompage204858.class, null);
        ((Custompage204858) groupC.get()).geolocationEnabled = true;
        for (ActivityController<? extends Activity> controller : List.of(groupB, groupA, groupC)) {
            // Enabled pages allow the origin but do not retain the grant: true false.
            assertEquals(List.of("http://localhost true false"), promptAnswers(controller.setup().get()));
        }
        for (Class<?> type : PageHarness.ONE_OF_EACH_GROUP) {
            Activity page = PageHarness.start(type);
            // By default the prompt is answered false false.
            assertEquals(List.of("http://localhost false false"), promptAnswers(page));
            long[] quota = new long[1];
            // An estimated size of 5,000,000 bytes gives a new quota of twice that, 10,000,000;
            // the current and total quotas passed are 0.
            shadowOf(PageHarness.webView(page)).getWebChromeClient().onExceededDatabaseQuota("http://localhost", "db", 0L, 5_000_000L, 0L, newQuota -> quota[0] = newQuota);
            assertEquals(10_000_000L, quota[0]);
        }
    }

    @Test
    public void closeItemIsHandledByTheHelperAndOtherItemsGoToTheSuperclass() {
        for (Class<?> type : PageHarness.ONE_OF_EACH_GROUP) {
            Activity page = PageHarness.start(type);
            // Home is not handled by the helper, so the superclass answers false and the page
            // keeps running.
            assertFalse(((SherlockActivity) page).onOptionsItemSelected(new MenuItemWrapper(new RoboMenuItem(android.R.id.home))));
            assertFalse(page.isFinishing());
            // Close, run through the menu the bar holds, returns true and finishes the page.
            assertTrue(PageHarness.menu(page).performIdentifierAction(R.id.close, 0));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void pauseAndResumeReachTheWebView() {
        for (Class<?> type : PageHarness.ONE_OF_EACH_GROUP) {
            ActivityController<? extends Activity> controller = PageHarness.build(type, null).setup();
            WebView webView = PageHarness.webView(controller.get());
            // setup() has resumed the WebView, and only controller.pause() pauses it.
            assertTrue(shadowOf(webView).wasOnResumeCalled());
            assertFalse(shadowOf(webView).wasOnPauseCalled());
            controller.pause();
            assertTrue(shadowOf(webView).wasOnPauseCalled());
        }
    }

    @Test
    public void themeIdIsLoadedOnlyWhenUnsetAndRefreshTakesNoBar() {
        Custompage204242 groupB = (Custompage204242) PageHarness.start(Custompage204242.class);
        Custompage204751 groupA = (Custompage204751) PageHarness.start(Custompage204751.class);
        Custompage204858 groupC = (Custompage204858) PageHarness.start(Custompage204858.class);
        // Each group keeps the resolved style under its own field name; all three hold
        // PageActionBar, the style the theme's pageActionBarStyle names.
        assertEquals(R.style.PageActionBar, groupB.actionBarStyle);
        assertEquals(R.style.PageActionBar, groupA.themeResId);
        assertEquals(R.style.PageActionBar, groupC.actionBarTheme);

        // A style set before setup() is kept through it, so the theme is read only while the field
        // is unset.
        ActivityController<? extends Activity> kept = PageHarness.build(Custompage204751.class, null);
        ((Custompage204751) kept.get()).themeResId = R.style.AppTheme;
        kept.setup();
        assertEquals(R.style.AppTheme, ((Custompage204751) kept.get()).themeResId);

        // With a null bar, refreshTheme does nothing; the check is that no exception is thrown.
        ActionBarHelper.refreshTheme(null, R.style.PageActionBar);
    }

    @Test
    public void progressSetBeforeTheMenuExistsPutsTheSpinnerOnRefresh() {
        // Each group's progress flag is set before setup(), so progress is asked for before the
        // options menu exists.
        ActivityController<? extends Activity> groupB = PageHarness.build(Custompage204242.class, null);
        ((Custompage204242) groupB.get()).showProgressOnMenu = true;
        ActivityController<? extends Activity> groupA = PageHarness.build(Custompage204751.class, null);
        ((Custompage204751) groupA.get()).progressVisible = true;
        ActivityController<? extends Activity> groupC = PageHarness.build(Custompage204858.class, null);
        ((Custompage204858) groupC.get()).showProgressOnCreate = true;
        for (ActivityController<? extends Activity> controller : List.of(groupB, groupA, groupC)) {
            Activity page = controller.setup().get();
            // Once the menu is built, the refresh item carries a ProgressBar as its action view.
            assertTrue(PageHarness.menu(page).findItem(R.id.refresh).getActionView() instanceof ProgressBar);
        }
        // Without the flag, the refresh item has no action view.
        assertNull(PageHarness.menu(PageHarness.start(Custompage204242.class)).findItem(R.id.refresh).getActionView());
    }
}
