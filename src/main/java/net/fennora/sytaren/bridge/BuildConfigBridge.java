package net.fennora.sytaren.bridge;

import net.fennora.sytaren.common.debug.DebugManager;
import net.fennora.sytaren.common.debug.Environment;

/**
 * The build the projection module is part of: it is embedded as an SDK in the host's two-wheeler
 * app, joins dashboards through a scanned QR code (support function 0x80), projects the virtual
 * map and the split screen rather than the phone's own screen, and brings no speech engine of its
 * own. The page address of the environment is read from the system property "ec.urlPage".
 */
public class BuildConfigBridge {
    public static final int SDK_SUPPORT_FUNCTION = 0x80;
    private static final BuildConfigBridge sInstance = new BuildConfigBridge();

    public static BuildConfigBridge getImpl() {
        return sInstance;
    }

    public boolean isSdk() {
        return true;
    }

    public boolean isMotoOrEasyRide() {
        return true;
    }

    public boolean isFord() {
        return false;
    }

    public boolean isStand() {
        return false;
    }

    public boolean isVivo() {
        return false;
    }

    public boolean isNeutral() {
        return false;
    }

    public boolean isPxcFloatMirror() {
        return false;
    }

    public boolean supportTrueMirrorMode() {
        return false;
    }

    public boolean supportBlueToothVoice() {
        return false;
    }

    public boolean supportCircleSlideSpeech() {
        return false;
    }

    public boolean getSdkSupportThirdApp() {
        return false;
    }

    public int getSdkSupportConnect(int defaultValue) {
        return defaultValue;
    }

    public int getSdkSupportFunction(int defaultValue) {
        return SDK_SUPPORT_FUNCTION;
    }

    /** -1: no speech engine. */
    public int getSdkSpeechEngine() {
        return -1;
    }

    public String getBuildFlavor() {
        return "sdk";
    }

    public String getBuildHash() {
        return "";
    }

    public Environment getEnvironment() {
        return new Environment(DebugManager.get().getEnvironmentType(), System.getProperty("ec.urlPage", ""));
    }
}
