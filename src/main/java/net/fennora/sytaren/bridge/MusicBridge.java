package net.fennora.sytaren.bridge;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.MusicPlayerStatusManager;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.L;

/**
 * Music's part in the phone's Bluetooth state: once the phone's Bluetooth link to the car is up,
 * the car is asked to take the phone's audio over it.
 */
public class MusicBridge {
    private static final MusicBridge sInstance = new MusicBridge();

    public static MusicBridge getImpl() {
        return sInstance;
    }

    public void onBluetoothStateChanged(boolean connected) {
        L.d("MusicBridge", "bluetooth connected:" + connected);
        PXCForCar pxcForCar = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar();
        if (connected && pxcForCar.isConnecting()) {
            pxcForCar.sendAcquireBtA2dpCommand("bluetooth connected", MusicPlayerStatusManager.isOriginalPlaying());
        }
    }
}
