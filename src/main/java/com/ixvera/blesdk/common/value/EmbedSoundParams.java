/*
 * Immutable pair of a count and an index, exposed both as public final fields and through getters.
 */
package com.ixvera.blesdk.common.value;

public class EmbedSoundParams {
    public final int count;
    public final int index;

    public EmbedSoundParams(int count, int index) {
        this.count = count;
        this.index = index;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }
}
