/*
 * Page callback for the microphone permission screen opened by MicrophoneCallback. On success it
 * calls startAsrService, passes RECORD_AUDIO to savePermanentRejection(true, ...) and marks the id
 * 11 entry with status 2. Denial is ignored.
 */
package unnamed;

import android.Manifest;

import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.cytefen.thinkride.util.PermissionHelper;

public class MicrophoneGrantCallback implements SQOnPermissionPageCallback {
    public final MicrophoneCallback callback;

    public MicrophoneGrantCallback(MicrophoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        ThinkRideApp.getInstance().startAsrService();
        PermissionHelper.savePermanentRejection(true, Manifest.permission.RECORD_AUDIO);
        callback.presenter.setItemStatus(callback.presenter.findItemStatus(11), 2);
    }

    @Override
    public void onDenied() {

    }
}
