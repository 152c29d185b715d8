package net.fennora.sytaren.utils;

import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.common.base.mirror.LayerManager;

/**
 * The safe-drive overlay shown over the mirror while the phone is projected. Its members stand on
 * Companion, as callers reach them.
 */
public class BacKMirrorTools {
    private static final String TAG = "BacKMirrorTools";

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Takes the safe-drive overlay off the mirror when it is the top layer.
         */
        public void stopSafeDriveOverlay() {
            L.d(TAG, "stopSafeDriveOverlay");
            OpenAndSafeDriveAppState.getInstance().setSafeDriveShowed(false);
            Layer top = LayerManager.get().getTop();
            if (top != null && OpenAndSafeDriveAppState.SAFE_DRIVE_TAG.equals(top.TAG())) {
                LayerManager.get().pop();
            }
        }
    }
}
