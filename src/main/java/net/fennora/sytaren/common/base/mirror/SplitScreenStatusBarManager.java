package net.fennora.sytaren.common.base.mirror;

import android.content.res.Resources;

import net.fennora.sytaren.common.base.SplitMirrorManager;

/**
 * The status bar over the car's layers while the screen is split with the phone's: layers leave
 * its height free at their top.
 */
public class SplitScreenStatusBarManager {
    private static final SplitScreenStatusBarManager sInstance = new SplitScreenStatusBarManager();

    public static SplitScreenStatusBarManager get() {
        return sInstance;
    }

    /** The dimen resource of the status bar's height while split; 0 when there is none. */
    public int getLayerStatusBarHeightResId() {
        if (!SplitMirrorManager.getInstance().onMirroring()) {
            return 0;
        }
        return Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
    }
}
