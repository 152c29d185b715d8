/*
 * Handles the result of the combined contacts-and-calls request made by
 * PermissionPresenter.requestContactAndCall. A denial may show an explanation dialog, with
 * PERMISSION_PAGE_CURR_SHOW_TYPE set to "phone" until dismissal, whose button opens the contact
 * permission page handled by ContactGrantCallback. A grant marks the id 10 entry and starts phone
 * listening. The shared OnceOpened flag is cleared when the dialog shows and set again on a grant.
 */
package unnamed;

import android.app.Activity;

import com.pelnorex.thinkride.util.SPUtils;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

/**
 * 联系人和通话记录：
 */
public class ContactCallback implements SQOnPermissionCallback {

    public final PermissionPresenter presenter;

    public ContactCallback(PermissionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDenied(List<String> permissions, boolean all) {
        Activity activity = PermissionPresenter.getActivityOf(presenter);
        if (activity == null) {
            return;
        }

        // && binds tighter than ||. The dialog shows whenever all is true. Otherwise it shows only
        // when the permissions are permanently denied and OnceOpened is still true, and clearing
        // the flag stops that second path from repeating.
        if (all || SQPermissionUtil.isPermanentDenied(activity, permissions) && SPUtils.getBoolean("OnceOpened")) {
            // 显示解释对话框
            SPUtils.putBoolean("OnceOpened", false);
            PermissionHelper.PERMISSION_PAGE_CURR_SHOW_TYPE = "phone";
            ShowDialogUtil.showContactPermissionDialog(activity, null, v ->
                    PermissionHelper.startContactPermissionPage(activity, new ContactGrantCallback(ContactCallback.this)), view -> {
            }).setOnDismissListener(dialog -> PermissionHelper.PERMISSION_PAGE_CURR_SHOW_TYPE = null);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // The entry and flag change only when PermissionHelper.hasContactAndCallsPermission
        // passes, but phone listening starts on every grant callback, even a partial one.
        if (PermissionHelper.hasContactAndCallsPermission(presenter.getContext2())) {
            presenter.setItemStatus(presenter.findItemStatus(10), 2);
            SPUtils.putBoolean("OnceOpened", true);
        }
        PermissionHelper.startPhoneListen(ThinkRideApp.getApplication());
    }
}
