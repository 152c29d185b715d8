package net.fennora.sytaren.sdk_communication;

import android.content.Context;

/**
 * Pair for the PXC client of the Android virtual machine, over TCP or the local socket (connection types 0x01040000 and 0x01050000). It receives the base heart-beat and custom-protocol commands.
 */
public class PXCForVM extends PXCBasePair {

    public static final String TAG = "PXCForVM";

    public PXCForVM(Context context, IPxcCallback pxcCallback) {
        super(context, TAG, pxcCallback);
    }

    @Override
    public String toString() {
        return TAG;
    }
}
