/*
 * Constants naming sound format codes, inherited by implementers of this interface.
 */
package com.ixvera.blesdk.common.value;

public interface SoundFormat {
    /**
     * ADPCM
     */
    int FORMAT_ADPCM = 1;
}
