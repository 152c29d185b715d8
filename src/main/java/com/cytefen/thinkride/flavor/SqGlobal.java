/*
 * Supplies this app flavor's implementation of the map module's BaseGlobal hooks: ride control,
 * screen wake, navigation hand-off to a connected device, page routing, server hosts and network
 * calls. Ride start, stop, pause and resume act on the shared Riding.INSTANCE and then announce
 * the change with a RideStateEvent on EventBus. Navigation requests first check that the current
 * device function supports car navigation and that the connectivity state is non-zero. They then
 * build an InsideNaviInfo from saved preferences and car data and send it by Bluetooth or Wi-Fi.
 * Network methods forward their arguments to ApiClient's API services and return the Retrofit Call
 * or Flowable without subscribing.
 */
package com.cytefen.thinkride.flavor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.business.BusinessUtil;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IAppManager;
import com.pelnorex.thinkride.base.IUrls;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.data.entity.userguide.UseGuide;
import com.lorrilin.data.speech.IEventDispatcher;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.api.BaseGlobal;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.bean.InsideNaviInfo;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.info.LatLng;
import com.cytefen.thinkride.ft.auth.login.LoginActivity;
import com.cytefen.thinkride.ft.auth.login.reg.success.RegisterSuccessActivity;
import com.cytefen.thinkride.ft.auth.logout.LogOutSMSActivity;
import com.cytefen.thinkride.ft.auth.pwdfetch.PwdFetchingActivity;
import com.cytefen.thinkride.ft.auth.pwdset.PwdSettingActivity;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.ft.frame.SQFrameActivity;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.launcher.BootPageActivity;
import com.cytefen.thinkride.ft.order.OrderListActivity;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.privacy.ProtocolActivity;
import com.cytefen.thinkride.ft.record.AIRidingRecordListActivity;
import com.cytefen.thinkride.ft.record.RidingRecordListActivity;
import com.cytefen.thinkride.ft.settings.SettingsActivity;
import com.cytefen.thinkride.ft.settings.about.AboutActivity;
import com.cytefen.thinkride.ft.settings.profile.PersonInformationActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.PermissionHelper;

import io.reactivex.Flowable;

import java.util.Collections;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;

import unnamed.ApiClient;
import unnamed.AppApiService;
import unnamed.AppManagerImpl;
import unnamed.ConnectHelper;
import unnamed.ConnectivityHelper;
import unnamed.LoginUtil;
import unnamed.MallDelegateHolder;
import unnamed.RideRecordManager;
import unnamed.RideStateEvent;
import unnamed.SpeechEventDispatcher;
import unnamed.ThinkRideApp;
import unnamed.TireRideNotifier;
import unnamed.UrlProvider;
import unnamed.UrlProvider2;
import unnamed.UserAccount;

public class SqGlobal extends BaseGlobal {

    private static final String TAG = "SqGlobal";

    /**
     * Process-wide Riding singleton: every ride query and state change in this class goes through
     * it, and getRiding() hands out the same object.
     */
    private Riding riding = Riding.INSTANCE;
    /**
     * Created lazily by makeEventDispatcher and then reused.
     */
    private SpeechEventDispatcher mEventDispatcher;

    @Override
    public void setScreenAlwaysBright(boolean keepScreenOn) {
        // With no device in either the ConnectHelper list or the Ecology list, a request to keep
        // the screen on is ignored, and a request to turn it off is ignored while the app is in
        // basic functional status; with any device present, both checks are skipped.
        if (ConnectHelper.getInstance().getDeviceListSize() == 0 && EcologyConnectManager.getListDeviceSize() == 0) {
            if (keepScreenOn) {//开启常亮
                return;
            }
            if (AppUtil.isBasicFunctionalStatus()) {//关闭常亮
                return;
            }
        }
        // The flag reaches the navigation layer only when location permission is granted and a
        // user is logged in; otherwise the call does nothing.
        if (PermissionHelper.hashLocationPermission(ThinkRideApp.getApplication()) && LoginUtil.isLoggedIn()) {
            SQNavigationManage.getNavigation().setScreenAlwaysBright(keepScreenOn);
        }
    }

