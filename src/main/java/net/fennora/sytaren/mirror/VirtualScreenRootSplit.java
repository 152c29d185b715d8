/*
 * Picks one VirtualScreenRootView for the product and mirror mode when the screen is created, then
 * forwards the screen's lifecycle and car key events to it. The choice is made once in onCreate
 * from PXCForCar flags and the bridge's floating-mirror setting, and each later callback checks
 * rootView for null because onDestroy clears it.
 */
package net.fennora.sytaren.mirror;

import android.os.Bundle;

import net.fennora.sytaren.bridge.OpenMirrorAppBridge;
import net.fennora.sytaren.common.base.mirror.VirtualScreenRoot;
import net.fennora.sytaren.common.base.mirror.VirtualScreenRootView;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.L;

public class VirtualScreenRootSplit extends VirtualScreenRoot {

    private VirtualScreenRootView rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PXCForCar pxcForCar = PXCService.getInstance(getContext()).getPXCForCar();
        L.d("VirtualScreenRootSplit", "isDAProduct = " + pxcForCar.isDAProduct() + ",isFWNCCProduct = "
        + pxcForCar.isFWNCCProduct()
        + ",isFloatMirror =" + OpenMirrorAppBridge.getImpl().isFloatMirror()
        + ", supportFloatingMirror = " + pxcForCar.supportFloatingMirror());
        // The checks run in order: DA first, then FWNCC, then floating or true-mirror mode on
        // hardware that supports floating mirror gets the permission view, and any other case gets
        // VirtualScreenRootSplitMirror.
        rootView = pxcForCar.isDAProduct() ?
                new VirtualScreenRootDA(getContext())
                : pxcForCar.isFWNCCProduct() ?
                new VirtualScreenRootFWNCC(getContext())
                : ((OpenMirrorAppBridge.getImpl().isFloatMirror() || pxcForCar.isEcTrueMirror())
                && pxcForCar.supportFloatingMirror()) ?
                new VirtualScreenRootMirrorPermission(getContext())
                : new VirtualScreenRootSplitMirror(getContext());
        setContentView(rootView);
        // Called after setContentView, once the view has been installed as content.
        rootView.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootView != null) {
            // Screen resume and pause map to the root view's onShow and onDismiss.
            rootView.onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rootView != null) {
            rootView.onDismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rootView != null) {
            rootView.onDestroy();
            // Clearing rootView makes later callbacks skip it.
            rootView = null;
        }
    }

    @Override
    public void onCarBackPressed() {
        // The base class handles the key first, then the root view.
        super.onCarBackPressed();
        if (rootView != null) {
            rootView.onCarBackPressed();
        }
    }

    @Override
    public void onCarHomePressed() {
        super.onCarHomePressed();
        if (rootView != null) {
            rootView.onCarHomePressed();
        }
    }
}
