package com.mivorio.dev354518.app409192;

/**
 * Stand-in for the banner ad network that the pages' content layouts are handed to, an outside ad service that is not in this build: it has no ad to give.
 */
public class BannerAdapter extends AbsentNetworkAdapter {
}
