/*
 * Mutable snapshot of a vehicle's reported status: lock, alarm, GPS, voltage, battery, tire,
 * signal and fault fields, all public. The constructor and the deprecated clear both route to
 * reset, which restores initial values. isCleared then reports true until voltageValue rises above
 * 0.001. A deprecated, lazily created shared instance sits beside ordinary construction.
 */
package com.pelvivo.entry;

import com.pelvivo.enummanager.ShockState;
import com.pelvivo.swdevice.FaultModel;
import com.ixvera.blesdk.common.value.GpsConnectMode;
import com.ixvera.blesdk.common.value.TirePressureSensorInfo;

import java.util.List;

/**
 * BikeStatusModel class.
 */

public class BikeStatusModel {

    /**
     * Set only by getInstance on its first call. Objects made with new BikeStatusModel() never
     * touch it.
     */
    public static BikeStatusModel instance;
    public boolean isLock;
    public boolean isMute;
    public boolean isElectricDoorOpen;
    public boolean isGranted;
    public boolean keyInduction;
    public boolean gpsConnection;
    public GpsConnectMode gpsConnectMode;
    public boolean speedingAlarm;
    @Deprecated
    public boolean TirePressureAlarm;
    public float temperatureValue;
    public float voltageValue;
    public float estimatedDrivingRange;

    /**
     * reset stores -1 here and in the percentage, range and tire fields, unlike the 0 it gives
     * voltageValue, temperatureValue and rssiValue.
     */
    public int batteryChargerState;
    public int batteryChargerState2;
    public int voltagePercentage;
    public int voltagePercentage2;
    @Deprecated
    public int firstTireValue;
    @Deprecated
    public int secondTireValue;
    @Deprecated
    public int thirdTireValue;
    @Deprecated
    public int fourthTireValue;
    public List<TirePressureSensorInfo> tpsInfos;
    public int batteryValue;
    public int rssiValue;

    public ShockState shockState;

    public boolean isDeadLock;
    public boolean isHandlebarLock;
    public boolean isKickstandLock;
    public boolean isSeatSensing;
    public boolean isLightSensing;
    public boolean helmetConnection;
    public FaultModel faultModel;

    public BikeStatusModel() {
        reset();
    }

    @Deprecated
    public static BikeStatusModel getInstance() {
        if (null == instance) {
            instance = new BikeStatusModel();
        }
        return instance;
    }

    /**
     * @deprecated Please use {@link #reset()} instead.
     */
    @Deprecated
    public void clear() {
        reset();
    }

    /**
     * Final, so the constructor's call cannot reach a subclass override. tpsInfos, batteryValue,
     * shockState and helmetConnection are not assigned here and keep their previous values.
     * faultModel gets a fresh object on each call.
     */
    public final void reset() {

        isLock = false;
        isMute = false;
        isElectricDoorOpen = false;
        isGranted = false;
        keyInduction = false;
        gpsConnection = false;
        gpsConnectMode = GpsConnectMode.NONE;
        speedingAlarm = false;
        TirePressureAlarm = false;
        temperatureValue = 0;
        voltageValue = 0;
        //detail
        firstTireValue = -1;
        secondTireValue = -1;
        thirdTireValue = -1;
        fourthTireValue = -1;
        rssiValue = 0;
        voltagePercentage = -1;
        voltagePercentage2 = -1;
        estimatedDrivingRange = -1;
        batteryChargerState = -1;
        batteryChargerState2 = -1;

        //extra
        isDeadLock = false;
        isKickstandLock = false;
        isHandlebarLock = false;

        isSeatSensing = false;
        isLightSensing = false;

        faultModel = new FaultModel();
    }

    /**
     * Only voltage is checked. After reset it is 0, giving true. A reading of 12.5 gives false,
     * whatever the other fields hold.
     */
    public boolean isCleared(){
        return voltageValue <= 0.001f;
    }

}
