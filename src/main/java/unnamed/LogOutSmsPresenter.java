/*
 * Sends a logout request with the given code and SMS value through FetchModel, scheduled by
 * RxScheduler.floIoMain and bound to the view through bindAutoDispose. A response code of 200 goes
 * to the view's onLoginSuccess, any other code goes to handleError with that code, and a network
 * failure shows a toast.
 */
package unnamed;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.auth.logout.LogOutSMSActivity;

public class LogOutSmsPresenter extends BasePresenter<LogOutSMSActivity, FetchModel> {
    @Override
    public FetchModel bindModel() {
        return new FetchModel();
    }

    public void requestLogout(String code, String sms) {
        LogWrapper.e("THINKER_RIDE_HTTP", code + " > " + sms);
        // Skips the request when no view is attached, since mView is needed for bindAutoDispose.
        if (!isAttached()) return;
        mModel.fetch(code, sms)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(response -> {
                            // Checked again because the view may have detached while the request
                            // was in flight.
                            if (!isAttached()) return;
                            int code1 = response.getCode();
                            if (code1 != 200) {
                                mView.handleError(code1);
                                return;
                            }
                            mView.onLoginSuccess(response);
                        }),
                        new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String errorMsg) {
                                // Only a toast is shown; the view's handleError is not called for
                                // network failures.
                                if (mView != null)
                                    Toasty.show(mView, R.string.network_error);
                            }
                        });
    }
}
