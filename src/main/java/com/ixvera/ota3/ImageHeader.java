/*
 * Immutable pair of image length and version, sent to the device after validation.
 */
package com.ixvera.ota3;

public final class ImageHeader {
    public final int length;
    public final int version;

    public ImageHeader(int length, int version) {
        this.length = length;
        this.version = version;
    }
}
