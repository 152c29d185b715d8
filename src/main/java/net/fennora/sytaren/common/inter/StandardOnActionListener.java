package net.fennora.sytaren.common.inter;

/**
 * The buttons of a standard mirror dialog: cancel, enter and, when the dialog has only one, the
 * centred enter.
 */
public abstract class StandardOnActionListener {

    public abstract void onCancelClick();

    public abstract void onEnterClick();

    public void onCenterEnterClick() {
    }
}
