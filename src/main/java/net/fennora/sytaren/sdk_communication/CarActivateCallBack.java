package net.fennora.sytaren.sdk_communication;

import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_CHECK_CAR_UUID_RESULT;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_CHECK_SN_RESULT;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_DOWNLOAD_CAR_UUID_LICENSE_RESULT;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_REGISTER_CAR_UUID_RESULT;
import net.fennora.sytaren.utils.L;

/**
 * The service's activation callback: hands each request of the car to the outer callback that
 * the app set; without one, no activation can be decided on this phone and every request is
 * refused (isOk false, errCode ERR_NO_ACTIVATION_SERVICE).
 */
public class CarActivateCallBack implements ICarActivateCallBack {
    private static final String TAG = "CarActivateCallBack";
    public static final int ERR_NO_ACTIVATION_SERVICE = -1;
    private static final String MSG_NO_ACTIVATION_SERVICE = "no activation service";

    private PXCForCar mPxcForCar;
    private volatile ICarActivateCallBack mOuterActivateCallback;

    public void setPxcForCar(PXCForCar pxcForCar) {
        mPxcForCar = pxcForCar;
    }

    public void setOuterActivateCallback(ICarActivateCallBack outerActivateCallback) {
        mOuterActivateCallback = outerActivateCallback;
    }

    @Override
    public void onCheckCarUuid(String hardwareId, String clientSet) {
        ICarActivateCallBack outer = mOuterActivateCallback;
        if (outer != null) {
            outer.onCheckCarUuid(hardwareId, clientSet);
            return;
        }
        ECP_P2C_CHECK_CAR_UUID_RESULT result = new ECP_P2C_CHECK_CAR_UUID_RESULT(mPxcForCar.mContext);
        result.setOK(false);
        result.setErrCode(ERR_NO_ACTIVATION_SERVICE);
        result.setErrMessage(MSG_NO_ACTIVATION_SERVICE);
        result.setHardwareId(hardwareId);
        result.setInfo(clientSet);
        refuse(result);
    }

    @Override
    public void onRegisterCarUuid(String hardwareId, String clientSet) {
        ICarActivateCallBack outer = mOuterActivateCallback;
        if (outer != null) {
            outer.onRegisterCarUuid(hardwareId, clientSet);
            return;
        }
        ECP_P2C_REGISTER_CAR_UUID_RESULT result = new ECP_P2C_REGISTER_CAR_UUID_RESULT(mPxcForCar.mContext);
        result.setOK(false);
        result.setErrCode(ERR_NO_ACTIVATION_SERVICE);
        result.setErrMessage(MSG_NO_ACTIVATION_SERVICE);
        result.setHardwareId(hardwareId);
        result.setInfo(clientSet);
        refuse(result);
    }

    @Override
    public void onDownloadCarUuidLicense(String hardwareId, String clientSet) {
        ICarActivateCallBack outer = mOuterActivateCallback;
        if (outer != null) {
            outer.onDownloadCarUuidLicense(hardwareId, clientSet);
            return;
        }
        ECP_P2C_DOWNLOAD_CAR_UUID_LICENSE_RESULT result = new ECP_P2C_DOWNLOAD_CAR_UUID_LICENSE_RESULT(mPxcForCar.mContext);
        result.setOK(false);
        result.setErrCode(ERR_NO_ACTIVATION_SERVICE);
        result.setErrMessage(MSG_NO_ACTIVATION_SERVICE);
        result.setHardwareId(hardwareId);
        result.setInfo(clientSet);
        refuse(result);
    }

    @Override
    public void onCheckSn(String sn, String clientSet) {
        ICarActivateCallBack outer = mOuterActivateCallback;
        if (outer != null) {
            outer.onCheckSn(sn, clientSet);
            return;
        }
        ECP_P2C_CHECK_SN_RESULT result = new ECP_P2C_CHECK_SN_RESULT(mPxcForCar.mContext);
        result.setOK(false);
        result.setErrCode(ERR_NO_ACTIVATION_SERVICE);
        result.setErrMessage(MSG_NO_ACTIVATION_SERVICE);
        result.setSN(sn);
        result.setInfo(clientSet);
        refuse(result);
    }

    private void refuse(SendCmdProcessor result) {
        L.w(TAG, "refused: " + result);
        mPxcForCar.addSendCmdIfConnected(result);
    }
}
