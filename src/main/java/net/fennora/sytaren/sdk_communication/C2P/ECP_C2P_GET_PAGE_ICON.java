package net.fennora.sytaren.sdk_communication.C2P;

import org.json.JSONException;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car asks for the icon of one of the pages listed by ECP_P2C_PAGE_LIST_RESULT: {"page"}. The JSON goes to IPxcCallback.onReceiveCarCommand.
 */
public class ECP_C2P_GET_PAGE_ICON extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_GET_PAGE_ICON.class.getSimpleName();
    public static final int CMD = 0x10340;

    public ECP_C2P_GET_PAGE_ICON(IPxcCallback pxcCallback) {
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
