package net.fennora.sytaren.common.dialog;

import net.fennora.sytaren.common.base.mirror.DialogFactory;
import net.fennora.sytaren.common.base.mirror.MirrorDialog;

/**
 * Creates dialogs on the virtual map's screen (the car's screen while no map is shown).
 */
public class VirtualDialogFactory {

    public static <T extends MirrorDialog> T create(Class<T> cls) {
        return DialogFactory.createMapDialog(cls);
    }
}
