package net.fennora.sytaren.sdk_communication.C2P;

import org.json.JSONException;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * How the car is linked to the phone (Wi-Fi, Wi-Fi Direct, USB) and with what address. The JSON goes to IPxcCallback.onReceiveCarCommand.
 */
public class ECP_C2P_UPLOAD_NET_LINK_INFO extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_UPLOAD_NET_LINK_INFO.class.getSimpleName();
    public static final int CMD = 0x10490;

    public ECP_C2P_UPLOAD_NET_LINK_INFO(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            mPxcCallback.onReceiveCarCommand(CMD, getDataJson());
        } catch (JSONException e) {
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
