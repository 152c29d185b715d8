package net.fennora.sytaren.mirror;

import android.content.Context;

/**
 * The car's home screen on a DA product: the same grid of cards as the other cars.
 */
public class VirtualScreenRootDA extends VirtualScreenRootSplitMirror {

    public VirtualScreenRootDA(Context context) {
        super(context);
    }
}
