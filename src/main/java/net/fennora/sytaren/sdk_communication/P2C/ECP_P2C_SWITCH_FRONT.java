package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

/**
 * Asks the car to bring the projection back to the front of its screen.
 */
public class ECP_P2C_SWITCH_FRONT extends SendCmdProcessor {
    public static final int CMD = 0x20270;

    public ECP_P2C_SWITCH_FRONT(Context context) {
        super(context);
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
