/*
 * Handles the return from the permission page opened after a denial flagged never: on grant it
 * calls startAsrService and passes the audio permission to
 * PermissionHelper.savePermanentRejection, and a denial is ignored.
 */
package unnamed;

import android.Manifest;

import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.cytefen.thinkride.util.PermissionHelper;

public class RecordPermissionPageCallback implements SQOnPermissionPageCallback {
    private final RecordPermissionCallback outer;

    public RecordPermissionPageCallback(RecordPermissionCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onGranted() {
        ThinkRideApp.getInstance().startAsrService();
        PermissionHelper.savePermanentRejection(true, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void onDenied() {
    }
}
