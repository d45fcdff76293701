/*
 * Drives the ad mediation through real page activities under Robolectric and checks what the
 * networks receive and show. Banner calls are observed by writing a recording adapter into
 * AdManager's static bannerAdapter field before a page starts. Each page's lifecycle steps and its
 * layout hand-off then land in the recorder. Delayed slides are reached by idling the main looper
 * for set durations. Fallback and interstitial state is read from static fields, which outlive any
 * one page.
 */
package com.mivorio.dev354518.app409192;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad mediation's jobs, run from the pages as the app runs them, with stand-in networks.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {
    /**
     * A network with an ad: its view is the progress layout.
     */
    static class ReadyAdapter extends AdNetworkAdapter {
        /**
         * Flipped by a test so one adapter can be shown both without and with an ad.
         */
        boolean ready = true;

        @Override
        protected boolean isReady() {
            return ready;
        }

        @Override
        protected boolean prepareView(View view) {
            return true;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.actionbar_indeterminate_progress;
        }
    }

    /**
     * The banner network as the pages reach it, with what they hand it written down.
     */
    static class RecordingBanner extends BannerAdapter {
        /**
         * Each call the pages make, in order; compared whole, so a missing, extra or reordered
         * step fails.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * The last group handed to show, compared by identity with the page's content layout.
         */
        ViewGroup layout;

        @Override
        protected void onStart(Activity activity) {
            calls.add("start");
        }

        @Override
        protected void onResume(Activity activity) {
            calls.add("resume");
        }

        @Override
        protected void onPause(Activity activity) {
            calls.add("pause");
        }

        @Override
        public boolean show(Activity activity, ViewGroup group, PlacementMode mode) {
            layout = group;
            calls.add("show " + mode);
            // Passes on to BannerAdapter.show, so recording leaves what the page ends up holding
            // as it would be.
            return super.show(activity, group, mode);
        }
    }

    private static RecordingBanner recordBanner() {
        RecordingBanner banner = new RecordingBanner();
        // Pages reach the banner through AdManager's static field, so the recorder must be in
        // place before a page is built.
        ReflectionHelpers.setStaticField(AdManager.class, "bannerAdapter", banner);
        return banner;
    }

    @Test
    public void pageLifecycleFansOutToCreatedAdaptersOnly() {
        RecordingBanner banner = recordBanner();
        PageHarness.build(Custompage204858.class, null).setup().pause();
        // setup() runs create, start and resume, then pause follows; show NONE comes first because
        // the page hands over its content layout while it is created, before onStart.
        assertEquals(List.of("show NONE", "start", "resume", "pause"), banner.calls);
    }

    @Test
    public void bannerNetworkGetsTheContentLayoutAndAddsNothingWithoutAnAd() {
        for (Class<?> type : PageHarness.ONE_OF_EACH_GROUP) {
            RecordingBanner banner = recordBanner();
            Activity page = PageHarness.start(type);
            assertSame(page.findViewById(R.id.contentLayout), banner.layout);
            // Exactly one child after show means the banner network, having no ad, added no view
            // of its own.
            assertEquals(1, banner.layout.getChildCount());
        }
    }

    /**
     * How far the banner's slide moves a view 40 px high by its end.
     */
    private static float slideAtEnd(View banner) {
        Animation slide = shadowOf(banner).getAnimations().get(0);
        slide.reset();
        slide.setStartTime(0L);
        // A 100 by 40 view in a 100 by 400 parent: a slide by the view's own height ends at 40 for
        // DOWN and -40 for UP.
        slide.initialize(100, 40, 100, 400);
        Transformation transformation = new Transformation();
        // The first call at time 0 begins the animation; the second, at its duration, gives the
        // end state at fraction 1.
        slide.getTransformation(0L, transformation);
        slide.getTransformation(slide.getDuration(), transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    @Test
    public void showAddsAReadyViewAndSlidesItAwayTwentySecondsLater() {
        Activity page = PageHarness.start(Custompage204751.class);
        LinearLayout layout = new LinearLayout(page);
        ReadyAdapter adapter = new ReadyAdapter();

        adapter.ready = false;
        // Without an ad, show returns false for any mode, even with a null activity, and adds
        // nothing.
        assertFalse(adapter.show(page, layout, PlacementMode.DOWN));
        assertFalse(adapter.show(null, layout, PlacementMode.NONE));
        assertEquals(0, layout.getChildCount());

        adapter.ready = true;
        assertTrue(adapter.show(page, layout, PlacementMode.NONE));
        assertTrue(adapter.show(page, layout, PlacementMode.DOWN));
        assertTrue(adapter.show(page, layout, PlacementMode.UP));
        View still = layout.getChildAt(0);
        View down = layout.getChildAt(1);
        View up = layout.getChildAt(2);

        // 19,999 ms is one short of the 20 s delay, so no slide has started yet; one more second
        // passes it, and both slides are expected to run to their end and hide their views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19_999));
        assertTrue(shadowOf(down).getAnimations().isEmpty());
        assertEquals(View.VISIBLE, down.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, down.getVisibility());
        assertEquals(View.GONE, up.getVisibility());
        assertEquals(40f, slideAtEnd(down), 0.01f);
        assertEquals(-40f, slideAtEnd(up), 0.01f);
        assertTrue(shadowOf(still).getAnimations().isEmpty());
        assertEquals(View.VISIBLE, still.getVisibility());
    }

    @Test
    public void noSlideIsPostedForAFinishingActivityOrStartedOnAGoneView() {
        Activity page = PageHarness.start(Custompage204242.class);
        // The page is finishing before show: show still adds the view, but no slide may be posted
        // for it, even after 30 s.
        page.finish();
        LinearLayout layout = new LinearLayout(page);
        assertTrue(new ReadyAdapter().show(page, layout, PlacementMode.UP));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(shadowOf(layout.getChildAt(0)).getAnimations().isEmpty());

        View gone = new View(page);
        gone.setVisibility(View.GONE);
        // Run directly on a view already GONE, the starter must not start the animation.
        new DelayedAnimationStarter(gone, new TranslateAnimation(0, 0, 0, 1)).run();
        assertTrue(shadowOf(gone).getAnimations().isEmpty());
    }

    @Test
    public void delayedStarterDoesNotKeepAReleasedViewAlive() {
        Activity page = PageHarness.start(Custompage204242.class);
        View view = new View(page);
        WeakReference<View> probe = new WeakReference<>(view);
        DelayedAnimationStarter starter = new DelayedAnimationStarter(view, new TranslateAnimation(0, 0, 0, 1));
        // Drops the test's only strong reference, so the view can be collected only if the starter
        // does not hold it strongly.
        view = null;
        // Up to 50 collections, stopping once the view is gone, since one System.gc() call is not
        // bound to collect it.
        for (int i = 0; i < 50 && probe.get() != null; i++) {
            System.gc();
        }
        assertNull(probe.get());
        // Running after the view is collected must end quietly instead of throwing.
        starter.run();
    }

    @Test
    public void fallbackIndexAdvancesForAViewAndPicksNoNetworkOutsideTestMode() {
        AdManager manager = new AdManager();
        // fallbackIndex is static, so it is reset first to start from 0 whatever ran before.
        manager.resetFallbackIndex();
        View view = new View(PageHarness.start(Custompage204242.class));
        manager.loadNextFallbackNetwork(view);
        manager.loadNextFallbackNetwork(view);
        assertEquals(2, (int) ReflectionHelpers.getStaticField(AdManager.class, "fallbackIndex"));
        // A null view leaves the index at 2 instead of advancing it.
        manager.loadNextFallbackNetwork(null);
        assertEquals(2, (int) ReflectionHelpers.getStaticField(AdManager.class, "fallbackIndex"));
        // No fallback network is created outside test mode, so leadBoltAdapter stays null.
        assertNull(ReflectionHelpers.getStaticField(AdManager.class, "leadBoltAdapter"));
        manager.resetFallbackIndex();
        assertEquals(0, (int) ReflectionHelpers.getStaticField(AdManager.class, "fallbackIndex"));
    }

    @Test
    public void oneInterstitialLoadPerRunEndsOnFailureWithNothingShown() {
        PageHarness.start(Custompage204242.class);
        InterstitialController interstitial = StartupHelper.interstitial;
        PageHarness.start(Custompage204751.class);
        // The second page's start finds the controller already made and leaves it, so both pages
        // share one.
        assertSame(interstitial, StartupHelper.interstitial);

        InterstitialNetwork network = (InterstitialNetwork) interstitial.loadable;
        assertTrue(network.listener instanceof InterstitialListener);
        // loading is back to false, so the network has answered and the load ended, yet nothing
        // was shown.
        assertFalse(interstitial.loading);
        assertFalse(network.shown);
    }

    @Test
    public void anInterstitialWithAnAdEndsTheLoadAndIsShown() {
        InterstitialNetwork network = new InterstitialNetwork();
        // Given an ad before load(), the network's answer is a success.
        network.giveAd();
        InterstitialController interstitial = new InterstitialController(network);
        interstitial.load();
        // Checked right after load() without idling the looper, so the answer is expected within
        // the call.
        assertFalse(interstitial.loading);
        assertTrue(network.shown);
    }
}
