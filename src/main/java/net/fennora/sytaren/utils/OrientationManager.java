package net.fennora.sytaren.utils;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.PXCService;

/**
 * The orientation and size of the car's screen the mirror is drawn for: landscape (1) or portrait
 * (0), a round screen, a simple (small) layout.
 */
public class OrientationManager {
    private static final String TAG = "OrientationManager";
    public static final int ORIENTATION_PORTRAIT = 0;
    public static final int ORIENTATION_LANDSCAPE = 1;
    /** Screen types: 0 normal, 1 wide (more than 2:1), 2 round. */
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_WIDE = 1;
    public static final int SCREEN_CIRCLE = 2;

    private static final OrientationManager sInstance = new OrientationManager();

    private int mOrientation = ORIENTATION_LANDSCAPE;
    private int mMirrorWidth = 1920;
    private int mMirrorHeight = 720;
    private static boolean sScreenCircle;

    public static OrientationManager get() {
        return sInstance;
    }

    /**
     * 1 when width is the larger side of the display, else 0.
     */
    public static int calculateMirrorOrientation(int width, int height, int displayId) {
        return width >= height ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT;
    }

    public void setMirrorOrientation(int orientation, String cause) {
        L.d(TAG, "setMirrorOrientation " + orientation + " by " + cause);
        mOrientation = orientation;
    }

    public void setMirrorSize(int width, int height) {
        mMirrorWidth = width;
        mMirrorHeight = height;
        sScreenCircle = false;
    }

    public int getMirrorWidth() {
        return mMirrorWidth;
    }

    public int getMirrorHeight() {
        return mMirrorHeight;
    }

    public boolean isMirrorLand() {
        return mOrientation == ORIENTATION_LANDSCAPE;
    }

    public boolean isLand(Context context) {
        return isMirrorLand();
    }

    /**
     * Portrait layout of the safe area: the mirror is portrait.
     */
    public boolean isSafeAreaPort(Context context) {
        return !isMirrorLand();
    }

    public int getMirrorScreenType() {
        if (sScreenCircle) {
            return SCREEN_CIRCLE;
        }
        int longSide = Math.max(mMirrorWidth, mMirrorHeight);
        int shortSide = Math.max(1, Math.min(mMirrorWidth, mMirrorHeight));
        return longSide > shortSide * 2 ? SCREEN_WIDE : SCREEN_NORMAL;
    }

    public int getMirrorScreenType(Context context) {
        return getMirrorScreenType();
    }

    public static boolean isScreenCircle() {
        return sScreenCircle;
    }

    public static void setScreenCircle(boolean circle) {
        sScreenCircle = circle;
    }

    /**
     * A small car screen (shorter side under 480) gets the simple layout.
     */
    public static boolean isSimpleLayout() {
        return Math.min(sInstance.mMirrorWidth, sInstance.mMirrorHeight) < 480;
    }
}
