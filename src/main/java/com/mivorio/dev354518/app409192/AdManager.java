/*
 * Keeps one process-wide instance of each ad network adapter in static fields and forwards the
 * activity lifecycle to them. startAll, resumeAll and pauseAll each call the matching hook on
 * every adapter that is non-null, always in the same fixed order. The banner adapter is made
 * lazily by bannerAdapter(). As an AdViewListener, an instance walks a static fallback counter
 * when a view asks for the next network, and resetFallbackIndex rewinds it. Because every field is
 * static, all AdManager instances share the adapters and the counter.
 */
package com.mivorio.dev354518.app409192;

import android.app.Activity;
import android.view.View;

public final class AdManager implements AdViewListener {
    private static int slotY = -1;
    private static PopupAdapter popupAdapter;
    private static final boolean isLogging = false;
    private static StartAppAdapter primaryAdapter;
    /**
     * Compile-time constant; while it is false the fallback loop never reaches the branch that
     * creates a LeadBolt adapter.
     */
    private static final boolean isTestMode = false;
    private static int slotS = -1;
    private static VideoAdapter videoAdapter;
    private static int slotQ = -1;
    private static LeadBoltAdapter leadBoltAdapter;
    private static BannerAdapter bannerAdapter;
    private static NoOpAdapterFour noOpAdapterFour;
    private static int slotN = -1;
    private static boolean hasStarted = false;
    private static NoOpAdapterOne noOpAdapter;
    private static NativeAdapter tertiaryAdapter;
    private static int slotZ = -1;
    private static ExitAdapter exitAdapter;
    private static int slotM = -1;
    private static int slotW = -1;
    private static int slotT = -1;
    private static int slotP = -1;
    private static int slotE = -1;
    private static int slotX = -1;
    private static int slotG = -1;
    private static int slotH = 0;
    private static int slotJ = -1;
    private static int slotO = -1;
    private static int slotI = -1;
    private static int slotK = -1;
    private static int slotU = -1;
    private static InterstitialAdapter secondaryAdapter;
    private static int slotV = -1;
    private static NoOpAdapterTwo noOpAdapterTwo;
    /**
     * Evaluates to 7 whether or not isTestMode is set, since max(0, 7) and max(1, 7) are both 7;
     * it is the highest index the fallback loop tries.
     */
    private static final int maxFallbackIndex = Math.max(isTestMode?1:0, 7);
    private static NoOpAdapterThree noOpAdapterThree;
    /**
     * Shared by every instance: starts at 0, rises by one on each loadNextFallbackNetwork call
     * with a non-null view, and goes back to 0 only through resetFallbackIndex.
     */
    private static int fallbackIndex;
    private static int slotL = -1;
    private static int slotC = -1;
    private static int slotUpperA = -1;
    private static int slotR = -1;
    private static int slotF = -1;
    private static OfferwallAdapter offerwallAdapter;
    private static int slotD = -1;
    private static int slotUpperB = -1;

    /**
     * Adapters still null are skipped, so an adapter made later, such as the banner through
     * bannerAdapter(), first hears the next lifecycle call rather than any earlier one.
     */
    static void startAll(Activity activity) {
        if(primaryAdapter != null) {
            primaryAdapter.onStart(activity);
        }

        if(secondaryAdapter != null) {
            secondaryAdapter.onStart(activity);
        }

        if(tertiaryAdapter != null) {
            tertiaryAdapter.onStart(activity);
        }

        if(noOpAdapter != null) {
            noOpAdapter.onStart(activity);
        }

        if(bannerAdapter != null) {
            bannerAdapter.onStart(activity);
        }

        if(leadBoltAdapter != null) {
            leadBoltAdapter.onStart(activity);
        }

        if(popupAdapter != null) {
            popupAdapter.onStart(activity);
        }

        if(noOpAdapterThree != null) {
            noOpAdapterThree.onStart(activity);
        }

        if(videoAdapter != null) {
            videoAdapter.onStart(activity);
        }

        if(noOpAdapterFour != null) {
            noOpAdapterFour.onStart(activity);
        }

        if(offerwallAdapter != null) {
            offerwallAdapter.onStart(activity);
        }

        if(noOpAdapterTwo != null) {
            noOpAdapterTwo.onStart(activity);
        }

        if(exitAdapter != null) {
            exitAdapter.onStart(activity);
        }

    }

    static void peekAdapters() {
        if(primaryAdapter != null) {
            StartAppAdapter primary = primaryAdapter;
        }

        if(secondaryAdapter != null) {
            InterstitialAdapter secondary = secondaryAdapter;
        }

        if(tertiaryAdapter != null) {
            NativeAdapter tertiary = tertiaryAdapter;
        }

        if(noOpAdapter != null) {
            NoOpAdapterOne noOpOne = noOpAdapter;
        }

        if(bannerAdapter != null) {
            BannerAdapter banner = bannerAdapter;
        }

        if(leadBoltAdapter != null) {
            LeadBoltAdapter leadBolt = leadBoltAdapter;
        }

        if(popupAdapter != null) {
            PopupAdapter popup = popupAdapter;
        }

        if(noOpAdapterThree != null) {
            NoOpAdapterThree noOpThree = noOpAdapterThree;
        }

        if(videoAdapter != null) {
            VideoAdapter video = videoAdapter;
        }

        if(noOpAdapterFour != null) {
            NoOpAdapterFour noOpFour = noOpAdapterFour;
        }

        if(offerwallAdapter != null) {
            OfferwallAdapter offerwall = offerwallAdapter;
        }

        if(noOpAdapterTwo != null) {
            NoOpAdapterTwo noOpTwo = noOpAdapterTwo;
        }

        if(exitAdapter != null) {
            ExitAdapter exit = exitAdapter;
        }

    }

