package com.mivorio.dev354518.app409192;

/**
 * Stand-in for the LeadBolt ad network, AdManager's fallback candidate, an outside ad service that is not in this build: it has no ad to give.
 */
public class LeadBoltAdapter extends AbsentNetworkAdapter {
}
