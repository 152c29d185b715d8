/*
 * Capability flags and a few integer settings describing what a connected device supports. There
 * is no constructor or logic, so every boolean starts false and every int starts at 0. An unfilled
 * object therefore reports no features and zero wheels.
 */
package com.pelvivo.entry;

/**
 * DeviceConfigurationModel class.
 * <p>
 * Device configuration module.
 */

public class DeviceConfigurationModel {

    public boolean bleKeyFirstExist;
    public boolean bleKeySecondExist;
    public boolean normalkeyFirstExist;
    public boolean normalkeySecondExist;
    public boolean supportKickstand;
    @Deprecated
    public boolean supportRemoteController;
    @Deprecated
    public boolean supportHelmet;
    public boolean supportAccessory;
    public boolean supportGPS;
    public boolean supportAutoPowerOff;
    public boolean supportHandlebarLock;// Handlebar Lock
    public boolean supportSeatSensor;// cushion sensing
    public boolean supportNFC;//NFC card
    public boolean supportHID;// Controller HID
    public boolean supportFingerprint;
    public boolean supportLightSensor;// Light Sensor
    public boolean supportVibrationSensor;// Vibration Sensor
    public boolean supportPasswordUnlock;
    public boolean supportVibrationOpenDoor;
    public boolean supportEnhancedKickstand;
    public boolean supportFingerprintV2;
    public boolean supportFaceRrecognition;
    public boolean supportSetTime;
    public boolean supportSafeLock;

    public boolean supportTirePressure;
    public boolean supportSpeedAlarm;
    /**
     * An int count, unlike the boolean flags around it. No range is enforced here.
     */
    public int numberOfWheels;

    // audio
    public boolean supportSeatSwitch;
    public boolean supportEmbedSound;
    public boolean supportSoundOnOffAdjust;
    public boolean supportSoundVolumeAdjust;
    public boolean supportSimpleMusic;
    public boolean supportSmartMusic;
    public boolean supportLedEffect;
    public boolean supportDashboard;

    public boolean supportAutoLockTimeSet;
    public boolean supportPostureDetection;
    public boolean supportTemperature;

    /**
     * Despite the support prefix, this is an int rather than a flag. Like lteVendor and bleVendor,
     * it holds a code this class does not interpret.
     */
    public int supportRemoteControllerConfig;
    public int lteVendor;
    public int bleVendor;
}
