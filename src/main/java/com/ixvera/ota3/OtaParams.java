/*
 * Version and optional image header for one update; a null header skips set-header.
 */
package com.ixvera.ota3;

public final class OtaParams {
    public final ImageVersion version;
    public final ImageHeader header;

    public OtaParams(ImageVersion version, ImageHeader header) {
        this.version = version;
        this.header = header;
    }
}
