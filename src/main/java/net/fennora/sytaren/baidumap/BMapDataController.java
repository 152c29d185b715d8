package net.fennora.sytaren.baidumap;

/**
 * Holds who watches the guidance icons sent to the head-up display (the map's debug list).
 */
public class BMapDataController {

    /** Hears each head-up display icon sent: its key and icon number. */
    public interface HudDebugListener {
        void onHudInfoChange(String hudKey, String iconIndex);
    }

    private HudDebugListener hudDebugListener;

    private static class Holder {
        static final BMapDataController INSTANCE = new BMapDataController();
    }

    public static BMapDataController get() {
        return Holder.INSTANCE;
    }

    public void setHudDebugListener(HudDebugListener hudDebugListener) {
        this.hudDebugListener = hudDebugListener;
    }
}
