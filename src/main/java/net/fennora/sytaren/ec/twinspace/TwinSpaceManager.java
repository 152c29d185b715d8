package net.fennora.sytaren.ec.twinspace;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Apps of the twin space (the second system that runs on the phone for the dashboard).
 */
public class TwinSpaceManager {

    /**
     * Icon of an app held on the phone, decoded from its icon file; null when the app has no icon
     * file or it cannot be decoded.
     */
    public Bitmap getAppIcon(TwinSpaceApp app) {
        String path = app.getIconPath();
        if (path == null || path.length() == 0) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
