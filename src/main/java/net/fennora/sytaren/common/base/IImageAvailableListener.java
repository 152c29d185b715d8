package net.fennora.sytaren.common.base;

import android.graphics.Point;
import android.media.ImageReader;

/**
 * Supplies the frames of the phone's screen (or of a virtual display) to the projection encoder.
 */
public interface IImageAvailableListener extends ImageReader.OnImageAvailableListener {

    enum PermissionStatus {
        GRANT,
        WAITING,
        CANCEL
    }

    PermissionStatus getPermission();

    void requestPermission();

    void setSize(Point size);

    int initVirtualDisplay();

    void release();

    Integer getOrientation();

    Point getSize();

    void setOrientation(Integer orientation);
}
