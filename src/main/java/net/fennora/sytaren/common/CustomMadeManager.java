package net.fennora.sytaren.common;

import net.fennora.sytaren.config.EcSdkConfig;
import net.fennora.sytaren.config.KeyConfig;

/** What the host app customised: the module's SDK configuration. */
public final class CustomMadeManager {
    private CustomMadeManager() {
    }

    public static EcSdkConfig config() {
        return KeyConfig.sdkConfig();
    }
}
