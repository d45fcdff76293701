package com.mivorio.dev354518.app409192;

/**
 * Stand-in for a pop-up ad network, an outside ad service that is not in this build: it has no ad to give.
 */
public class PopupAdapter extends AbsentNetworkAdapter {
}
