/*
 * A dialog shown during Bluetooth auto-pairing that cannot be dismissed by back or outside touch,
 * and that listens to BluetoothAutoLinkHelper. onCreate uses the floating-mirror view when both
 * the bridge and the car side support it, otherwise the standard pair view, so only one of the two
 * fields is set. Connect and disconnect callbacks dismiss the dialog on the main thread. onDismiss
 * unregisters the listener and either re-shows the top layer or, on DA products not requesting
 * Bluetooth, sends the app to the background. It then posts two EventBus events.
 */
package net.fennora.sytaren.common.bluetoothpair;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.bridge.OpenMirrorAppBridge;
import net.fennora.sytaren.common.base.mirror.DialogContainer;
import net.fennora.sytaren.common.base.mirror.EcMirrorDialog;
import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.eventbus.EventCenter;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.utils.BacKMirrorTools;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.OpenAndSafeDriveAppState;

import org.greenrobot.eventbus.EventBus;

public class MirrorAutoPairDialog extends EcMirrorDialog
        implements BluetoothAutoLinkHelper.OnAutoPairConnectListener {

    private MirrorAutoPairView autoPairView;
    private MirrorFloatMirrorBluetoothView floatMirrorView;

    public MirrorAutoPairDialog(DialogContainer container) {
        super(container);
    }

    @Override
    public void onCreate() {
        //根据模块动态设置
        super.onCreate();
        PXCForCar pxcForCar = PXCService.getInstance(getContext()).getPXCForCar();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        ConstraintLayout contentView;
        // Both conditions must hold; otherwise the standard auto-pair view is used.
        if (OpenMirrorAppBridge.getImpl().isFloatMirror()
                && pxcForCar.supportFloatingMirror()) {
            floatMirrorView = new MirrorFloatMirrorBluetoothView(getContext());
            contentView = floatMirrorView;
        } else {
            autoPairView = new MirrorAutoPairView(getContext());
            contentView = autoPairView;
        }

        setContentView(contentView, params);
        // The listener is also added in onShow and is removed in onDismiss.
        BluetoothAutoLinkHelper.getInstance().addConnectListener(this);
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean onConnected() {
        L.d(MirrorAutoPairDialog.class.getSimpleName(), "onConnected");
        CBThreadPoolExecutor.runOnMainThread(() -> {
            dismiss();

            Layer topLayer = LayerManager.get().getTop();
            PXCForCar pxcForCar = PXCService.getInstance(getContext()).getPXCForCar();
            if (topLayer == null && pxcForCar.isDAProduct()) {
                L.d(MirrorAutoPairDialog.class.getSimpleName(), "isRequestPermission = " + OpenAndSafeDriveAppState.getInstance().isRequestBlueTooth());
                if (!OpenAndSafeDriveAppState.getInstance().isRequestBlueTooth())
                    pxcForCar.switchEc2Background("BlueTooth connect and top = null");
            } else if (topLayer != null) {
                L.d(MirrorAutoPairDialog.class.getSimpleName(), "topLayer = " + topLayer.TAG());
                if (topLayer.TAG().equals("MirrorOperateOnPhone")) {
                    LayerManager.get().popAll();
                }
            }
        });
        return true;
    }

    @Override
    public void onDisconnected() {
        L.d(MirrorAutoPairDialog.class.getSimpleName(), "onDisconnected");
        CBThreadPoolExecutor.runOnMainThread(this::dismiss);
    }

    @Override
    public void onDismiss(int currentV) {
        super.onDismiss(currentV);
        BluetoothAutoLinkHelper.getInstance().removeListener(this);
        Layer layer = LayerManager.get().getTop();
        if (layer == null) {
            L.d(MirrorAutoPairDialog.class.getSimpleName(), "isRequestPermission = " + OpenAndSafeDriveAppState.getInstance().isRequestBlueTooth());
            if (PXCService.getInstance(getContext()).getPXCForCar().isDAProduct() && !OpenAndSafeDriveAppState.getInstance().isRequestBlueTooth())
                PXCService.getInstance(getContext()).getPXCForCar().switchEc2Background(" MirrorAutoPairDialog - onDismiss");
        } else {
            layer.visible();
        }
        L.d(MirrorAutoPairDialog.class.getSimpleName(), " send bt dismiss eventbus");
        EventBus.getDefault().post("bluetooth.dismiss");
        EventBus.getDefault().post(new EventCenter<>(1801));
    }

    @Override
    public void onShow() {
        super.onShow();
        BluetoothAutoLinkHelper.getInstance().addConnectListener(this);
        // Showing the dialog stops the safe-drive overlay, and if a MirrorWechatSendLayer exists
        // anywhere in the stack, all layers are popped.
        BacKMirrorTools.Companion.stopSafeDriveOverlay();
        Layer exitLayer = LayerManager.get().findLayerByTag("MirrorWechatSendLayer");
        if (exitLayer != null) {
            LayerManager.get().popAll();
        }
    }

    @Override
    public void onStateChange() {
        // Only the standard pair view receives state changes, theme changes and timeouts; the
        // floating-mirror view gets none of them.
        if (autoPairView != null) {
            autoPairView.onStateChange();
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        super.onThemeChanged(theme);
        if (autoPairView != null) {
            autoPairView.onThemeChanged(theme);
        }
    }

    @Override
    public void onTimeOut() {
        L.d(MirrorAutoPairDialog.class.getSimpleName(), "onTimeOut");
        if (autoPairView != null) {
            autoPairView.onTimeOut();
        }
    }

    @Override
    public void runShowAnimator() {
        vShade.setBackgroundColor(getShadeColor());
    }

    /**
     * The callback goes to whichever view onCreate built. Before onCreate both fields are null, so
     * the callback is dropped.
     */
    public void setDialogCallBack(IDialogCallBack dialogCallBack) {
        if (autoPairView != null) {
            autoPairView.setDialogCallBack(dialogCallBack);
        } else if (floatMirrorView != null) {
            floatMirrorView.setDialogCallBack(dialogCallBack);
        }
    }

    public interface IDialogCallBack {
        void onDismiss();
        // 跳过配对逻辑
        void JumpOver();
    }
}
