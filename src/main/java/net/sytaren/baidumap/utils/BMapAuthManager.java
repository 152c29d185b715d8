package net.sytaren.baidumap.utils;

import net.sytaren.baidumap.bridge.EngineBaiduBridge;

/**
 * Whether the bike navigation may start: its authorisation is the navigation licence, asked of
 * the engine until it says it is active, and kept from then on.
 */
public class BMapAuthManager {
    private volatile boolean authBikeInit;

    private static class Holder {
        static final BMapAuthManager INSTANCE = new BMapAuthManager();
    }

    public static BMapAuthManager get() {
        return Holder.INSTANCE;
    }

    public boolean isAuthBikeInit() {
        if (!authBikeInit) {
            askLicence();
        }
        return authBikeInit;
    }

    private void askLicence() {
        EngineBaiduBridge.getImpl().getBMapActive(new EngineBaiduBridge.OnActiveBaiduCallBack() {
            @Override
            public void onSuccess() {
                authBikeInit = true;
            }
        });
    }
}
