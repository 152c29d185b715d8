package net.fennora.sytaren.utils;

import net.fennora.sytaren.bridge.BuildConfigBridge;
import net.fennora.sytaren.common.debug.Environment;

/**
 * The build the projection module runs in, as the host's build config tells it.
 */
public class Config {

    private static final Config sInstance = new Config();

    public static Config get() {
        return sInstance;
    }

    public Environment getEnvironment() {
        return BuildConfigBridge.getImpl().getEnvironment();
    }

    public static boolean isSdk() {
        return BuildConfigBridge.getImpl().isSdk();
    }

    public static boolean isStand() {
        return BuildConfigBridge.getImpl().isStand();
    }

    public static boolean isFord() {
        return BuildConfigBridge.getImpl().isFord();
    }

    public static boolean isMotoOrEasyRide() {
        return BuildConfigBridge.getImpl().isMotoOrEasyRide();
    }

    /**
     * The module joined to a light vehicle's head unit.
     */
    public static boolean isLHU() {
        return net.fennora.sytaren.sdk_communication.PXCService.getInstance(
                net.fennora.sytaren.common.base.MainApplication.getInstance()).getPXCForCar().isLHU();
    }
}
