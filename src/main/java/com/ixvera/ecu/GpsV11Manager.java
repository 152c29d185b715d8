package com.ixvera.ecu;

import android.app.Application;
import android.os.Handler;

import com.ixvera.blesdk.scan.ScannedDevice;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.MtuRequest;

public final class GpsV11Manager extends GpsManager {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Requested in GpsV11GattCallback.initialize, then lowered to the negotiated MTU when that is
     * smaller.
     */
    public int mtu = 515;

    public GpsV11Manager(Application application, Handler handler, ScannedDevice device) {
        super(application, handler, device);
        pendingCount = 8000;
    }

    @Override
    public BleManager.BleManagerGattCallback getGattCallback() {
        return new GpsV11GattCallback(this);
    }

    /**
     * Static helper so GpsV11GattCallback can build the MTU request through the manager.
     */
    public static MtuRequest startMtuRequest(GpsV11Manager device, int mtu) {
        return device.requestMtu(mtu);
    }
}
