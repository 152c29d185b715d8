/*
 * Page callback used after the user is sent to the system permission screen for background
 * location from LocationCallback. When that screen reports success, it rechecks the grant before
 * marking the presenter's id 5 entry with status 2. Denial is ignored.
 */
package unnamed;

import android.Manifest;
import android.content.Context;

import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.util.PermissionHelper;

public class BackgroundLocationCallback implements SQOnPermissionPageCallback {
    public final LocationCallback callback;

    public BackgroundLocationCallback(LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        // The page result alone is not relied on. The grant is reread against the presenter's
        // view, cast to Context, and nothing changes if it is still missing.
        if (!SQPermissionUtil.isGranted((Context) PermissionPresenter.getBluetoothView(callback.presenter), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            return;
        }

        PermissionHelper.savePermanentRejection(true, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        callback.presenter.setItemStatus(callback.presenter.findItemStatus(5), 2);
    }

    @Override
    public void onDenied() {

    }
}
