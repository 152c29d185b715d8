package net.fennora.sytaren.bridge;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_NAVI_STATUS;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.L;

/**
 * Tells the car when the phone starts and stops navigating (ECP_P2C_NAVI_STATUS), with either map
 * engine.
 */
public class NavigationStatusBridge {
    private static final String TAG = "NavigationStatusBridge";
    private static final NavigationStatusBridge sInstance = new NavigationStatusBridge();

    public static NavigationStatusBridge getImpl() {
        return sInstance;
    }

    private void send(boolean naving, String cause) {
        L.d(TAG, cause + " naving:" + naving);
        ECP_P2C_NAVI_STATUS status = new ECP_P2C_NAVI_STATUS(MainApplication.getInstance());
        status.setNaviStatus(naving);
        PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().addSendCmdIfConnected(status);
    }

    public void onStartAmapNavi(boolean fromCar) {
        send(true, "amap start fromCar:" + fromCar);
    }

    public void onStopAmapNavi(boolean byVoice) {
        send(false, "amap stop byVoice:" + byVoice);
    }

    public void onAmapNaviEnd() {
        send(false, "amap end");
    }

    public void onStartBmapNavi(boolean fromCar) {
        send(true, "bmap start fromCar:" + fromCar);
    }

    public void onStopBmapNavi(boolean byVoice) {
        send(false, "bmap stop byVoice:" + byVoice);
    }

    public void onBmapNaviEnd() {
        send(false, "bmap end");
    }
}
