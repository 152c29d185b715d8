/*
 * Mutable holder of a sound index and its volume, exposed as public fields and through getters and
 * setters.
 */
package com.ixvera.blesdk.common.value;

public class OpSoundAdjust {
    public int index;
    public int volume;

    /**
     * The volume defaults to 0 when only an index is given.
     */
    public OpSoundAdjust(int index) {
        this(index, 0);
    }

    public OpSoundAdjust(int index, int volume) {
        this.index = index;
        this.volume = volume;
    }

    public int getIndex() {
        return index;
    }

    public int getVolume() {
        return volume;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
