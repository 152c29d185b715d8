/*
 * Presenter for SMS code requests and captcha verification. Each public method calls the
 * CaptchaModel that bindModel creates and passes the result through RxScheduler.floIoMain. It ties
 * the subscription to the view's auto-dispose scope and reports back to the attached
 * CaptchaRequestView. Every callback returns early once the presenter is detached, so late
 * responses never reach a detached view, and network failures only show the network_error toast.
 */
package unnamed;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.R;

/**
 * 获取验证码Presenter
 */
public class CaptchaPresenter extends BasePresenter<CaptchaRequestView, CaptchaModel> {

    /**
     * Returns the presenter's mView so the anonymous error handlers can cast it to
     * CaptchaRequestView and get a Context from it.
     */
    public static IBaseView getAttachedView(CaptchaPresenter presenter) {
        return presenter.mView;
    }

    public static IBaseView getAttachedViewForError(CaptchaPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public CaptchaModel bindModel() {
        return new CaptchaModel();
    }

    /**
     * Any response code goes to ErrorToast and then to mView.onFailed, together with the countdown
     * and the mobile number; no code is treated as success here.
     */
    public void requestSmsCode(String mobile, String phoneCode) {
        LogWrapper.e("THINKER_RIDE_HTTP", mobile + " > " + phoneCode);
        mModel.fetchPage(mobile, phoneCode).compose(RxScheduler.floIoMain()).as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(baseResponse -> {
                    if (!isAttached()) {
                        return;
                    }

                    int code = baseResponse.getCode();
                    String message = baseResponse.getMessage();
                    // 60 is the default countdown, and only code 30005 replaces it with the
                    // server's countDown. For example, 30005 with countDown 42 passes 42 to
                    // onFailed, while any other code passes 60.
                    int countDown = 60;
                    if (code == 30005) {
                        countDown = baseResponse.getData().getCountDown();
                    }

                    ErrorToast.showErrorToast(mView.getContext(), code, message);

                    // 通知 View 结果及相关信息
                    mView.onFailed(code, countDown, mobile);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        if (!CaptchaPresenter.this.isAttached()) {
                            return;
                        }
                        Toasty.show(((CaptchaRequestView) getAttachedView(CaptchaPresenter.this)).getContext(), R.string.network_error);
                    }
                });
    }


    public void verifyCaptcha(String mobile, String captchaVerifyParam, String captchaCodeWithSceneId) {
        LogWrapper.e("THINKER_RIDE_HTTP", "captchaVerify: " + mobile + " > " + captchaVerifyParam + " > " + captchaCodeWithSceneId);
        mModel.fetchPageWithExtra(mobile, captchaVerifyParam, captchaCodeWithSceneId).compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(baseResponse -> {
                    if (!isAttached()) {
                        return;
                    }

                    int code = baseResponse.getCode();
                    String message = baseResponse.getMessage();
                    // The error toast is skipped only for 200, but onStateChanged receives every
                    // code, so the view handles success and failure through the same call.
                    if (code != 200) {
                        ErrorToast.showErrorToast(mView.getContext(), code, message);
                    }

                    mView.onStateChanged(code);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        if (!CaptchaPresenter.this.isAttached()) {
                            return;
                        }
                        Toasty.show(((CaptchaRequestView) getAttachedViewForError(CaptchaPresenter.this)).getContext(), R.string.network_error);
                    }
                });
    }
}
