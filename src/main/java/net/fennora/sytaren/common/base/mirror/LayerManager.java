package net.fennora.sytaren.common.base.mirror;

/**
 * The layer stack of the projection's screen. The screen's root gives it its container while it is
 * shown; layers added without one are kept and shown once it is there.
 */
public class LayerManager {

    private static final LayerManagerImpl sMain = new LayerManagerImpl(null);

    public static LayerManagerImpl get() {
        return sMain;
    }
}
