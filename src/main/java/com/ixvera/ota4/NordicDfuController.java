/*
 * Drives a firmware update through the Nordic DFU library. Both start methods funnel into
 * startOta, with either a content Uri or a file path and the other left null. startOta configures
 * a DfuServiceInitiator for the device's address, registers NordicDfuListener to turn library
 * progress into stage updates, and starts NordicDfuService. The returned DfuServiceController is
 * kept so that abort can stop the transfer; abort before any start does nothing.
 */
package com.ixvera.ota4;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.model.OtaStage;
import com.ixvera.blesdk.ota.nordic.NordicDfuService;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.ota.OtaControllerBase;

import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

/**
 * Nordic OTA 升级控制器
 **/
public final class NordicDfuController extends OtaControllerBase {

    public final NordicDfuListener progressListener = new NordicDfuListener(this);

    public DfuServiceController serviceController;

    public NordicDfuController(@NonNull Context context, @NonNull OtaStage progress) {
        super(context, progress);
    }

    @Override
    public void abort() {
        if (serviceController != null) {
            serviceController.abort();
        }
    }

    @Override
    public void startFromPath(@NonNull ScannedDevice device, @NonNull String fileUrl) {
        startOta(device, null, fileUrl);
    }

    @Override
    public void startFromUri(@NonNull ScannedDevice device, @NonNull Uri uri) {
        startOta(device, uri, null);
    }

    public final void startOta(ScannedDevice device, Uri uri, String fileUrl) {
        LogUtils.i("NordicDfuController", "start ota:" + device.toString() + " :" + (uri != null ? uri.toString() : fileUrl));
        // Keeping the bond means the device stays paired across the reboot into DFU mode.
        final DfuServiceInitiator starter = new DfuServiceInitiator(device.getAddress())
                .setDeviceName(device.getName())
                .setKeepBond(true);
        // setZip receives both arguments, and exactly one of them is non-null, depending on which
        // start method was called. The 300 ms delay applies before each data object is prepared.
        starter.setPrepareDataObjectDelay(300L).setZip(uri, fileUrl).setDisableNotification(true);
        // The target sends a packet receipt notification after every 8 data packets.
        starter.setPacketsReceiptNotificationsEnabled(true).setPacketsReceiptNotificationsValue(8);

        // always register listener at controller
        DfuServiceListenerHelper.registerProgressListener(context, progressListener);
        // The controller is stored only after the service has started, so an abort issued before
        // this line has nothing to stop.
        this.serviceController = starter.start(context, NordicDfuService.class);
    }


}
