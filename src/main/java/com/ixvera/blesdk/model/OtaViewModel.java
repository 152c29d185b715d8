/*
 * Starts a firmware update for a scanned device and reports its progress through one shared
 * OtaStage. createOtaHandler turns the device type and module index into a chip vendor UID and
 * builds the controller for that UID. start then runs that controller from a file path or a Uri,
 * or posts ERR_DEVICE_INVALID when no controller fits. abort stops the current controller, and
 * clearing the view model aborts as well.
 */
package com.ixvera.blesdk.model;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.ky520.Ky520OtaController;
import com.ixvera.ota.OtaController;
import com.ixvera.ota.OtaControllerBase;
import com.ixvera.ota2.UartOtaController;
import com.ixvera.ota3.LinkedSemiOtaController;
import com.ixvera.ota4.NordicDfuController;

public class OtaViewModel extends AndroidViewModel {
    private static final String TAG = "OtaViewModel";

    /**
     * Returns the instance scoped to storeOwner, so calls with the same owner share one view model
     * and its stage.
     */
    public static OtaViewModel getViewModel(ViewModelStoreOwner storeOwner) {
        return new ViewModelProvider(storeOwner).get(OtaViewModel.class);
    }

    public OtaControllerBase otaHandler;
    /**
     * Passed to every controller created here, so observers keep one LiveData across updates.
     */
    public final OtaStage stage = new OtaStage();

    public OtaViewModel(@NonNull Application application) {
        super(application);
    }

    public final OtaControllerBase createOtaHandler(Context context, ScannedDevice device, int module) {
        OtaControllerBase handler = null;
        int vendor;
        // Module 0 picks the BLE chip on ECUV2 but the LTE chip on GPSV1_1. The ECUV1 types ignore
        // module.
        switch (device.getType()) {
            case ECUV2:
                if (module == 0) {
                    vendor = ChipVendor.bleUID(device.getBleVendor());
                } else {
                    vendor = ChipVendor.lteUID(device.getLteVendor());
                }
                break;
            case GPSV1_1:
                if (module == 0) {
                    vendor = ChipVendor.lteUID(device.getLteVendor());
                } else {
                    vendor = ChipVendor.bleUID(device.getBleVendor());
                }
                break;
            case ECUV1:
            case ECUV1_OTA:
                vendor = ChipVendor.UID.Nordic;
                break;
            default:
                vendor = ChipVendor.UID.INVALID;
                LogUtils.e(TAG, "unsupported ota device type:" + device.getType());
                break;
        }

        // Example: a GPSV1_1 device with module 0 and LTE vendor 1 gives lteUID(1) = 0x10, so
        // UartOtaController is built. An ECUV2 device with module 0 and BLE vendor 2 gets
        // Ky520OtaController. Vendor code 0 maps to NA and, like unknown UIDs, leaves handler
        // null.
        switch (vendor) {
            case ChipVendor.UID.INVALID:
                break;
            case ChipVendor.UID.NA:
                LogUtils.e(TAG, "na ota vendorUid");
                break;
            case ChipVendor.UID.LinkedSemi:
                handler = new LinkedSemiOtaController(context, this.stage);
                break;
            case ChipVendor.UID.Ky520A:
                handler = new Ky520OtaController(context, this.stage);
                break;
            case ChipVendor.UID.MBTK:
            case ChipVendor.UID.CMCC:
                handler = new UartOtaController(context, this.stage);
                break;
            case ChipVendor.UID.Nordic:
                handler = new NordicDfuController(context, this.stage);
                break;
            default:
                LogUtils.e(TAG, "unsupported ota vendorUid:" + vendor);
                break;
        }
        // Null means no controller fits; start reports that case as ERR_DEVICE_INVALID.
        return handler;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Stops a running update when the owner's view model store is cleared.
        abort();
    }

    public void start(Context context, final ScannedDevice device, int module, final String path) {
        LogUtils.i(TAG, "start ota:" + device + " moduleIdx:" + module + " path:" + path);
        // Replaces the field, so a later abort targets this new controller.
        otaHandler = createOtaHandler(context, device, module);
        if (otaHandler == null) {
            stage.updateError(OtaStage.ERR_DEVICE_INVALID);
        } else {
            otaHandler.startFromPath(device, path);
        }
    }

    public void start(Context context, final ScannedDevice device, int module, Uri uri) {
        LogUtils.i(TAG, "start ota:" + device + " moduleIdx:" + module + " Uri:" + uri);
        otaHandler = createOtaHandler(context, device, module);
        if (otaHandler == null) {
            stage.updateError(OtaStage.ERR_DEVICE_INVALID);
        } else {
            otaHandler.startFromUri(device, uri);
        }
    }

    public void abort() {
        // Read once into a local so the null check and the call use the same controller.
        OtaController handler = this.otaHandler;
        if (handler != null)
            handler.abort();
    }

    public OtaStage getStage() {
        return stage;
    }
}
