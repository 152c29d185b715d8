package net.fennora.sytaren.sdk_communication;

import android.content.Context;

/**
 * Pair for a light vehicle's head unit (connection types 0x01010000 to 0x01030000). It receives the base heart-beat and custom-protocol commands.
 */
public class PXCForLHU extends PXCBasePair {

    public static final String TAG = "PXCForLHU";

    public PXCForLHU(Context context, IPxcCallback pxcCallback) {
        super(context, TAG, pxcCallback);
    }

    @Override
    public String toString() {
        return TAG;
    }
}
