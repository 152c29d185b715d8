/*
 * Sends device-setting requests through OtaModel and passes each outcome to one callback on the
 * attached activity. Most calls check attachment before starting, and every success or error
 * handler checks again when a result arrives, because the view may go away during the request.
 * Car-relation and car-binding outcomes are reduced to integer codes, with -1 for network
 * failures. The theme list is passed on as a finished flag plus a list. Each request carries the
 * token from getToken3().
 */
package unnamed;

import android.util.Pair;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.ft.home.device.DeviceSettingActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

public class DeviceSettingPresenter extends BasePresenter<DeviceSettingActivity, OtaModel> {

    @Override
    public OtaModel bindModel() {
        // OtaModel receives this presenter in its constructor.
        return new OtaModel(this);
    }

    public void queryCarRelation(String identity) {
        if (!isAttached()) return;
        // Reports the relation value from the response data on code 200; any other code, and any
        // network error, reports -1. Example: code 401 gives onCarRelation(identity, -1).
        mModel.checkUpgrade(ThinkRideApp.getToken3(),identity)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BeanResponseConsumer<>(new Consumer<ResultWrapper<OtaInfo>>() {
                    @Override
                    public void accept(ResultWrapper<OtaInfo> response) throws Exception {
                        if (!isAttached()) return;
                        if (response.getCode() != 200) {
                            mView.onCarRelation(identity,-1);
                        } else {
                            // Data is read without a null check, so a 200 response is expected to
                            // carry data here.
                            int relation = response.getData().getRelation();
                            LogWrapper.e("DeviceSettingPresenter", "onCarRelation--->>> " + identity + " - " + relation);
                            mView.onCarRelation(identity,relation);
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        LogWrapper.e("DeviceSettingPresenter", "handleError ---->>>> " + errorMsg);
                        mView.onCarRelation(identity,-1);
                    }
                });
    }

    public void removeCarBinding(String serial) {
        if (!isAttached()) return;
        // BooleanConsumer passes a Boolean to onRemoveCarBinding; a network failure reports false.
        mModel.getOtaInfo(ThinkRideApp.getToken3(), serial)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BooleanConsumer(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        if (!isAttached()) return;
                        mView.onRemoveCarBinding(result);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        mView.onRemoveCarBinding(false);
                    }
                });
    }

    public void bindCar(String identity, int accountId,boolean headmicConn,boolean mwvConn) {
        if (!isAttached()) return;
        // The two connection flags are not sent in the request; they are handed back unchanged in
        // onCarBind. The result code is 1 for response code 200, 0 for any other code, and -1 for
        // a network error.
        mModel.checkUpgradeWithType(ThinkRideApp.getToken3(), identity,accountId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BeanResponseConsumer<>(new Consumer<ResultWrapper<OtaInfo>>() {
                    @Override
                    public void accept(ResultWrapper<OtaInfo> response) throws Exception {
                        if (!isAttached()) return;
                        if (response.getCode() == 200) {
                            mView.onCarBind(identity,1,headmicConn,mwvConn);
                        } else {
                            mView.onCarBind(identity,0,headmicConn,mwvConn);
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        mView.onCarBind(identity,-1,headmicConn,mwvConn);
                    }
                });
    }

    public void fetchAboutDevice(boolean connected, String serial, String hv, String sv, String hvCode, String svCode, String imei, String iccid) {
        // Errors go to the empty handler below, so a failed request leaves the view unchanged.
        mModel.checkOtaFunc(ThinkRideApp.getToken3(), connected, serial, hv, sv, hvCode, svCode, imei, iccid)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BeanResponseConsumer<>(new Consumer<ResultWrapper<OtaInfo>>() {
                    @Override
                    public void accept(ResultWrapper<OtaInfo> response) throws Exception {
                        if (!isAttached()) return;
                        // A null response or null data ends the callback with no view update, so
                        // checkAboutDevice runs only when both are present.
                        if (response == null) {
                            return;
                        }
                        if (response.getData() == null) {
                            return;
                        }
                        mView.checkAboutDevice(response.getData().getAboutDeviceState(), response.getData().getAboutDeviceInfo());
                    }
                }), e -> {
                });
    }

    public void fetchThemeList(String ver, String themeVersion, int type, int page) {
        if (!isAttached()) return;
        // Logs the query parameters; type is handed back with the result so the view can tell
        // which list a page belongs to.
        LogWrapper.e("DeviceSettingPresenter","ver:" + ver + " themeVer:" + themeVersion + " - " + type + " - " + page);
        mModel.queryProgress(ThinkRideApp.getToken3(), ver, themeVersion, type, page)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ThemeListConsumer(new SingleCallback<Pair<Boolean, List<DeviceTheme>>>() {
                    @Override
                    public void onResult(Pair<Boolean, List<DeviceTheme>> result) {
                        if (!isAttached()) return;
                        // The pair's first value is the finished flag and its second the theme
                        // list.
                        boolean isFinished = result.first;
                        List<DeviceTheme> themes = result.second;
                        mView.onThemeList(isFinished, themes, type);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        LogWrapper.e("DeviceSettingPresenter", "handleError ---->>>> " + errorMsg);
                        // On error the view gets false and a null list, so onThemeList must accept
                        // a null list.
                        mView.onThemeList(false, null, type);
                    }
                });
    }
}
