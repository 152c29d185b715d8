package net.fennora.sytaren.common.dialog;

import net.fennora.sytaren.common.base.mirror.DialogContainer;
import net.fennora.sytaren.common.base.mirror.MirrorStandardDialog;

/**
 * The standard dialog (title, content, cancel and enter) on the virtual map's screen.
 */
public class StandardDialog extends MirrorStandardDialog {

    public StandardDialog(DialogContainer container) {
        super(container);
    }
}
