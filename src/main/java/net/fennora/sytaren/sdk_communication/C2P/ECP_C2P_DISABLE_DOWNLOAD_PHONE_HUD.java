package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car no longer shows the phone's navigation guidance.
 */
public class ECP_C2P_DISABLE_DOWNLOAD_PHONE_HUD extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_DISABLE_DOWNLOAD_PHONE_HUD.class.getSimpleName();
    public static final int CMD = 0x10080;

    public ECP_C2P_DISABLE_DOWNLOAD_PHONE_HUD(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            PXCForCar pxcForCar = PXCService.getInstance(mContext).getPXCForCar();
            pxcForCar.setPhoneHUDDownload2Car(false);
            pxcForCar.setPhoneHudDownloadRoadPicture(false);
            pxcForCar.setEnableDownloadLaneGuidancePicture(false);
            mPxcCallback.onReceiveDownloadPhoneHud(false);
        } catch (Exception e) {
            L.e(TAG, e);
            mProcessException = e;
            return -2147483647;
        }
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
