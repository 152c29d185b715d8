package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

/**
 * Tells the car to stop sending its microphone's audio (ECP_P2C_START_CAR_MICRECORD starts it).
 */
public class ECP_P2C_STOP_CAR_MICRECORD extends SendCmdProcessor {
    public static final int CMD = 0x20100;

    private static ECP_P2C_STOP_CAR_MICRECORD sInstance;

    /**
     * The command carries no data, so one instance serves every send.
     */
    public static synchronized ECP_P2C_STOP_CAR_MICRECORD getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ECP_P2C_STOP_CAR_MICRECORD(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    public ECP_P2C_STOP_CAR_MICRECORD(Context context) {
        super(context);
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
