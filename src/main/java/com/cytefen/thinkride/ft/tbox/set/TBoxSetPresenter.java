/*
 * Runs the server calls for the T-Box settings screen: looking up a device's car relation, binding
 * a car, and unbinding the device, then erasing it locally. Each network method sends its request
 * through the model, scopes the subscription to the view with bindAutoDispose, and reports back
 * through an activity callback keyed by the device token. Results are passed as numbers. -1 is a
 * failure in queryCarRelation and a network error in bindCar, 0 is a refused bind, and 1 is a
 * successful bind. verifyAndUnbind removes local device data only after the server accepts the
 * unbind, and removeDevice then finishes the activity.
 */
package com.cytefen.thinkride.ft.tbox.set;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.BindUtil;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.BleUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.JsonResultConsumer;
import unnamed.TBoxSetModel;
import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;

public class TBoxSetPresenter extends BasePresenter<TBoxSetActivity, TBoxSetModel> {

    @Override
    public TBoxSetModel bindModel() {
        return new TBoxSetModel(this);
    }

    public void queryCarRelation(String deviceToken) {
        // Checked before the request because the chain needs mView for bindAutoDispose.
        if (!isAttached()) {
            return;
        }
        mModel.queryCarRelation(ThinkRideApp.getToken3(), deviceToken)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(response -> {
                    // Rechecked here because the view may have detached while the request was in
                    // flight.
                    if (!isAttached()) {
                        return;
                    }
                    // Any non-200 status reports relation -1, the same code the network error path
                    // uses, so the view receives -1 for both failures.
                    if (response.getStatusCode() != 200) {
                        mView.onCarRelation(deviceToken, -1);
                        return;
                    }
                    int carCode = response.getData().getRelation();
                    LogWrapper.e("HomeFraPresenter", "onCarRelation--->>> " + deviceToken + " - " + carCode);
                    mView.onCarRelation(deviceToken, carCode);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        LogWrapper.e("HomeFraPresenter", "handleError ---->>>> " + message);
                        mView.onCarRelation(deviceToken, -1);
                    }
                });
    }

    public void bindCar(final String deviceToken, int carCode, boolean is_sq, boolean mp4) {
        if (!isAttached()) {
            return;
        }
        mModel.bindCar(ThinkRideApp.getToken3(), deviceToken, carCode)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(response -> {
                    if (!isAttached()) {
                        return;
                    }
                    // Status 200 reports 1 and any other status reports 0, while a network error
                    // below reports -1, so the view can tell a server refusal from a failed
                    // request. is_sq and mp4 are passed back unchanged.
                    if (response.getStatusCode() == 200) {
                        mView.onCarBind(deviceToken, 1, is_sq, mp4);
                    } else {
                        mView.onCarBind(deviceToken, 0, is_sq, mp4);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onCarBind(deviceToken, -1, is_sq, mp4);
                    }
                });
    }

    public void bindCarWithToken(final String deviceToken, int vehicleNumber, boolean is_sq, boolean mp4) {
        if (!isAttached()) {
            return;
        }
        // Differs from bindCar in two ways: it authenticates with PreferencesManager.getToken()
        // instead of ThinkRideApp.getToken3(), and a failure shows the unable-to-bind dialog
        // instead of calling onCarBind with 0 or -1.
        mModel.bindCar(PreferencesManager.getToken(), deviceToken, vehicleNumber)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(response -> {
                    if (!isAttached()) {
                        return;
                    }
                    if (response.getStatusCode() == 200) {
                        mView.onCarBind(deviceToken, 1, is_sq, mp4);
                    } else {
                        mView.showUnableBindDialog();
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.showUnableBindDialog();
                    }
                });
    }

    public void verifyAndUnbind(String token, String deviceToken) {
        // The loading dialog is shown before subscribing and is hidden in both the response and
        // error paths, unless the view has already detached.
        mView.showLoadingDialog();
        // Threading is set explicitly: the request runs on the IO scheduler and results come back
        // on the Android main thread, where the view may be touched.
        mModel.requestUnbind(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean object) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        // A failed unbind shows the server's message and leaves all local device
                        // data in place.
                        if (!object.isSuccess()) {
                            mView.showToast(object.getMsg());
                            return;
                        }
                        // Local cleanup runs only after the server confirms the unbind.
                        removeDevice(deviceToken);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        // On a network error nothing is removed; the user sees a generic network
                        // error toast.
                        mView.showToast(R.string.network_error);
                        mView.hideLoadingDialog();
                    }
                });
    }

    /**
     * Clears every local trace of the device, then closes the screen. The device is read once at
     * the start because its MAC and id are still needed after ConnectHelper drops it. getDevice must
     * return a device for this token.
     */
    public void removeDevice(String deviceToken) {
        SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(deviceToken);
        ConnectHelper.getInstance().removeDeviceByMacTuc(device.getMac(), deviceToken);
        BleUtil.removeBondDevice(device.getMac());
        BindUtil.putStatus(deviceToken, -1);
        PreferencesManager.removeShowWeChatUnbindPoint(deviceToken);
        HomeHelper.removeTboxInfo(deviceToken);
        // Unlike the other stores, quick-select data is cleared by device id rather than by token.
        PreferencesManager.removeQuickSelectData(device.getId());
        // The screen closes only after every local store has been cleared.
        mView.finish();
    }

}
