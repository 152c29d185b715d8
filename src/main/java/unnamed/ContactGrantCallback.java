/*
 * Grant handler for the contact permission page opened from ContactCallback's dialog. It sets
 * OnceOpened back to true so that dialog may show again, marks the presenter's id 10 entry with
 * status 2 and starts phone listening.
 */
package unnamed;

import com.pelnorex.thinkride.util.SPUtils;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.util.PermissionHelper;

import java.util.List;

/**
 * 联系人权限授予回调
 */
public class ContactGrantCallback implements SQOnPermissionCallback {
    public final ContactCallback callback;

    public ContactGrantCallback(ContactCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        SPUtils.putBoolean("OnceOpened", true);

        callback.presenter.setItemStatus(callback.presenter.findItemStatus(10), 2);
        PermissionHelper.startPhoneListen(ThinkRideApp.getApplication());
    }
}
