package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;

import org.json.JSONObject;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car asks for the phone's notifications (ECP_P2C_PHONE_NOTIFICATION_MESSAGE), or for none: {"enable"}.
 */
public class ECP_C2P_REQUEST_PHONE_SYSTEM_MESSAGE_NOTIFICATION extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_REQUEST_PHONE_SYSTEM_MESSAGE_NOTIFICATION.class.getSimpleName();
    public static final int CMD = 0x10420;

    public ECP_C2P_REQUEST_PHONE_SYSTEM_MESSAGE_NOTIFICATION(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            JSONObject json = getDataJson();
            PXCService.getInstance(mContext).getPXCForCar().setEnabledPhoneMsg(json.optBoolean("enable", false));
            mPxcCallback.onReceiveCarCommand(CMD, json);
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
