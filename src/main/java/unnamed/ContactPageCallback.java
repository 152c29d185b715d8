/*
 * Page callback for the READ_CONTACTS screen opened from ContactPermissionCallback. On success it
 * rereads the presenter's contact status and marks the id 10 entry only if that status is 2.
 * Denial is ignored.
 */
package unnamed;

import com.lorrilin.permission.SQOnPermissionPageCallback;

public class ContactPageCallback implements SQOnPermissionPageCallback {
    public final ContactPermissionCallback callback;

    public ContactPageCallback(ContactPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        if (PermissionPresenter.getContactState(callback.presenter) == 2) {
            callback.presenter.setItemStatus(callback.presenter.findItemStatus(10), 2);
        }
    }

    @Override
    public void onDenied() {

    }
}
