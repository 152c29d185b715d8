package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

/**
 * Tells the car that the projection went to the background, so that it shows its own screen.
 */
public class ECP_P2C_SWITCH_FENNORA_TO_BACKGROUND extends SendCmdProcessor {
    public static final int CMD = 0x20260;

    public ECP_P2C_SWITCH_FENNORA_TO_BACKGROUND(Context context) {
        super(context);
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
