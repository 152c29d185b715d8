/*
 * Presenter for the home screen: it starts HomeModel requests, applies the replies to preferences
 * or static state, and reports results to the SQFrameFragment view. Each request chain is built in
 * one method with separate success and network-error consumers. Callbacks that touch mView check
 * isAttached first, because a reply can arrive after the view is gone. Most chains are also bound
 * with bindAutoDispose. The model lifecycle is driven by startModel, refreshIfAllowed, stopModel
 * and releaseModel, which just forward to HomeModel, and the static updateDeviceInfos works
 * without any presenter instance.
 */
package com.cytefen.thinkride.ft.home;

import android.content.Context;
import android.text.TextUtils;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.SPUtils;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.bean.CustomResponseConsumer;
import com.lorrilin.data.bean.NaviIconData;
import com.lorrilin.data.bean.NaviIconSampleData;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.RideConstant;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.eventtracking.EventTracking;
import com.lorrilin.map.common.bean.NaviIconResponse;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.util.TucUtil;
import com.cytefen.thinkride.diff.RequestDeviceInfo;
import com.cytefen.thinkride.ft.frame.SQFrameFragment;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.cytefen.thinkride.http.bean.EcologyConfig;
import com.cytefen.thinkride.manager.PreferencesManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.GlobalSettingsResponse;
import unnamed.HomeModel;
import unnamed.JsonResultConsumer;
import unnamed.NetworkUtil;
import unnamed.ResponseConsumer;
import unnamed.DebugLog;
import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;

public class HomePresenter extends BasePresenter<SQFrameFragment, HomeModel> {

    @Override
    public HomeModel bindModel() {
        return new HomeModel(this);
    }

