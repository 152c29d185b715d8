package net.fennora.sytaren.baidumap;

import android.content.Context;

import net.sytaren.baidumap.utils.BdLocationManager;

/**
 * Starts the Baidu location for the pages outside the map that need to know where the car is.
 */
public class BMapLocationController {

    private static class Holder {
        static final BMapLocationController INSTANCE = new BMapLocationController();
    }

    public static BMapLocationController get() {
        return Holder.INSTANCE;
    }

    /** Starts locating when no location is known yet. */
    public void startLocationIfEmpty(Context context) {
        if (BdLocationManager.get().isEmptyLocationNode()) {
            BdLocationManager.get().startLocation(context);
        }
    }
}
