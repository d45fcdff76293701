/*
 * Interface that adds no members to those of AdEventSource.
 */
package com.mivorio.dev354518.app409192;

public interface AdLoadable extends AdEventSource {

}
