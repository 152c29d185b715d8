package net.fennora.sytaren.bridge;

import android.content.Context;

import net.fennora.sytaren.common.base.MediaProjectService;

/**
 * The floating mirror: the phone's screen shown in a window over the car's own pages.
 */
public class OpenMirrorAppBridge {
    private static final OpenMirrorAppBridge sInstance = new OpenMirrorAppBridge();

    public static OpenMirrorAppBridge getImpl() {
        return sInstance;
    }

    public boolean isFloatMirror() {
        return BuildConfigBridge.getImpl().isPxcFloatMirror();
    }

    /**
     * Shows the phone's screen on the car, when the user granted the capture.
     */
    public void openFloatMirror(Context context) {
        if (MediaProjectService.getInstance().canUseTrueMirror()) {
            MediaProjectService.getInstance().setTrueMirror(true);
        }
    }
}
