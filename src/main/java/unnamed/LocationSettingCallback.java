/*
 * Grant handler that keeps the permissions array it was built with. On grant it marks the
 * presenter's id 2 entry with status 2, then passes that stored array, not the granted list it
 * receives, to PermissionHelper.savePermanentRejection(true, ...).
 */
package unnamed;

import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.util.PermissionHelper;

import java.util.List;

/**
 * 定位权限：跳转回调
 */
public class LocationSettingCallback implements SQOnPermissionCallback {

    public final LocationPermissionCallback callback;
    public final String[] permissions;

    public LocationSettingCallback(LocationPermissionCallback callback, String[] permissions) {
        this.callback = callback;
        this.permissions = permissions;
    }

    @Override
    public void onGranted(List<String> permissions, boolean done) {
        callback.presenter.setItemStatus(callback.presenter.findItemStatus(2), 2);

        PermissionHelper.savePermanentRejection(true, this.permissions);
    }
}
