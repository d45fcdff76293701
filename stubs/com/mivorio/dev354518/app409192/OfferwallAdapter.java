package com.mivorio.dev354518.app409192;

/**
 * Stand-in for an offerwall ad network, an outside ad service that is not in this build: it has no ad to give.
 */
public class OfferwallAdapter extends AbsentNetworkAdapter {
}
