/*
 * Receives the outcome of the microphone permission request made by HomeFlexScreenController: a
 * grant calls startAsrService, and a denial flagged never opens the permission page, whose result
 * goes to RecordPermissionPageCallback.
 */
package unnamed;

import android.Manifest;

import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;

import java.util.List;

public class RecordPermissionCallback implements SQOnPermissionCallback {
    private final HomeFlexScreenController presenter;

    public RecordPermissionCallback(HomeFlexScreenController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDenied(List<String> permission, boolean never) {
        // Denials without the never flag end here with no further action.
        if (never) {
            SQPermissionUtil.startPermissionActivity(ThinkRideApp.getInstance().getTopActivity(), Manifest.permission.RECORD_AUDIO, new RecordPermissionPageCallback(this));
        }
    }

    @Override
    public void onGranted(List<String> permission, boolean all) {
        ThinkRideApp.getInstance().startAsrService();
    }
}