    /**
     * Fetches the navigation icon sample library for the given data version and integer
     * coordinates, then saves the returned icons through the model. Failures are only logged.
     */
    public void fetchNaviIconSamples(String sampleDataVersion,int longitude,int latitude) {
        // Checked before subscribing because bindAutoDispose needs a live view.
        if (!isAttached()) return;
        mModel.requestNaviIconSamples(sampleDataVersion,longitude,latitude)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new CustomResponseConsumer<NaviIconResponse>(
                        response -> {
                            if (!isAttached()) return;
                            if (response.getStatusCode() != 200) {
                                LogWrapper.e("拉取导航图标样本库","失败");
                                return;
                            }
                            NaviIconData data = response.getData();
                            if (data == null) {
                                LogWrapper.e("拉取导航图标样本库","失败");
                                return;
                            }
                            // The version is saved before the list is checked, so a reply with a
                            // new version but no samples still advances it. For example, version
                            // "v2" with an empty list stores "v2" and saves no icons.
                            PreferencesManager.saveNaviIconSampleDataVersion(data.getDataVersion());
                            if (data.getSampleDataList() == null || data.getSampleDataList().length == 0) {
                                LogWrapper.e("拉取导航图标样本库","无数据");
                                return;
                            }
                            LogWrapper.e("拉取导航图标样本库","成功");
                            mModel.saveNaviIcons(data.getSampleDataList());
                        }
                ) {
                    // Supplies NaviIconResponse.class as the response type this consumer works
                    // with.
                    @Override
                    public Class<NaviIconResponse> getResponseClass() {
                        return NaviIconResponse.class;
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("拉取导航图标样本库","失败：" + msg);
                    }
                });
    }

    /**
     * Unlike the other requests, this chain has no isAttached guard before subscribing and no
     * bindAutoDispose, so only the callbacks check the view.
     */
    public void requestEcologyConfig(String key) {
        mModel.requestEcologyConfig(key)
                .compose(RxScheduler.floIoMain())
                .subscribe(new ConvertConsumer<BaseBean<List<EcologyConfig>>>() {
                    @Override
                    public void onResponse(BaseBean<List<EcologyConfig>> baseResponse) {
                        if (!isAttached()) return;
                        // Both outcomes hide the loading dialog, so it clears on success, on a
                        // non-200 status or on a network error. Only a non-200 status shows the
                        // server message as a toast.
                        mView.hideLoadingDialog();
                        if (baseResponse.getStatusCode() != 200) {
                            mView.showToast(baseResponse.getMsg());
                            return;
                        }
                        mView.showEcologyResult(baseResponse.getData());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()) return;
                        mView.hideLoadingDialog();
                        LogWrapper.e("HomePresenter","requestEcologyConfig: "+msg);
                    }
                });
    }

    public void startModel() {
        mModel.startModel();
    }

    /**
     * Skips the refresh entirely when there is no network, so the model is not asked to refresh
     * offline.
     */
    public void refreshIfAllowed() {
        if (!NetworkUtil.isNetworkAvailable()) return;
        mModel.refresh();
    }

    public void stopModel() {
        mModel.stop();
    }

    /**
     * Applies server settings to preferences. Either a non-200 status or a network error falls
     * back to saveDefaultPermissionGif. The success callback writes only preferences and static
     * state, so it has no isAttached check.
     */
    public void requestGlobalSettings() {
        mModel.requestGlobalSettings()
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ResponseConsumer(GlobalSettingsResponse.class, (ResponseConsumer.ResponseCallback<GlobalSettingsResponse>) baseBean -> {
                    if (baseBean.getStatusCode() != 200) {
                        saveDefaultPermissionGif();
                        return;
                    }
                    GlobalSettings globalSettings = baseBean.getData();
                    PreferencesManager.saveCustomerTelNumber(globalSettings.getAfterSalesMobile());
                    PreferencesManager.saveCustomerTelNumberPre(globalSettings.getPreSalesMobile());
                    PreferencesManager.saveCustomerMobile(globalSettings.getAfterSalesPhone());
                    PreferencesManager.saveSaleFreightPrice(globalSettings.getSaleFreightPrice());
                    // Stored in a static field rather than preferences, so it lasts only while the
                    // process is alive.
                    RideConstant.longPressTip = globalSettings.getMapShareText(); //地图分享
                    PreferencesManager.saveOtaUpgradeMinBattery(globalSettings.getOtaUpgradeMinBattery());
                    PreferencesManager.saveVoiceAssistantName(globalSettings.getVoiceAssistantName());
                    PreferencesManager.setHasBuryingPoint(globalSettings.getHasBuryingPoint());
                    PreferencesManager.saveSupportCustomizeWallpaperEntry(globalSettings.isSupportWallpaperCustomizeEntry());
                    // Reads the value back from preferences right after saving it. A flag of 0
                    // turns event tracking off, and any other value leaves it as it was.
                    if (PreferencesManager.getHasBuryingPoint() == 0) {
                        EventTracking.getInstance().unInit();
                    }
                    GlobalSettings.GifBean gif_android = globalSettings.getGif_android();
                    // When the reply has no gif_android object, no GIF addresses are written here.
                    // The fallback defaults are written only on the failure paths.
                    if (gif_android != null) {
                        PreferencesManager.savePermissionGif(gif_android.getBackground(),
                                gif_android.getBattery(), gif_android.getFloatStr(),
                                gif_android.getLocation(), gif_android.getMicrophone(),
                                gif_android.getStorage());
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("HomePresenter","handleError ---->>>> "+msg);
                        saveDefaultPermissionGif();
                    }
                });
    }

    public void releaseModel() {
        mModel.release();
    }

    /**
     * Static and run on every device in ConnectHelper; TBox or control devices take the TBox path,
     * all others go to RequestDeviceInfo.fetchDeviceInfo with the "tire_home" tag.
     */
    public static void updateDeviceInfos() {
        // Reading the list once means the loop works on the devices valid at this moment.
        List<SqDevice> deviceElements = ConnectHelper.getInstance().getValidDeviceList();
        int ecologyType;
        for (SqDevice element : deviceElements) {
            ecologyType = element.getEcologyType();
            if (EcologyUtil.isTBoxOrControl(element)) {
                TBoxHelper.updateTBoxInfo(element.getImei());
                // Caches a TBoxInfo that carries only the device's tuc and function key, alongside
                // the TBox update for its IMEI.
                HomeHelper.putTboxInfo(new TBoxInfo().setDataTuc(element.getTuc()).setFunctionKey(element.getDeviceFunctionKey()));
            } else {
                // Only the MAC, device UC and ecology type are passed, and the other three
                // arguments are null.
                RequestDeviceInfo.fetchDeviceInfo(
                        element.getMac(), element.getDeviceUc(),
                        null, null, ecologyType, null,
                        "tire_home"
                );
            }
        }
    }

    /**
     * Asks for the user's relation to the vehicle identified by tuc. The view always gets an
     * answer: the server's relation value on a 200 reply, or -1 on a non-200 status or a network
     * error.
     */
    public void queryCarRelation(String tuc) {
        if (!isAttached()) return;
        mModel.queryCarRelation(ThinkRideApp.getToken3(),tuc)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(
                        response -> {
                            if (!isAttached()) return;
                            if (response.getStatusCode() != 200) {
                                mView.onCarRelation(tuc,-1);
                                return;
                            }
                            int relation = response.getData().getRelation();
                            LogWrapper.e("HomePresenter","onCarRelation--->>> "+tuc+" - "+relation);
                            mView.onCarRelation(tuc,relation);
                        }
                ), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()) return;
                        LogWrapper.e("HomePresenter","handleError ---->>>> "+msg);
                        mView.onCarRelation(tuc,-1);
                    }
                });
    }

    /**
     * Uses the "gif_background" preference as the sign that GIFs were saved before. Only when it
     * is empty are all six defaults taken from a new GifBean and saved, so GIFs the server sent
     * earlier are not overwritten by a later failure.
     */
    public final void saveDefaultPermissionGif() {
        String background = SPUtils.getString("gif_background");
        if (TextUtils.isEmpty(background)) {
            GlobalSettings.GifBean bean = new GlobalSettings.GifBean();
            PreferencesManager.savePermissionGif(bean.getBackground(), bean.getBattery(), bean.getFloatStr(), bean.getLocation(), bean.getMicrophone(), bean.getStorage());
        }
    }

    public void showPlaceInfo(String key,String title,String content) {
        mView.showPlaceInfo(key,title,content);
    }

    public void showNaviIcons(List<NaviIconSampleData> naviIcons) {
        mView.showNaviIcons(naviIcons);
    }

    /**
     * Reports the update to the view with a result code: 1 for a 200 reply, 0 for any other
     * status, -1 for a network error.
     */
    public void updateCarRelation(String tuc, int relationType) {
        if (!isAttached()) return;
        mModel.updateCarRelation(ThinkRideApp.getToken3(),tuc,relationType)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new JsonResultConsumer(
                        response -> {
                            if (!isAttached()) return;
                            if (response.getStatusCode() == 200) {
                                mView.onCarRelationUpdated(tuc, relationType,1);
                            } else {
                                mView.onCarRelationUpdated(tuc, relationType,0);
                            }
                        }
                ), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()) return;
                        mView.onCarRelationUpdated(tuc, relationType,-1);
                    }
                });
    }

    /**
     * Logs the key, clipboard flag and address, then passes all five values to the view unchanged.
     */
    public void onInputTipsResult(String targetKey, boolean isClipboard, LatLng currentLocation, String address, String content) {
        DebugLog.log("handleOnGetInputtips: key:" + targetKey + "  isClipboard:" + isClipboard + " address:" + address);
        mView.onInputTipsResult(targetKey, isClipboard, currentLocation, address, content);
    }

    /**
     * Logs the search key and clipboard flag, then hands the search to the model.
     */
    public void searchAddress(Context context, String address, long userId, boolean isClipboard) {
        DebugLog.log("searchAddressByKey: key:" + address + "  isClipboard:" + isClipboard);
        mModel.searchAddress(context,address,userId,isClipboard);
    }

    //检查是否有OTA升级
    public void requestTBoxInfo(String functionKey,String tuc, int ecologyType) {
        // Stops at once when the tuc is not effective, so no request is made for it.
        if (!TucUtil.isEffectiveTuc(tuc)) return;
        // Schedules directly on the io thread and observes on the main thread, instead of using
        // RxScheduler, and has no bindAutoDispose. A network error is only logged.
        TBoxComponent.getIHttp().getSelfTBoxApi().getTBoxCarInfo(DataComponent.getIUser().getToken(), tuc, ecologyType)
                .doOnSubscribe(disposable -> {}).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<com.pelnorex.thinkride.http.bean.BaseBean<TBoxInfo>>() {
                    @Override
                    public void onResponse(com.pelnorex.thinkride.http.bean.BaseBean<TBoxInfo> baseBean) {
                        if (!isAttached()) return;
                        if (!baseBean.isSuccess()) {
                            // A failed reply shows the server message as a toast and leaves the
                            // device function's stored status as it was.
                            Toasty.show(mView.getContext(),baseBean.getMsg());
                            return;
                        }
                        TBoxInfo tBoxInfo = baseBean.getData();
                        tBoxInfo.setDataTuc(tuc);
                        tBoxInfo.setFunctionKey(functionKey);
                        // Compares the status stored on the device function with the new one from
                        // the reply. The old value has to be read before setTboxStatus overwrites
                        // it.
                        DeviceFunction deviceFunction = DeviceFunctionManager.get(functionKey);
                        int currentTBoxStatus = deviceFunction.getTboxStatus();
                        int newTBoxStatus = tBoxInfo.getIsDormant();
                        deviceFunction.setTboxStatus(newTBoxStatus);
                        // Listeners get the info only after the tuc and function key are set and
                        // the new status is stored.
                        TBoxComponent.onOnTBoxInfoChangeListener(tBoxInfo);
                        // An empty tuc skips both OTA calls. Otherwise only a change into or out
                        // of status 0 has an effect: old 1 and new 0 enables OTA queries for the
                        // tuc, old 0 and new 1 cancels them, and an unchanged status does neither.
                        if (TextUtils.isEmpty(tuc)) {
                        } else if (currentTBoxStatus != 0 && newTBoxStatus == 0) {
                            TBoxHelper.setCanQueryHasOta(tuc);
                        } else if (currentTBoxStatus == 0 && newTBoxStatus != 0){
                            TBoxHelper.cancelQueryHasOta(tuc);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("HomePresenter","requestTBoxInfo: "+msg);
                    }
                });
    }
}
