/*
 * Runs one firmware update from the app side: startOta reads the image, builds a new
 * LinkedSemiOtaManager, maps its connection states onto the shared OtaStage and starts connecting.
 * On READY the status read picks the OTA version and parameters, after which the manager drives
 * the transfer itself. All results, including abort, reach callers only through stage states and
 * error codes. Callbacks arrive on the main thread through handler.
 */
package com.ixvera.ota3;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ixvera.blesdk.model.OtaStage;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.ota.OtaControllerBase;

public final class LinkedSemiOtaController extends OtaControllerBase {
    private static final String TAG = "LinkedSemiOtaController";
    /**
     * LiveData.observeForever in observeState requires the main thread, so startOta must be called
     * there.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    public LinkedSemiOtaManager manager;
    @Nullable
    private Runnable removeStateObserver;

    public LinkedSemiOtaController(Context context, OtaStage stage) {
        super(context, stage);
    }

    /**
     * Only the latest remover is kept, so each observer must be removed before another is
     * attached.
     */
    private <T> void observeState(LiveData<T> data, Observer<T> observer) {
        data.observeForever(observer);
        removeStateObserver = () -> data.removeObserver(observer);
    }

    @Override
    public final void startFromUri(ScannedDevice device, Uri uri) {
        startOta(device, uri, null);
    }

    @Override
    public final void abort() {
        // Marks the stage with error 4 and disconnects, which ends the transfer.
        if (manager != null) {
            manager.disconnect().enqueue();
        }
        stage.updateError(4);
    }

    @Override
    public final void startFromPath(ScannedDevice device, String filePath) {
        startOta(device, null, filePath);
    }

    public final void startOta(ScannedDevice device, Uri uri, String filePath) {
        byte[] firmware = readOtaFile(context, uri, filePath);
        if (firmware == null) {
            LogUtils.w(TAG, "read ota file error");
            // A missing image fails with error 6 before the previous manager or observer is
            // touched.
            stage.updateError(6);
            return;
        }

        // Detaching the old observer keeps the previous manager's late state changes out of the
        // new run.
        if (removeStateObserver != null) {
            removeStateObserver.run();
            removeStateObserver = null;
        }
        manager = new LinkedSemiOtaManager(context, handler, stage);
        observeState(manager.state, it -> {
            LogUtils.v(TAG, "connectionState:" + it.getState());
            switch (it.getState()) {
                case CONNECTING:
                    stage.update(OtaStage.State.CONNECTING);
                    break;
                case INITIALIZING:
                    stage.update(OtaStage.State.CONNECTING, 50);
                    break;
                case READY:
                    stage.update(OtaStage.State.CONNECTING, 100);
                    manager.readStatus(decoder -> {
                        // The first field picks the branch: 0 uses a fixed version and no header,
                        // 1 reads a second field as both version and header version, and anything
                        // else fails with error 5.
                        int value = decoder.popIntValue(17);
                        LogUtils.i(TAG, "otaVersion:" + value);

                        ImageVersion version;
                        ImageHeader header;
                        switch (value) {
                            case 0x00:
                                version = new ImageVersion(0x18028000);
                                header = null;
                                break;
                            case 0x01:
                                int flag = decoder.popIntValue(20);
                                version = new ImageVersion(flag);
                                header = new ImageHeader(firmware.length, flag);
                                break;
                            default:
                                stage.updateError(5);
                                // unsupported OTA version, nothing can be sent
                                return null;
                        }
                        manager.start(firmware, new OtaParams(version, header));
                        return null;
                    });
                    break;
                case DISCONNECTING:
                    // DISCONNECTING is shown only once stage reports done; otherwise DISCONNECTED
                    // decides the outcome.
                    if (stage.isDone()) {
                        stage.update(OtaStage.State.DISCONNECTING);
                    }
                    break;
                case DISCONNECTED:
                    if (stage.isDone()) {
                        stage.update(OtaStage.State.COMPLETED);
                    } else {
                        // Losing the link before stage is done counts as failure, error 1.
                        stage.updateError(1);
                    }
                    break;
            }
        });

        stage.reset();
        // Connecting is retried up to 4 times, 2000 ms apart, with a 10000 ms timeout.
        manager.connect(device.getDevice())
                .retry(4, 2000)
                .timeout(10000L)
                .enqueue();
    }
}
