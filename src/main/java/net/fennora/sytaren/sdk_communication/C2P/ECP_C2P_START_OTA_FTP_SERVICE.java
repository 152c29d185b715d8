package net.fennora.sytaren.sdk_communication.C2P;

import org.json.JSONException;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car asks the phone to start its file service for a firmware update; the phone answers with ECP_P2C_START_OTA_FTP_SERVICE_RESULT. The JSON goes to IPxcCallback.onReceiveCarCommand.
 */
public class ECP_C2P_START_OTA_FTP_SERVICE extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_START_OTA_FTP_SERVICE.class.getSimpleName();
    public static final int CMD = 0x10280;

    public ECP_C2P_START_OTA_FTP_SERVICE(IPxcCallback pxcCallback) {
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
