package net.fennora.sytaren.sdk_communication.C2P;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car asks for the weather; the answer is ECP_P2C_WEATHER_RESULT.
 */
public class ECP_C2P_QUERY_WEATHER extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_QUERY_WEATHER.class.getSimpleName();
    public static final int CMD = 0x10380;

    public ECP_C2P_QUERY_WEATHER(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            mPxcCallback.onReceiveQueryWeather();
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
