/*
 * Connects the app's account, device, HTTP, permission and navigation services to the data, TBox
 * and flexible-screen components by handing each one callback objects when initComponents runs.
 * DataComponent receives user, device, HTTP and action adapters, and TBoxComponent receives HTTP,
 * permission, page and center-control adapters plus init parameters. A global network listener
 * turns token and login problems into account resets and EventBus posts. One FlexPageActionImpl
 * instance serves as the flexible-screen page action and as a DataComponent device-status
 * listener, so BLE status changes reach onBleConnected. Motor, ADAS and action signals are sent
 * out to flexible screens through sendSignal, which uses the shared motorSignalMap and a lazily
 * built AssociatedDeviceManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.business.BusinessUtil;
import com.pelnorex.thinkride.Global;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.callback.NetResponseListener;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.imp.IAction;
import com.lorrilin.data.component.imp.IHttp;
import com.lorrilin.data.component.imp.IUser;
import com.lorrilin.data.component.listener.OnDeviceStatusListener;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.db.IDevice;
import com.lorrilin.data.db.associated.AssociatedDeviceManager;
import com.lorrilin.data.db.associated.DeviceManagerImpl;
import com.lorrilin.data.entity.EcologyDevice;
import com.lorrilin.data.entity.PlayerItem;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;
import com.lorrilin.data.greendao.AssociatedEntityDao;
import com.lorrilin.data.greendao.EcologyDeviceDao;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.component.imp.HttpAction;
import com.lorrilin.flexiblescreen.component.imp.PageAction;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;
import com.lorrilin.flexiblescreen.constant.ScreenType;
import com.lorrilin.flexiblescreen.data.SceneChangeEvent;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.entity.FlexScreenDevice;
import com.lorrilin.flexiblescreen.http.IFlexApi;
import com.lorrilin.flexiblescreen.manager.FlexRequestManager;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.LedJsonManager;
import com.lorrilin.flexiblescreen.manager.OutputSignal;
import com.lorrilin.flexiblescreen.manager.SignalManager;
import com.lorrilin.flexiblescreen.manager.send.FlexSendManager;
import com.lorrilin.flexiblescreen.manager.send.OnSendListener;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;
import com.lorrilin.flexiblescreen.ui.keypair.KeyPairActivity;
import com.lorrilin.flexiblescreen.ui.scene.SceneManager;
import com.lorrilin.flexiblescreen.util.ColorUtil;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQOnPermissionPageCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.lorrilin.tbox.centercontrol.authority.CurrentLocationListener;
import com.lorrilin.tbox.centercontrol.authority.adduser.LocationSearchResultListener;
import com.lorrilin.tbox.component.InitParams;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.component.imp.CenterControlAction;
import com.lorrilin.tbox.component.imp.PermissionCallback;
import com.lorrilin.tbox.ft.tbox.http.IGpsApi;
import com.lorrilin.tbox.ft.tbox.http.ITBoxApi;
import com.lorrilin.tbox.ft.tbox.http.pioneer.api.TBoxPioneerApi;
import com.cytefen.thinkride.ft.bluetooth.connect.BleConnectActivity;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.ft.link.ScanBean;
import com.cytefen.thinkride.ft.ota.update.about.AboutEquipmentActivity;
import com.cytefen.thinkride.ft.settings.voice.VoiceAssistantActivity;
import com.cytefen.thinkride.ft.theme.ui.PlayerActivity;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.BleUtil;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用组件初始化器
 *
 * 负责初始化应用中的各种组件，包括数据组件、TBox组件、柔性屏组件等
 */
public class AppComponentInitializer {

