package net.fennora.sytaren.mirror;

import android.content.Context;

/**
 * The car's home screen on a FWNCC product: the same grid of cards as the other cars.
 */
public class VirtualScreenRootFWNCC extends VirtualScreenRootSplitMirror {

    public VirtualScreenRootFWNCC(Context context) {
        super(context);
    }
}
