package net.fennora.sytaren.common.base.mirror;

/**
 * The base of the projection's own dialogs: rounded content of the dialog width, on the car's or
 * the phone's screen.
 */
public abstract class EcMirrorDialog extends MirrorDialog {

    public EcMirrorDialog(DialogContainer container) {
        super(container);
    }

    /**
     * Subclasses set their content after this.
     */
    @Override
    public void onCreate() {
    }

    /**
     * The corner radius (a dimen id) of the content.
     */
    public int getClipRect() {
        return 0;
    }
}
