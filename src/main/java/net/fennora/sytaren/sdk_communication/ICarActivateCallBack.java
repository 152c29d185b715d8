package net.fennora.sytaren.sdk_communication;

/**
 * Decides the car's activation requests. Each request is answered with its result command
 * (ECP_P2C_*_RESULT) through the car pair.
 */
public interface ICarActivateCallBack {

    void onCheckCarUuid(String hardwareId, String clientSet);

    void onRegisterCarUuid(String hardwareId, String clientSet);

    void onDownloadCarUuidLicense(String hardwareId, String clientSet);

    void onCheckSn(String sn, String clientSet);
}
