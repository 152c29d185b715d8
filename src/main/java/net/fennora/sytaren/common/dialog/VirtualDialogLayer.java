package net.fennora.sytaren.common.dialog;

import android.content.Context;

import net.fennora.sytaren.common.base.mirror.DialogContainer;

/**
 * The dialog layer of the car's virtual map screen: the container its dialogs show in.
 */
public class VirtualDialogLayer extends DialogContainer {

    public VirtualDialogLayer(Context context) {
        super(context);
    }
}
