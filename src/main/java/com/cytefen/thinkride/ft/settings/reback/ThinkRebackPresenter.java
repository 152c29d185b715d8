/*
 * Sends user feedback and fetches an OSSSecret for the feedback screen, and reports each outcome
 * to ThinkRebackActivity through one view callback per request. Both requests follow the same
 * path. The model builds the call with the token from ThinkRideApp.getToken3(),
 * RxScheduler.floIoMain() sets the threading, and bindAutoDispose scopes the subscription to the
 * view. The two consumers then turn the result into view calls. A non-200 status code and a
 * network error are reported the same way, as false or null, so the view cannot tell them apart.
 */
package com.cytefen.thinkride.ft.settings.reback;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.OSSSecret;

import unnamed.ThinkRebackModel;
import unnamed.ThinkRideApp;

public class ThinkRebackPresenter extends BasePresenter<ThinkRebackActivity, ThinkRebackModel> {

    @Override
    public ThinkRebackModel bindModel() {
        return new ThinkRebackModel();
    }

    public void submitFeedback(String department, String product, long pid, String message,
                               String contact, String extra, String app_v, String phone_model,
                               String android_v, String network_type) {

        // Logs all ten arguments at error level before the request is sent, whatever its outcome.
        LogWrapper.e("ThinkRebackPresenter", "提交意见反馈=====>>> " + department + " - " + product + " - " + pid + " - " + message
                + " - " + contact + " - " + extra + " - " + app_v + " - " + phone_model + " - " + android_v + " - " + network_type);

        mModel.submitFeedback(ThinkRideApp.getToken3(), department, product, pid, message, contact, extra, app_v, phone_model, android_v, network_type)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean object) {
                        // The response arrives asynchronously, so the view may have detached in
                        // the meantime; returning here avoids calling into it.
                        if (!isAttached()) {
                            return;
                        }
                        // Only status code 200 counts as success; any other code, such as 500,
                        // gives onSubmitResult(false).
                        if (object.getStatusCode() != 200) {
                            mView.onSubmitResult(false);
                            return;
                        }
                        mView.onSubmitResult(true);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        LogWrapper.e("ThinkRebackPresenter", "请求错误::" + message);
                        if (!isAttached()) {
                            return;
                        }
                        mView.onSubmitResult(false);
                    }
                });
    }

    public void requestOssSecret(String token) {
        mModel.getOssSecret(ThinkRideApp.getToken3(), token)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<OSSSecret>>() {
                    @Override
                    public void onResponse(BaseBean<OSSSecret> object) {
                        if (!isAttached()) {
                            return;
                        }
                        // On a non-200 status the view gets null instead of a secret, the same
                        // value the network error path passes, so onSecretLoaded has to accept
                        // null.
                        if (object.getStatusCode() != 200) {
                            mView.onSecretLoaded(null);
                            return;
                        }
                        OSSSecret secret = object.getData();
                        mView.onSecretLoaded(secret);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        // The error is logged before the attach check, so it is recorded even when
                        // the view is gone.
                        LogWrapper.e("ThinkRebackPresenter", "请求错误::" + message);
                        if (!isAttached()) {
                            return;
                        }
                        mView.onSecretLoaded(null);
                    }
                });
    }

}
