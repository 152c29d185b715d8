package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

/**
 * Sends the weather the car asked for (ECP_C2P_QUERY_WEATHER) as JSON.
 */
public class ECP_P2C_WEATHER_RESULT extends SendCmdProcessor {
    public static final int CMD = 0x20380;

    private final String mWeatherJson;

    public ECP_P2C_WEATHER_RESULT(Context context, String weatherJson) {
        super(context);
        mWeatherJson = weatherJson;
    }

    @Override
    protected int preRequest() {
        if (mWeatherJson == null) {
            return -1;
        }
        mCmdBaseReq.setByteData(mWeatherJson.getBytes(StandardCharsets.UTF_8));
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