    /**
     * 初始化所有组件
     * 包括数据组件、TBox组件、柔性屏组件等
     */
    public static void initComponents() {
        // 初始化数据组件
        DataComponent.init(PackageChecker.isDevBuild(), false, new IUser() {
            @Override
            public boolean isBindWeChat() {
                // Each getter reads the account object at the moment it is called, so this adapter
                // keeps no copy of account values between calls.
                return ThinkRideApp.getAccount().isBindWeChat();
            }

            @Override
            public boolean isLogin() {
                // Login state comes from LoginUtil rather than from the account object that the
                // other three getters use.
                return LoginUtil.isLoggedIn();
            }

            @Override
            public String getLoginAccount() {
                return ThinkRideApp.getAccount().getAccountName();
            }

            @Override
            public String getToken() {
                return ThinkRideApp.getAccount().getToken();
            }
        }, new IDevice() {
            @Override
            public boolean checkDeviceConnected(IDbSqDevice sqDevice) {
                // The device is looked up by TUC first, and a MAC lookup is tried only when that
                // returns null; the device found, or null if neither lookup matches, is then
                // passed to isDeviceActive.
                SqDevice device = ConnectHelper.getInstance().getDeviceByTucOrDefault(sqDevice.getDeviceTuc());
                if (device == null) device = ConnectHelper.getInstance().getDeviceByMac(sqDevice.getDeviceMac());
                return ConnectHelper.isDeviceActive(device);
            }

            @Override
            public boolean isDeviceBleConnected(String mac) {
                // Only the BLE link for this MAC is checked here, which is narrower than the
                // active test that checkDeviceConnected applies.
                return ConnectHelper.getInstance().isBleConnected(mac);
            }

            @Override
            public IDbSqDevice getSelfTBoxDevice() {
                return ConnectHelper.getInstance().getSelfTBoxDevice();
            }

            @Override
            public List<IDbSqDevice> getDeviceList() {
                // The result is the active device list from ConnectHelper, returned as IDbSqDevice
                // elements.
                return ConnectHelper.getInstance().getActiveDevices();
            }

            @Override
            public int getCurrDeviceEcologyType() {
                SqDevice currentDevice = ConnectHelper.getInstance().getCurrentDevice();
                // Returns -1 when there is no current device, and otherwise the current device's
                // ecology type.
                return currentDevice == null ? -1 : currentDevice.getEcologyType();
            }

            @Override
            public IDbSqDevice getDbSqDevice(String deviceTuc) {
                // This uses the same TUC lookup as checkDeviceConnected but has no MAC fallback,
                // so it can return null where that method would still find a device.
                return ConnectHelper.getInstance().getDeviceByTucOrDefault(deviceTuc);
            }

            @Override
            public IDbSqDevice getCurrentDbSqDevice() {
                return ConnectHelper.getInstance().getCurrentDevice();
            }

            @Override
            public void updateTBoxOtaTask(String deviceTuc, String UpgradeTask) {
                // Stores the upgrade task string on the device with this TUC through
                // ConnectHelper.setTaskOf.
                ConnectHelper.getInstance().setTaskOf(deviceTuc, UpgradeTask);
            }

            @Override
            public void updateTBoxPioneerSn(String deviceTuc, String deviceSN) {
                // The serial number is stored before event 418 carrying the TUC is posted, so any
                // subscriber that reads the device sees the new value.
                ConnectHelper.getInstance().setTBoxSn(deviceTuc, deviceSN);
                EventBus.getDefault().post(new MessageEvent(418, deviceTuc));
            }

            @Override
            public void requestBindAccount(String account) {
                // No binding is done here: the account is only posted in a MessageEvent with code
                // 416 for EventBus subscribers to handle.
                EventBus.getDefault().post(new MessageEvent(416).setMessage(account));
            }

            @Override
            public void checkBindStatus(String uuid) {
                // Like requestBindAccount, this only posts an event, code 419 with the uuid, and
                // does no checking of its own.
                EventBus.getDefault().post(new MessageEvent(419, uuid));
            }
        }, new IHttp() {
            /**
             * 获取 Api 对象
             */
            @Override
            public <Api> Api getApi(Class<Api> apiClass) {
               // The standard createApi factory is used here, while getGpsApi below uses
               // createPlainApi, so the two kinds of API are built differently by the same
               // ApiClient.
               return ApiClient.getInstance().createApi(apiClass);
            }

            /**
             * 获取网络请求的头文件
             */
            @Override
            public Headers getHeaders() {
                // Headers are built by the static ApiClient.createCommonHeaders on every call.
                return ApiClient.createCommonHeaders();
            }

            /**
             * 网络baseUrl
             */
            @Override
            public String getBaseUrl() {
                // The base URL is read from the same ApiClient instance that builds the APIs.
                return ApiClient.getInstance().getBaseUrl();
            }

            @Override
            public <Api> Api getGpsApi(Class<Api> apiClass) {
                // GPS APIs come from createPlainApi, which is the same factory the TBox adapter
                // below uses for IGpsApi.
                return ApiClient.getInstance().createPlainApi(apiClass);
            }
        }, !(PackageChecker.isSdkOrWeb()));

        // The action hook is set with a separate call after DataComponent.init, and its only
        // action opens the BLE connect screen.
        DataComponent.setIAction(new IAction() {

            @Override
            public void toBleConnectActivity(Context context) {
                // Uses an explicit intent on whatever context the caller passes.
                context.startActivity(new Intent(context, BleConnectActivity.class));
            }
        });

        // 初始化 TBox 组件
        TBoxComponent.init(new com.lorrilin.tbox.component.imp.IHttp() {

            @Override
            public TBoxPioneerApi getTBoxPioneerApi() {
                // Pioneer boxes get their API from a dedicated ApiClient factory, self boxes get
                // ITBoxApi from createApi, and GPS comes from createPlainApi, so TBox and
                // DataComponent share one ApiClient.
                return ApiClient.getInstance().createPioneerApi();
            }

            @Override
            public ITBoxApi getSelfTBoxApi() {
                return ApiClient.getInstance().createApi(ITBoxApi.class);
            }

            @Override
            public String getBaseUrl() {
                return ApiClient.getInstance().getBaseUrl();
            }

            @Override
            public IGpsApi getGpsApi() {
                return ApiClient.getInstance().createPlainApi(IGpsApi.class);
            }

            @Override
            public Headers getHeaders() {
                // These are the same common headers that the DataComponent HTTP adapter returns.
                return ApiClient.createCommonHeaders();
            }
        }, new PermissionCallback() {
            @Override
            public boolean checkLocationPermission(Context context) {
                // There are three outcomes: no location permission shows a dialog and returns
                // false, permission without GPS returns false, and only permission plus GPS
                // returns true.
                if(!PermissionHelper.hashLocationPermission(context)) {
                    // The top activity is looked up again inside the dialog's confirm lambda, so
                    // the permission request goes to whichever activity is on top when the user
                    // confirms.
                    ShowDialogUtil.showLocationPermissionDialog(ThinkRideApp.getInstance().getTopActivity(),
                            (v) -> PermissionHelper.requestLocationPermission(ThinkRideApp.getInstance().getTopActivity(),
                                    new SQOnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissionList, boolean isAll) {
                                            // A grant starts the location service, but it does not
                                            // call back into the TBox component that asked for the
                                            // check.
                                            ThinkRideApp.toLocationService();
                                        }

                                        @Override
                                        public void onDenied(List<String> permissionList, boolean isNever) {
                                        }
                                    }), (v) -> {});
                    // Returns false at once, before the user answers, so a caller only sees
                    // success on a later call after permission has been granted.
                    return false;
                }
                // GPS being switched on is checked against the top activity, not against the
                // context argument.
                if (!LocationUtils.isOpenGPS(ThinkRideApp.getInstance().getTopActivity()))  {
                    return false;
                }
                return true;
            }
        }, new TBoxPageActionImpl(), new CenterControlAction() {
            // Set by checkPermissionAndScanBle and cleared by onScanBleActivityDestroy;
            // addScanBleListener and onScanBleActivityDestroy read it, so they rely on a scan
            // having been started first.
            public ScanHelper scanHelper;

            @Override
            public boolean isSupportSountCustom() {
                // Any exception in the lookup chain, including the one a null current device
                // causes, is caught, and the method then reports no support by returning false.
                try {
                    return DeviceFunctionManager.get(ConnectHelper.getInstance().getCurrentDevice().getDeviceFunctionKey()).isSupportBoxVoiceCust();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean isSupportSelfInspection() {
                // Follows the same pattern as isSupportSountCustom, but reads the inspection flag
                // from the current device's function key.
                try {
                    return DeviceFunctionManager.get(ConnectHelper.getInstance().getCurrentDevice().getDeviceFunctionKey()).isSupportInspect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean isDeviceBond(String mac) {
                return BleUtil.isCenterControlBond(mac);
            }

            @Override
            public String getCurrentUUID() {
                SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
                // Returns an empty string when there is no current device, otherwise that device's
                // TUC.
                return device != null ? device.getTuc() : "";
            }

            @Override
            public void searchByKeyword(Context context, String keyword, LocationSearchResultListener searchResultListener) {
                // The navigation search returns a Pair whose first value is the result list and
                // whose second is the total count, for example a list of 10 with a count of 37,
                // which becomes onResult(list, 37).
                SQNavigationManage.getNavigation().searchByKeyWord(context,keyword, new TaskResult<Pair<List<LocationSearchResultEntity>, Integer>>() {
                    @Override
                    public void result(Pair<List<LocationSearchResultEntity>, Integer> pair) {
                        List<LocationSearchResultEntity> result = pair.first;
                        int totalCount = pair.second;
                        searchResultListener.onResult(result, totalCount);
                    }
                });
            }

            @Override
            public void getCurrentLocation(Context context, CurrentLocationListener listener) {
                // The listener is called only when the navigation layer has a location, so with no
                // fix it is never called.
                ISQLocation location = SQNavigationManage.getNavigation().getLocation();
                if (location != null) {
                    listener.onCurrentLocation(location.getAddress(), location.getLatitude(), location.getLongitude());
                }
            }

            @Override
            public void modeLoseStatusNotify(String mac, int status) {
                // Writes the lose status onto the home screen's TBox info for this MAC.
                com.cytefen.thinkride.ft.home.HomeHelper.getTboxInfo(mac).setIs_lose(status);
            }

            @Override
            public Context getGlobleContext() {
                return ThinkRideApp.getApplication();
            }

            @Override
            public void removeBondDevice() {
                try {
                    // The system Bluetooth bond is removed first and the connection is closed
                    // afterwards; if there is no current device, or either step throws, the
                    // exception is logged and the later steps are skipped.
                    String deviceMac = DataComponent.getIDevice().getCurrentDbSqDevice().getDeviceMac();
                    BleUtil.removeBondDevice(deviceMac);
                    ConnectHelper.getInstance().disconnectDevice(deviceMac);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestBTKeyState(int intState) {
                // The lock command carries the current account name and the requested state, and
                // it is sent to the current device.
                ConnectHelper.sendToCurrent(TireRideNotifier.buildBtKeyLock(ThinkRideApp.getAccount().getAccountName(), intState));
            }

            @Override
            public void requestBTKeyDistance(int distance) {
                // Built like the lock command, but carries the distance value instead of a state.
                ConnectHelper.sendToCurrent(TireRideNotifier.buildBtKeyDistanceRequest(ThinkRideApp.getAccount().getAccountName(), distance));
            }

            @Override
            public void requestBTKeyDisconnect() {
                // The disconnect command carries no account name.
                ConnectHelper.sendToCurrent(TireRideNotifier.buildBtKeyDisconnect());
            }

            @Override
            public void checkPermissionAndScanBle(BaseActivity activity) {
                // A new ScanHelper is created on every call and stored in scanHelper, so the later
                // destroy and listener calls reach this same instance; choosing a result connects
                // it with connectScanBean(bean, true).
                scanHelper = new ScanHelper(activity, new ScanHelper.ScanResultListener() {
                    @Override
                    public void onDeviceSelected(ScanBean bean) {
                        ConnectHelper.getInstance().connectScanBean(bean, true);
                    }
                }, true);
                scanHelper.startScan();
            }

            @Override
            public void onScanBleActivityDestroy() {
                // The helper is destroyed and the field cleared before the SDK-level BLE scan is
                // stopped with false.
                scanHelper.destroy();
                scanHelper = null;
                SQSdk.getSQBleOperator().stopBleScan(false);
            }

            @Override
            public void addScanBleListener() {
                // Resets the BLE connection through the helper created by the last scan call.
                scanHelper.resetBleConnection();
            }
        });
        // Dev builds get InitParams from gloableBuild, and all other builds get them from
        // defaultBuild.
        TBoxComponent.setInitParams(PackageChecker.isDevBuild() ? new InitParams.Builder().gloableBuild() : new InitParams.Builder().defaultBuild());

        Global.setNetErrorListener(new NetResponseListener() {
            @Override
            public void onServerOffsetTime(long offset) {
                // Stores the server-to-local time offset reported by the network layer on the app.
                ThinkRideApp.setServerTimeOffset(offset);
            }

            @Override
            public void tokenError(int code) {
                // Code 1000 is ignored; any other code, such as 1001, resets the account and then
                // posts ProjectionMessage(1) and HttpEvent(1).
                if (code != 1000) {
                    ThinkRideApp.getAccount().reset();
                    EventBus.getDefault().post(new ProjectionMessage(1));
                    EventBus.getDefault().post(new HttpEvent(1));
                }
            }

            /**
             * 用户异地登录
             */
            @Override
            public void loginElsewhere() {
                // Acts only while logged in: the scan thread is stopped and devices cleared before
                // the account reset, and the elsewhere flag is set last, followed by
                // ProjectionMessage(1) and MessageEvent(400).
                if (LoginUtil.isLoggedIn()) {
                    AppUtil.stopScanThread();
                    ConnectHelper.getInstance().clearAllDevices();
                    ThinkRideApp.getAccount().reset();
                    ThinkRideApp.getAccount().setUserLoginElsewhere(true);
                    EventBus.getDefault().post(new ProjectionMessage(1));
                    EventBus.getDefault().post(new MessageEvent(400));
                }
            }

            @Override
            public void mobileDisable() {
                // Unlike tokenError and loginElsewhere, this path checks neither a code nor the
                // login state before resetting.
                ThinkRideApp.getAccount().reset();
                EventBus.getDefault().post(new ProjectionMessage(1));
                EventBus.getDefault().post(new HttpEvent(1));
            }
        });

        /**
         * 电子图腾 初始化
         */
        final FlexPageActionImpl pageAction = new FlexPageActionImpl();
        // The same pageAction instance goes to FlexScreenComponent and to the device-status
        // listener list, so status callbacks and page calls share its motorSignalMap and device
        // manager.
        FlexScreenComponent.init(pageAction, new FlexHttpActionImpl());
        DataComponent.addDeviceStatusListener(pageAction);
        // After the flexible-screen setup, an empty mall delegate is installed and the fragment
        // provider is initialised.
        MallDelegateHolder.installEmptyDelegate();
        FragmentHolder.initProvider();
    }

    /**
     * Flexible-screen page action that also receives device-status callbacks; it links screens to
     * meter and ecology devices and sends LED signals over BLE through ConnectHelper.
     */
    public static class FlexPageActionImpl implements PageAction, OnDeviceStatusListener {
        /**
         * Built on first use by getDeviceManager; other methods go through that getter, so they
         * never see this field as null.
         */
        public AssociatedDeviceManager deviceManager;
        /**
         * Keyed by source MAC, this map holds the last motor signal received with a nonzero
         * status; a zero status removes the entry, and a disconnect replays any stored value with
         * status 0.
         */
        public Map<String, Integer> motorSignalMap = new ConcurrentHashMap<>();

        /**
         * 接收设备状态回调
         *
         * @param mac    设备mac
         * @param status 连接状态，2-连接成功
         * @param state  连接状态信息
         */
        @Override
        public void onDeviceStatus(String mac, int status, int state) {
            // Status callbacks are forwarded unchanged to onBleConnected, which holds all of the
            // connection logic.
            onBleConnected(mac, status, state);
        }

        /**
         * 请求权限并打开相册、打开相机等一系列行为
         */
        @Override
        public void openAlbum(TaskResult<String> result) {
            // Album access goes through the media-image permission check in
            // requestAlbumPermission.
            requestAlbumPermission(result);
        }
        @Override
        public void openCamera(TaskResult<String> result) {
            // Camera access goes through the permission check in checkCameraAndOpen.
            checkCameraAndOpen(result);
        }

        @Override
        public void queryAssociateDevice(IDbSqDevice ecologyDevice, TaskResult<IDbSqDevice> result) {
            // Looks up the flexible screen by the given device's MAC and returns null when there
            // is none, otherwise its meter device, which may itself be null.
            FlexScreenDevice flexScreenDevice = FlexScreenManager.getDevice(ecologyDevice.getDeviceMac());
            if (flexScreenDevice == null) {
                result.result(null);
                return;
            }
            result.result(flexScreenDevice.getMeterDevice());
        }

        @Override
        public void refreshAssociated(String deviceMac) {
            // addDevice returns the screen entry for this MAC; the method stops if that is null or
            // if no SqDevice has this MAC, and otherwise copies the id and reloads the meter and
            // ecology links from the database by device id.
            FlexScreenDevice addScreenDevice = FlexScreenManager.addDevice(deviceMac);
            LogWrapper.e("FlexPageAction", "当前柔性屏设备：：" + addScreenDevice);
            if (addScreenDevice == null) {
                return;
            }
            IDbSqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(deviceMac);
            LogWrapper.e("FlexPageAction", "当前表设备：：" + sqDevice);
            if (sqDevice == null) {
                return;
            }
            addScreenDevice.setId(sqDevice.getDeviceId());
            addScreenDevice.setMeterDevice(getDeviceManager().queryDevice(sqDevice.getDeviceId()));
            addScreenDevice.setEcologyDevice(getDeviceManager().queryEcologyDevice(sqDevice.getDeviceId()));
            LogWrapper.e("FlexPageAction", "查询关联数据：：" + addScreenDevice);
        }

        /**
         * 关联设备中包含生态设备和标准设备
         *
         * @param screenDevice    柔性屏设备
         * @param meterDevice 关联设备 生态设备或标准设备
         */
        @Override
        public void associatedDevice(IDbSqDevice screenDevice, IDbSqDevice meterDevice) {
            // The association is written to the database first, and refreshAssociated then reads
            // it back into the in-memory screen entry.
            getDeviceManager().associatedDevice(screenDevice, meterDevice);
            refreshAssociated(screenDevice.getDeviceMac());
        }

        @Override
        public boolean speechTextEnabled() {
            // Always true, so speech text is enabled for every screen.
            return true;
        }

        /**
         * 关联或取消关联 生态设备
         */
        @Override
        public void associatedEcologyDevice(IDbSqDevice screenDevice2, IDbSqDevice meterDevice, boolean cancel) {
            // cancel chooses between removing and adding the ecology link; in both cases the
            // screen entry is refreshed afterwards from the stored data.
            if (cancel) {
                getDeviceManager().cancelAssociatedEcology(screenDevice2, meterDevice);
            } else {
                getDeviceManager().associatedEcologyDevice(screenDevice2, meterDevice);
            }
            refreshAssociated(screenDevice2.getDeviceMac());
        }

        /**
         * 获取柔性屏列表
         */
        @Override
        public List<? extends IDbSqDevice> getDeviceList() {
            // Sorts the list it receives from getValidDeviceList in place with DeviceComparator,
            // then keeps only ecology type 0, so types [4, 0, 2, 0] give the two type-0 devices in
            // sorted order.
            List<IDbSqDevice> flexList = new ArrayList<>();
            List<SqDevice> deviceList = ConnectHelper.getInstance().getValidDeviceList();
            Collections.sort(deviceList, new DeviceSelector.DeviceComparator());
            for (SqDevice device : deviceList) {
                if (device.getEcologyType() == 0) {
                    flexList.add(device);
                }
            }
            LogWrapper.e("FlexPageAction", "标准设备列表::" + flexList);
            return flexList;
        }

        /**
         * 查询可关联的生态设备
         */
        @Override
        public List<? extends IDbSqDevice> getEcologyDeviceList(int screenType) {
            // Stored ecology devices are added first unless
            // EcologyUtil.isTBoxOrControl(screenType) is true; then active devices of type
            // screenType or 4 are appended, with no check for duplicates.
            List<IDbSqDevice> ecologyList = new ArrayList<>();
            List<EcologyDevice> offlineList = ThinkRideApp.getDaoSession().getEcologyDeviceDao().loadAll();
            List<SqDevice> activeList = ConnectHelper.getInstance().getValidDeviceList();

            if (!EcologyUtil.isTBoxOrControl(screenType)) {
                ecologyList.addAll(offlineList);
            }
            // 匹配类型的设备
            for (SqDevice ecology : activeList) {
                int ecologyType = ecology.getEcologyType();
                // For screenType 2 with active types [0, 2, 4], the devices of type 2 and 4 are
                // added and the type-0 device is left out.
                if (ecologyType == screenType || ecologyType == 4) {
                    ecologyList.add(ecology);
                }
            }
            LogWrapper.e("FlexPageAction", "生态设备列表：：" + ecologyList);

            return ecologyList;
        }

        /**
         * 查看关联的设备
         */
        @Override
        public boolean isAssociated(IDbSqDevice curScreen, IDbSqDevice associated) {
            // Returns true only when the stored association for associated has the same id as
            // curScreen and an equal MAC; two null MACs count as equal because Objects.equals is
            // used.
            IDbSqDevice associatedDevice = getDeviceManager().queryDevice(associated.getDeviceId());
            if (associatedDevice == null) return false;
            if (curScreen.getDeviceId() == associatedDevice.getDeviceId()) {
                return Objects.equals(curScreen.getDeviceMac(), associatedDevice.getDeviceMac());
            }
            return false;
        }

        /**
         * 解绑设备
         *
         * @param deviceMac 设备mac
         * @param deviceId  设备id
         * @param result    结果回调
         */
        @Override
        public void removeDevice(String deviceMac, long deviceId, TaskResult<Boolean> result) {
            // An empty or null MAC reports success at once, without touching the database, the
            // managers or the home page event.
            if (TextUtils.isEmpty(deviceMac)) {
                result.result(true);
                return;
            }
            LogWrapper.e("FlexPageAction", "remove::" + deviceId + " - " + deviceMac);
            // 解除绑定关系
            getDeviceManager().removeDevice(deviceId);
            // 移除柔性屏关联
            FlexScreenManager.removeDevice(deviceMac);
            SignalManager.removeOutputSignal(deviceMac);
            ConnectHelper.getInstance().removeDeviceByMacTuc(deviceMac, "");
            result.result(true);

            // 通知主页刷新
            EventBus.getDefault().post(new MessageEvent(435, Integer.valueOf(1000)));
        }

        @Override
        public void gotoKeyPair(Context context, String mac, String uuid) {
            KeyPairActivity.start(context, mac);
        }

        @Override
        public int getBlePackageLen() {
            // The BLE packet length is read from TireRideNotifier.packetSize each time it is asked
            // for.
            return TireRideNotifier.packetSize;
        }

        @Override
        public String getZhTraditional(Context context) {
            return FileUtil.loadTraditional(context);
        }

        @Override
        public void gotoSetting(Context context, String mac, String someScenes, String position, String tag, int lowPower, String language) {
            // Hands all settings arguments unchanged to the flexible-screen page manager.
            FlexScreenComponent.getPageManager().toFlexScreenSetting(context, mac, someScenes, position, tag, lowPower, language);
        }

        @Override
        public String getFileProviderAuthority() {
            // The FileProvider authority comes from BusinessUtil.
            return BusinessUtil.getProviderAuthority();
        }

        // 已升级完成，可操作其他指令
        @Override
        public void upgradeDone(String mac) {
            FlexScreenManager.upgradeDone(mac);
        }

        @Override
        public boolean upgradeEnabled(String mac) {
            // sendSignal checks this before it sends anything, so signals are held back while it
            // is false.
            return FlexScreenManager.upgradeEnabled(mac);
        }

        // 自动获取数据
        @Override
        public void autoGetInfo(IDbSqDevice device, String mac) {
            // The screen size is requested only when the device is null or has an empty size,
            // while language, scene and custom-play status are always requested, each after
            // clearing its per-MAC counter.
            String size = device == null ? "" : device.getSize();
            LogWrapper.e("FlexPageAction", "自动获取关键数据====>>>" + mac + " - " + size);

            if (TextUtils.isEmpty(size)) {
                FlexRequestManager.clearSizeCount(mac);
                FlexRequestManager.requestScreenSize(mac);
            }
            FlexRequestManager.clearLangCount(mac);
            FlexRequestManager.sendLanguage(mac);

            FlexRequestManager.clearSceneCount(mac);
            FlexRequestManager.sendScene(mac, false);

            FlexRequestManager.clearQuerySceneKeySetCount(mac);
            FlexRequestManager.queryCustomPlayStatus(mac);
        }

        // 有ota信息
        @Override
        public boolean hasOta(String mac) {
            // Returns true when there is no data-device wrapper or its type is not 0, so false
            // comes only from a wrapper of type 0.
            BleConnectWrapper wrapper = ConnectHelper.getInstance().getDataDevice(mac);
            return wrapper == null || wrapper.getDeviceType() != 0;
        }

        @Override
        public void downloadFile(String url, TaskResult<String> result) {
            // Progress is ignored, and both failure and cancel report an empty string, so the
            // caller cannot tell them apart.
            MediaFileDownloader.getInstance().downloadToLedDir(ThinkRideApp.getInstance().getTopActivity(), url, new MediaFileDownloader.FileDownloadCallback() {
                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadSuccess(String filePath) {
                    result.result(filePath);
                }

                @Override
                public void onDownloadFailed() {
                    result.result("");
                }

                @Override
                public void onDownloadCanceled() {
                    result.result("");
                }
            });
        }

        @Override
        public void sendFile(String mac, FlexFile flexFile, OnSendListener listener) {
            ConnectHelper.getInstance().sendFile(mac, flexFile, listener);
        }

        // 获取当前使用的场景key
        @Override
        public String getCacheSceneKey() {
            SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
            // Reads the current device, not a device chosen by MAC; an empty string is returned
            // when there is none.
            return device != null ? device.getUseSceneKey() : "";
        }

        /**
         * 生态获取已缓存的当前使用场景
         */
        @Override
        public int getUseScene(String macStr) {
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(macStr);
            // Returns 0 when no device has this MAC, otherwise the cached scene.
            return device == null ? 0 : device.getUseScene();
        }

        @Override
        public void sendMessage(String deviceMac, JSONObject data) {
            ConnectHelper.getInstance().sendData(deviceMac, data);
        }

        @Override
        public void writeLog(String msg) {
            TraceLog.log(msg);
        }

        /// 获取连接状态
        @Override
        public int getBleConnectState(String mac) {
            // Maps the BLE connection flag to 1 for connected and 0 for not connected.
            return (ConnectHelper.getInstance().isBleConnected(mac) ? 1 : 0);
        }

        /// 获取自定义播放模式
        @Override
        public int getCustomPlayStatus(String macStr) {
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(macStr);
            // Returns 0 when the MAC is unknown, otherwise the stored custom play status.
            return device == null ? 0 : device.getCustomPlayStatus();
        }

        @Override
        public boolean controlCustomPlayStatus(String macStr, int status) {
            // Returns false when the MAC is not a known flexible screen; true means the command
            // was handed on through FlexScreenComponent.getPageAction(), not that the device
            // applied it.
            FlexScreenDevice device = FlexScreenManager.getDevice(macStr);
            if (device == null) return false;
            FlexScreenComponent.getPageAction().sendMessage(device.getMac(), LedJsonManager.setCustomPlayStatus(status));
            return true;
        }

        /**
         * 设备场景接收
         */
        @Override
        public boolean onSceneData(String deviceMac, int currScene, List<Integer> sceneList) {
            // Only currScene is stored and saved, while sceneList is just logged; false is
            // returned when no device has this MAC.
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(deviceMac);
            LogWrapper.e("FlexPageAction", "设置场景数据---->>> " + currScene + " - " + sceneList + " - " + deviceMac + " - " + device);
            if (device == null) return false;
            device.setUseScene(currScene);
            ConnectHelper.getInstance().updateDevice(device);
            return true;
        }

        /**
         * 获取柔性屏型号
         */
        @Override
        public String getScreenSize(String deviceMac) {
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(deviceMac);
            return device == null ? "" : device.getSize();
        }

        @Override
        public int getLanguage() {
            // Dev builds report 1 and other builds report 0.
            return PackageChecker.isDevBuild() ? 1 : 0;
        }

        @Override
        public int getFlashVer(String deviceMac) {
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(deviceMac);
            return device == null ? 0 : device.getFlashVer();
        }

        /*
         * 更新电子屏型号到数据库中
         */
        @Override
        public boolean onScreenSize(String deviceMac, String screenType) {
            // Returns false before any write when the MAC is unknown; otherwise the size is saved
            // with an empty second argument and TireData(mac, 2) is posted.
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(deviceMac);
            if (device == null) return false;

            ConnectHelper.getInstance().setSize(deviceMac, "", screenType);
            // 通知刷新
            EventBus.getDefault().post(new TireData(deviceMac, 2));

            return true;
        }

        /**
         * 处理连接成功后的逻辑
         *
         * @param mac    设备蓝牙地址
         * @param status 连接状态，2-连接成功
         * @param state  连接状态信息
         */
        @Override
        public void onBleConnected(String mac, int status, int state) {
            // FlexScreenComponent is told 1 when status is 2 and 0 for any other status, together
            // with state.
            LogWrapper.e("FlexPageAction", "设备蓝牙连接::" + mac + " - " + status + " - " + state);
            FlexScreenComponent.onBleConnect(mac, (status == 2 ? 1 : 0), state);
            // When not connected, state 4 resets the data device; any other state replays a stored
            // motor signal, for example 7, as onMotorSignal(mac, 7, 0), which removes the map
            // entry and sends 7 with status 0 to the associated screens.
            if (status != 2) {
                if (state == 4) {
                    ConnectHelper.getInstance().resetDataDevice(mac);
                } else {
                    Integer signal = motorSignalMap.get(mac);
                    if (signal != null) {
                        FlexScreenComponent.getPageAction().onMotorSignal(mac, signal, 0);
                    }
                }
                return;
            }
            // 连接成功
            if (state == 4) {
                // 设备安装时间
                FlexScreenManager.setInstallTime(mac, 0L);
                // 刷新关联信息
                refreshAssociated(mac);
                FlexSendManager.configSendManager(mac);
                // 获取语音配置
                loadSpeechConfig();
            }
        }

        public final void loadSpeechConfig() {
            // Sends the request with the third token, runs on IO and delivers on main, writes
            // color, speed and num into static FlexScreenConfig fields, and ignores network
            // errors.
            FlexScreenComponent.getHttpAction().getApi().speechTextInfo(ThinkRideApp.getToken3())
                    .doOnSubscribe(subscription -> {})
                    .compose(RxScheduler.floIoMain())
                    .subscribe(new ConvertConsumer<BaseBean<JsonElement>>() {
                        @Override
                        public void onResponse(BaseBean<JsonElement> data) {
                            if (!data.isSuccess()) return;
                            // A non-object payload or a missing field throws and is caught; fields
                            // written before that point keep their new values, so a reply without
                            // num still updates speechColor and speechLevel.
                            try {
                                JsonElement json = data.getData();
                                if (json == null) return;
                                JsonObject object = json.getAsJsonObject();
                                String color = object.get("color").getAsString();
                                FlexScreenConfig.speechColor = ColorUtil.parseColor(color);
                                FlexScreenConfig.speechLevel = object.get("speed").getAsInt();
                                FlexScreenConfig.speechNum = object.get("num").getAsInt();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new NetworkExceptionConsumer() {
                        @Override
                        public void handleError(String errorMsg) {
                        }
                    });
        }

        @Override
        public void onContinueProcess(String mac) {
            // Stops when the MAC is unknown; otherwise a new presenter queries the turn scene and
            // the screen config, and autoGetInfo runs only when isVersionReady is true.
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
            LogWrapper.e("FlexPageAction", "柔性屏继续处理====>>>" + mac + " - " + device);
            if (device == null) return;
            FlexScreenPresenter presenter = new FlexScreenPresenter();
            presenter.queryTurnScene(SceneManager.getTurnSceneId());
            presenter.queryScreenConfig();

            if (device.isVersionReady()) {
                // 自动获取数据
                autoGetInfo(device, mac);
            }
        }

        @Override
        public boolean isFlexPhaseI(String mac) {
            // Returns false for an unknown device or an empty system version, and otherwise checks
            // whether the version string contains the fixed marker.
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
            if (device == null) return false;
            String hdVer = device.getSysVersion();
            if (TextUtils.isEmpty(hdVer)) return false;
            return hdVer.contains("CQSQZNPZNPBBP40301");
        }

        @Override
        public int getScreenWidth(String mac) {
            // Width and height both fall back to 0 when no device has the MAC.
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
            return device == null ? 0 : device.getWidth();
        }

        @Override
        public int getScreenHeight(String mac) {
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
            return device == null ? 0 : device.getHeight();
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public boolean hasSize(String mac) {
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
            // Returns false for an unknown MAC without calling hasSize.
            return device != null && device.hasSize();
        }

        @Override
        public void playTTS(String text) {
            ThinkRideApp.speakAsr(text);
        }

        @Override
        public void sendLedData(String mac, JSONArray data) {
            ConnectHelper.getInstance().sendArray(mac, data);
        }

        @Override
        public boolean checkDeviceConnected(IDbSqDevice sqDevice) {
            // SqDevice uses ConnectHelper.isDeviceActive, EcologyDevice uses its MAC and source,
            // and any other type, null or exception gives false.
            try {
                if (sqDevice instanceof SqDevice) {
                    return ConnectHelper.isDeviceActive(((SqDevice)sqDevice));
                } else if (sqDevice instanceof EcologyDevice) {
                    EcologyDevice ecologyDevice = (EcologyDevice)sqDevice;
                    return EcologyConnectManager.isConnectedEcology(ecologyDevice.getDeviceMac(), ecologyDevice.getSource());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /* 播放视频 */
        @Override
        public void playVideo(Activity activity, String videoName, String validTime) {
            // Wraps the name and valid time in a PlayerItem with 0 as its third value and starts
            // playback through PlayerActivity.startWithPermission.
            PlayerActivity.startWithPermission(activity, new PlayerItem(videoName, validTime, 0));
        }

        /**
         * 打开语音助手
         *
         * @param context 上下文
         */
        @Override
        public void openVoiceAssistant(Context context) {
            AppUtil.startActivity(context, VoiceAssistantActivity.class);
        }

        @Override
        public Activity getRunningActivity() {
            return ThinkRideApp.getInstance().getTopActivity();
        }

        @Override
        public IDbSqDevice getFlexDevice(String mac) {
            // Returns the first valid device that has ecology type 4 and an equal MAC, or null
            // when there is none.
            List<SqDevice> deviceList = ConnectHelper.getInstance().getValidDeviceList();
            for (SqDevice device : deviceList) {
                if (device.getEcologyType() == 4 && Objects.equals(device.getMac(), mac)) {
                    return device;
                }
            }
            return null;
        }

        @Override
        public void onTireState(String fromMac, boolean warning) {
            // Tire state is only logged and sends no signal.
            LogWrapper.e("FlexPageAction", "胎压异常预警111::" + warning);
        }

        // 触发ADAS数据
        @Override
        public void onAdasState(String fromMac, boolean warning) {
            LogWrapper.e("FlexPageAction", "ADAS盲区监测预警111::" + warning);
            // A screen counts as linked when isAssociated(fromMac) is true or its meter device's
            // ADAS MAC equals fromMac; each linked screen gets action 5 with 1 for a warning and 0
            // otherwise.
            List<FlexScreenDevice> allDevice = FlexScreenManager.getDevices();
            for (FlexScreenDevice flexDevice : allDevice) {
                LogWrapper.e("FlexPageAction", "是否关联::" + flexDevice.getMac() + " - " + flexDevice.isAssociated(fromMac));
                boolean associated = flexDevice.isAssociated(fromMac);
                if (!associated) {
                    // The cast requires the meter device here to be a SqDevice.
                    SqDevice device = (SqDevice) flexDevice.getMeterDevice();
                    if (device != null) {
                        associated = TextUtils.equals(fromMac, device.getAdasMac());
                    }
                }
                if (associated) {
                    onActionSignal(flexDevice.getMac(), 5, (warning ? 1 : 0));
                }
            }
        }

        @Override
        public void onMotorSignal(String fromMac, int signal, int status) {
            // A signal of -1 is dropped before the map is touched; a nonzero status stores the
            // signal and status 0 removes it.
            if (signal == -1) return;
            // 保存信号
            if (status != 0) {
                motorSignalMap.put(fromMac, signal);
            } else {
                motorSignalMap.remove(fromMac);
            }

            List<FlexScreenDevice> allDevice = FlexScreenManager.getDevices();
            for (FlexScreenDevice flexDevice : allDevice) {
                LogWrapper.e("FlexPageAction", "是否关联::" + flexDevice.getMac() + " - " + flexDevice.isAssociated(fromMac));
                // Only screens whose associated meter matches fromMac receive the signal, and it
                // is sent with fromMotor true.
                boolean associated = flexDevice.isAssociatedMeter(fromMac);
                if (associated) {
                    // 电机发来的信号
                    sendSignal(flexDevice.getMac(), signal, status, true);
                }
            }
        }

        @Override
        public boolean onCustomPlayStatus(String mac, int status) {
            SqDevice device = ConnectHelper.getInstance().getDeviceByMac(mac);
            if (device == null) return false;
            // The status is saved first, then SceneChangeEvent(mac, 2) and MessageEvent(456, mac)
            // are posted; false is returned when the MAC is unknown.
            device.setCustomPlayStatus(status);
            ConnectHelper.getInstance().updateDevice(device);
            EventBus.getDefault().post(new SceneChangeEvent(mac, 2));
            EventBus.getDefault().post(new MessageEvent(456, mac));
            return true;
        }

        @Override
        public void onActionCloseSignal(String deviceMac) {
            // Nothing is sent when there is no output signal or its custom signal is 0; otherwise
            // that signal is re-sent with signal id 0.
            OutputSignal outputSignal = SignalManager.getOutputSignal(deviceMac);
            if (outputSignal == null) return;
            int customSignal = outputSignal.getCustomSignal();
            if (customSignal == 0) return;
            onActionSignal(deviceMac, customSignal, 0);
        }
        @Override
        public void onActionSignal(String mac, int bizId, int signalId) {
            // An empty MAC sends to every screen but skips bizId 10 and 11 on screens sized
            // SCREEN32x16; with screens A (32x16) and B, bizId 10 reaches only B, and a given MAC
            // skips this size check.
            if (TextUtils.isEmpty(mac)) {
                List<FlexScreenDevice> allDevice = FlexScreenManager.getDevices();
                for (FlexScreenDevice flexDevice : allDevice) {
                    // 32x16屏幕不发送信号10、11
                    if ((bizId == 10 || bizId == 11) && Objects.equals(ScreenType.SCREEN32x16.getSize(), getScreenSize(flexDevice.getMac()))) {
                        continue;
                    }
                    sendSignal(flexDevice.getMac(), bizId, signalId, false);
                }
            } else {
                sendSignal(mac, bizId, signalId, false);
            }
        }

        public final void sendSignal(String deviceMac, int bizId, int signalId, boolean fromMotor) {
            // calcSignal maps the business id to the value actually sent, and -1 means filtered;
            // the upgrade check comes next, and the JSON carries the mapped signal with the
            // original signalId.
            int signal = SignalManager.calcSignal(deviceMac, bizId, signalId, fromMotor);
            if (signal == -1) {
                LogWrapper.e("FlexPageAction", "过滤信号发出::" + bizId);
                return;
            }

            if (!FlexScreenComponent.getPageAction().upgradeEnabled(deviceMac)) {
                LogWrapper.e("FlexPageAction", "升级中不允许发送信号");
                return;
            }
            JSONObject message = LedJsonManager.sendLedAction(signal, signalId);
            LogWrapper.e("FlexPageAction", "发送信号::" + message);
            ConnectHelper.getInstance().sendData(deviceMac, message);
        }

        @Override
        public void startSpeechVoice(String didiName) {
            LogWrapper.e("FlexPageAction", "开始语音::");
            // Posts MessageEvent 142 with the given name.
            EventBus.getDefault().post(new MessageEvent(142, didiName));
        }

        @Override
        public void playSignalSound() {
            // Calls playSignalRepeat with 2 and a null second argument.
            ThinkRideApp.playSignalRepeat(2, null);
        }

        @Override
        public void gotoAboutDevice(Context context, String mac) {
            // Opens the about screen for this MAC with flags true and false.
            AboutEquipmentActivity.start(context, mac, true, false);
        }

        @Override
        public void sendNormalData(String mac) {
            // Calls the same resetDataDevice that onBleConnected uses on a disconnect with state
            // 4.
            ConnectHelper.getInstance().resetDataDevice(mac);
        }

        @Override
        public void updateUseScene(String mac, String key, int useScene, String name) {
            // The scene key, number and name are saved through ConnectHelper's async setter.
            ConnectHelper.getInstance().setUseSceneAsync(mac, key, useScene, name);
        }

        public final AssociatedDeviceManager getDeviceManager() {
            // Built on first use from the DAO session's associated, device and ecology DAOs with
            // their key properties, and reused on later calls.
            if (deviceManager == null) {
                deviceManager = new AssociatedDeviceManager(
                        ThinkRideApp.getDaoSession().getAssociatedEntityDao(),
                        AssociatedEntityDao.Properties.DeviceId,
                        AssociatedEntityDao.Properties.EcologyType,
                        AssociatedEntityDao.Properties.AssociatedId,
                        new DeviceManagerImpl(
                                ThinkRideApp.getDaoSession().getSqDeviceDao(),
                                SqDeviceDao.Properties.Id,
                                ThinkRideApp.getDaoSession().getEcologyDeviceDao(),
                                EcologyDeviceDao.Properties.Id));
            }
            return deviceManager;
        }

        @Override
        public IDbSqDevice makeEmptyDevice() {
            // Every call returns a new, unsaved SqDevice.
            return new SqDevice();
        }

        @Override
        public void buyImage(SignalImage image, TaskResult<Integer> result) {
            // The purchase and its result callback are passed to the global provider.
            ThinkRideApp.getGlobalProvider().onBuyImage(image, result);
        }

        /**
         * 申请相机权限
         */
        public final void checkCameraAndOpen(final TaskResult<String> result) {
            // With permission already granted, the result is an empty string at once; otherwise a
            // dialog is shown, and only its confirm button goes on to the permission request.
            if (!SQPermissionUtil.isGranted(ThinkRideApp.getInstance().getTopActivity(), "android.permission.CAMERA")) {
                ShowDialogUtil.showOpenCameraDialog(ThinkRideApp.getInstance().getTopActivity(), new NormalDialog.OnConfirmClickListener() {
                    /**
                     * 确定按钮点击事件
                     */
                    @Override
                    public void onClick(View confirmbtn) {
                        requestCameraPermission(result);
                    }
                });
                return;
            }

            result.result("");
        }

        /**
         * 请求相机权限
         */
        public final void requestCameraPermission(TaskResult<String> result) {
            // 请求相机权限
            Activity activity = ThinkRideApp.getInstance().getTopActivity();
            SQPermissionUtil.with(activity)
                    .permission("android.permission.CAMERA")
                    .request(new SQOnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                result.result("");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean alwaysDenied) {
                            // A denial that is not permanent does nothing, and a permanent one
                            // opens the settings page.
                            if (alwaysDenied) {
                                SQPermissionUtil.startPermissionActivity(activity, "android.permission.CAMERA", new SQOnPermissionPageCallback() {
                                    @Override
                                    public void onGranted() {
                                        result.result("");
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                });
                            }
                        }
                    });
        }

        /**
         * 请求媒体读取权限
         */
        public final void requestAlbumPermission(final TaskResult<String> result) {
            // Without READ_MEDIA_IMAGES a dialog is shown, and the result is sent only when its
            // callback reports every permission granted; with the permission already held, the
            // result is sent at once.
            if (!SQPermissionUtil.isGranted(ThinkRideApp.getInstance().getTopActivity(), "android.permission.READ_MEDIA_IMAGES")) {
                ShowDialogUtil.showStoragePermissionDialog(ThinkRideApp.getInstance().getTopActivity(), new SQOnPermissionCallback() {
                    /**
                     * 权限请求成功回调
                     * @param permissions   申请的权限列表
                     * @param allGranted    是否全部授予权限
                     */
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            result.result("");
                        }
                    }
                });

                return;
            }
            result.result("");
        }
    }

    /**
     * Supplies the flexible-screen component with its API and token.
     */
    public static class FlexHttpActionImpl implements HttpAction {

        @Override
        public IFlexApi getApi() {
            // The API comes from the shared ApiClient's createApi, and the token is the same third
            // token that loadSpeechConfig uses.
            return ApiClient.getInstance().createApi(IFlexApi.class);
        }

        @Override
        public String getToken() {
            return ThinkRideApp.getToken3();
        }
    }
}
