/*
 * Reports a function state code and a phone Bluetooth address as JSON for command 132144. The
 * state comes from one of two setters. setNetLinkServiceEnabled maps a boolean to 1 (open) or 0
 * (close). setPhoneState takes a code, such as the Bluetooth values 4096 to 4099, together with an
 * address. preRequest then writes both fields into the request bytes, and toString appends them to
 * the parent's text for logging.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_NOTIFY_FUNCTION_STATE extends SendCmdProcessor {
    public static final int ECP_NOTIFY_FUNCTION_STATE_NET_LINK_SERVICE_CLOSE = 0;
    public static final int ECP_NOTIFY_FUNCTION_STATE_NET_LINK_SERVICE_OPEN = 1;
    public static final int ECP_NOTIFY_FUNCTION_STATE_BLUETOOTH_AUTH_PENDING = 4096;
    public static final int ECP_NOTIFY_FUNCTION_STATE_BLUETOOTH_CLOSE = 4097;
    public static final int ECP_NOTIFY_FUNCTION_STATE_BLUETOOTH_DISCONNECTED = 4098;
    public static final int ECP_NOTIFY_FUNCTION_STATE_BLUETOOTH_CONNECTED = 4099;
    public static final int CMD = 132144;
    public static final String TAG = ECP_P2C_NOTIFY_FUNCTION_STATE.class.getSimpleName();
    private int state;
    private String phoneBtMac;

    public ECP_P2C_NOTIFY_FUNCTION_STATE(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        JSONObject object = new JSONObject();
        try {
            object.put("state", state);
            // A null address is written as an empty string. Without that, JSONObject.put with a
            // null value would remove the key, and "phoneBtMac" would not be present.
            object.put("phoneBtMac", phoneBtMac == null ? "" : phoneBtMac);
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        mCmdBaseReq.setByteData(object.toString().getBytes());
        return 0;
    }

    @Override
    public String toString() {
        return super.toString() + " {state:" + state + ", phoneBtMac:" + phoneBtMac + "}";
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    /**
     * Changes only the state, so an address stored by an earlier setPhoneState call is still sent
     * with it.
     */
    public void setNetLinkServiceEnabled(boolean enabled) {
        this.state = enabled ? ECP_NOTIFY_FUNCTION_STATE_NET_LINK_SERVICE_OPEN : ECP_NOTIFY_FUNCTION_STATE_NET_LINK_SERVICE_CLOSE;
    }

    public void setPhoneState(int state, String phoneBtMac) {
        this.state = state;
        this.phoneBtMac = phoneBtMac;
    }

}
