package com.mivorio.dev354518.app409192;

/**
 * Stand-in for the StartApp ad network, an outside ad service that is not in this build: it has no ad to give.
 */
public class StartAppAdapter extends AbsentNetworkAdapter {
}
