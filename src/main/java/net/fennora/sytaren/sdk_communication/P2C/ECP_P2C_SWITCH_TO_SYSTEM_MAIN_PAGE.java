package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

/**
 * Asks the car to leave the dual-screen mode for its own main page.
 */
public class ECP_P2C_SWITCH_TO_SYSTEM_MAIN_PAGE extends SendCmdProcessor {
    public static final int CMD = 0x202A0;

    private static ECP_P2C_SWITCH_TO_SYSTEM_MAIN_PAGE sInstance;

    /**
     * The command carries no data, so one instance serves every send.
     */
    public static synchronized ECP_P2C_SWITCH_TO_SYSTEM_MAIN_PAGE getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ECP_P2C_SWITCH_TO_SYSTEM_MAIN_PAGE(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    public ECP_P2C_SWITCH_TO_SYSTEM_MAIN_PAGE(Context context) {
        super(context);
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
