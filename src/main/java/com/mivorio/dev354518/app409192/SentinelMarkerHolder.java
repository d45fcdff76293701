/*
 * Holds one shared SentinelMarker, made when this class initializes.
 */
package com.mivorio.dev354518.app409192;

final class SentinelMarkerHolder {
    public static final SentinelMarker instance = new SentinelMarker((byte)0);
}
