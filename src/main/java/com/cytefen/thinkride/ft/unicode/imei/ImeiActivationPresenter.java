/*
 * Sends IMEI activation requests through the model and reports the outcome to the fragment.
 * activate() queries activation state for a package and IMEI, stores returned car data on success
 * and calls onActivationCheck with true, false or null. checkImei() sends the saved and entered
 * IMEI and passes the server message and status code to onActivationResult. Both chains run the
 * request through RxScheduler.floIoMain() and bind to the view's auto-dispose. Every callback
 * checks isAttached() first so nothing reaches a detached view.
 */
package com.cytefen.thinkride.ft.unicode.imei;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.tbox.ft.tbox.bean.ImeiInfo;

import io.reactivex.disposables.Disposable;

import unnamed.NoBluetoothModel;
import unnamed.ConnectHelper;

public class ImeiActivationPresenter extends BasePresenter<ImeiActivationFragment, NoBluetoothModel> {
    /**
     * Holds the latest activate() subscription so that a repeated call can cancel the one still
     * running.
     */
    public Disposable activationDisposable;

    @Override
    public NoBluetoothModel bindModel() {
        return new NoBluetoothModel();
    }

    public void activate(String packageId, String imei) {
        // Cancels any activation query still in flight, so a stale reply cannot report after a
        // newer request has started.
        if (activationDisposable != null && !activationDisposable.isDisposed()) {
            activationDisposable.dispose();
        }

        activationDisposable = mModel.queryNoBluetoothActive(packageId, imei)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<ImeiInfo.CarData>>() {
                            @Override
                            public void onResponse(BaseBean<ImeiInfo.CarData> bean) {
                                if (!isAttached()) {
                                    return;
                                }

                                // On a successful reply whose data is null or whose status is not
                                // 1, no toast is shown and the code falls through to
                                // onActivationCheck(false, null).
                                if (bean.isSuccess()) {
                                    if (bean.getData() != null && bean.getData().getStatus() == 1) {
                                        // 激活成功
                                        ConnectHelper.getInstance().updateCarData(imei, bean.getData());
                                        // Only status 1 counts as activated here. The car data is
                                        // stored for this IMEI before the view is told, and the
                                        // uuid is passed on with true.
                                        mView.onActivationCheck(true, bean.getData().getUuid());
                                        return;
                                    }
                                } else {
                                    // A failed reply shows the server message and then also
                                    // reports false below.
                                    Toasty.show(mView.getContext(), bean.getMsg());
                                }

                                mView.onActivationCheck(false, null);
                            }
                        },
                        new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String msg) {
                                if (!isAttached()) {
                                    return;
                                }
                                // Network errors report null rather than false, so the view gets
                                // three outcomes: true (activated), false (not activated or
                                // rejected) and null (request failed).
                                mView.onActivationCheck(null, null);
                            }
                        });
    }

    public void checkImei(String savedImei, String inputImei) {
        // Unlike activate(), this subscription is not kept, so repeated calls are not cancelled
        // and can each deliver a result.
        mModel.requestNoBluetoothActive2(savedImei, inputImei)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                               @Override
                               public void onResponse(BaseBean bean) {
                                   if (!isAttached()) {
                                       return;
                                   }
                                   mView.onActivationResult(bean.getMsg(), bean.getStatusCode());

                               }
                           },
                        new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String msg) {
                                if (!isAttached()) {
                                    return;
                                }
                                // A network failure is reported as a null message with status code
                                // 0.
                                mView.onActivationResult(null, 0);
                            }
                        });
    }
}
