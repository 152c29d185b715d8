package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

/**
 * Asks the car to take the phone's audio over Bluetooth A2DP; the car answers once it has.
 */
public class ECP_P2C_ACQUIRE_BT_A2DP extends SendCmdProcessor {
    public static final int CMD = 0x20250;

    public ECP_P2C_ACQUIRE_BT_A2DP(Context context) {
        super(context);
    }

    @Override
    public int getCMD() {
        return CMD;
    }
}
