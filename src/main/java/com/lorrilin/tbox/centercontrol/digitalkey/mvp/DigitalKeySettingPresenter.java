/*
 * Holds the digital-key settings logic: HTTP calls through DigitalKeySettingModel, Bluetooth
 * commands through the center-control action, and the replies that come back as BLE messages.
 * attach registers the presenter for device-status and BLE messages, and detach removes both and
 * stops any polling, so the two calls go in pairs. The last known state and range live in a static
 * DigitalKeyDetailEntity shared by every instance, which successful detail and set requests
 * update. BLE replies are matched by msg_id, func and act, and are passed to the view on the UI
 * thread.
 */
package com.lorrilin.tbox.centercontrol.digitalkey.mvp;

import android.app.Activity;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.tbox.centercontrol.entity.DigitalKeyDetailEntity;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.component.imp.BleMsgListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class DigitalKeySettingPresenter extends BasePresenter<DigitalKeySettingContract.View, DigitalKeySettingModel> implements OnDeviceStatusListener, BleMsgListener {
    Disposable disposable;

    /**
     * Static, so it outlives the screen. getEntity creates it on first use with range 1 and state
     * 1 until a server reply replaces them.
     */
    private static DigitalKeyDetailEntity entity;

    public static DigitalKeyDetailEntity getEntity() {
        if (entity == null) {
            entity = new DigitalKeyDetailEntity();
            entity.setRange(1);
            entity.setState(1);
        }
        return entity;
    }


    /**
     * Used for string resources and for posting BLE handling to the UI thread.
     */
    private final Activity activity;

    public DigitalKeySettingPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void attach(IBaseView view) {
        super.attach(view);
        DataComponent.addDeviceStatusListener(this);
        TBoxComponent.addBleMsgListener(this);
    }

    @Override
    public void detach() {
        super.detach();
        DataComponent.removeDeviceStatusListener(this);
        TBoxComponent.removeBleMsgListener(this);
        // Stops the disconnect polling started in setBTKeyDisconnect.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected DigitalKeySettingModel bindModel() {
        return new DigitalKeySettingModel();
    }


    public void requestDigitalKeyDetail(String devieId) {
        // The loading indicator is shown by default.
        requestDigitalKeyDetail(devieId, true);
    }

    public void requestDigitalKeyDetail(String devieId, boolean isShow) {
        if (isShow)
            mView.showLoading("");
        // The request runs on a new thread and results arrive on the main thread. bindAutoDispose
        // ties the subscription to the view's lifecycle.
        mModel.requestDigitalKeyDetail(devieId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<DigitalKeyDetailEntity>>() {
                    @Override
                    public void onResponse(BaseBean<DigitalKeyDetailEntity> response) {
                        mView.hideLoading();
                        // A success reply without a data body takes the else branch and only shows
                        // the message.
                        if (response.isSuccess() && response.getData() != null) {
                            getEntity().setState(response.getData().getState());
                            getEntity().setRange(response.getData().getRange());
                            mView.onGetDigitalKeyDetail(response.getData());
                        } else {
                            mView.showErrorToast(response.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        mView.hideLoading();
                        mView.showErrorToast(message);
                    }
                });
    }

    /**
     * state and range go into the cache only after the server reports success. Either way the view
     * gets onSetDigitalKeyResult, which DistanceActivity relies on to clear its busy flag.
     */
    public void requestDigitalKeySet(String deviceId, int state,int range) {
        mView.showLoading("");
        mModel.requestDigitalKeySet(deviceId, state,range)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            getEntity().setRange(range);
                            getEntity().setState(state);
                        } else {
                            mView.showErrorToast(response.getMsg());
                        }
                        mView.onSetDigitalKeyResult(response.isSuccess());

                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        mView.hideLoading();
                        // Network errors also report a failed result, so the view is not left
                        // waiting for one.
                        mView.onSetDigitalKeyResult(false);
                        mView.showErrorToast(message);
                    }
                });
    }


    /**
     * Expected state of the pending control_lock request; onRecievedBleMsg compares it with the
     * state in the reply.
     */
    private int setBTKeyStateType;

    /**
     * 无感功能
     */
    public void setBTKeyState(int type) {
        // Without a Bluetooth link nothing is sent and only a toast appears, so no BLE reply
        // follows.
        if (!isDeviceConnect()) {
            mView.showErrorToast(activity.getString(com.lorrilin.tbox.R.string.digitalkey_setting_connect_first));
            return;
        }
        setBTKeyStateType = type;
        TBoxComponent.getCenterControlAction().requestBTKeyState(type);
    }


    /**
     * 关闭蓝牙连接
     */
    public void setBTKeyDisconnect() {
        TBoxComponent.getCenterControlAction().requestBTKeyDisconnect();
        if (disposable != null) {
            disposable.dispose();
        }
        // Sends the disconnect once right away, then checks the device for the current UUID every
        // 5 seconds. Polling stops once the device is missing or reported disconnected. Otherwise
        // the disconnect is sent again if that device's MAC matches the currently selected device.
        disposable = Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    IDbSqDevice dbSqDevice = DataComponent.getIDevice().getDbSqDevice(TBoxComponent.getCenterControlAction().getCurrentUUID());
                    if (dbSqDevice == null || !DataComponent.getIDevice().checkDeviceConnected(dbSqDevice)) {
                        disposable.dispose();
                    } else {
                        if (dbSqDevice.getDeviceMac().equals(DataComponent.getIDevice().getCurrentDbSqDevice().getDeviceMac())) {
                            TBoxComponent.getCenterControlAction().requestBTKeyDisconnect();
                        }
                    }
                });
    }

    public void setBTKeyDistance(int type) {
        if (!isDeviceConnect()) {
            mView.showErrorToast(activity.getString(com.lorrilin.tbox.R.string.digitalkey_setting_connect_first));
            return;
        }
        // The reply arrives later as a distance_set BLE message, handled in onRecievedBleMsg.
        TBoxComponent.getCenterControlAction().requestBTKeyDistance(type);
    }

    @Override
    public void onDeviceStatus(String deviceMac, int connectState, int errorCode) {
        // Only status changes for the device stored under the current UUID reach the view. When no
        // such device is stored, the view is told state 0 for any change.
        IDbSqDevice dbSqDevice = DataComponent.getIDevice().getDbSqDevice(TBoxComponent.getCenterControlAction().getCurrentUUID());
        if (dbSqDevice != null) {
            if (dbSqDevice.getDeviceMac().equals(deviceMac)) {
                mView.onDeviceConnectState(connectState);
            }
        } else mView.onDeviceConnectState(0);
    }

    @Override
    public void onRecievedBleMsg(JSONObject jsonObject) {
        // The reply is handled on the UI thread because it updates the view.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    int msgId = jsonObject.getInt("msg_id");
                    String func = jsonObject.getString("func");
                    String act = jsonObject.getString("act");
                    // Only msg_id 27 with func BT_KEY is handled; every other message is ignored.
                    if (msgId == 27 && func.equals("BT_KEY")) {
                        if (act.equals("control_lock")) {
                            int state = jsonObject.getInt("state");
                            // Success means the reply's state equals the one setBTKeyState asked
                            // for; for example, requesting 1 and receiving 0 reports failure with
                            // state 0.
                            boolean isSuccess = state == setBTKeyStateType;
                            mView.onBleSetBTKeyState(isSuccess, state);
                        } else if (act.equals("distance_set")) {
                            int state = jsonObject.getInt("state");
                            // For distance_set, only state 1 counts as success.
                            boolean isSuccess = state == 1;
                            mView.onBleSetBTKeyDistance(isSuccess);
                        }
                    }
                } catch (Exception exception) {
                    // A missing key or a value of the wrong type throws a JSONException, which is
                    // logged, and the message is dropped.
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * 设备蓝牙连接上了
     */
    public boolean isDeviceConnect() {
        // Looks up the device stored for the current UUID and asks whether its MAC has an active
        // BLE link; no stored device means not connected.
        IDbSqDevice dbSqDevice = DataComponent.getIDevice().getDbSqDevice(TBoxComponent.getCenterControlAction().getCurrentUUID());
        if (dbSqDevice == null) return false;
        return DataComponent.getIDevice().isDeviceBleConnected(dbSqDevice.getDeviceMac());
    }
}
