package net.fennora.sytaren.common.bluetoothpair;

import android.content.Context;

import net.fennora.sytaren.common.R;

/**
 * The auto-pair cover's content in floating mirror mode: the floating mirror needs the phone's
 * Bluetooth linked to the car.
 */
public class MirrorFloatMirrorBluetoothView extends MirrorAutoPairView {

    public MirrorFloatMirrorBluetoothView(Context context) {
        super(context);
    }

    @Override
    protected int getMessageId() {
        return R.string.auto_pair_float_mirror_message;
    }
}
