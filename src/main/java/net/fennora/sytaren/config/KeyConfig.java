package net.fennora.sytaren.config;

import net.fennora.sytaren.common.base.MainApplication;

/** The module's feature switches, from the host app's SDK configuration (read once). */
public class KeyConfig {
    private static final KeyConfig INSTANCE = new KeyConfig();
    private static volatile EcSdkConfig sdkConfig;

    private KeyConfig() {
    }

    public static KeyConfig get() {
        return INSTANCE;
    }

    public static EcSdkConfig sdkConfig() {
        if (sdkConfig == null) {
            synchronized (KeyConfig.class) {
                if (sdkConfig == null) {
                    sdkConfig = EcSdkConfig.load(MainApplication.getInstance());
                }
            }
        }
        return sdkConfig;
    }

    /** Replaces the configuration, e.g. when the host app gives its own. */
    public static void setSdkConfig(EcSdkConfig config) {
        sdkConfig = config;
    }

    public boolean supportWakeUp() {
        return sdkConfig().supportWakeUp();
    }

    public boolean supportWakeUpViaPhoneMic() {
        return sdkConfig().supportWakeUpViaPhoneMic();
    }

    public boolean supportBluetoothVoice() {
        return sdkConfig().supportBluetoothVoice();
    }

    public boolean supportMotoHome() {
        return sdkConfig().supportMotoHome();
    }

    public boolean supportDisconnection() {
        return sdkConfig().supportDisconnection();
    }
}
