/*
 * Holds the car screen's width, height and dpi together with the size and Surface of the virtual
 * display used for a third-party app, all as plain mutable fields. Values come from the
 * constructor or the setters and none are checked, and the virtual size stays null until
 * setVirtualDisplaySize is called.
 */
package net.fennora.sytaren.sdk;

import android.graphics.Point;
import android.view.Surface;

/**
 * 这里存的是车机屏幕信息
 */
public class CarInfo {

    /**
     * the width of the car screen
     */
    private int width;

    /**
     * the height of the car screen
     */
    private int height;

    /**
     * the dpi of the car screen
     */
    private int dpi;

    /**
     * third app on the VirtualDisplay size
     */
    private Point mVirtualSize;

    /**
     * third app on the VirtualDisplay's Surface
     */
    private Surface mSurface;

    /**
     * Leaves all three numbers at 0 and both the virtual size and the Surface null until the
     * setters run.
     */
    public CarInfo() {
    }

    public CarInfo(int width, int height, int dpi) {
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    /**
     * Reads 0 rather than throwing while no virtual size is set; ECSDKService passes these values
     * straight to ImageReader and to clients.
     */
    public int getVirtualDisplayWidth() {
        return mVirtualSize == null ? 0 : mVirtualSize.x;
    }

    public int getVirtualDisplayHeight() {
        return mVirtualSize == null ? 0 : mVirtualSize.y;
    }

    @Override
    public String toString() {
        return "CarInfo{" +
                "width=" + width +
                ", height=" + height +
                ", dpi=" + dpi +
                ", virtualDisplaySize=" + mVirtualSize +
                '}';
    }

    public int getDpi() {
        return dpi;
    }

    public int getHeight() {
        return height;
    }

    public Surface getSurface() {
        return mSurface;
    }

    /**
     * Returns the stored Point itself, so a caller that changes its x or y also changes what the
     * width and height getters report.
     */
    public Point getVirtualDisplaySize() {
        return mVirtualSize;
    }

    public int getWidth() {
        return width;
    }

    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSurface(Surface surface) {
        this.mSurface = surface;
    }

    public void setVirtualDisplaySize(Point virtualDisplaySize) {
        this.mVirtualSize = virtualDisplaySize;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