    @Override
    public void startRiding() {
        riding.start();
        // Posting after the Riding change lets subscribers that query inRiding() or inPause() see
        // the new state. The codes used in this class are 0 start, 1 end, 2 pause and 3 continue,
        // each with false as the second argument.
        EventBus.getDefault().post(new RideStateEvent(0, false));
    }

    @Override
    public boolean inRiding() {
        return riding.inRiding();
    }

    @Override
    public void endRiding() {
        riding.stop();
        EventBus.getDefault().post(new RideStateEvent(1, false));
    }

    @Override
    public boolean recordEnabled() {
        float distance = riding.getDistance();
        // Throws NullPointerException if RideRecordManager has no instance, before the distance
        // test is reached. Otherwise a distance of 99.9 returns false and 100 returns true.
        Objects.requireNonNull(RideRecordManager.getInstance());
        return distance >= 100;
    }

    @Override
    public void pauseRiding() {
        riding.pause();
        EventBus.getDefault().post(new RideStateEvent(2, false));
    }

    @Override
    public void continueRiding() {
        riding.toContinue();
        EventBus.getDefault().post(new RideStateEvent(3, false));
    }

    @Override
    public boolean inPause() {
        return riding.inPause();
    }

    @Override
    public boolean checkUpdateRiding(ISQLocation location, float distance) {
        // A point is skipped only when it is both close and imprecise. Distance 0.5 with accuracy
        // 15 returns false, while distance 0.5 with accuracy 8, or distance 2 with accuracy 50,
        // returns true.
        boolean shouldNotRecord = distance < 1f && location.getAccuracy() > 10f;
        return !shouldNotRecord;
    }

    @Override
    public IAppManager getAppManager() {
        // Each call builds a new AppManagerImpl, so callers that need one shared instance must
        // keep it themselves.
        return new AppManagerImpl();
    }

    @Override
    public Class<? extends Activity> getBootPageClass() {
        return BootPageActivity.class;
    }

    @Override
    public Class<? extends Activity> getHomeClass() {
        return SQFrameActivity.class;
    }

    @Override
    public String getPrivacyPolicyUrl(Context context) {
        return BusinessUtil.getPrivacyPolicyUrl(context);
    }

    @Override
    public String getAdasPolicyUrl(Context context) {
        return "http://www.vendor.example/app/adasPolicy.html";
    }

    @Override
    public String getFlavorUniCode(Context context) {
        return "CQSQ";
    }

    @Override
    public String getUserProtocol(Context context) {
        return BusinessUtil.getUserProtocolUrl(context);
    }

    @Override
    public void onBuyImage(SignalImage imageData, TaskResult<Integer> result) {
        // The result callback gets -1 at once, before the mall event is sent; the purchase itself
        // goes to the mall delegate as event 7, with the image serialized to JSON by Gson.
        result.result(-1);
        MallDelegateHolder.getDelegate().sendEvent(ThinkRideApp.getApplication(), 7, new Gson().toJson(imageData));
    }

    @Override
    public void init(Context context) {
        // mAccount is inherited from BaseGlobal; every init call replaces it with a fresh
        // UserAccount and fills it through load().
        mAccount = new UserAccount();
        mAccount.load();
    }

    @Override
    public void releaseLocationService(Context context) {
        LogWrapper.e(TAG, "关闭服务待实现");
    }

