/*
 * Handles the READ_CONTACTS-only request made by PermissionPresenter.requestContacts, which is
 * used when the presenter has no view. On denial with all set, it shows an explanation dialog
 * whose button opens the system permission page, handled by ContactPageCallback. A full grant
 * marks the id 10 entry with status 2 and starts phone listening.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;

import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

/**
 * 联系人
 */
public class ContactPermissionCallback implements SQOnPermissionCallback  {

    public final PermissionPresenter presenter;

    public ContactPermissionCallback(PermissionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDenied(List<String> permissions, boolean all) {
        // A partial denial does nothing. Without an activity no dialog can be shown, so the
        // callback returns early.
        if (all) {
            Activity activity = PermissionPresenter.getActivityOf(presenter);
            if (activity == null) {
                return;
            }

            // 显示解释对话框
            PermissionHelper.PERMISSION_PAGE_CURR_SHOW_TYPE = "phone";
            // PERMISSION_PAGE_CURR_SHOW_TYPE stays "phone" while the dialog is up and is reset to
            // null on dismiss. The dialog's extra text is contact_permission_in_voice, resolved
            // against the presenter's context.
            ShowDialogUtil.showContactPermissionDialog(activity, null, v ->
                    SQPermissionUtil.startPermissionActivity(activity, new String[]{Manifest.permission.READ_CONTACTS}, new ContactPageCallback(ContactPermissionCallback.this)), null, ResourcesUtil.getString(presenter.getContext2(), R.string.contact_permission_in_voice)).setOnDismissListener(dialog -> PermissionHelper.PERMISSION_PAGE_CURR_SHOW_TYPE = null);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            presenter.setItemStatus(presenter.findItemStatus(10), 2);
            PermissionHelper.startPhoneListen(ThinkRideApp.getApplication());
        }
    }
}
