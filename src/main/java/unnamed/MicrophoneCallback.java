/*
 * Result handler for the RECORD_AUDIO request from PermissionPresenter.requestMicrophone. A grant
 * calls ThinkRideApp.startAsrService and marks the id 11 entry with status 2. A denial with all
 * set shows a microphone dialog, with PERMISSION_PAGE_CURR_SHOW_TYPE set to "record" until
 * dismissal, whose button opens the system permission page handled by MicrophoneGrantCallback.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;

import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

public class MicrophoneCallback implements SQOnPermissionCallback {

    public final PermissionPresenter presenter;

    public MicrophoneCallback(PermissionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDenied(List<String> permissions, boolean all) {
        if (all) {
            Activity activity = PermissionPresenter.getActivityOf(presenter);
            if (activity == null) {
                return;
            }

            // 显示解释对话框
            PermissionHelper.PERMISSION_PAGE_CURR_SHOW_TYPE = "record";
            ShowDialogUtil.showMicrophonePermissionDialog(activity, null, v ->
                    SQPermissionUtil.startPermissionActivity(activity, Manifest.permission.RECORD_AUDIO, new MicrophoneGrantCallback(MicrophoneCallback.this)), null).setOnDismissListener(dialog -> PermissionHelper.PERMISSION_PAGE_CURR_SHOW_TYPE = null);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Runs on every grant callback without checking all. The service is started before the
        // entry is updated.
        ThinkRideApp.getInstance().startAsrService();
        presenter.setItemStatus(presenter.findItemStatus(11), 2);
    }
}
