/*
 * Marker type whose package-private constructor ignores its byte argument.
 */
package com.mivorio.dev354518.app409192;

public final class TagSentinel {
    private TagSentinel() {
    }

    TagSentinel(byte marker) {
        this();
    }
}
