/*
 * Runs the account login through LoginModel and turns the result into view calls. The request runs
 * on an IO scheduler, is observed on the main thread and is disposed along with the view's
 * lifecycle. A 200 response with data saves the account and runs post-login setup before the view
 * gets the response. Other codes go to the view's error handler, and network failures show a
 * toast.
 */
package unnamed;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.push.SQPushManager;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<ImeiActivationView, LoginModel> {

    @Override
    public LoginModel bindModel() {
        return new LoginModel();
    }

    public void login(String account, String pwd) {

        mModel.login(account, pwd)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(new JsonResultConsumer.ParsedCallback() {
                    @Override
                    public void onParsed(ApiResponse3 response) {

                        // Results that arrive after the view has detached are dropped.
                        if (!isAttached()) {
                            return;
                        }

                        LogWrapper.e("LoginPresenter", "------> success " + response);
                        if (response.getCode() != 200) {
                            mView.handleError(response.getCode());
                            return;
                        }

                        ServerData data = response.getData();

                        // A 200 response with no data notifies the view of nothing.
                        if (data != null) {
                            LogWrapper.e("LoginPresenter", "user info：： " + data);
                            saveUserAndInit(data);
                            mView.onHttpResult(response);
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errMsg) {
                        LogWrapper.e("LoginPresenter", "------> network err " + errMsg);

                        if (!isAttached()) {
                            return;
                        }
                        
                        // A network failure only shows a toast; the view's error handler is not
                        // called for it.
                        if (mView != null && mView.getContext() != null) {
                            Toasty.show(mView.getContext(), R.string.network_error);
                        }
                    }
                });
    }

    /**
     * Stores the account first, then posts HttpEvent(0), resets the car number tip flag, sets the
     * tracking user id, syncs devices, and starts push, the push token request and the location
     * service.
     */
    public final void saveUserAndInit(ServerData data) {
        LoginUtil.saveAccount(data);
        EventBus.getDefault().post(new HttpEvent(0));
        ThinkRideApp.carNumberTip = false;
        EventtrackingHelper.changeUserId(PreferencesManager.getUserUid());

        LoginUtil.syncDevices();
        
        ThinkRideApp.getInstance().initPush(true);

        // 获取推送通道的TOKEN
        SQPushManager.getToken();
        ThinkRideApp.toLocationService();
    }
}
