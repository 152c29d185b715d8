/*
 * Mutable holder pairing an embedded sound index with a preview value, exposed both as public
 * fields and through getters and setters.
 */
package com.ixvera.blesdk.common.value;

public class OpSetEmbedSound {
    public int index;
    public int preview;

    public OpSetEmbedSound(int idx, int preview) {
        this.index = idx;
        this.preview = preview;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPreview() {
        return preview;
    }

    public void setPreview(int preview) {
        this.preview = preview;
    }

}
