/*
 * Reads the firmware image, creates an OtaBleManager for it, and maps the manager's connection
 * states onto OtaStage progress. The transfer starts only when the connection reaches READY, where
 * beginUpdate receives the bytes read here. A disconnect after the stage reports done becomes
 * COMPLETED; any other disconnect becomes error 1.
 */
package com.ixvera.ky520;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ixvera.blesdk.model.OtaStage;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.ota.OtaControllerBase;

/**
 * 520系列产品的OTA
 */
public final class Ky520OtaController extends OtaControllerBase {
    /**
     * Passed to the manager so that its callbacks are posted on the main looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public OtaBleManager bleManager;

    public Ky520OtaController(Context c, OtaStage s) {
        super(c, s);
    }

    @Override
    public final void startFromUri(ScannedDevice device, Uri intent) {
        startOta(device, intent, null);
    }

    @Override
    public final void startFromPath(ScannedDevice device, String file) {
        startOta(device, null, file);
    }

    public final void startOta(ScannedDevice device, Uri intent, String file) {
        // A null result means the Uri or file could not be read. Error 6 is reported and no
        // connection is attempted.
        byte[] firmware = readOtaFile(this.context, intent, file);
        if (firmware == null) {
            LogUtils.w("Ky520aOtaController", "read ota file error");
            this.stage.updateError(6);
            return;
        }

        this.bleManager = new OtaBleManager(this.context, this.handler, this.stage);
        // The observer captures firmware, so the READY branch starts the update with the image
        // read in this call.
        this.bleManager.state.observeForever((s) -> {
            LogUtils.v("Ky520aOtaController", "connectionState:" + s.getState());
            switch (s.getState()) {
                case CONNECTING: {
                    this.stage.update(OtaStage.State.CONNECTING);
                    break;
                }
                case INITIALIZING: {
                    this.stage.update(OtaStage.State.CONNECTING, 50);
                    break;
                }
                case READY: {
                    this.stage.update(OtaStage.State.CONNECTING, 100);
                    this.bleManager.beginUpdate(firmware);
                    break;
                }

                case DISCONNECTING: {
                    if (this.stage.isDone()) {
                        this.stage.update(OtaStage.State.DISCONNECTING);
                    }
                    break;
                }
                case DISCONNECTED: {
                    if (this.stage.isDone()) {
                        this.stage.update(OtaStage.State.COMPLETED);
                    } else {
                        this.stage.updateError(1);
                    }
                    break;
                }
                default:{
                    break;
                }
            }
        });

        // The stage is reset before connecting, so the isDone checks in the observer start from a
        // fresh stage.
        this.stage.reset();
        // The connection is retried up to 4 times, 2000 ms apart, and each attempt times out after
        // 10000 ms.
        this.bleManager.connect(device.getDevice())
                .retry(4, 2000)
                .timeout(10000)
                .enqueue();
    }

    @Override
    public final void abort() {
        // Disconnecting ends the transfer, as a failed request does.
        if (this.bleManager != null) {
            this.bleManager.disconnect().enqueue();
        }
        // Error 4 is reported at once, without waiting for the queued disconnect to finish.
        this.stage.updateError(4);
    }
}
