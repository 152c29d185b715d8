package net.fennora.sytaren.sdk_communication.PXC;

import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;

/**
 * The car's heart beat on the control connection (the command id the phone's heart beat uses,
 * ECP_SEND_HEART_BEAT.CMD); it is answered with an empty frame, which keeps the link alive.
 */
public class ECP_RECEIVE_HEART_BEAT extends ReceiveCmdProcessor {

    public ECP_RECEIVE_HEART_BEAT(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        return 0;
    }

    @Override
    public int getCMD() {
        return ECP_SEND_HEART_BEAT.CMD;
    }
}
