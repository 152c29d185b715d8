/*
 * Runs the AMap navigation device-license flow: it checks preconditions, may activate map usage or
 * ask a backend about binding, binds the device through AMapNavi, and reports one outcome through
 * OnResultCallBack. setMotoAuthUser must be called before setupBinding, because setupBinding reads
 * the user and device id it stores. A successful bind is kept both in memory and in SpUtil under
 * the key "AMapLicenseUtil" as JSON, and is reloaded on construction. That stored state lets later
 * calls skip the backend check. If the SDK license classes are absent at runtime, every public
 * entry point reports success without doing anything.
 */
package net.fennora.sytaren.navi.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.enums.AMapLicenseState;
import com.amap.api.reflect.AMapReflectUtil;

import java.util.Arrays;
import java.util.Objects;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.debug.AppUtil;
import net.fennora.sytaren.common.entity.EcMotoAuthUser;
import net.fennora.sytaren.common.httpapi.BaseJsonHttpResponseListener;
import net.fennora.sytaren.common.httpapi.api.GaoDeBindingInfoHttp;
import net.fennora.sytaren.common.httpapi.request.GaoDeBindingInfoRequest;
import net.fennora.sytaren.common.httpapi.response.GaoDeBindingInfoResponse;
import net.fennora.sytaren.config.KeyConfig;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.map_license.MapLicenseManager;
import net.fennora.sytaren.utils.ChannelUtil;
import net.fennora.sytaren.utils.DeviceInfoUtil;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AMapLicenseUtil {

    /**
     * Failure codes raised by this class itself; other failures forward the SDK's own code
     * unchanged through onFailure.
     */
    public static final int ERROR_CODE_MOTO_NEED_LOGIN = -5;
    public static final int ERROR_CODE_MOTO_NEED_CONNECT = -6;
    public static final int ERROR_CODE_MOTO_NEED_MANUAL_CONFIRM_BIND = -7;
    public static final int ERROR_CODE_MOTO_EC_CHECK_BIND_FAIL = -8;
    public static final int ERROR_CODE_MOTO_ACTIVE_COUNT_NO_REMAIN = -9;
    public static final int ERROR_CODE_MOTO_NO_LICENSE_COUNT = -10;
    /**
     * Last successful binding, loaded from preferences in the constructor and replaced after each
     * BIND_SUCCESS; null when nothing is stored or the stored JSON cannot be parsed.
     */
    private LocalLicenseState localLicenseState = null;
    private MidetoLicenseUtil midetoLicenseUtil;

    /**
     * False when the AMapLicenseListener probe fails; every entry point then short-circuits.
     */
    private boolean licenseSupported;
    private EcMotoAuthUser motoAuthUser;

    // CFMOTO app package names
    static {
        Arrays.asList("com.lxt.cfmoto", "com.lxt.cfmoto.dev", "com.cfmoto", "com.cfmoto.dev");
    }

    /**
     * Device id passed to setMotoAuthUser; when null or empty, SpUtil.getCarHuid is used instead.
     */
    private String customDeviceId;
    /**
     * Set only on BIND_SUCCESS and never cleared, so each instance runs setupLicense at most once
     * for a device and user that already match.
     */
    private boolean setupLicenseInvoked = false;

    public AMapLicenseUtil() {
        // Calling init first forces CFMOTOAMapLicenseUtil's static block to run. When both probed
        // classes exist, the AMapReflectUtil settings below are applied second and overwrite the
        // ones set there.
        try {
            CFMOTOAMapLicenseUtil.init();
            // This is a probe: if the class is absent, licenseSupported stays false and
            // localLicenseState and midetoLicenseUtil stay null.
            Class.forName("com.amap.api.navi.AMapLicenseListener");
            AMapReflectUtil.setPackagePrefix("com.amap.api.col.3nsl.");
            AMapReflectUtil.setResourcesUtilClassName("hy");
            AMapReflectUtil.setModelCrossRes(R.drawable.amap_navi_lbs_traffic_light_night);
            licenseSupported = true;
            localLicenseState = loadLocalLicenseState();
            midetoLicenseUtil = new MidetoLicenseUtil();
        } catch (ClassNotFoundException e) {
            L.e("AMapLicenseUtil", "not support new moto navi");
            licenseSupported = false;
        }
    }

    /**
     * 判断当前设备绑定的是不是为该接入帐号是为判断帐号切换时，设备已经绑定的情况
     */
    public boolean isBindMoto() {
        // Only the user id is compared, not the device id. With a stored state for user "u1" and a
        // current user "u1", this returns true. With no stored state, the result is the inverse of
        // licenseSupported.
        if (localLicenseState == null || motoAuthUser == null || !TextUtils.equals(localLicenseState.userId, motoAuthUser.getUserId())) {
            return licenseSupported ? false : true; // 老曲率的包默认绑定
        }
        return true;
    }

    /**
     * Checks run in a fixed order, and the first one that fails ends the call with exactly one
     * callback. Without a provider key, an empty device id gives NEED_CONNECT. With a provider
     * key, an empty device id or a missing user gives NEED_LOGIN. When map usage is not yet
     * active, activation is requested instead. After that, a missing user gives NEED_LOGIN. A
     * non-provider binding that differs from the stored one goes to setup or a backend check.
     * Otherwise the stored or in-memory state decides.
     */
    public void setupBinding(AMapNavi aMapNavi, boolean manualConfirmBind, OnResultCallBack onResultCallBack) {
        if (!licenseSupported) {
            L.e("AMapLicenseUtil", "setupBinding() not support navi License");
            onResultCallBack.onSuccess();
            return;
        }
        Context context = MainApplication.getInstance();
        // Checked for both null and empty, so an empty custom id also falls back to the stored car
        // id.
        String deviceID = customDeviceId != null && customDeviceId.length() != 0
                ? customDeviceId : SpUtil.getCarHuid(context);
        String phoneID = AppUtil.getImei(context);
        String systemDeviceName = DeviceInfoUtil.getDeviceName();
        String deviceName = systemDeviceName == null || systemDeviceName.length() == 0
                ? Build.BRAND + " " + Build.MODEL : systemDeviceName;
        String channel = ChannelUtil.getLinkChannel(context);
        L.d("AMapLicenseUtil", String.format("setupBinding() customDeviceID(%s) deviceID(%s) phoneId(%s)" +
                " deviceName(%s) channel(%s) manualConfirmBind(%s) (%s)", customDeviceId, deviceID, phoneID,
                deviceName, channel, manualConfirmBind, motoAuthUser));
        if (!KeyConfig.sdkConfig().isProviderAmapKey() && (deviceID == null || deviceID.length() == 0)) {
            onResultCallBack.onFailure(ERROR_CODE_MOTO_NEED_CONNECT, MainApplication.getInstance().getString(R.string.ec_moto_connect_first));
            return;
        }
        if (KeyConfig.sdkConfig().isProviderAmapKey()
                && (deviceID == null || deviceID.length() == 0)) {
            onResultCallBack.onFailure(ERROR_CODE_MOTO_NEED_LOGIN, MainApplication.getInstance().getString(R.string.ec_moto_need_login));
            return;
        }
        if (KeyConfig.sdkConfig().isProviderAmapKey()
                && (motoAuthUser == null || TextUtils.isEmpty(motoAuthUser.getUserId()))) {
            onResultCallBack.onFailure(ERROR_CODE_MOTO_NEED_LOGIN, MainApplication.getInstance().getString(R.string.ec_moto_need_login));
            return;
        }
        // 需要先开高德次数
        if (licenseSupported && !MapLicenseManager.getManager().isActiveAmap() && !KeyConfig.sdkConfig().isProviderAmapKey()) {
            MapLicenseManager.getManager().activeMap(new AMapActivateCallImpl(onResultCallBack));
            return;
        }

        if (motoAuthUser == null || TextUtils.isEmpty(motoAuthUser.getUserId())) {
            onResultCallBack.onFailure(ERROR_CODE_MOTO_NEED_LOGIN, MainApplication.getInstance().getString(R.string.ec_moto_need_login));
            return;
        }
        // Runs only without a provider key, when the pair (deviceID, userId) differs from the last
        // stored bind. For example, stored ("d1","u1") and current ("d2","u1") take this branch.
        if (!KeyConfig.sdkConfig().isProviderAmapKey() && (localLicenseState == null || !localLicenseState.equals(new LocalLicenseState(deviceID,
                motoAuthUser.getUserId())))) {
            // An explicit confirmation skips the backend query and binds directly.
            if (manualConfirmBind) {
                startLicenseSetup(aMapNavi, motoAuthUser, deviceID, phoneID, deviceName, channel, onResultCallBack);
                return;
            }
            // The request below is built from this snapshot of the user taken when the call is
            // made.
            EcMotoAuthUser checkUser = motoAuthUser;
            BaseJsonHttpResponseListener<GaoDeBindingInfoResponse> checkBindListener = new BaseJsonHttpResponseListener<GaoDeBindingInfoResponse>() {
                @Override
                public void onSuccess(GaoDeBindingInfoResponse response, String msg) {
                    int bindStatus = response.getBind_status();
                    int available_count = response.getAvailable_count();
                    // A bind_status of 1 leads to binding. Any other status turns the remaining
                    // count into an error. For example, available_count 3 gives
                    // NEED_MANUAL_CONFIRM_BIND with the count inserted into the format string, so
                    // the caller can retry with manualConfirmBind set to true.
                    if (bindStatus == 1) {
                        startLicenseSetup(aMapNavi, motoAuthUser, deviceID, phoneID, deviceName, channel, onResultCallBack);
                    } else {
                        // 剩余次数大于0
                        if (available_count > 0) {
                            String activeCountFormat = MainApplication.getInstance().getString(R.string.ec_moto_active_count);
                            String errorMessage = String.format(activeCountFormat, available_count);
                            onResultCallBack.onFailure(ERROR_CODE_MOTO_NEED_MANUAL_CONFIRM_BIND, errorMessage);
                        } else {
                            onResultCallBack.onFailure(ERROR_CODE_MOTO_ACTIVE_COUNT_NO_REMAIN,
                                    context.getString(R.string.ec_moto_active_count_remain_none));
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e, String msg) {
                    // Any transport or parse failure of the status query is reported as
                    // CHECK_BIND_FAIL.
                    onResultCallBack.onFailure(ERROR_CODE_MOTO_EC_CHECK_BIND_FAIL, "后台查询超时，请稍后重试");
                }
            };
            GaoDeBindingInfoHttp http = new GaoDeBindingInfoHttp();
            GaoDeBindingInfoRequest request = new GaoDeBindingInfoRequest();
            request.formatData("check_bind_status", deviceID, phoneID, channel, checkUser.getUserId(),
                    checkUser.getNickName(), deviceName);
            http.setBody(request);
            http.setOnJsonHttpResponseListener(checkBindListener);
            http.post();
            return;
        }

        // This point is reached either with a provider key or with a stored binding that matches
        // the current device and user.
        L.d("AMapLicenseUtil", "setupBinding() localLicenseState = " + localLicenseState + ", setupLicenseInvoked = " + setupLicenseInvoked);
        if (setupLicenseInvoked) {
            onResultCallBack.onSuccess();
        } else {
            startLicenseSetup(aMapNavi, motoAuthUser, deviceID, phoneID, deviceName, channel, onResultCallBack);
        }
    }

    /**
     * Uses the same device id fallback as setupBinding. Only null stops the call, so an empty
     * stored id is still passed to the SDK.
     */
    public void unBindDevice(AMapNavi aMapNavi, OnResultCallBack onResultCallBack) {
        if (!licenseSupported) {
            L.e("AMapLicenseUtil", "not support navi License");
            onResultCallBack.onSuccess();
            return;
        }
        String deviceID = customDeviceId;
        if (deviceID == null || deviceID.length() == 0) {
            deviceID = SpUtil.getCarHuid(MainApplication.getInstance());
        }
        if (deviceID == null) {
            L.e("AMapLicenseUtil", "deviceID is null");
            // This return invokes neither onSuccess nor onFailure.
            return;
        }
        aMapNavi.unBindDeviceLicense(deviceID, (aMapLicenseState, code, message) -> {
            L.d("AMapLicenseUtil", "unBindDevice() aMapLicenseState = " + aMapLicenseState + ", code = " + code + ", message = " + message);
            // Only the two unbind states produce a callback; any other state received here is
            // logged only.
            switch (aMapLicenseState) {
                case UNBIND_SUCCESS:
                    onResultCallBack.onSuccess();
                    break;
                case UNBIND_FAIL:
                    onResultCallBack.onFailure(code, message);
                    break;
            }
        });
    }

    /**
     * Turns on the SDK's native license logging before each bind, then routes the asynchronous
     * result to onLicenseSetupResult along with the values needed for reporting.
     */
    private void startLicenseSetup(AMapNavi aMapNavi, EcMotoAuthUser motoAuthUser, String deviceID,
                                   String phoneID, String deviceName, String channel, OnResultCallBack onResultCallBack) {
        aMapNavi.setLicenseNativeLibLog(true);
        aMapNavi.setupLicense(deviceID, motoAuthUser.getUserId(), (aMapLicenseState, code, message) -> {
            onLicenseSetupResult(onResultCallBack, deviceID, motoAuthUser, phoneID, deviceName, channel, aMapLicenseState, code, message);
        });
    }

    /**
     * Replaces both values together. Passing a null or empty deviceID makes later calls use the
     * stored car id.
     */
    public void setMotoAuthUser(EcMotoAuthUser authUser, String deviceID) {
        this.motoAuthUser = authUser;
        this.customDeviceId = deviceID;
        L.d("AMapLicenseUtil", "setMotoAuthUser() user = " + authUser + ", deviceID = " + deviceID);
    }

    private void onLicenseSetupResult(OnResultCallBack onResultCallBack, String deviceID, EcMotoAuthUser motoAuthUser,
                                      String phoneID, String deviceName, String channel, AMapLicenseState aMapLicenseState, int code, String message) {
        L.d("AMapLicenseUtil", "setupLicense() aMapLicenseState = " + aMapLicenseState
                + ", code = " + code + ", message = " + message);
        // BIND_SUCCESS and BIND_FAIL are the only states handled. Any other state invokes no
        // callback, so the caller of setupBinding gets no result.
        switch (aMapLicenseState) {
            case BIND_SUCCESS:
                setupLicenseInvoked = true;
                // The caller is notified before localLicenseState is replaced and saved, so code
                // run inside onSuccess still sees the previous binding.
                onResultCallBack.onSuccess();
                localLicenseState = new LocalLicenseState(deviceID, motoAuthUser.getUserId());
                // The saved JSON is what loadLocalLicenseState reads back in a later constructor.
                SpUtil.put(MainApplication.getInstance(), "AMapLicenseUtil", localLicenseState.convertJson().toString());
                if (!KeyConfig.sdkConfig().isProviderAmapKey()) {
                    midetoLicenseUtil.reportBindSuccess(motoAuthUser, deviceID, phoneID, deviceName, channel);
                }
                break;
            case BIND_FAIL:
                switch (code) {
                    // SDK code 3 is mapped to ACTIVE_COUNT_NO_REMAIN. Without a provider key, a
                    // "no_available_count" report is also sent, and its response is ignored. Every
                    // other code is forwarded as is.
                    case 3:
                        onResultCallBack.onFailure(ERROR_CODE_MOTO_ACTIVE_COUNT_NO_REMAIN,
                                MainApplication.getInstance().getString(R.string.ec_moto_active_count_remain_none));
                        if (!KeyConfig.sdkConfig().isProviderAmapKey()) {
                            GaoDeBindingInfoHttp http = new GaoDeBindingInfoHttp();
                            GaoDeBindingInfoRequest request = new GaoDeBindingInfoRequest();
                            request.formatData("no_available_count", deviceID, phoneID, channel,
                                    motoAuthUser.getUserId(), motoAuthUser.getNickName(), deviceName);
                            http.setBody(request);
                            http.setOnJsonHttpResponseListener(new BaseJsonHttpResponseListener<GaoDeBindingInfoResponse>() {
                                @Override
                                public void onSuccess(GaoDeBindingInfoResponse response, String msg) {
                                }

                                @Override
                                public void onFailure(Throwable e, String msg) {
                                }
                            });
                            http.post();
                        }
                        break;
                    default:
                        onResultCallBack.onFailure(code, message);
                        break;
                }
                break;
        }
    }

    private LocalLicenseState loadLocalLicenseState() {
        // A missing key yields "", which parseJson turns into null.
        String localLicenseJson = SpUtil.getString(MainApplication.getInstance(), "AMapLicenseUtil", "");
        return LocalLicenseState.parseJson(localLicenseJson);
    }

    public boolean supportLicense() {
        return licenseSupported;
    }

    /**
     * Device and user pair of a completed bind. Equality covers both fields, which is what
     * setupBinding relies on to decide whether a new bind is needed.
     */
    static class LocalLicenseState {
        String userId;
        String deviceId;

        LocalLicenseState(String deviceID, String userId) {
            this.deviceId = deviceID;
            this.userId = userId;
        }

        /**
         * Returns null for null or empty input, malformed JSON, or a missing "deviceID" or
         * "userId" key, because getString throws JSONException in that case.
         */
        public static LocalLicenseState parseJson(String json) {
            try {
                if (json == null || json.length() <= 0) {
                    return null;
                }
                JSONObject jsonObject = new JSONObject(json);
                String deviceID = jsonObject.getString("deviceID");
                String userId = jsonObject.getString("userId");
                return new LocalLicenseState(deviceID, userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Writes the same two keys that parseJson reads, so the output round-trips through it.
         */
        public JSONObject convertJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("deviceID", deviceId);
                jsonObject.put("userId", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LocalLicenseState that = (LocalLicenseState) o;
            return deviceId.equals(that.deviceId) && userId.equals(that.userId);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, which keeps the two methods
            // consistent.
            return Objects.hash(deviceId, userId);
        }

        @Override
        public String toString() {
            // The logs in setupBinding show this JSON form.
            return convertJson().toString();
        }
    }

    private static final class AMapActivateCallImpl extends MapLicenseManager.ActivateCallBackImpl {
        private final OnResultCallBack callback;
        public AMapActivateCallImpl(OnResultCallBack callback) {
            super(1);
            this.callback = callback;
        }

        @Override
        public boolean callActivate(boolean isSuccess) {
            if (isSuccess) {
                this.callback.onSuccess();
            } else {
                this.callback.onFailure(ERROR_CODE_MOTO_NO_LICENSE_COUNT,
                        MainApplication.getInstance().getString(R.string.ec_amap_no_count));
            }
            return true;
        }
    }

    /**
     * Each setupBinding or unBindDevice path calls at most one of these methods once.
     */
    public interface OnResultCallBack {
        void onSuccess();

        /**
         * error is either one of the negative constants above or a code taken directly from the
         * SDK.
         */
        void onFailure(int error, String message);
    }
}
