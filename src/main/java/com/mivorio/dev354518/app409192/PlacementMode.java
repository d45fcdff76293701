package com.mivorio.dev354518.app409192;

/**
 * Where a banner goes after it is shown: NONE stays, DOWN and UP slide it away by its own height.
 */
public enum PlacementMode {
    /**
     * NONE leaves the view where it is, with no animation posted.
     */
    NONE,
    DOWN,
    UP
}