    /**
     * Same fan-out and order as startAll, calling onResume; null adapters are skipped.
     */
    static void resumeAll(Activity activity) {
        if(primaryAdapter != null) {
            primaryAdapter.onResume(activity);
        }

        if(secondaryAdapter != null) {
            secondaryAdapter.onResume(activity);
        }

        if(tertiaryAdapter != null) {
            tertiaryAdapter.onResume(activity);
        }

        if(noOpAdapter != null) {
            noOpAdapter.onResume(activity);
        }

        if(bannerAdapter != null) {
            bannerAdapter.onResume(activity);
        }

        if(leadBoltAdapter != null) {
            leadBoltAdapter.onResume(activity);
        }

        if(popupAdapter != null) {
            popupAdapter.onResume(activity);
        }

        if(noOpAdapterThree != null) {
            noOpAdapterThree.onResume(activity);
        }

        if(videoAdapter != null) {
            videoAdapter.onResume(activity);
        }

        if(noOpAdapterFour != null) {
            noOpAdapterFour.onResume(activity);
        }

        if(offerwallAdapter != null) {
            offerwallAdapter.onResume(activity);
        }

        if(noOpAdapterTwo != null) {
            noOpAdapterTwo.onResume(activity);
        }

        if(exitAdapter != null) {
            exitAdapter.onResume(activity);
        }

    }

    /**
     * The banner network, made on first use; from then on the lifecycle fan-outs reach it too.
     */
    static BannerAdapter bannerAdapter() {
        if(bannerAdapter == null) {
            bannerAdapter = new BannerAdapter();
        }

        return bannerAdapter;
    }

    static void reserved() {
    }

    /**
     * Same fan-out and order as startAll, calling onPause; null adapters are skipped.
     */
    static void pauseAll(Activity activity) {
        if(primaryAdapter != null) {
            primaryAdapter.onPause(activity);
        }

        if(secondaryAdapter != null) {
            secondaryAdapter.onPause(activity);
        }

        if(tertiaryAdapter != null) {
            tertiaryAdapter.onPause(activity);
        }

        if(noOpAdapter != null) {
            noOpAdapter.onPause(activity);
        }

        if(bannerAdapter != null) {
            bannerAdapter.onPause(activity);
        }

        if(leadBoltAdapter != null) {
            leadBoltAdapter.onPause(activity);
        }

        if(popupAdapter != null) {
            popupAdapter.onPause(activity);
        }

        if(noOpAdapterThree != null) {
            noOpAdapterThree.onPause(activity);
        }

        if(videoAdapter != null) {
            videoAdapter.onPause(activity);
        }

        if(noOpAdapterFour != null) {
            noOpAdapterFour.onPause(activity);
        }

        if(offerwallAdapter != null) {
            offerwallAdapter.onPause(activity);
        }

        if(noOpAdapterTwo != null) {
            noOpAdapterTwo.onPause(activity);
        }

        if(exitAdapter != null) {
            exitAdapter.onPause(activity);
        }

    }

    /**
     * Rewinds the shared counter, so the next loadNextFallbackNetwork starts its search again at
     * index 1.
     */
    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;
    }

    @Override
    public final void loadNextFallbackNetwork(View view) {
        // A null view returns at once and leaves fallbackIndex unchanged.
        if(view != null) {
            // Pre-increments the shared counter, so each call starts one step further on; for
            // example, from fallbackIndex 0 the search begins at index 1.
            int index = ++fallbackIndex;

            // LeadBolt is the only fallback candidate, and only in test mode.
            AdNetworkAdapter adapter;
            // Steps index upward until it passes maxFallbackIndex. With isTestMode false every
            // index is skipped, so from index 1 the loop counts through to 8, breaks and leaves
            // adapter null.
            while(true) {
                if(index > maxFallbackIndex) {
                    adapter = null;
                    break;
                }

                if(!isTestMode || index != -1) {
                    ++index;
                    continue;
                }

                // Made lazily and kept in the static field, so the lifecycle fan-outs reach it
                // from then on.
                if(leadBoltAdapter == null) {
                    leadBoltAdapter = new LeadBoltAdapter();
                }

                adapter = leadBoltAdapter;
                break;
            }

            // The chosen adapter reports back to this manager and is marked loaded before its view
            // is prepared.
            if(adapter != null) {
                adapter.listener = this;
                adapter.loaded = true;
            }

            if(adapter != null) {
                // Looks up the child of the given view that matches the adapter's layout id;
                // prepareView runs only when such a child is found.
                View adView = ViewUtils.findChild(view, adapter.getLayoutId());
                if(adView != null) {
                    adapter.prepareView(adView);
                }
            }
        }

    }
}
