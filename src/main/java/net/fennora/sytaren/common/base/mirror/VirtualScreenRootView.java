package net.fennora.sytaren.common.base.mirror;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The view of the car's screen: the root's own content at the bottom, then the layers, the dialogs
 * and the toasts of the screen. While shown it is where LayerManager, DialogFactory and MToast draw
 * on the car. The car's back key goes to the top dialog, else to the top layer; its home key takes
 * every layer off.
 */
public abstract class VirtualScreenRootView extends FrameLayout {

    protected final FrameLayout layerContainer;
    protected final DialogContainer dialogContainer;
    protected final ToastContainer toastContainer;

    public VirtualScreenRootView(Context context) {
        super(context);
        layerContainer = new FrameLayout(context);
        dialogContainer = new DialogContainer(context);
        dialogContainer.setVisibility(GONE);
        toastContainer = new ToastContainer(context);
        LayoutParams match = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(layerContainer, match);
        addView(dialogContainer, new LayoutParams(match));
        addView(toastContainer, new LayoutParams(match));
    }

    /**
     * Builds the root's own content; called once, after the view is the root's content.
     */
    public void onCreate() {
    }

    public void onShow() {
        LayerManager.get().setContainer(layerContainer);
        DialogFactory.setCarContainer(dialogContainer);
        MToast.setCarContainer(toastContainer);
    }

    public void onDismiss() {
        LayerManager.get().setContainer(null);
        DialogFactory.setCarContainer(null);
        MToast.setCarContainer(null);
    }

    public void onDestroy() {
        dialogContainer.dismissAll();
    }

    public void onCarBackPressed() {
        if (!dialogContainer.onBackPressed()) {
            LayerManager.get().pressMirrorBack();
        }
    }

    public void onCarHomePressed() {
        dialogContainer.dismissAll();
        LayerManager.get().popAll();
    }

    /**
     * Puts the root's own content beneath the layers.
     */
    protected void setHomeContent(android.view.View content) {
        addView(content, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
