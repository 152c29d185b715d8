package net.fennora.sytaren.common.dialog;

import net.fennora.sytaren.common.base.mirror.EcMirrorDialog;

/**
 * The base of the dialogs shown on the car's virtual map screen, in its dialog layer.
 */
public abstract class VirtualBaseDialog extends EcMirrorDialog {

    public VirtualBaseDialog(VirtualDialogLayer layer) {
        super(layer);
    }
}
