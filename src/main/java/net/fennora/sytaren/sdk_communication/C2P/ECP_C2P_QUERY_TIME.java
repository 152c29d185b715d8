package net.fennora.sytaren.sdk_communication.C2P;

import android.text.format.DateFormat;

import java.util.TimeZone;

import org.json.JSONObject;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car asks for the phone's time; the answer frame carries {"time" (ms since 1970), "timeZone", "is24Hour"}.
 */
public class ECP_C2P_QUERY_TIME extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_QUERY_TIME.class.getSimpleName();
    public static final int CMD = 0x10160;

    public ECP_C2P_QUERY_TIME(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            JSONObject answer = new JSONObject();
            answer.put("time", System.currentTimeMillis());
            answer.put("timeZone", TimeZone.getDefault().getID());
            answer.put("is24Hour", DateFormat.is24HourFormat(mContext));
            setResponseJson(answer);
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
