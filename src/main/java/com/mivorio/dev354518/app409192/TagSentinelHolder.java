/*
 * Holds one shared TagSentinel, made when this class initializes.
 */
package com.mivorio.dev354518.app409192;

final class TagSentinelHolder {
    public static final TagSentinel instance = new TagSentinel((byte)0);
}
