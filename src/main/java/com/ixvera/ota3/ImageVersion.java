/*
 * Immutable wrapper for the version number sent in the start parameters.
 */
package com.ixvera.ota3;

public final class ImageVersion {
    public final int value;

    public ImageVersion(int value) {
        this.value = value;
    }
}
