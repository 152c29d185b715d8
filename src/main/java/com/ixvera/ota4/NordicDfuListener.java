/*
 * Translates Nordic DFU progress callbacks into updates of the controller's stage. Where the
 * library reports a begin and end pair, the beginning updates the state alone and the end repeats
 * that state with 100. For example, connecting then connected yields CONNECTING followed by
 * CONNECTING, 100, and the same pattern applies to STARTING and DISCONNECTING. Upload progress
 * passes the library's percent through under PROCESSING, and any error becomes updateError(1)
 * after the codes are logged.
 */
package com.ixvera.ota4;

import androidx.annotation.NonNull;

import com.ixvera.blesdk.model.OtaStage;
import com.ixvera.blesdk.utils.LogUtils;

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;

public final class NordicDfuListener extends DfuProgressListenerAdapter {
    public final NordicDfuController controller;

    public NordicDfuListener(NordicDfuController controller) {
        this.controller = controller;
    }

    @Override
    public void onDeviceConnecting(@NonNull String deviceAddress) {
        LogUtils.v("NordicDfuController", "onDeviceConnecting: " + deviceAddress);
        controller.stage.update(OtaStage.State.CONNECTING);
    }

    @Override
    public void onDeviceConnected(@NonNull String deviceAddress) {
        LogUtils.v("NordicDfuController", "onDeviceConnected: " + deviceAddress);
        controller.stage.update(OtaStage.State.CONNECTING, 100);
    }

    @Override
    public void onDfuProcessStarting(@NonNull String deviceAddress) {
        LogUtils.v("NordicDfuController", "onDfuProcessStarting: " + deviceAddress);
        controller.stage.update(OtaStage.State.STARTING);
    }

    @Override
    public void onDfuProcessStarted(@NonNull String deviceAddress) {
        LogUtils.v("NordicDfuController", "onDfuProcessStarted: " + deviceAddress);
        controller.stage.update(OtaStage.State.STARTING, 100);
    }

    @Override
    public void onEnablingDfuMode(@NonNull String deviceAddress) {
        // Switching the device into DFU mode is only logged, and the stage is left unchanged.
        LogUtils.v("NordicDfuController", "onEnablingDfuMode: " + deviceAddress);
    }

    @Override
    public void onProgressChanged(@NonNull String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        // Speed, average speed and part counters are ignored, so only the library's overall
        // percent reaches the stage.
        controller.stage.update(OtaStage.State.PROCESSING, percent);
    }

    @Override
    public void onFirmwareValidating(@NonNull String deviceAddress) {
        controller.stage.update(OtaStage.State.VALIDATING);
    }

    @Override
    public void onDeviceDisconnecting(@NonNull String deviceAddress) {
        controller.stage.update(OtaStage.State.DISCONNECTING);
    }

    @Override
    public void onDeviceDisconnected(@NonNull String deviceAddress) {
        controller.stage.update(OtaStage.State.DISCONNECTING, 100);
    }

    @Override
    public void onDfuCompleted(@NonNull String deviceAddress) {
        controller.stage.update(OtaStage.State.COMPLETED);
    }

    @Override
    public void onDfuAborted(@NonNull String deviceAddress) {
        controller.stage.update(OtaStage.State.ABORT);
    }

    @Override
    public void onError(@NonNull String deviceAddress, int error, int errorType, String message) {
        // The error, errorType and message details reach only this log line; the stage receives
        // the fixed value 1.
        LogUtils.w("NordicDfuController", "onError:" + deviceAddress + " error:" + error
                + " errorType:" + errorType + " message:" + message);
        controller.stage.updateError(1);
    }
}
