package unnamed;

import android.app.Activity;

import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

public class LocationPermissionCallback implements SQOnPermissionCallback {
    public final PermissionPresenter presenter;
    /**
     * Keeps the requested array so the settings-page callback can save exactly these permissions.
     */
    public final String[] permissions;

    public LocationPermissionCallback(PermissionPresenter presenter, String[] permissions) {
        this.presenter = presenter;
        this.permissions = permissions;
    }

    @Override
    public void onDenied(List<String> permissions, boolean all) {
        // A denial with the flag false ends without the explanation dialog.
        if (!all) {
            return;
        }
        // 显示解释对话框
        ShowDialogUtil.showLocationPermissionDialog((Activity) PermissionPresenter.getLocationDialogActivity(presenter), v -> {
            PermissionHelper.startLocationSettingPage((Activity) PermissionPresenter.getLocationSettingActivity(presenter), new LocationSettingCallback(LocationPermissionCallback.this, LocationPermissionCallback.this.permissions));  // 展开系统设置页
        }, null);
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Marks id 2 on any grant callback, including a partial one.
        presenter.setItemStatus(presenter.findItemStatus(2), 2);
    }

}
