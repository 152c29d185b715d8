package net.fennora.sytaren.ec.music;

import android.graphics.Bitmap;

/**
 * Music control over the projection link. The icons of the music sources are sent by the
 * dashboard side of the link.
 */
public class MusicControlManager {

    /**
     * The icon the link reported for this source. No dashboard is linked here, so no source has
     * one and the answer is null.
     */
    public Bitmap getSourceBitmap(String source) {
        return null;
    }
}
