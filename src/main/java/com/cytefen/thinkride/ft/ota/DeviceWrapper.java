/*
 * Holds the state of the one WiFi head-unit device connected at a time, and sends it commands. The
 * DvrView listener built in init drives each connection. onConnected clears the identity and sends
 * the first queries. onDevice parses the version report into SystemVersion, OtaVersion and
 * ConnectionInfo. onMessage records the mac, and onStatusChanged records the product type.
 * onDisconnected wipes everything through reSet. Outgoing device frames come from CommandEncoder
 * and go out through MobileMsgCenter.sendVideoData, while cross-process notices go through
 * sendCommonMsg; both are dropped without error until setMobileMsgCenter supplies a center. The
 * version and mac replies can arrive in either order, so onDevice, onMessage and setActivate each
 * check what the others have stored before saving the device or running checkShowUnicodePage.
 */
package com.cytefen.thinkride.ft.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.bean.OfflineCity;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.InsideNaviInfo;
import com.lorrilin.map.common.event.StopNaviEvent;
import com.lorrilin.map.gaode.ui.projection.ProjectionTempData;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.link.ConnectionInfo;
import com.cytefen.thinkride.ft.ota.update.OtaVersion;
import com.cytefen.thinkride.ft.ota.update.SystemVersion;
import com.cytefen.thinkride.ft.process.mobile.common.CommonProcessMsg;
import com.cytefen.thinkride.util.AppUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CarLogWrapper;
import unnamed.CommandEncoder;
import unnamed.ConnectEvent;
import unnamed.ConnectHelper;
import unnamed.DebugLog;
import unnamed.DeviceInfoRequester;
import unnamed.DeviceStateEvent;
import unnamed.DvrView;
import unnamed.IntValueHolder;
import unnamed.MessageDispatcher;
import unnamed.MobileMsgCenter;
import unnamed.ModeConstants;
import unnamed.NamedValue;
import unnamed.OtaManager;
import unnamed.OtaMessageHandler;
import unnamed.DeviceUuidEvent;
import unnamed.TireRideNotifier;
import unnamed.TraceLog;
import unnamed.ThinkRideApp;
import unnamed.TucManager;
import unnamed.UuidReceivedEvent;
import unnamed.VehicleInfo;
import unnamed.WifiHelper;

/**
 * The single constant makes one process-wide instance. Its fields are shared by the listener
 * callbacks, the EventBus subscribers (which run on a background thread) and public callers; only
 * otaConnected is volatile.
 */
public enum DeviceWrapper {
    INSTANCE;

    public static final String TAG = "DeviceWrapper";

    public static final int NEED_RE_TRANS_DEFAULT_FILE_INDEX = -1;

    private DvrView mDeviceEventListener;
    private MobileMsgCenter mMobileMsgCenter;

    /**
     * Bound to the main looper and handed out through getHandler; nothing in this enum posts to
     * it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private long deviceId;
    /**
     * Set true in onConnected and false in reSet. It gates requestCarInfo, the theme sends, the
     * end-navi send in onError, and whether a late getDeviceInfo reply is stored.
     */
    private volatile boolean otaConnected = false;
    /**
     * An empty string rather than null between connections. requestUpdateInfo and getCurrentDevice
     * treat empty as "no tuc", and reSet restores it.
     */
    private String tuc = "";
    /**
     * Set once per connection by onDevice. While it is non-empty, later onDevice calls return
     * early; while it is empty, onMessage re-requests the version and does not save.
     */
    private String versionString;
    /**
     * -1 means not yet known. It is set by onStatusChanged or saveDeviceInfo and restored by
     * reSet.
     */
    private int productType = -1;
    /**
     * The activation status reported through setActivate; null means the device has not answered
     * yet. isActivate counts only the value 1 as activated, and checkShowUnicodePage waits until
     * it is non-null.
     */
    private Integer tucs = null;
    private String deviceName;
    private String nameEn;
    private String deviceModel;
    private String deviceCover;
    private String devicePositionCover;
    private String uuid;
    /**
     * These four ints and motorcycleType are copied from VehicleInfo by saveDeviceInfo and passed
     * back in every updateVehicleInfo call.
     */
    private int tirePressureFunc;
    private int internalTirePressure;
    private int externalTirePressure;
    private int tpConfigType;
    private int motorcycleType;
    private String deviceMac;
    /**
     * The last state that checkShowUnicodePage sent through connectAsync, so it sends again only
     * on a change; reSet puts it back to 0.
     */
    private int autoConnect;
    /**
     * Time of the last version request; requestFirmwareVersion drops any call within 100 ms of it.
     */
    private long requestVersionTime;
    /**
     * Time of the last activation query; isActivate re-queries at most once every 2000 ms.
     */
    private long requestTucsStatusTime;
    // WiFi 设备上报的剩余空间与主题剩余空间
    private long diskSpace;
    private long diskSpaceTheme;

    public Context getContext() {
        return ThinkRideApp.getApplication();
    }