    @Override
    public <T> Call<T> getProductInfo(Class<T> clazz, String productType, String productCode, String deviceId, String bundleId, String beginTime) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one makes the lookup
        // go by deviceId, bundleId and beginTime, while a non-empty productCode selects the lookup
        // by code. Both results are cast unchecked to Call<T>, so a wrong T only fails later,
        // where the response body is used.
        return TextUtils.isEmpty(productCode)
                ? (Call<T>) ApiClient.getInstance().createDefaultApi().getProductInfoByVendor(ThinkRideApp.getToken3(), deviceId, bundleId, beginTime)
                : (Call<T>) ApiClient.getInstance().createDefaultApi().getProductInfoByCode(ThinkRideApp.getToken3(), productCode, beginTime);
    }

    @Override
    public void onSimPay(BaseActivity activity, String productType, String productCode, String amount) {
    }

    @Override
    public void onSimPayConfirmResult(BaseActivity activity, String productType, String productCode) {
    }

    @Override
    public IUrls initServerHost(boolean devEnv) {
        // devEnv true selects UrlProvider, and false selects UrlProvider2.
        return devEnv ? new UrlProvider() : new UrlProvider2();
    }

    @Override
    public void toHome(Context context, int tabIndex, String adUrl, Integer quickData) {
        // The target comes from the registered global provider's getHomeClass(), which is
        // SQFrameActivity when this class is that provider.
        Intent intent = new Intent(context, ThinkRideApp.getGlobalProvider().getHomeClass());
        // CLEAR_TOP closes activities above an existing home instance; because
        // FLAG_ACTIVITY_NEW_TASK is not set, the context is expected to be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ad_url", adUrl);
        intent.putExtra("act", tabIndex);
        // quickData is added only when given, so the receiver can tell a missing value from a
        // present one.
        if (quickData != null) {
            intent.putExtra("quickData", quickData);
        }
        context.startActivity(intent);
    }

    @Override
    public void toLogin(Context context) {
        LoginActivity.openLogin(context);
    }

    @Override
    public void toLogout(Context context) {
        LogOutSMSActivity.start3(context);
    }

    @Override
    public void toRegisterSuccess(Context context) {
        RegisterSuccessActivity.start(context);
    }

    @Override
    public void toPwdFetching(Activity context, int requestCode) {
        PwdFetchingActivity.startForResult(context, requestCode);
    }

    @Override
    public void toPwdSetting(Context context, String phone, String code) {
        PwdSettingActivity.start(context, phone, code);
    }

    @Override
    public void toPersonInfo(Context context) {
        PersonInformationActivity.start(context);
    }

    @Override
    public void toRideRecord(Context context) {
        RidingRecordListActivity.launch(context);
    }

    @Override
    public void toOrderList(Context context) {
        OrderListActivity.start(context);
    }

    @Override
    public void toSetting(Context context) {
        SettingsActivity.start(context);
    }

    @Override
    public void toProtocol(Context context, int type, String url, boolean confirm, UseGuide guide) {
        ProtocolActivity.start(context, type, url, confirm, guide);
    }

    @Override
    public void toAbout(Context context) {
        AboutActivity.start(context);
    }

    private void doSendNavi(boolean isTBoxCache, int connectType, LatLng start, LatLng end, String target) {
        // Preference values are mapped to protocol flags: type is 0 for a car and 1 otherwise, and
        // avid is 0 when avoiding restrictions is on and 1 when it is off.
        int type = PreferencesManager.getCarType() == CarType.Car ? 0 : 1;
        int avid = PreferencesManager.isAvoidRestrictions() ? 0 : 1;
        int nightOption = PreferencesManager.getDayAndNightMode();
        String carPlate = "";
        // An empty plate and a displacement of 150 are sent when ThinkRideApp has no car info.
        int displacement = 150;
        if (ThinkRideApp.getCarInfo() != null) {
            carPlate = ThinkRideApp.getCarInfo().getCard();
            displacement = ThinkRideApp.getCarInfo().getDisplacement();
        }
        // Start and end are each wrapped as one-element lists, and isTBoxCache becomes 1 or 0.
        InsideNaviInfo naviInfo = new InsideNaviInfo(Collections.singletonList(start),
                null,
                Collections.singletonList(end),
                0,
                SQNavigationManage.getNavigation().getNaviParam(),
                target,
                isTBoxCache ? 1 : 0,
                type, avid, carPlate, displacement, nightOption);
        // connection types 1 and 3 send over Bluetooth, 2 over Wi-Fi
        if (connectType == 1 || connectType == 3) {
            // Over Bluetooth, the info is converted to JSON and sent to the current connection.
            JSONObject contentJson = TireRideNotifier.buildInsideNaviInfo(naviInfo);
            LogWrapper.e(TAG, "下发导航-->> 蓝牙:: " + ConnectHelper.getInstance().getDataAddress() + " - " + contentJson);
            ConnectHelper.sendToCurrent(contentJson);
        } else {
            DeviceWrapper wrapper = DeviceWrapper.INSTANCE;
            LogWrapper.e(TAG, "下发导航-->> wifi:: " + wrapper.getDeviceMac() + " - " + ConnectHelper.getInstance().getDefaultDevice() + " - " + ConnectHelper.getInstance().getDataAddress());
            // Only state 2 sends over Wi-Fi; any value other than 1, 2 and 3 just logs the device
            // addresses and sends nothing.
            if (connectType == 2) {
                wrapper.sendNavi_Inside_start(naviInfo);
            }
        }
    }

    @Override
    public void handleSendNavi(boolean isTBoxCache, LatLng start, LatLng target, String name) {
        // Nothing happens unless the current device function supports car navigation.
        if (ConnectHelper.getCurrentFunction().getCarNavigation()) {
            int type = ConnectivityHelper.getConnectivityState();
            // A connectivity state of 0 returns before sending, leaving the in-navigation flag
            // unchanged.
            if (type == 0) {
                return;
            }
            doSendNavi(isTBoxCache, type, start, target, name);
            // This flag is set for every non-zero state once doSendNavi returns, including states
            // for which it only logs.
            ThinkRideApp.getInstance().setInNavi(true);
        }
    }

    @Override
    public Flowable<JsonObject> checkOtaFuncEnable(String brand, String vendor, String series, String type, String version, String os, String model, String tspId) {
        // The OTA, device-status and RTK methods below forward every argument unchanged and in the
        // same order to the default API; subscribing to the returned Flowable is left to the
        // caller.
        return ApiClient.getInstance()
                .createDefaultApi()
                .checkOtaFuncEnable(brand, vendor, series, type, version, os, model, tspId);
    }

    @Override
    public Flowable<JsonObject> uploadDeviceStatus(String brand, String vendor, long time, String series, String sw, String hw, String type, String model, String os, String tspId, int batteryInfo, int signalStrength) {
        return ApiClient.getInstance()
                .createDefaultApi()
                .uploadDeviceStatus(brand, vendor, time, series, sw, hw, type, model, os, tspId, batteryInfo, signalStrength);
    }

    @Override
    public Flowable<JsonObject> requestOtaDeviceUpgrade(String brand, String vendor, String series, String type, String version, String os, String model, String tspId, String deviceType, long time, int device, int totalPackets, int packetSize, int offset) {
        return ApiClient.getInstance()
                .createDefaultApi()
                .requestOtaDeviceUpgrade(brand, vendor, series, type, version, os, model, tspId, deviceType, time, device, totalPackets, packetSize, offset);
    }

    @Override
    public Flowable<JsonObject> requestOtaUpgradeTask(String brand, String vendor, String series, String type, String version, String os, String model, String tspId, String task, int device, long packetSize, int imid) {
        return ApiClient.getInstance()
                .createDefaultApi()
                .requestOtaUpgradeTask(brand, vendor, series, type, version, os, model, tspId, task, device, packetSize, imid);
    }

    @Override
    public Flowable<JsonObject> requestRtkUpgrade(String brand, String vendor, String series, String type, String version, String os, String model, String tspId, String deviceType, long time, int device, int totalPackets, int packetSize, int offset, int power) {
        return ApiClient.getInstance()
                .createDefaultApi()
                .requestRtkUpgrade(brand, vendor, series, type, version, os, model, tspId, deviceType, time, device, totalPackets, packetSize, offset, power);
    }

    @Override
    public Flowable<JsonObject> appUpgrade(String osType, String type, String platform) {
        // This call uses its own API instance with timeouts of 15, 600 and 600 instead of the
        // default API, and it always sends "android" as the second value.
        return ApiClient.getInstance()
                .createApiWithTimeouts(AppApiService.class, 15, 600, 600)
                .appUpgrade(osType, "android", platform);
    }

    @Override
    public void toAIRidingRecordListPage(Context context, IDbSqDevice device) {
        AIRidingRecordListActivity.startWithTBox(context, device.getDeviceId(), true);
    }

    @Override
    public IEventDispatcher makeEventDispatcher(Application application) {
        // Lazy single instance: the first Application passed creates the dispatcher, and later
        // calls return that same dispatcher even when given a different application.
        if (mEventDispatcher == null) {
            mEventDispatcher = new SpeechEventDispatcher(application);
        }
        return mEventDispatcher;
    }

    public Riding getRiding() {
        return riding;
    }
}
