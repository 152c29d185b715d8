/*
 * Sends password changes for a device serial to RemoteOtaModel and passes the outcome to
 * PwdSettingActivity. updatePassword and createPassword share one flow. The model call runs
 * through RxScheduler.floIoMain and is tied to the view's auto-dispose binding. Its JSON result or
 * network error is delivered only while the presenter is still attached.
 */
package unnamed;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.auth.pwdset.PwdSettingActivity;

public class PwdSettingPresenter extends BasePresenter<PwdSettingActivity, RemoteOtaModel> {

    @Override
    public RemoteOtaModel bindModel() {
        return new RemoteOtaModel();
    }


    /**
     * Passes the three strings in the given order to the model's requestUpgradeInfo;
     * createPassword differs only in calling requestOtaInfo.
     */
    public void updatePassword(String newPwd, String oldPwd, String sn) {
        mModel.requestUpgradeInfo(newPwd, oldPwd, sn)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(result -> {
                    // Returning when detached keeps a late response from reaching a view that is
                    // gone.
                    if (!isAttached()) return;
                    mView.onSubmitResult(result);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()) return;
                        // The error message text is ignored; the user always sees the generic
                        // network error string.
                        Toasty.show(mView, R.string.network_error);
                    }
                });
    }

    public void createPassword(String newPwd, String oldPwd, String sn) {
        mModel.requestOtaInfo(newPwd, oldPwd, sn)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(result -> {
                    if (!isAttached()) return;
                    mView.onSubmitResult(result);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()) return;
                        Toasty.show(mView, R.string.network_error);
                    }
                });
    }
}
