package net.fennora.sytaren.bridge;

import net.fennora.sytaren.utils.L;

/**
 * Answers to the car over BLE while the phone builds the network with it. The BLE link belongs to
 * the BLE SDK the host embeds, which hands in "<class name>Impl"; without it nothing is sent.
 */
public class BleRespBridge {
    private static final String TAG = "BleRespBridge";

    public interface BleResp {
        void sendBuildNetRequest();

        void sendHotspot2Car(String ssid, String pwd, String auth, String mac);
    }

    private static BleRespBridge sInstance;
    private BleResp mImpl;

    public static synchronized BleRespBridge getImpl() {
        if (sInstance == null) {
            sInstance = new BleRespBridge();
        }
        return sInstance;
    }

    private BleRespBridge() {
        String clsName = getClass().getName() + "Impl";
        try {
            mImpl = (BleResp) Class.forName(clsName).newInstance();
        } catch (Exception e) {
            L.e(TAG, "not support " + clsName);
        }
    }

    public void sendBuildNetRequest() {
        if (mImpl != null) {
            mImpl.sendBuildNetRequest();
        }
    }

    public void sendHotspot2Car(String ssid, String pwd, String auth, String mac) {
        if (mImpl != null) {
            mImpl.sendHotspot2Car(ssid, pwd, auth, mac);
        }
    }
}
