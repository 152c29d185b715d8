package net.fennora.sytaren.common.control;

import java.util.UUID;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.control.bean.Action;
import net.fennora.sytaren.common.control.request.InvokeAction;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_PHONE_CONTROL_CAR;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.L;

/**
 * Controls the car's devices from the phone: each action goes to the car as an "invoke-action"
 * request over the PXC link; the car's answer comes back as its control result.
 */
public class PhoneControlCarManager {
    private static final String TAG = "PhoneControlCarManager";

    /** Sends the action under a new request id; nothing is sent while the car isn't linked. */
    public void invokeAction(Action action) {
        InvokeAction request = new InvokeAction(UUID.randomUUID().toString());
        request.setAction(action);
        ECP_P2C_PHONE_CONTROL_CAR cmd = new ECP_P2C_PHONE_CONTROL_CAR(MainApplication.getInstance());
        cmd.setControlCarJson(request.toJson());
        boolean sent = PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().addSendCmdIfConnected(cmd);
        L.d(TAG, "invokeAction " + request.getRequestId() + " sent=" + sent);
    }
}
