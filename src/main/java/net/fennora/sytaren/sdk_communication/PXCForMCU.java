/*
 * Pairing endpoint that registers three more receive handlers on top of the base heartbeat and
 * custom-protocol handlers. Its connect, disconnect and release overrides only delegate to the
 * base class.
 */
package net.fennora.sytaren.sdk_communication;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.M2P.MI_C2P_UPLOAD_MXC_DATA;
import net.fennora.sytaren.sdk_communication.M2P.MI_C2P_UPLOAD_TYRE_PRESS;
import net.fennora.sytaren.sdk_communication.M2P.MI_M2P_CLIENT_INFO;

public class PXCForMCU extends PXCBasePair {

	public static final String TAG = "PXCForMCU";

    public PXCForMCU(Context context, IPxcCallback pxcCallback) {
        super(context, TAG, pxcCallback);
        // These are registered after the base handlers, so one with a clashing command id replaces
        // the base handler.
        this.registerReceiveCommand(new MI_M2P_CLIENT_INFO(pxcCallback));
        this.registerReceiveCommand(new MI_C2P_UPLOAD_MXC_DATA(pxcCallback));
        this.registerReceiveCommand(new MI_C2P_UPLOAD_TYRE_PRESS(pxcCallback));
    }

    @Override
    protected void onConnect(){
        super.onConnect();
    }

    @Override
    protected void onDisconnect(){
        super.onDisconnect();
    }
	
	@Override
    public void release() {
    	super.release();
    }

    @Override
    public String toString() {
        return TAG;
    }

}
