/*
 * Runs the T-box settings screen's server calls through CarApiModel: reading a car's relation,
 * binding a device by tuc with either of two tokens, and deleting a car. Results go back to
 * TBoxSetActivity as numeric states or dialogs, and flagOne and flagTwo are passed through to the
 * view untouched. A car is deleted locally only after the server confirms the deletion.
 * removeDevice then clears the device from the connection list, pairing, bind status and stored
 * preferences, and closes the screen.
 */
package unnamed;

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
import com.cytefen.thinkride.ft.tbox.set.TBoxSetActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.BleUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TBoxSetPresenter extends BasePresenter<TBoxSetActivity, CarApiModel> {

    @Override
    public CarApiModel bindModel() {
        // The model is built with a reference to this presenter.
        return new CarApiModel(this);
    }


    /**
     * 请求车辆的关联状态
     *
     * @param carId
     */
    public void queryCarRelation(final String carId) {
        if (!this.isAttached()) {
            return;
        }
        mModel.queryCarRelation(ThinkRideApp.getToken3(), carId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(res -> {
                    if (!isAttached()) {
                        return;
                    }
                    // A non-200 reply reports relation -1, the same value as a network failure, so
                    // the view sees both cases alike. Otherwise the server's relation value is
                    // passed through.
                    if (res.getCode() != 200) {
                        mView.onCarRelation(carId, -1);
                        return;
                    }
                    int relation = res.getData().getRelation();
                    LogWrapper.e("HomeFraPresenter", "onCarRelation--->>> " + carId + " - " + relation);
                    mView.onCarRelation(carId, relation);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        LogWrapper.e("HomeFraPresenter", "handleError ---->>>> " + message);
                        mView.onCarRelation(carId, -1);
                    }
                });
    }

    public void removeDevice(String tuc) {
        // The device record is looked up first because the removal steps below need its mac and
        // database id, not only the tuc.
        SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(tuc);
        // Steps run in order: drop the device from the connection list, remove the pairing, reset
        // the bind status to -1, then delete the stored prompt, vehicle info and quick-select
        // data.
        ConnectHelper.getInstance().removeDeviceByMacTuc(device.getMac(), tuc);
        //删除配对记录
        BleUtil.removeBondDevice(device.getMac());
        //清除绑定状态
        BindUtil.putStatus(tuc, -1);
        //删除TBox微信解绑提示点
        PreferencesManager.removeShowWeChatUnbindPoint(tuc);
        //删除车辆信息
        HomeHelper.removeTboxInfo(tuc);
        // Quick-select data is keyed by the device's id, unlike the tuc-keyed entries above.
        PreferencesManager.removeQuickSelectData(device.getId());
        // Closes the settings screen once the local cleanup is done.
        mView.finish();
    }

    /**
     * 绑定车辆
     *
     * @param tuc
     */

    public void bindCar(final String tuc, int type, boolean flagOne, boolean flagTwo) {
        if (!this.isAttached()) {
            return;
        }
        mModel.requestBind(ThinkRideApp.getToken3(), tuc, type)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(res -> {
                    if (!isAttached()) {
                        return;
                    }
                    // The view receives 1 for code 200, 0 for any other server code, and -1 for a
                    // network error.
                    if (res.getCode() == 200) {
                        mView.onCarBind(tuc, 1, flagOne, flagTwo);
                    } else {
                        mView.onCarBind(tuc, 0, flagOne, flagTwo);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onCarBind(tuc, -1, flagOne, flagTwo);
                    }
                });
    }

    /**
     * 绑定车辆
     *
     * @param tuc
     */

    public void bindCarByToken(final String tuc, int type, boolean flagOne, boolean flagTwo) {
        if (!this.isAttached()) {
            return;
        }
        // Same bind request as bindCar, but signed with PreferencesManager.getToken instead of
        // ThinkRideApp.getToken3.
        mModel.requestBind(PreferencesManager.getToken(), tuc, type)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(res -> {
                    if (!isAttached()) {
                        return;
                    }
                    if (res.getCode() == 200) {
                        mView.onCarBind(tuc, 1, flagOne, flagTwo);
                    } else {
                        // Here any failure, whether a server code or a network error, shows the
                        // unable-to-bind dialog instead of a 0 or -1 callback.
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

    /**
     * 取消绑定
     **/
    public void unbindCar(String carId, String tuc) {
        // The loading dialog is shown before the request, and both result paths hide it again.
        mView.showLoadingDialog();
        mModel.deleteCar(carId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean res) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        // When the server reports failure, its message is shown and the local
                        // device data is kept.
                        if (!res.isSuccess()) {
                            mView.showToast(res.getMsg());
                            return;
                        }
                        // Local cleanup happens only after the server confirms the deletion.
                        removeDevice(tuc);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (!isAttached()) {
                            return;
                        }
                        // A network error shows the generic network-error string, not the
                        // handler's message.
                        mView.showToast(R.string.network_error);
                        mView.hideLoadingDialog();
                    }
                });
    }
}
