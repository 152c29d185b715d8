package com.ixvera.ota2;

import android.content.Context;
import android.net.Uri;

import com.ixvera.blesdk.model.OtaStage;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.ota.OtaControllerBase;

/**
 * OTA of the cellular modules (MBTK, CMCC) over the controller's UART. This SDK carries no
 * transfer for them, so a readable image ends as ERR_NOT_SUPPORT.
 */
public final class UartOtaController extends OtaControllerBase {

    public UartOtaController(Context c, OtaStage s) {
        super(c, s);
    }

    @Override
    public void startFromUri(ScannedDevice device, Uri intent) {
        start(device, intent, null);
    }

    @Override
    public void startFromPath(ScannedDevice device, String file) {
        start(device, null, file);
    }

    public void start(ScannedDevice device, Uri intent, String file) {
        if (readOtaFile(context, intent, file) == null) {
            LogUtils.w("UartOtaController", "read ota file error");
            stage.updateError(OtaStage.ERR_DATA_INVALID);
            return;
        }
        LogUtils.w("UartOtaController", "no uart transfer for " + device);
        stage.updateError(OtaStage.ERR_NOT_SUPPORT);
    }

    @Override
    public void abort() {
        stage.updateError(OtaStage.ERR_USER_ABORT);
    }
}