    /**
     * Only builds and stores the listener; its callbacks run when whoever obtains it through
     * getDeviceEventListener invokes them.
     */
    public void init() {
        LogWrapper.e(TAG, "初始化wifi连接容器");
        setDeviceEventListener(new DvrView() {
            @Override
            public void onConnected() {
                // Clear the old mac and id before querying. onMessage accepts a mac only while
                // deviceMac is empty.
                deviceMac = null;
                // Clears the device id along with the mac, so nothing from the previous device
                // survives into the new session.
                setDeviceId(0);
                LogWrapper.e("17818连接");
                // Set before the queries go out, so the replies' handlers (getDeviceInfo's
                // callback in particular) already see the link as up.
                otaConnected = true;
                // The activation query also stamps requestTucsStatusTime. requestFirmwareVersion
                // additionally needs the video link and the 100 ms throttle to pass, so that
                // request can be dropped here.
                queryActivateStatus();
                requestFirmwareVersion();
                sendDeviceType();
                sendLinkInfo();
                // If navigation is already running, a navi frame with fixed arguments is pushed at
                // once; sendNaviInfo checks isInNaving again itself.
                if (SQNavigationManage.getPageAction().isInNaving()) {
                    sendNaviInfo(1, "123", 2, 3);
                }
                // IntValueHolder 2 is posted here and again at the end of onDevice.
                EventBus.getDefault().post(new IntValueHolder(2));
            }

            @Override
            public void onDisconnected() {
                LogWrapper.e("17818断开");
                // State is wiped before IntValueHolder 3 is posted, so subscribers already read
                // isOtaConnected as false.
                reSet();
                EventBus.getDefault().post(new IntValueHolder(3));
            }

            @Override
            public void onError() {
                LogWrapper.e(TAG, "车机端发来退出导航");
                // Stops local navigation, notifies the projection and navigation UI through two
                // events, and tells the current ConnectHelper link. The end-navi frame goes to the
                // WiFi device only while otaConnected is true.
                SQNavigationManage.getNavigation().stopNavigation();
                EventBus.getDefault().post(new ProjectionMessage(1));
                EventBus.getDefault().post(new StopNaviEvent());
                ConnectHelper.sendToCurrent(TireRideNotifier.buildEndNavi());
                if (DeviceWrapper.INSTANCE.isOtaConnected()) {
                    DeviceWrapper.INSTANCE.sendEndNavi();
                }
            }

            //收到系统版本和所有版本信息
            @Override
            public void onDevice(String systemVer, String firmWareVer, String syswarVer, String faswarVer, String sysInsideNavVer, String faInsideNavVer, String btVer, String thmVer) {
                LogWrapper.e("车机当前系统版本：" + systemVer + "，当前固件版本：" + firmWareVer);
                LogWrapper.e("版本syswarVer：" + syswarVer + "，faswarVer：" + faswarVer);
                TraceLog.log("WIFI 收到|  " + systemVer + "  " + firmWareVer + "  " + syswarVer + sysInsideNavVer);
                // Only the first version report of a connection is processed. versionString is
                // assigned further down and cleared only by reSet, so repeated reports are
                // ignored.
                if (!TextUtils.isEmpty(versionString)) {
                    return;
                }

                // Asks for the product type and the mac; their replies arrive through
                // onStatusChanged and onMessage, possibly after this method has returned.
                requestProductType();

                //查询mac
                requestMac();
                SystemVersion sysObj = SystemVersion.INSTANCE;
                // Parses the system version string. The vendor, model, UC and tuc copied below all
                // come from this parse, and OtaVersion parses the firmware string the same way.
                sysObj.updateInfo(systemVer);
                OtaVersion.INSTANCE.updateInfo(firmWareVer);
                ConnectionInfo info = ConnectionInfo.INFO;
                info.setWifiConnectedVendor(sysObj.getVendor());
                info.setWifiConnectedModel(sysObj.getModel());
                info.setWifiConnectedUc(sysObj.getUC());
                info.setWifiConnectedTuc(sysObj.getTuc());

                info.setSysVersion(syswarVer);
                info.setFasVersion(faswarVer);
                info.setMcuVersion(firmWareVer);

                info.setInsidenaviversion(sysInsideNavVer);
                info.setFainsidenaviversion(faInsideNavVer);
                info.setBtversion(btVer);
                info.setThemeversion(thmVer);

                // tuc must be stored before the isValidTuc checks below, which read the field.
                setTuc(sysObj.getTuc());

                if (ConnectHelper.getInstance().isValidTuc(tuc)) {
                    sendTucToRemote();
                }

                // Assigned only now. sendVersionToRemote reads it, and checkShowUnicodePage needs
                // it to be non-empty.
                versionString = systemVer;
                LogWrapper.e(TAG, "车机版本信息::" + sysObj.getTuc() + " - " + systemVer);

                DebugLog.log("车机版本信息::" + sysObj.getTuc() + " - " + systemVer);

                sendVersionToRemote();

                // Hands the log handling the account's log URLs, the message center and the parsed
                // tuc.
                CarLogWrapper.getInstance().downloadLogFiles(ThinkRideApp.getAccount().getLogUrls(), "", false);
                CarLogWrapper.getInstance().setMobileMsgCenter(mMobileMsgCenter);
                CarLogWrapper.getInstance().checkAndUploadLogs(sysObj.getTuc());

                // The device is saved only when it has a key, a valid tuc or a mac. The mac was
                // only just requested, so it is often still null here, and onMessage saves the
                // device once it arrives.
                if (ConnectHelper.getInstance().isValidTuc(tuc) || !TextUtils.isEmpty(deviceMac)) {
                    ConnectHelper.getInstance().saveDevice(1, 0, versionString, deviceMac, sysObj.getUC(),
                            sysObj.getVendor(), sysObj.getModel(),
                            sysObj.getPlatform(), sysObj.getDate(), sysObj.getXOSVersion(),
                            sysObj.getTDGUIVersion(), sysObj.getSystemVersion(), sysObj.getOtaVersion(),
                            sysObj.getTuc(), syswarVer, faswarVer, firmWareVer, sysInsideNavVer, faInsideNavVer, info.getBtversion(), info.getThemeversion(), tucs, sysObj.getCv(),
                            WifiHelper.getInstance().getSsid(), null, -1, null);
                }

                // Does nothing until version, tucs and mac are all known. It is also called from
                // onMessage and setActivate, so whichever of the three arrives last triggers it.
                checkShowUnicodePage();
                // Returns at once if deviceName is already filled. Here deviceMac is often still
                // null.
                getDeviceInfo(deviceMac, sysObj.getUC(), sysObj.getVendor(), sysObj.getModel(), 0);
                EventBus.getDefault().post(new IntValueHolder(4));
                EventBus.getDefault().post(new IntValueHolder(2));


                // Queries the ICCID and the link state.
                sendDeviceMsgToRemote(CommandEncoder.buildIccidQuery());
                sendDeviceMsgToRemote((CommandEncoder.buildLinkStateQuery()));

                // With a valid tuc, skips the update check when OtaManager is already ready for
                // this same tuc. Otherwise requestUpdateInfo(0) repeats that test and then runs
                // checkOtaFunction.
                if (ConnectHelper.getInstance().isValidTuc(tuc)) {
                    if (OtaManager.getInstance().isReady() && getTuc().equals(OtaManager.getInstance().getStatusMessage())) {
                        return;
                    }
                    requestUpdateInfo(0);
                }
            }

            //收到mac
            @Override
            public void onMessage(String mac) {
                TraceLog.log("WIFI 收到|  " + mac);
                LogWrapper.e("收到wifi设备mac地址" + mac);
                // A mac that arrives before the version triggers a new version request, subject to
                // that method's link check and 100 ms throttle.
                if (TextUtils.isEmpty(versionString)) {
                    requestFirmwareVersion();
                }
                // Only the first non-empty mac of a connection is accepted; duplicates and empty
                // values are ignored. onConnected and reSet null deviceMac, so each new connection
                // takes a fresh one.
                if (!TextUtils.isEmpty(mac) && TextUtils.isEmpty(deviceMac)) {
                    // setDeviceMac also forwards the mac to the other process, because it changed
                    // from null.
                    setDeviceMac(mac);
                    EventBus.getDefault().post(new IntValueHolder(5));
                    // Without a version there is nothing to save yet. onDevice finishes
                    // the work with this mac.
                    if (TextUtils.isEmpty(versionString)) {
                        return;
                    }

                    checkShowUnicodePage();
                    // With a valid tuc, onDevice has already saved the record, so only the
                    // activation is updated with the new mac. Otherwise this mac is the first key
                    // the record has, so the full record is saved here.
                    if (ConnectHelper.getInstance().isValidTuc(tuc)) {
                        ConnectHelper.getInstance().setActivationAsync(tuc, mac, tucs);
                    } else {
                        // The version fields come from ConnectionInfo, where onDevice
                        // stored them.
                        SystemVersion sysObj = SystemVersion.INSTANCE;
                        ConnectionInfo info = ConnectionInfo.INFO;
                        ConnectHelper.getInstance().saveDevice(1, 0, versionString, deviceMac, sysObj.getUC(),
                                sysObj.getVendor(), sysObj.getModel(),
                                sysObj.getPlatform(), sysObj.getDate(), sysObj.getXOSVersion(),
                                sysObj.getTDGUIVersion(), sysObj.getSystemVersion(), sysObj.getOtaVersion(),
                                sysObj.getTuc(), info.getSysVersion(), info.getFasVersion(), info.getMcuVersion(),
                                info.getInsidenaviversion(), info.getFainsidenaviversion(), info.getBtversion(), info.getThemeversion(), tucs, sysObj.getCv(),
                                WifiHelper.getInstance().getSsid(), null, -1, null);
                    }

                    // Asks for the product type again, now that the device record has a mac key
                    // for setFormAsync.
                    requestProductType();
                    // If saveDeviceInfo already ran, the stored vehicle details are written again
                    // with the mac; otherwise they are fetched.
                    if (!TextUtils.isEmpty(deviceName)) {
                        ConnectHelper.getInstance().updateVehicleInfo(deviceMac, tuc, deviceName, deviceModel,
                                deviceCover, devicePositionCover, getProductType(), tirePressureFunc,
                                internalTirePressure, externalTirePressure, tpConfigType, 1, motorcycleType,
                                -1, 0, nameEn);
                    } else {
                        SystemVersion sysObj = SystemVersion.INSTANCE;
                        getDeviceInfo(deviceMac, sysObj.getUC(), sysObj.getVendor(), sysObj.getModel(), 0);
                    }
                }
            }

            //收到产品形态
            @Override
            public void onStatusChanged(int form) {
                TraceLog.log("WIFI 收到|  " + form);
                LogWrapper.e(TAG, "收到wifi设备产品形态" + form);
                // A form of 0 changes nothing, not even productType.
                if (form == 0) {
                    return;
                }

                // The form is stored locally even when no key exists yet; with neither a mac nor a
                // valid tuc, it is not sent on to setFormAsync.
                setProductType(form);

                if (TextUtils.isEmpty(deviceMac) && !ConnectHelper.getInstance().isValidTuc(tuc)) {
                    return;
                }
                ConnectHelper.getInstance().setFormAsync(deviceMac, tuc, form);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * Skipped once deviceName is known. The callback returns false after storing a non-null
     * VehicleInfo while still connected, and true otherwise; the isOtaConnected test keeps a reply
     * that lands after reSet from refilling the fields.
     */
    private void getDeviceInfo(String deviceMac, String uc, String vendor, String model, int flag) {
        if (!TextUtils.isEmpty(deviceName)) {
            return;
        }

        DeviceInfoRequester.requestDeviceInfoNotify(deviceMac, uc, vendor, model, flag, vehicleInfo -> {
            if (vehicleInfo != null && isOtaConnected()) {
                saveDeviceInfo(vehicleInfo);
                ConnectHelper.getInstance().reloadDevices();
                return false;
            }
            return true;
        }, true, "wifi");
    }

    /**
     * Example: the version is a TUC session per TucManager and tucs is not status one. The state
     * becomes MODE_TWO and the TUC flow starts; in every other case the state is MODE_ONE.
     * connectAsync runs only when the state differs from autoConnect.
     */
    private void checkShowUnicodePage() {
        if (!TextUtils.isEmpty(versionString) && tucs != null && !TextUtils.isEmpty(deviceMac)) {
            boolean isShow = false;
            int newConnectState = ModeConstants.MODE_ONE;
            if (TucManager.isTucSession(versionString) && !TucManager.isStatusOne(tucs)) {
                isShow = true;
            }
            if (isShow) {
                newConnectState = ModeConstants.MODE_TWO;
                TucManager.startTucFlow(getContext(), deviceMac, versionString, 0);
            }
            if (newConnectState != autoConnect) {
                autoConnect = newConnectState;
                ConnectHelper.getInstance().connectAsync(deviceMac, newConnectState, false);
            }
        }
    }

    /**
     * The VehicleInfo getters map onto differently named fields: car brand becomes deviceName, car
     * year becomes productType, and so on. The record is updated under getCarId, not deviceMac.
     * setProductType may post MessageEvent 200.
     */
    public void saveDeviceInfo(VehicleInfo vehicleInfo) {
        deviceName = vehicleInfo.getCarBrand();
        nameEn = vehicleInfo.getCarNote();
        deviceModel = vehicleInfo.getCarSeries();
        deviceCover = vehicleInfo.getCarName();
        devicePositionCover = vehicleInfo.getCarModel();
        tirePressureFunc = vehicleInfo.getCarType();
        internalTirePressure = vehicleInfo.getCarStatus();
        externalTirePressure = vehicleInfo.getCarLevel();
        tpConfigType = vehicleInfo.getCarGroup();
        motorcycleType = vehicleInfo.getCarOrder();
        setProductType(vehicleInfo.getCarYear());
        ConnectHelper.getInstance().updateVehicleInfo(vehicleInfo.getCarId(), tuc, deviceName, deviceModel, deviceCover, devicePositionCover, vehicleInfo.getCarYear(), tirePressureFunc, internalTirePressure, externalTirePressure,
                tpConfigType, 1, motorcycleType, vehicleInfo.getCarFlags(), 0, nameEn);
    }

    private void sendMacToRemote() {
        // CommonProcessMsg type 2 carries the mac; type 1 the tuc, 5 the version, 3 the account, 4
        // a clear-account request and 7 the language.
        CommonProcessMsg msg = new CommonProcessMsg(2);
        msg.setMac(deviceMac);
        sendCommonProcessMsg(msg);
    }

    private void sendTucToRemote() {
        LogWrapper.e("发送tuc到远程");
        CommonProcessMsg msg = new CommonProcessMsg(1);
        msg.setTuc(tuc);
        sendCommonProcessMsg(msg);
    }

    private void sendVersionToRemote() {
        LogWrapper.e("发送tuc到远程");
        CommonProcessMsg msg = new CommonProcessMsg(5);
        msg.setVersion(versionString);
        sendCommonProcessMsg(msg);
    }

    public void sendAccountToRemote() {
        CommonProcessMsg msg = new CommonProcessMsg(3);
        // Sends the current account name and token to the other process.
        msg.setMobile(ThinkRideApp.getAccountName2());
        msg.setToken(ThinkRideApp.getToken3());
        sendCommonProcessMsg(msg);
    }

    public void clearRemoteAccount() {
        CommonProcessMsg msg = new CommonProcessMsg(4);
        sendCommonProcessMsg(msg);
    }

    /**
     * 查询激活状态
     */
    public void queryActivateStatus() {
        // The timestamp is taken before the send, so isActivate's 2000 ms window counts from the
        // query itself.
        requestTucsStatusTime = System.currentTimeMillis();
        sendDeviceMsgToRemote(CommandEncoder.buildActivationQuery());
    }

    /**
     * 重置DeviceWrapper状态
     */
    public void reSet() {
        ProjectionTempData.release();
        OtaMessageHandler.setOtaChecked(false);
        // mac and tuc are read before clearing, so HomeHelper, the log and both events get the
        // device that was just disconnected. The local tuc shadows the field, which is why the
        // field is written as this.tuc.
        final String mac = getDeviceMac();
        final String tuc = getTuc();
        HomeHelper.removeIfDeviceBound(tuc);
        LogWrapper.e("17818断开", "mac:" + mac + ",tuc:" + tuc);
        this.tuc = "";
        deviceMac = null;
        setDeviceId(0);
        productType = -1;
        versionString = null;
        otaConnected = false;
        deviceName = null;
        deviceModel = null;
        deviceCover = null;
        // tirePressureFunc is reset to 1, not 0.
        tirePressureFunc = 1;
        internalTirePressure = 0;
        externalTirePressure = 0;
        tucs = null;
        motorcycleType = 0;
        autoConnect = 0;
        diskSpace = 0;
        diskSpaceTheme = 0;

        // Clears ConnectHelper's default device and ConnectionInfo's WiFi references too, so no
        // other component keeps pointing at the old device.
        ConnectHelper.getInstance().setDefaultDevice(null);
        ConnectionInfo.INFO.resetWifiRefer();

        // Both events carry the old tuc and mac captured above.
        EventBus.getDefault().post(new DeviceStateEvent(2, tuc, mac));
        EventBus.getDefault().post(new ConnectEvent(0, mac, tuc));
    }

    public void requestConnectState() {
        // Answers with IntValueHolder 0 when connected and 1 when not.
        if (isOtaConnected()) {
            EventBus.getDefault().post(new IntValueHolder(0));
        } else {
            EventBus.getDefault().post(new IntValueHolder(1));
        }
    }

    public void requestCarInfo() {
        if (isOtaConnected()) {
            sendDeviceMsgToRemote(CommandEncoder.buildConfigQuery());
        } else {
            LogWrapper.e(TAG, "OTA port unconnected 未连接");
        }
    }

    /**
     * 查询车机版本信息
     */
    public void requestFirmwareVersion() {
        // Example: a send at t=1000 ms goes out, a call at t=1050 is dropped because 50 < 100, and
        // a call at t=1100 goes out again.
        if (!checkDeviceConnected()) {
            return;
        }
        if (System.currentTimeMillis() - requestVersionTime < 100) {
            return;
        }
        requestVersionTime = System.currentTimeMillis();
        sendDeviceMsgToRemote(CommandEncoder.buildVersionRequest());
    }

    /**
     * 获取mac
     */
    public void requestMac() {
        // Unlike requestFirmwareVersion, this has no link check and no throttle; only a missing
        // message center drops it.
        final byte[] b = CommandEncoder.buildStatusPacket17();
        sendDeviceMsgToRemote(b);
    }

    /**
     * 获取语言
     */
    public void requestLanguage() {
        final byte[] b = CommandEncoder.buildStatusPacket20();
        sendDeviceMsgToRemote(b);
    }

    /**
     * 获取产品形态
     */
    public void requestProductType() {
        final byte[] b = CommandEncoder.buildStatusPacket14();
        sendDeviceMsgToRemote(b);
    }

    /**
     * 获取离线地图城市列表
     */
    public void requestOfflineMapCityList() {
        // Any exception from building or sending the frame is printed and swallowed, so callers
        // get no error; the other try-wrapped requests below behave the same way.
        try {
            sendDeviceMsgToRemote(CommandEncoder.buildPullCityListRequest());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除离线地图
     */
    public void requestOfflineMapDeleteCity(String city) {
        try {
            sendDeviceMsgToRemote(CommandEncoder.buildDeleteCityRequest(city));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 清除离线地图
     */
    public void requestOfflineMapRemoveCache() {
        try {
            sendDeviceMsgToRemote(CommandEncoder.buildRemoveCacheRequest());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新离线地图
     */
    public void requestOfflineMapUpdateCity(OfflineCity city) {
        try {
            sendDeviceMsgToRemote(CommandEncoder.buildUpdateCityRequest(city));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取ICCID
     */
    public void requestICCID() {
        try {
            sendDeviceMsgToRemote(CommandEncoder.buildSimIccidRequest());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestRacing() {
        try {
            sendDeviceMsgToRemote(CommandEncoder.buildRacingUserRequest());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendNaviInfo(int type, String naviInfo, int osType, int naviType) {
        // Frames are sent only while navigation runs; otherwise the call is logged and dropped.
        if (SQNavigationManage.getPageAction().isInNaving()) {
            sendDeviceMsgToRemote(CommandEncoder.buildCombinedPacket(type, naviInfo, osType, naviType));
        } else {
            LogWrapper.e("导航", "拦截");
        }
    }

    public void sendEndNavi() {
        sendDeviceMsgToRemote(CommandEncoder.buildEndNaviRequest());
    }

    public void sendLinkInfo() {
        sendDeviceMsgToRemote(CommandEncoder.buildPhoneNumberFrame(AppUtil.getConnectNickname()));
    }

    public void sendDeviceType() {
        sendDeviceMsgToRemote(CommandEncoder.buildDeviceTypeRequest());
    }

    public void sendNavi_Inside_start(InsideNaviInfo naviInfo) {
        try {
            sendDeviceMsgToRemote(CommandEncoder.buildInsideNaviRequest(naviInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendNavi_Inside_stop() {
        try {
            sendDeviceMsgToRemote(CommandEncoder.buildStopNaviRequest());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sendQueryTBox() {
        try {
            sendDeviceMsgToRemote(CommandEncoder.buildDeviceInfoQuery());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendSpeechStatus(int status) {
        try {
            sendDeviceMsgToRemote(CommandEncoder.buildRetStatusRequest(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendSpeechText(String text) {
        try {
            sendDeviceMsgToRemote(CommandEncoder.buildSendTextRequest(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换语言
     *
     * @param language 语言
     */
    public void sendLanguage(String language) {
        CommonProcessMsg msg = new CommonProcessMsg(7);
        msg.setLanguage(language);
        sendCommonProcessMsg(msg);
    }

    //解绑
    public void sendRemoveBound() {
        sendDeviceMsgToRemote(CommandEncoder.buildUnbindRequest());
    }

    public void requestUpdateInfo() {
        // Always sends a type-0 update query. requestUpdateInfo(int) with type 0 never sends a
        // query; it runs checkOtaFunction instead.
        sendDeviceMsgToRemote(CommandEncoder.buildUpdateInfoQuery(0));
    }

    /**
     * An empty tuc does nothing. Type 0 returns early when OtaManager is ready for the same tuc.
     * Type 1 sends a query to the device, and only while the video link is up. Every other type
     * runs OtaMessageHandler.checkOtaFunction.
     */
    public void requestUpdateInfo(int type) {
        if (TextUtils.isEmpty(getTuc())) {
            return;
        }
        if (type == 0 && OtaManager.getInstance().isReady()) {
            boolean sameTuc = OtaManager.getInstance().getStatusMessage().equals(getTuc());
            if (sameTuc) {
                return;
            }
        }

        // Type 1 returns whether or not the link is up, so it never reaches checkOtaFunction.
        if (type == 1) {
            if (checkDeviceConnected()) {
                sendDeviceMsgToRemote(CommandEncoder.buildUpdateInfoQuery(type));
            }
            return;
        }
        OtaMessageHandler.checkOtaFunction(false);
    }

    public void cancelUpdateTask() {
        sendDeviceMsgToRemote(CommandEncoder.buildCancelUpdateRequest());
    }

    public void sendUpdateResult() {
        sendDeviceMsgToRemote(CommandEncoder.buildStartOtaUpdateRequest());
    }

    public void setUpdateStart() {
        sendDeviceMsgToRemote(CommandEncoder.buildSetUpdateStartRequest());
    }

    public void checkUpdateStart() {
        sendDeviceMsgToRemote(CommandEncoder.buildCheckUpdateRequest());
    }

    public void sendUpdateTask() {
        // Looks up the stored record for the current tuc; with no record, nothing is sent,
        // otherwise its task goes to the device.
        SqDevice startUploadTask = ConnectHelper.getInstance().getDeviceByTucInList(getTuc());
        if (startUploadTask == null) {
            return;
        }
        sendDeviceMsgToRemote(CommandEncoder.buildOtaTaskRequest(startUploadTask.getTask()));
    }

    public void sendThemeTask(String core) {
        // Theme frames need otaConnected; without it the call is only logged.
        if (isOtaConnected()) {
            sendDeviceMsgToRemote(CommandEncoder.buildThemeTaskRequest(core));
        } else {
            LogWrapper.e(TAG, "OTA port unconnected 未连接");
        }
    }

    public void sendThemeStatus(int pid, int status) {
        if (isOtaConnected()) {
            sendDeviceMsgToRemote(CommandEncoder.buildThemeMessageRequest(pid, status));
        } else {
            LogWrapper.e(TAG, "OTA port unconnected 未连接");
        }
    }

    /**
     * Answers the theme install's auto power-off condition once the user agreed: the THEME reply
     * to act 4 with type 2 asks the device to switch its auto power-off off.
     */
    public void sendOffAutoPower() {
        sendThemeStatus(4, 2);
    }

    public void setDevicePlayerVoiceStatus(int pid) {
        sendDeviceMsgToRemote(CommandEncoder.buildVoiceBroadcastRequest(pid));
    }

    public void setActivate(Integer tucs) {
        // An unchanged value returns before any side effect. A value of -1 first syncs the TUC
        // status for the current version. After storing, isActivate answers from tucs alone.
        LogWrapper.e(TAG, "tucs=" + tucs);
        if (this.tucs == tucs) {
            return;
        }

        if (tucs == -1) {
            TucManager.syncTucStatus(versionString);
        }

        this.tucs = tucs;

        //更新用户tucs状态
        MessageDispatcher.postMessageEvent(300, isActivate() ? tuc : null);

        // Because tucs is now known, this may be the call that completes the version, tucs and mac
        // trio.
        checkShowUnicodePage();

        ConnectHelper.getInstance().setActivationStatusAsync(deviceMac, tuc, tucs);
        EventBus.getDefault().post(new IntValueHolder(9));
    }

    public void setLanguage(int pid) {
        sendDeviceMsgToRemote(CommandEncoder.buildPacket19(pid));
    }

    public void registerEventBus() {
        // Both the register and unregister methods check the current state first, so repeated
        // calls are harmless no-ops.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on a background thread. The uuid is overwritten even by an empty value, but
     * UuidReceivedEvent is posted only for a non-empty one. isValidConnectedDevice needs the uuid
     * to be non-null.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDeviceUuidReceived(DeviceUuidEvent uuidDispatcher) {
        uuid = uuidDispatcher.getValue();
        if (!TextUtils.isEmpty(uuid)) {
            EventBus.getDefault().post(new UuidReceivedEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVersionCodeReceived(NamedValue namedValue) {
        // Parses into the same SystemVersion that onDevice fills, so the last parse wins. Only the
        // BLE fields of ConnectionInfo are set here.
        if (null == namedValue) return;
        SystemVersion sysObj = SystemVersion.INSTANCE;
        sysObj.updateInfo(namedValue.getText());
        ConnectionInfo info = ConnectionInfo.INFO;
        info.setBleConnectedVendor(sysObj.getVendor());
        info.setBleConnectedModel(sysObj.getModel());
        info.setBleConnectedUc(sysObj.getUC());
    }

    public void writeActivateStatus(byte[] b) {
        // The bytes go out as given, without encoding or any connection check.
        sendDeviceMsgToRemote(b);
    }

    private void sendCommonProcessMsg(CommonProcessMsg msg) {
        // With no center set, the message is dropped silently.
        if (mMobileMsgCenter == null) {
            return;
        }
        mMobileMsgCenter.sendCommonMsg(msg);
    }

    private void sendDeviceMsgToRemote(byte[] b) {
        if (mMobileMsgCenter == null) {
            return;
        }
        // Every device command in this enum leaves through this video-data channel.
        mMobileMsgCenter.sendVideoData(b);
    }

    public void setMobileMsgCenter(MobileMsgCenter mobileMsgCenter) {
        LogWrapper.e(TAG, "setMobileMsgCenter::" + android.os.Process.myPid());
        mMobileMsgCenter = mobileMsgCenter;
    }

    public boolean checkDeviceConnected() {
        if (mMobileMsgCenter == null) {
            return false;
        }
        // Returns the same value as isWiFiConnected; both read isVideoConnected.
        return mMobileMsgCenter.isVideoConnected();
    }

    public boolean isProjectionConnected() {
        if (mMobileMsgCenter == null) {
            return false;
        }
        return mMobileMsgCenter.isCastConnected();
    }

    public boolean isWiFiConnected() {
        if (mMobileMsgCenter == null) {
            return false;
        }
        return mMobileMsgCenter.isVideoConnected();
    }

    public boolean isOtaConnected() {
        return otaConnected;
    }

    public void setVersionString(String versionString) {
        this.versionString = versionString;
    }

    public String getTuc() {
        return tuc;
    }

    public void setTuc(String tuc) {
        this.tuc = tuc;
        LogWrapper.e("设置tuc", "tuc：" + tuc);
    }

    public Handler getHandler() {
        return mHandler;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        // The event is posted before the assignment, so a subscriber delivered on the posting
        // thread still reads the old value. Setting the same value posts nothing.
        if (productType != getProductType()) {
            EventBus.getDefault().post(new MessageEvent(200));
        }
        this.productType = productType;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        String oldMac = this.deviceMac;
        this.deviceMac = deviceMac;
        // TextUtils.equals treats null and a string as different, so the first mac of a connection
        // is always forwarded.
        if (!TextUtils.equals(deviceMac, oldMac)) {
            sendMacToRemote();
        }
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    //判断车机是否激活
    public boolean isActivate() {
        // Example: tucs is null, the version contains "_TUC=" and the last query was 2500 ms ago.
        // A new query goes out and false is returned until setActivate stores the reply. A version
        // without "_TUC=" counts as activated, and an empty version as not activated.
        final Integer tucs = this.tucs;
        if (tucs != null) {
            return tucs == 1;
        }
        if (TextUtils.isEmpty(versionString)) {
            return false;
        }

        if (!versionString.contains("_TUC=")) {
            return true;
        }

        if (this.tucs == null && System.currentTimeMillis() - requestTucsStatusTime > 2000) {
            requestTucsStatusTime = System.currentTimeMillis();
            queryActivateStatus();
        }

        return this.tucs != null && this.tucs == 1;
    }

    public Integer getTucs() {
        return tucs;
    }

    public boolean isCurrentWiFiConnected() {
        // Also requires deviceMac to equal ConnectHelper's data address; Objects.equals counts two
        // nulls as equal.
        if (!isWiFiConnected()) {
            return false;
        }

        final String address = ConnectHelper.getInstance().getDataAddress();
        if (Objects.equals(deviceMac, address)) {
            return true;
        }
        return false;
    }

    public boolean isDeviceConnect(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        return mac.equals(deviceMac);
    }

    public boolean isDeviceConnectByTuc(String tuc) {
        if (TextUtils.isEmpty(tuc)) {
            return false;
        }
        return tuc.equals(getTuc());
    }

    public boolean isDeviceConnectByTucAndMac(String mac, String tuc) {
        // A matching tuc is checked first; either a tuc or a mac match alone is enough.
        if (TextUtils.isEmpty(tuc) && TextUtils.isEmpty(mac)) {
            return false;
        }

        if (!TextUtils.isEmpty(tuc)) {
            if (tuc.equals(getTuc())) {
                return true;
            }
        }

        if (!TextUtils.isEmpty(mac)) {
            if (mac.equals(deviceMac)) {
                return true;
            }
        }
        return false;
    }

    public boolean isValidConnectedDevice() {
        // Needs a uuid, platform, and either both vendor and model or a UC. Each value may come
        // from OtaVersion or SystemVersion, because && binds tighter than ||.
        if (getUuid() != null
                && (((OtaVersion.INSTANCE.getVendor() != null || SystemVersion.INSTANCE.getVendor() != null)
                && (OtaVersion.INSTANCE.getModel() != null || SystemVersion.INSTANCE.getModel() != null)
                || OtaVersion.INSTANCE.getUC() != null || SystemVersion.INSTANCE.getUC() != null)
                && (OtaVersion.INSTANCE.getPlatform() != null || SystemVersion.INSTANCE.getPlatform() != null))) {
            return true;
        }
        return false;
    }

    public String getVersionString() {
        return versionString;
    }

    /**
     * 0 until the WiFi device reports its space, and again after reSet.
     */
    public long getDiskSpace() {
        return diskSpace;
    }

    public long getDiskSpaceTheme() {
        return diskSpaceTheme;
    }

    public void setDiskSpace(long diskSpace, long diskSpaceTheme) {
        this.diskSpace = diskSpace;
        this.diskSpaceTheme = diskSpaceTheme;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersionDes(Context context, int type) {
        String version = null;
        // Type 0 reads the OTA version and type 1 the system version. Any other type, or a null
        // version, falls back to the initial_value string.
        switch (type) {
            case 0://当前ota信息
                version = OtaVersion.INSTANCE.getOtaVersion();
                break;
            case 1://车端系统信息
                version = SystemVersion.INSTANCE.getSystemVersion();
                break;
        }
        if (version == null) {
            version = context.getString(R.string.initial_value);
        }
        return version;
    }

    public SqDevice getCurrentDevice() {
        // Tries the tuc first, then the mac; returns null when neither finds a stored device.
        if (!TextUtils.isEmpty(tuc)) {
            SqDevice device = ConnectHelper.getInstance().getDeviceByTucInList(tuc);
            if (device != null) {
                return device;
            }
        }
        if (!TextUtils.isEmpty(deviceMac)) {
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(deviceMac);
            if (device != null) {
                return device;
            }
        }
        return null;
    }

    public void setDeviceEventListener(DvrView DeviceEventListener) {
        this.mDeviceEventListener = DeviceEventListener;
    }

    public DvrView getDeviceEventListener() {
        return mDeviceEventListener;
    }
}
