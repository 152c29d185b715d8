/*
 * Drives the home frame fragment. It fetches data through HomeModel, stores some of it in
 * PreferencesManager or static fields, and passes the rest to SQFrameFragment. Most network
 * methods follow one path: return early when the view is detached, compose with
 * RxScheduler.floIoMain, bind to the view through bindAutoDispose, then subscribe with a response
 * consumer and a NetworkExceptionConsumer that check attachment again. The model is built with a
 * reference to this presenter. Several methods only hand work to the model, and the plain
 * pass-through methods forward their arguments to the view unchanged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.bean.CustomResponseConsumer;
import com.lorrilin.data.bean.NaviIconData;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.RideConstant;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.map.common.bean.NaviIconResponse;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.util.TucUtil;
import com.cytefen.thinkride.ft.frame.SQFrameFragment;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.cytefen.thinkride.http.bean.EcologyConfig;
import com.cytefen.thinkride.manager.PreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SQFramePresenter extends BasePresenter<SQFrameFragment, HomeModel> {
    @Override
    public HomeModel bindModel() {
        return new HomeModel(this);
    }

    /**
     * 拉取导航图标
     */
    public void requestNaviIcons(String index, int length, int offset) {
        if (!isAttached()) {
            return;
        }
        // index, length and offset go straight to requestPageRange. The fragment is never told the
        // outcome, which ends up only in preferences, the model and the log.
        mModel.requestPageRange(index, length, offset)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new CustomResponseConsumer<NaviIconResponse>(net -> {
                    if (!isAttached()) {
                        return;
                    }
                    if (net.getStatusCode() == 200) {
                        NaviIconData data = net.getData();
                        if (data != null) {
                            // The data version is saved before the list is checked, so a 200
                            // response with an empty list still updates the stored version.
                            PreferencesManager.saveNaviIconSampleDataVersion(data.getDataVersion());
                            // A null list and a zero-length list both count as no data, and
                            // saveNaviIcons is not called for either.
                            if (data.getSampleDataList() != null && data.getSampleDataList().length != 0) {
                                LogWrapper.e("拉取导航图标样本库", "成功");
                                mModel.saveNaviIcons(data.getSampleDataList());
                                return;
                            }
                            LogWrapper.e("拉取导航图标样本库", "无数据");
                        } else {
                            LogWrapper.e("拉取导航图标样本库", "失败");
                        }
                    }else {
                        LogWrapper.e("拉取导航图标样本库", "失败");
                    }
                }) {
                    @Override
                    public Class<NaviIconResponse> getResponseClass() {
                        return NaviIconResponse.class;
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        LogWrapper.e("拉取导航图标样本库", "失败：" + exception);
                    }
                });

    }

    public void refreshDevices() {
        mModel.loadShopList();
    }

    /**
     * Does nothing unless PackageChecker.isSdkOrWeb() is true.
     */
    public void refreshIfLoggedIn() {
        if (!PackageChecker.isSdkOrWeb()) {
            return;
        }
        mModel.loadDefaultLocation();
    }

    public void refreshTboxOta() {
        mModel.loadUserInfo();
    }

    public void requestCustomerInfo() {
        // Its callbacks never touch the view: a 200 response only fills stored settings, any other
        // status is ignored, and errors are only logged.
        mModel.requestDefaultInfo()
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new CustomBeanConsumer<>(CustomResponseBean.class, new CustomBeanConsumer.BeanCallback<CustomResponseBean>() {
                    @Override
                    public void onResult(CustomResponseBean status) {
                        if (status.getStatusCode() == 200) {
                            CustomerInfo data = status.getData();
                            //设置基础数据
                            PreferencesManager.saveCustomerTelNumber(data.getAfterSalesMobile());
                            PreferencesManager.saveCustomerTelNumberPre(data.getPreSalesMobile());
                            PreferencesManager.saveCustomerMobile(data.getAfterSalesPhone());
                            PreferencesManager.saveSaleFreightPrice(data.getSaleFreightPrice());
                            // The share text goes into a static field on RideConstant and not into
                            // preferences, so it lasts only while the process runs.
                            RideConstant.longPressTip = data.getMapShareText();
                            PreferencesManager.saveOtaUpgradeMinBattery(data.getOtaUpgradeMinBattery());
                            PreferencesManager.saveVoiceAssistantName(data.getVoiceAssistantName());
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        LogWrapper.e("HomePresenter", "handleError ---->>>> " + exception);
                    }
                });
    }

    public void requestTboxSetup() {
        mModel.release();
    }

    public void requestEcologyConfig(String appType) {
        // This chain has no bindAutoDispose step, so the callbacks guard with isAttached alone.
        // Both paths hide the loading dialog. A 200 response passes the config list to the view,
        // and any other status shows its message as a toast.
        mModel.requestDetail(appType)
                .compose(RxScheduler.floIoMain())
                .subscribe(new ConvertConsumer<BaseBean<List<EcologyConfig>>>() {
                    @Override
                    public void onResponse(BaseBean<List<EcologyConfig>> o) {
                        if (!isAttached()) return;
                        mView.hideLoadingDialog();
                        if (o.getStatusCode() == 200) {
                            mView.onEcologyConfigLoaded(o.getData());
                        } else {
                            mView.showToast(o.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        if (!isAttached()) return;
                        mView.hideLoadingDialog();
                        LogWrapper.e("HomePresenter", "requestEcologyConfig: " + exception);
                    }
                });
    }

    public void requestCarRelation(final String tuc) {
        if (!isAttached()) {
            return;
        }
        mModel.requestSpecialInfo(ThinkRideApp.getToken3(), tuc)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BeanResponseConsumer<ApiResponse3>(status -> {
                    if (!isAttached()) {
                        return;
                    }
                    // The view gets the relationType from a 200 response, and -1 both for any
                    // other status and for a network error, so -1 does not tell the two apart.
                    if (status.getStatusCode() == 200) {
                        int bindState = status.getData().getRelationType();
                        LogWrapper.e("HomePresenter", "onCarRelation--->>> " + tuc + " - " + bindState);
                        mView.onCarRelation(tuc, bindState);
                    } else {
                        mView.onCarRelation(tuc, -1);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        if (!isAttached()) {
                            return;
                        }
                        LogWrapper.e("HomePresenter", "handleError ---->>>> " + exception);
                        mView.onCarRelation(tuc, -1);
                    }
                });
    }

    /**
     * Static and independent of the view. TBox or control devices are refreshed by IMEI and
     * registered with HomeHelper under their tuc and function key. Every other device gets a
     * device-info request by MAC and deviceUc, tagged tire_home, with the remaining arguments
     * null.
     */
    public static void syncDevices() {
        List<SqDevice> deviceList = ConnectHelper.getInstance().getValidDeviceList();
        for (SqDevice device : deviceList) {
            if (EcologyUtil.isTBoxOrControl(device)) {
                String qrCode = device.getImei();
                TBoxHelper.updateTBoxInfo(qrCode);
                TBoxInfo mHomeTboxInfo = new TBoxInfo().setDataTuc(device.getTuc())
                        .setFunctionKey(device.getDeviceFunctionKey());
                HomeHelper.putTboxInfo(mHomeTboxInfo);
            } else {
                String deviceMac = device.getMac();
                String deviceUc = device.getDeviceUc();
                DeviceInfoRequester.requestDeviceInfo(deviceMac, deviceUc, null, null, device.getEcologyType(), null, "tire_home");
            }
        }
    }

    public void showNotice(String title, String content, String ok) {
        mView.showAdDialog(title, content, ok);
    }

    public void showFunctionList(List<BannerItem> dataList) {
        mView.showMallDialog(dataList);
    }

    /**
     * The third argument to showBindResult encodes the outcome: 1 for a 200 response, 0 for any
     * other status, and -1 for a network error. address and status are echoed back so the view can
     * match the answer to its request.
     */
    public void requestBindState(final String address, int status) {
        if (!isAttached()) {
            return;
        }
        mModel.requestPageWithType(ThinkRideApp.getToken3(), address, status)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new BeanResponseConsumer<ApiResponse3>(result -> {
                    if (!isAttached()) {
                        return;
                    }
                    if (result.getStatusCode() == 200) {
                        mView.showBindResult(address, status, 1);
                    } else {
                        mView.showBindResult(address, status, 0);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.showBindResult(address, status, -1);
                    }
                });
    }

    /**
     * Looks the place up through the model; the result comes back through showMapMarker.
     */
    public void searchDestination(Context context, String key, long cityCode, boolean isDestination) {
        mModel.searchAddress(context, key, cityCode, isDestination);
    }

    public void showMapMarker(String skuCode, boolean userLocation, LatLng latLng, String title, String address) {
        mView.onDestinationSearched(skuCode, userLocation, latLng, title, address);
    }

    /**
     * Passes imei, mobileInfo and isPhoneStatusChanged to the same searchAddress call that
     * searchDestination uses. They land in the key, city-code and destination-flag positions.
     */
    public void requestTboxConnect(Context context, String imei, long mobileInfo, boolean isPhoneStatusChanged) {
        mModel.searchAddress(context, imei, mobileInfo, isPhoneStatusChanged);
    }

    public void refreshTboxInfo(final String functionKey, final String tuc, final int type) {
        // Returns without a request when TucUtil rejects the tuc. Otherwise the call goes straight
        // to the TBox API with the user token from DataComponent, not through the model. It
        // subscribes on a new thread and observes on the main thread, and network errors are
        // ignored.
        if (!TucUtil.isEffectiveTuc(tuc)) {
            return;
        }
        TBoxComponent.getIHttp().getSelfTBoxApi().getTBoxCarInfo(DataComponent.getIUser().getToken(), tuc, type)
                .doOnSubscribe(s -> {
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<com.pelnorex.thinkride.http.bean.BaseBean<TBoxInfo>>() {
                    @Override
                    public void onResponse(com.pelnorex.thinkride.http.bean.BaseBean<TBoxInfo> voice) {
                        if (!isAttached()) {
                            return;
                        }
                        // A failed response is shown as a toast with its message and changes
                        // nothing.
                        if (!voice.isSuccess()) {
                            Toasty.show(mView.getContext(), voice.getMsg());
                            return;
                        }
                        TBoxInfo info = voice.getData();
                        // The response is stamped with the requested tuc and function key before
                        // listeners receive it.
                        info.setDataTuc(tuc);
                        info.setFunctionKey(functionKey);
                        DeviceFunction function = DeviceFunctionManager.get(functionKey);
                        // The previous status must be read before setTboxStatus overwrites it,
                        // because the comparison below needs both values.
                        final int old = function.getTboxStatus();
                        final int current = info.getIsDormant();
                        function.setTboxStatus(current);
                        TBoxComponent.onOnTBoxInfoChangeListener(info);
                        if (TextUtils.isEmpty(tuc)) {
                            return;
                        }
                        // OTA querying follows the change in isDormant. Going from non-zero to 0
                        // (say 1 then 0) enables it for this tuc, going from 0 to non-zero cancels
                        // it, and an unchanged value does neither.
                        if (old != 0 && current == 0) {
                            TBoxHelper.setCanQueryHasOta(tuc);
                        } else if (old == 0 && current != 0) {
                            TBoxHelper.cancelQueryHasOta(tuc);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String exception) {
                    }
                });
    }
}
