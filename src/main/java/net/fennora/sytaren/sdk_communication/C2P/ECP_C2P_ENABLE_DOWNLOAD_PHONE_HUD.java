package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;

import org.json.JSONObject;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car shows the phone's navigation guidance (ECP_P2C_PHONE_HUDINFO): {"roadPicture", "laneGuidancePicture", "maxNaviIcon"}.
 */
public class ECP_C2P_ENABLE_DOWNLOAD_PHONE_HUD extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_ENABLE_DOWNLOAD_PHONE_HUD.class.getSimpleName();
    public static final int CMD = 0x10070;

    public ECP_C2P_ENABLE_DOWNLOAD_PHONE_HUD(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            JSONObject json = getDataJson();
            PXCForCar pxcForCar = PXCService.getInstance(mContext).getPXCForCar();
            pxcForCar.setPhoneHUDDownload2Car(true);
            pxcForCar.setPhoneHudDownloadRoadPicture(json.optBoolean("roadPicture", false));
            pxcForCar.setEnableDownloadLaneGuidancePicture(json.optBoolean("laneGuidancePicture", false));
            pxcForCar.setHudMaxNaviIcon(json.optInt("maxNaviIcon", pxcForCar.getHudMaxNaviIcon()));
            mPxcCallback.onReceiveDownloadPhoneHud(true);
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
