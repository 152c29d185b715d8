/*
 * A presenter that sends a password update through its UpdatePasswordModel and passes the JSON
 * result to the UpdatePasswordActivity view.
 */
package unnamed;

import android.content.Context;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.auth.pwdupdate.UpdatePasswordActivity;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordActivity, UpdatePasswordModel> {

    @Override
    public UpdatePasswordModel bindModel() {
        return new UpdatePasswordModel();
    }

    public void updatePassword(String phone, String phone2, String phone3) {
        // Nothing is sent unless the view is attached; the result is checked again because the
        // view may detach while the request runs.
        if (!isAttached()) {
            return;
        }

        // RxScheduler runs the request on IO and delivers it on main, and bindAutoDispose ties the
        // subscription to the view.
        this.mModel.requestData(phone, phone2, phone3).compose(RxScheduler.floIoMain())
                .as(this.mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(jsonResult -> {
                    if (!UpdatePasswordPresenter.this.isAttached()) {
                        return;
                    }

                    mView.handleUpdateResult(jsonResult);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errMsg) {
                        if (UpdatePasswordPresenter.this.mView != null) {
                            // The view also serves as the Context for the network error toast.
                            Toasty.show((Context) UpdatePasswordPresenter.this.mView, R.string.network_error);
                        }
                    }
                });
    }
}
