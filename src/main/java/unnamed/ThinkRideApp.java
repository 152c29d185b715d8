/*
 * Holds process-wide app state and start-up logic in static fields and one lazily created
 * instance. initialize must run first: it binds the Application, wires the IGlobal provider and
 * then builds the instance, whose constructor sets up logging, the database and the activity
 * tracker. After the privacy agreement, initAfterPrivacy and initServices start device connection,
 * receivers and navigation; releaseResources and exitApp undo them. Many static helpers forward to
 * the IGlobal provider or SQNavigationManage, so initialize must have run before they are used.
 * Theme-install and transfer state are kept with Handler timeouts.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.multidex.MultiDex;

import com.business.imp.IDiffBusiness;
import com.pelnorex.thinkride.Global;
import com.pelnorex.thinkride.base.IProjectionViewWrapper;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ManifestUtil;
import com.pelnorex.thinkride.util.PackageUtil;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.pelnorex.thinkride.util.SPUtils;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrilin.account.BaseAccount;
import com.lorrilin.data.SQDBManager;
import com.lorrilin.data.bean.CarInfo;
import com.lorrilin.data.bean.MyCollectRoadDetail;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.bean.Weather;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.lorrilin.data.entity.userguide.UseGuide;
import com.lorrilin.data.greendao.DaoSession;
import com.lorrilin.eventtracking.EventTracking;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.api.IGlobal;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.common.constant.NavigationTripSession;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.common.listener.ISqLocationListener;
import com.lorrilin.map.common.navigation.ISQNavigationListener;
import com.lorrilin.map.common.utils.RouteShareTool;
import com.lorrilin.permission.SQPermissionUtil;
import com.lorrilin.push.SQPushListener;
import com.lorrilin.push.SQPushManager;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.ft.frame.SQFrameActivity;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.process.service.WifiControlService;
import com.cytefen.thinkride.ft.receiver.BleBroadcastReceiver;
import com.cytefen.thinkride.ft.receiver.WifiStateReceiver;
import com.cytefen.thinkride.manager.AsrService;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.PermissionHelper;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ThinkRideApp {
    /**
     * Current road-navigation sender, shared with NaviPageAction and RoadNaviCallback; null when
     * none is running.
     */
    public static NaviMapSender roadNavi;
    public static IDiffBusiness diffBusiness;
    public String flavorCode;

    /**
     * Id of the notification built by buildNotification; releaseResources cancels id 12345, this
     * field's initial value.
     */
    public static int notificationId = 12345;// 发送通知id

    /**
     * AsrService action 0 starts the service. Action 3 is sent on a language change, and actions 2
     * and 1 by startAsrSpeech and speakAsr.
     */
    public synchronized void startAsrService() {
        AsrService.sendAction(requireApplication(), 0);
    }

    public synchronized void restartAsrOnLanguageChange() {
        LogWrapper.e("GlobalData", "切换语言,启动服务");
        AsrService.sendAction(requireApplication(), 3);
    }

    /**
     * Private; only initialize creates it, after bindApplication has set mApp, which every step
     * here uses. flavorCode is read from the provider only when isSdkOrWeb is true; otherwise it
     * stays null until setFlavorCode.
     */
    private ThinkRideApp() {
        AppComponentInitializer.initComponents();
        LogWrapper.init(false);
        if (PackageChecker.isSdkOrWeb()) {
            Global.setLastActivityCls(getGlobalProvider().getHomeClass());
            flavorCode = getGlobalProvider().getFlavorUniCode(mApp);
        }
        AppVersionHolder.EMPTY_STRING = mApp.getPackageName();
        registerLifecycle();
        initGreenDao();
        MultiDex.install(mApp); // 分包

        QMUISwipeBackActivityManager.init(mApp);// 侧滑
        SQPermissionUtil.setCheckMode(false);
    }


    /**
     * registerLifecycle is repeated here but does nothing once the tracker exists. The tire
     * runnable refetches the tire config only for a logged-in user.
     */
    public void initAfterPrivacy() {
        registerLifecycle();
        initBugly();
        initServices();
        // 轮胎检测回调
        Global.setNotifyTireRunnable(() -> {
            if (LoginUtil.isLoggedIn()) {
                TireUtil.fetchTireConfig();
            }
        });
        TireUtil.refreshTireValidity();
    }

    /**
     * Runs on a background executor and does nothing in debuggable builds or with a debugger
     * attached. The production meta-data id takes precedence over the test id, and with neither
     * present a local CrashHandler is installed. Exceptions are printed and swallowed.
     */
    public final void initBugly() {
        ExecutorDelegate.performTask(() -> {
            try {
                if (AppUtil.isAppDebug(mApp) || AppUtil.isDebuggerConnected()) {
                    return;
                }
                String prodBugly = ManifestUtil.getMetaData(mApp, "bugly_app_id");
                String testBugly = ManifestUtil.getMetaData(mApp, "bugly_app_id_test");
                if (!TextUtils.isEmpty(prodBugly)) {
                    AppUtil.initBugly(mApp.getApplicationContext(), prodBugly, false);
                } else if (!TextUtils.isEmpty(testBugly)) {
                    AppUtil.initBugly(mApp.getApplicationContext(), testBugly, true);
                } else {
                    CrashHandler.init(mApp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The database is initialised before the device DAO is taken from the session and handed to
     * ConnectHelper, which then loads its device list.
     */
    public final void initGreenDao() {
        SQSdk.log(AppUtil.getCurrentProcessName() + "  initGreenDao mApp is null " + (mApp == null));
        SQDBManager.init(mApp);
        ConnectHelper.getInstance().setDeviceDao(getDaoSession().getSqDeviceDao());
        ConnectHelper.getInstance().initList();
    }


    public static void destroyNavi2() {
        SQNavigationManage.getNavigation().destroyNavi();
    }

    /**
     * Undoes start-up work. It stops the Wi-Fi helpers and clears dataReady so initDeviceAndPush
     * can run again. It also drops both warning players from AdasDispatcher, cancels the running
     * notification, unregisters the lifecycle tracker and both receivers, and forgets the current
     * location.
     */
    public void releaseResources() {
        EventtrackingHelper.unInit();
        WifiHelper.getInstance().stopWorker();
        WifiHelper.release();
        dataReady = false;
        Global.release();
        if (dataRecorder != null) {
            dataRecorder.releaseSound();
            AdasDispatcher.removeListener(dataRecorder);
            dataRecorder = null;
        }
        if (secondaryRecorder != null) {
            secondaryRecorder.releaseSound();
            AdasDispatcher.removeListener(secondaryRecorder);
            secondaryRecorder = null;
        }
        NotificationManager notifyManager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyManager.cancel(12345);

        AppStateManager.clearAll();
        serviceStarted = false;

        if (mApp != null && activityTracker != null) {
            mApp.unregisterActivityLifecycleCallbacks(activityTracker);
        }
        activityTracker = null;
        setCurrentLocation(null);
        SQNavigationManage.getNavigation().releaseNavi();

        if (wifiReceiver != null) {
            mApp.unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
        unregisterBle(mApp);
    }

    /**
     * Registers one tracker per instance; calls are no-ops until releaseResources clears it.
     */
    public final void registerLifecycle() {
        if (activityTracker == null) {
            activityTracker = new ActivityTracker();
            mApp.registerActivityLifecycleCallbacks(activityTracker);
        }
    }

    /**
     * Registers a new NaviPageAction with the navigation module, plus three listeners. On map
     * creation the saved car type (default Motor) is applied. Broadcast mode 3 turns speech off;
     * any other mode turns it on and applies the mode.
     */
    public static void initNavigation(Context ctx) {
        SQNavigationManage.init(ctx, new NaviPageAction(), new ISQNavigationListener() {

            @Override
            public void onMapNaviCreate() {
                // 保存用户的车的类型
                SQNavigationManage.getPageAction().setUserCarType(SPUtils.getInt("car_type", CarType.Motor.getType()));
                int boardCastMode = PreferencesManager.getBoardCastMode();
                if (boardCastMode == 3) {

                    SQNavigationManage.getNavigation().stopSpeak();
                } else {
                    SQNavigationManage.getNavigation().startSpeak("");
                    SQNavigationManage.getNavigation().setBroadcastMode(boardCastMode);
                }
            }
        });

        // Every session state other than STARTED counts as the end of navigation. The flag is
        // cleared, end messages go to the connected device and to any OTA-connected device, and
        // ProjectionMessage(1) is posted. Navigation GPS also stops unless a ride is running.
        SQNavigationManage.getNavigation().addTripSessionStateListener(session -> {
            if (session != NavigationTripSession.STARTED) {
                RouteShareTool.clearCurShareRoute();
                ThinkRideApp.getInstance().setInNavi(false);

                ConnectHelper.sendToCurrent(TireRideNotifier.buildEndNavi());
                EventBus.getDefault().post(new ProjectionMessage(1));
                // 发送结束导航
                if (DeviceWrapper.INSTANCE.isOtaConnected()) {
                    DeviceWrapper.INSTANCE.sendEndNavi();
                }
                if (!Riding.INSTANCE.inRiding()) {
                    SQNavigationManage.getNavigation().stopNaviGps();
                }
            }
        });
        SQNavigationManage.getNavigation().addLocationListener(new ISqLocationListener() {
            @Override
            public void onLocationListener(int i, ISQLocation iSQLocation) {
                ThinkRideApp.getInstance().setCurrentLocation(new LatLng(iSQLocation.getLatitude(), iSQLocation.getLongitude()));
            }
        });
    }

    public static Class<? extends Activity> getBootPageClass() {
        return getGlobalProvider().getBootPageClass();
    }

    /**
     * Creates each warning player once and registers it with AdasDispatcher; repeated calls add
     * nothing, and releaseResources removes them.
     */
    public synchronized void registerRecorders() {
        if (dataRecorder == null) {
            dataRecorder = new WarnPlayer();
            AdasDispatcher.addListener(dataRecorder);
        }
        if (secondaryRecorder == null) {
            secondaryRecorder = new CollisionWarningVoice();
            AdasDispatcher.addListener(secondaryRecorder);
        }
    }

    /**
     * Without a tracker the answer is false, and with a home activity it is true. Otherwise only
     * the flavor code "LBCX" blocks navigation, so a null flavorCode allows it.
     */
    public boolean isNavigationAllowed() {
        if (activityTracker == null) {
            SQSdk.log("mLifecycleListener is null");
            return false;
        }
        if (activityTracker.getHomeActivity() != null) {
            SQSdk.log("mLifecycleListener.getHomeActivity() is null");
            return true;
        }
        String uniCode = flavorCode;
        if (TextUtils.equals(uniCode, "LBCX")) {
            SQSdk.log("flavorUniCode :" + uniCode);
            return false;
        }
        return true;
    }


    public static void toAbout(Context ctx) {
        getGlobalProvider().toAbout(ctx);
    }

    public static void toOrderList(Context ctx) {
        getGlobalProvider().toOrderList(ctx);
    }

    public static void toSetting(Context ctx) {
        getGlobalProvider().toSetting(ctx);
    }

    public static void toPersonInfo(Context ctx) {
        getGlobalProvider().toPersonInfo(ctx);
    }

    public static void toRideRecord(Context ctx) {
        getGlobalProvider().toRideRecord(ctx);
    }

    public static void toLogin(Context ctx) {
        getGlobalProvider().toLogin(ctx);
    }

    public static void startRiding() {
        getGlobalProvider().startRiding();
    }

    public static void endRiding() {
        getGlobalProvider().endRiding();
    }

    public static void toLocationService() {
        getGlobalProvider().toLocationService(requireApplication());
    }

    public static boolean isRecordEnabled() {
        return getGlobalProvider().recordEnabled();
    }

    /**
     * Order matters. mApp, preferences and resources are set up before the provider, and the
     * provider before the server host and checkEnvChange. All of these come before the singleton
     * is built, because its constructor uses mApp and the provider. The instance is created once;
     * later calls only replace its auth listener.
     */
    public static void initialize(Context ctx, IGlobal provider, IDiffBusiness diffBiz, SQAuthListener l) {
        bindApplication(ctx);
        LogWrapper.init(false);
        LocaleUtils.init(ctx);
        SPUtils.init(ctx);
        ResourcesUtil.init(ctx, PackageChecker.isSdkOrWeb(), R.string.rep_app_name);
        DataComponent.setIsLanguageEnglish(LocaleUtils.isEnglishLocale(ctx));
        diffBusiness = diffBiz;
        globalProvider = provider;
        provider.init(ctx);
        LogWrapper.e("GlobalData", "account::" + provider + " - " + globalProvider.getAccount());

        UrlConfig.setUrlProvider(provider.initServerHost(isEnabled()));
        LogWrapper.e("GlobalData", "初始化接口地址url::");
        checkEnvChange();
        // Double-checked creation under the class lock, so concurrent initialize calls build a
        // single instance.
        if (instance == null) {
            synchronized (ThinkRideApp.class) {
                if (instance == null) {
                    instance = new ThinkRideApp();
                }
            }
        }
        instance.authListener = l;
        LocaleUtils.init(ctx);
        boolean process = AppUtil.isAppProcess(ctx);
        if(process) {
            if(FeatureSwitch.isMapFeatureOn()) {
                MallDelegateHolder.installEmptyDelegate();
            }
        }
        // Lifecycle watching starts only in the main app process.
        if (AppUtil.isAppProcess(mApp)) {
            new AppLifecycleHelper(mApp);// 生命周期监听
        }
    }


    public static boolean isRiding() {
        return getGlobalProvider().inRiding();
    }

    public static void releaseLocationService() {
        getGlobalProvider().releaseLocationService(mApp);
    }

    /**
     * Stores the hash code of the common server URL, and resets the account when a later start
     * sees a different hash. Example: stored 0 means nothing has been saved yet, so the hash is
     * just written; stored A with current B resets the account, then writes B. Skipped when logged
     * out or when no URL is set.
     */
    public static void checkEnvChange() {
        // 未登录时，不判断
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        if (TextUtils.isEmpty(UrlConfig.getCommonUrl())) {
            return;
        }
        int localEnv = SPUtils.getInt("lorrilin_env", 0);
        int netEnv = UrlConfig.getCommonUrl().hashCode();
        if (localEnv == 0) {
            SPUtils.putInt("lorrilin_env", netEnv);
        } else {
            if (netEnv != localEnv) {
                getInstance().getAccount().reset();
                SPUtils.putInt("lorrilin_env", netEnv);
            }
        }
    }

    public static String getPrivacyPolicyUrl(Context ctx) {
        return getGlobalProvider().getPrivacyPolicyUrl(ctx);
    }

    public static String getUserProtocol(Context ctx) {
        return getGlobalProvider().getUserProtocol(ctx);
    }

    public static String getAdasPolicyUrl(Context ctx) {
        return getGlobalProvider().getAdasPolicyUrl(ctx);
    }

    public boolean pushStarted = false;

    public boolean isPushStarted() {
        return pushStarted;
    }

    /**
     * Runs only in the main process and for a logged-in user. After the first start, later calls
     * are ignored unless force is true. The push token is reported through DeviceViewHelper.
     */
    public void initPush(boolean force) {
        if (!AppUtil.isAppProcess(mApp)) {
            return;
        }
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        if (pushStarted && !force) return;
        pushStarted = true;
        SQPushListener l = new SQPushListener() {
            @Override
            public void onGoogleSendNotify(String tag, String msg) {
                NotificationUtil.showNotification(tag, msg);
            }

            @Override
            public void onMessageReceive(String msg) {

            }

            @Override
            public void onGetToken(String token) {
                // 上报token
                DeviceViewHelper.reportDeviceBrand(token);
            }
        };
        SQPushManager.init(mApp, l);
    }

    /**
     * Returns an empty string before an Application is bound, and caches the first non-empty name.
     */
    public static String getAppNameCached() {
        if (mApp == null) {
            return "";
        }
        if (TextUtils.isEmpty(appName)) {
            appName = PackageUtil.getAppName(mApp, null);
        }
        return appName;
    }

    public static void toLogout(Context ctx) {
        getGlobalProvider().toLogout(ctx);
    }

    public static String appName;

    /**
     * Does nothing until the privacy agreement is stored. Weather prefs are reset and navigation
     * is set up only in the main process.
     */
    public void initServices() {
        if (PreferencesManager.getPrivacyAgreed()) {
            // 初始化硬件连接模块
            EcologyConnectManager.init();
            initDeviceAndPush();
            registerWifiReceiver();
            if (AppUtil.isAppProcess(mApp)) {
                resetWeatherPrefs();
                initNavigation(mApp);
            }
        }
    }

    /**
     * Returns early outside the main process, when already set up, or without privacy consent, and
     * re-checks consent after a 100 ms main-thread delay. BLE, notifications, ASR, phone and
     * notify listening and the wake lock start only if a saved device exists in either list, and
     * dataReady stops them starting twice. The BLE receiver is registered whenever the delayed
     * task passes the consent check, with or without devices.
     */
    public void initDeviceAndPush() {
        if (!AppUtil.isAppProcess(mApp)) {
            return;
        }
        if (dataReady) {
            SQSdk.log("deviceInitialization inter " + dataReady);
            return;
        }
        if (!PreferencesManager.getPrivacyAgreed()) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PreferencesManager.getPrivacyAgreed()) {
                    return;
                }
                ConnectHelper.getInstance().reloadDevices();
                LogWrapper.e("GlobalData", "initialize===========>>> "
                        + ConnectHelper.getInstance().getDeviceListSize() + " - "
                        + EcologyConnectManager.getListDeviceSize());
                // 有已保存的设备时才启动连接与监听
                if (!dataReady && (ConnectHelper.getInstance().getDeviceListSize() > 0
                        || EcologyConnectManager.getListDeviceSize() > 0)) {
                    dataReady = true;
                    ConnectHelper.getInstance().startBle(false, null);
                    enableNotifications(ThinkRideApp.this);
                    ThinkRideApp.this.startAsrService();
                    PermissionHelper.startPhoneListen(requireApplication());
                    if (PermissionHelper.hasNotifyPermission(requireApplication())) {
                        NotifyStateManager.getInstance().startListening(requireApplication());
                    }
                    WakeLockManager.init(requireApplication());
                }
                registerBleFor(ThinkRideApp.this, requireApplication());
            }
        }, 100L);
    }

    /**
     * 初始化变量值
     */
    public final void resetWeatherPrefs() {
        PreferencesManager.setWeatherWarning("");
        PreferencesManager.setWeather(0);
        PreferencesManager.setTemperatures("");
    }

    /**
     * Builds through NotificationUtil with the app name and the running text;
     * sendScreenNotification and getNotification use the result.
     */
    public Notification buildNotification() {
        return NotificationUtil.showNotificationWithId(notificationId, PackageUtil.getAppName(mApp, null), requireApplication().getString(R.string.running));
    }

    public static void playSignalFor(ThinkRideApp g, MediaPlayer.OnCompletionListener o) {
        g.doPlaySignal(o);
    }

    /**
     * The player is created lazily and reused. Each call replaces its completion listener, so only
     * the latest caller's listener is kept.
     */
    private void doPlaySignal(MediaPlayer.OnCompletionListener o) {
        if (signalPlayer == null) {
            signalPlayer = new SoundPlayer();
        }
        signalPlayer.setOnCompletionListener(o);
        int raw = R.raw.warn_tobe;
        LogWrapper.e("GlobalData", "播放音效====>>> " + raw);
        signalPlayer.playRawResource(mApp, raw);
    }

    /**
     * A count of 1 or less plays once on the calling thread. Larger counts play on a new thread
     * every 800 ms without waiting for playback to end; for example, 3 starts plays at about 0,
     * 800 and 1600 ms. An interrupt ends the thread with a RuntimeException.
     */
    public static void playSignalRepeat(int repeat, MediaPlayer.OnCompletionListener o) {
        if (repeat <= 1) {
            getInstance().doPlaySignal(o);
            return;
        }
        // 循环播放
        new Thread(new Runnable() {
            @Override
            public void run() {
                int remaining = repeat;
                while (remaining > 0) {
                    playSignalFor(getInstance(), o);
                    try {
                        Thread.sleep(800);
                        remaining--;
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }).start();
    }

    /**
     * overSpeech true sends a null extra with action 2; false sends an empty string.
     */
    public void startAsrSpeech(boolean overSpeech) {
        AsrService.sendActionWithData(requireApplication(), 2, overSpeech ? null : "");
    }

    public static void speakAsr(String str) {
        AsrService.sendActionWithData(requireApplication(), 1, str);
    }

    /**
     * Stops services first, then finishes all tracked activities and releases resources before
     * exiting the process.
     */
    public static void exitApp() {
        if (mApp != null) {
            Context applicationContext = mApp.getApplicationContext();
            EventtrackingHelper.unInit();
            ServiceCleaner.stopAll();
            AppUtil.stopService(applicationContext, WifiControlService.class);
            AsrService.stop(applicationContext);
        }
        ThinkRideApp app = getInstance();
        if (app != null) {
            Global.setLastActivityCls(null);
            ActivityTracker tracker = app.activityTracker;
            if (tracker != null) {
                tracker.finishAllActivities();
            }
            app.releaseResources();
        }
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Finishes every tracked activity whose class differs from act's class; does nothing before
     * initialization or without a tracker.
     */
    public static void finishActivitiesNotOf(Activity act) {
        if (act == null) return;
        ThinkRideApp app = instance;
        if (app == null) return;
        ActivityTracker tracker = app.activityTracker;
        if (tracker == null) return;
        tracker.finishActivitiesNotOf(act.getClass());
    }

    public static void finishActivity(Class<?> cls) {
        ThinkRideApp app = instance;
        if (app == null) return;
        ActivityTracker tracker = app.activityTracker;
        if (tracker == null) return;
        tracker.finishActivitiesOf(cls);
    }

    /**
     * Finishes the tracked activities above the given class, through finishActivitiesAbove.
     */
    public void removeActivity(Class<?> cls) {
        if (activityTracker != null) {
            activityTracker.finishActivitiesAbove(cls);
        }
    }

    public static void toRegisterSuccess(Context ctx) {
        getGlobalProvider().toRegisterSuccess(ctx);
    }

    public static IProjectionViewWrapper makeProjectionViewWrapper(Context ctx, LayoutInflater inflater) {
        return SQNavigationManage.getNavigation().makeProjectionViewWrapper(ctx, inflater);
    }

    public static void toMapRouteInputs(Context ctx, AddressInput sqS, AddressInput sqD, int rideType, int rank,
                                        long t, boolean showRouteBars) {
        SQNavigationManage.getNavigation().toMapRoute(ctx, sqS, sqD, rideType, rank, t, showRouteBars);
    }

    public static void toMapRouteDetail(MyCollectRoadDetail roadDetail, String name) {
        SQNavigationManage.getNavigation().toMapRoute(mApp, roadDetail, name);
    }

    public static void toMapRouteDevice(Context ctx, SqDevice device, LatLng cur, String des, String desName,
                                        int rideType, int rank, boolean showRouteBars, String address) {
        SQNavigationManage.getNavigation().toMapRoute(ctx, device, cur, des, desName, rideType, rank, showRouteBars,
                address);
    }

    public static void toMapRouteDeviceMode(Context ctx, SqDevice device, boolean showRouteBars, int rideType) {
        SQNavigationManage.getNavigation().toMapRoute(ctx, device, showRouteBars, rideType);
    }

    public static void toMapRouteDeviceType(Context ctx, SqDevice device, int rank, boolean showRouteBars) {
        SQNavigationManage.getNavigation().toMapRoute(ctx, device, rank, showRouteBars);
    }

    public static void toMapRouteDeviceOnly(Context ctx, SqDevice device) {
        SQNavigationManage.getNavigation().toMapRoute(ctx, device);
    }

    public static void toNavigation(Context ctx) {
        SQNavigationManage.getNavigation().toNavigation(ctx);
    }

    /**
     * The first non-null context wins, and later calls never replace mApp. A context that is not
     * an Application is swapped for its application context.
     */
    public static void bindApplication(Context ctx) {
        if (ctx == null) {
            return;
        }
        if (mApp != null) {
            return;
        }
        if (ctx instanceof Application) {
            mApp = (Application) ctx;
        } else {
            mApp = (Application) ctx.getApplicationContext();
        }
    }

    public static volatile Application mApp;
    public static IGlobal globalProvider;
    public IWXAPI wxApi;
    public volatile SoundPlayer signalPlayer;
    public WarnPlayer dataRecorder;
    public CollisionWarningVoice secondaryRecorder;
    public ActivityTracker activityTracker;
    public BleBroadcastReceiver bleReceiver;
    public static boolean carNumberTip;
    public static boolean pendingFlag;
    public static long serverTimeOffset;
    public static boolean serviceStarted;
    public static ThinkRideApp instance;
    /**
     * Set once saved devices have triggered BLE and service start-up in initDeviceAndPush; cleared
     * by releaseResources.
     */
    public static volatile boolean dataReady;
    public static int boardCount;
    /**
     * Defaults to 2 until setRouteType changes it.
     */
    public int routeType = 2;
    public boolean navigating;
    public SQAuthListener authListener; // 初始化成功
    public long authType;

    public static boolean isEnabled() {
        return true;
    }

    public static DaoSession getDaoSession() {
        return SQDBManager.getDaoSession();
    }


    public static ThinkRideApp getInstance() {
        return instance;
    }


    public IWXAPI getWxApi() {
        if (!hasWxApi()) {
            wxApi = WXAPIFactory.createWXAPI(requireApplication(), "YOUR_WECHAT_APP_ID", true);
            // 将应用的appId注册到微信
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        return wxApi;
    }

    public Activity getTopActivity() {
        if (activityTracker == null) {
            return null;
        }
        return activityTracker.getRunningActivity();
    }

    public void onBackPressed2() {
        if (activityTracker == null || activityTracker.getRunningActivity() == null) {
            return;
        }
        activityTracker.getRunningActivity().onBackPressed();
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    public LatLng getCurrentLocation() {
        return currentLocation;
    }

    /**
     * A non-empty theme cancels the pending install timeout. If timeout is true, it schedules a
     * new one 80 s out that clears the install state. An empty theme clears progress and the
     * installing theme immediately.
     */
    public static void setInstallTheme(String theme, boolean timeout) {
        installTheme = theme;
        LogWrapper.e("GlobalData", "THEME 设置安装状态---->>> "+theme+" - "+timeout);
        if (!TextUtils.isEmpty(installTheme)) {
            getInstance().getTimeoutHandler().removeMessages(1);
            if (timeout) {
                getInstance().getTimeoutHandler().sendEmptyMessageDelayed(1, 80000);
            }
        } else {
            installProgress = 0;
            installingTheme = null;
        }
    }

    public static volatile String installTheme = "";
    public static volatile int installProgress;
    public static DeviceTheme installingTheme;
    public static volatile int transferState;
    public static Handler timeoutHandler;
    public LatLng currentLocation;

    /**
     * Id of the theme last sent for install; the install result reports its task with it.
     */
    public static int spareCount;
    public static String currentActivity;

    /**
     * Remembers the resumed activity by its toString(), so isProtectedActivity can spare it.
     */
    public static void setCurrentActivity(Activity activity) {
        // Stores toString() rather than the object, so isProtectedActivity compares strings and no
        // activity reference is kept.
        currentActivity = activity == null ? null : activity.toString();
    }

    public static boolean isProtectedActivity(String activity) {
        return TextUtils.equals(currentActivity, activity);
    }

    public static void showNoDeviceTip(Context ctx) {
        TextDialogDelegate.show(ctx, ctx.getString(R.string.no_device_title), ctx.getString(R.string.no_device_content), ctx.getString(R.string.understood));
    }

    public static boolean isInstallingTheme(String tuc) {
        return TextUtils.equals(installTheme, tuc);
    }

    /**
     * Created on first use without a looper argument, so it binds to the calling thread's looper.
     * Message 1 clears the install state after the 80 s delay; message 2 sets transferState to 2.
     */
    public Handler getTimeoutHandler() {
        if (timeoutHandler == null) {
            timeoutHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 1:
                            LogWrapper.e("GlobalData", "install timeout =====>>> 安装超时 ");
                            installTheme = "";
                            installProgress = 0;
                            installingTheme = null;
                            break;
                        case 2:
                            transferState = 2;
                            LogWrapper.e("GlobalData", "transfer timeout =====>>> 传输完成后延迟设置后传输状态 ");
                            break;
                    }
                }
            };
        }
        return timeoutHandler;
    }

    /**
     * Restarts the 15 s countdown for message 2, replacing any pending one.
     */
    public static void scheduleInstallTimeout() {
        getInstance().getTimeoutHandler().removeMessages(2);
        getInstance().getTimeoutHandler().sendEmptyMessageDelayed(2, 15000);
    }

    public static CarInfo getCarInfo() {
        return getGlobalProvider().getCarInfo();
    }

    public static void setCarInfo(CarInfo info) {
        getGlobalProvider().setCarInfo(info);
    }

    public static Weather getDiffWeather() {
        return getGlobalProvider().getDiffWeather();
    }

    public static void toHome(Context ctx, int tabIndex, String filePath, Integer cacheType) {
        getGlobalProvider().toHome(ctx, tabIndex, filePath, cacheType);
    }

    public static void toPwdSetting(Context ctx, String loginPhone, String code) {
        getGlobalProvider().toPwdSetting(ctx, loginPhone, code);
    }

    public static void toPwdFetching(Activity act, int requestCode) {
        getGlobalProvider().toPwdFetching(act, requestCode);
    }

    public static void setServerTimeOffset(long m) {
        serverTimeOffset = m;
        SQSdk.log("服务器时间与本地时间差：" + m);
    }

    /**
     * Subtracts the stored offset; for example, local 10000 ms with offset 500 gives 9500.
     */
    public static long getServerTimeMillis() {
        return System.currentTimeMillis() - serverTimeOffset;
    }

    /**
     * Runs only in the main process with an external cache dir; otherwise the listener is never
     * called. On completion a start event is logged. When the saved version differs, an install
     * event carrying the previous version (empty on first install) is sent and the version is
     * saved, before the caller's listener runs.
     */
    public static void initEventTracking(EventTracking.InitListener listener) {
        if (AppUtil.isAppProcess(mApp) && requireApplication().getExternalCacheDir() != null) {
            EventtrackingHelper.init(requireApplication(), UrlConfig.getCommonUrl(), "web", AppVersionHolder.getVersionName(), String.valueOf(PreferencesManager.getUserUid()), getInstance().getFlavorCode(), new EventTracking.InitListener() {

                @Override
                public void onCompleted() {
                    EventtrackingHelper.addAPPEventStart();
                    String lastSaveVersion = PreferencesManager.getAppVersion();
                    // 当前版本没变，不做任何操作；
                    if (!AppVersionHolder.getVersionName().equals(lastSaveVersion)) {
                        // 如果上次版本号为空，说明为安装，使用空字符串；
                        if (TextUtils.isEmpty(lastSaveVersion)) {
                            EventtrackingHelper.addAPPEventInstall("");
                        } else {
                            EventtrackingHelper.addAPPEventInstall(lastSaveVersion);
                        }
                        PreferencesManager.setAppVersion(AppVersionHolder.getVersionName());
                    }
                    EventtrackingHelper.cancelInitListener();
                    listener.onCompleted();
                }
            });
        }
    }

    /**
     * True unless AutoConnectThread reports every device connected.
     */
    public static boolean isNotificationDisabled() {
        return !AutoConnectThread.allDevicesConnected();
    }

    public static void enableNotifications(ThinkRideApp mThinkRideApp) {
        mThinkRideApp.enableNotificationForProcess();
    }

    public static void startThemeInstall(String tuc) {
        setInstallTheme(tuc, true);
    }

    public void setAuthType(long authType) {
        this.authType = authType;
    }

    public void setFlavorCode(String flavorUniCode) {
        flavorCode = flavorUniCode;
    }

    public String getFlavorCode() {
        return flavorCode;
    }

    public static IDiffBusiness getDiffBusiness() {
        return diffBusiness;
    }

    public final boolean hasWxApi() {
        return wxApi != null;
    }

    public static void registerBleFor(ThinkRideApp app, Context mApp) {
        app.registerBle(mApp);
    }

    public boolean isInNavi() {
        return navigating;
    }

    public void setInNavi(boolean m) {
        this.navigating = m;
        TraceLog.log("设置导航状态： " + m);
    }

    public static boolean isNavigatingOf(ThinkRideApp app) {
        return app.navigating;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int type) {
        routeType = type;
    }

    public SQAuthListener getAuthListener() {
        return authListener;
    }

    public static NaviMapSender setRoadNavi(NaviMapSender navigator) {
        roadNavi = navigator;
        return navigator;
    }

    public static IGlobal getGlobalProvider() {
        return globalProvider;
    }

    public boolean hasRoadNavi() {
        return roadNavi != null;
    }

    public static NaviMapSender getRoadNavi() {
        return roadNavi;
    }

    public static IGlobal getGlobal() {
        return globalProvider;
    }

    public static Application requireApplication() {
        return mApp;
    }

    public static Application getApplication() {
        return mApp;
    }

    public static String getToken3() {
        return getAccount().getToken();
    }

    public static BaseAccount getAccount() {
        return getGlobalProvider().getAccount();
    }

    public WarnPlayer getRoadNaviSession() {
        return dataRecorder;
    }

    public CollisionWarningVoice getSecondaryRecorder() {
        return secondaryRecorder;
    }

    public static String getAccountName2() {
        return getAccount().getAccountName();
    }

    /**
     * API 28+ reads the process name directly; older APIs scan running processes for this pid.
     * Notifications and the mobile-network thread start unless the name ends with ":wifi"; an
     * unknown name is treated as the main process.
     */
    public final void enableNotificationForProcess() {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            Context baseContext = mApp;
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) baseContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            processName = null;
            for (ActivityManager.RunningAppProcessInfo appInfo : mActivityManager.getRunningAppProcesses()) {
                if (appInfo.pid == pid) {
                    processName = appInfo.processName;
                }
            }
        }
        // ":wifi" 子进程中不启用
        if (TextUtils.isEmpty(processName) || !processName.endsWith(":wifi")) {
            AppUtil.enableNotification(mApp);
            new MobileNetworkThread().start();
        }
    }

    /**
     * Registers only once. DeviceWrapper is initialised before the receiver can deliver events.
     */
    public final void registerWifiReceiver() {
        if (wifiReceiver != null) {
            return;
        }
        // 初始化参数
        DeviceWrapper.INSTANCE.init();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        wifiReceiver = new WifiStateReceiver();
        mApp.registerReceiver(wifiReceiver, filter);
    }

    public WifiStateReceiver wifiReceiver;

    public static boolean hasInstallTheme() {
        return !TextUtils.isEmpty(installTheme);
    }

    /**
     * A new receiver is created on each call. API 33+ requires an explicit export flag when
     * registering, so RECEIVER_EXPORTED is passed there.
     */
    public final void registerBle(Context context) {
        bleReceiver = new BleBroadcastReceiver();
        IntentFilter bleFilter = new IntentFilter();
        bleFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        bleFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        bleFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        bleFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(bleReceiver, bleFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(bleReceiver, bleFilter);
        }
    }

    /**
     * Unregisters only when a receiver is held, then always clears the field.
     */
    public void unregisterBle(Context context) {
        BleBroadcastReceiver receiver = bleReceiver;
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        bleReceiver = null;
    }

    public List<Activity> getActivityList() {
        if (activityTracker != null) {
            return activityTracker.getActivities();
        }
        return null;
    }

    public SQFrameActivity getNavigationHost() {
        if (activityTracker != null) {
            return activityTracker.getHomeActivity();
        }
        return null;
    }

    public static void toProtocol(Context ctx, int home, String url, boolean cache, UseGuide o) {
        getGlobalProvider().toProtocol(ctx, home, url, cache, o);
    }

    /**
     * Matches exact classes only, so a subclass of cls does not count; any exception yields false.
     */
    public boolean isActivityOpen(Class<?> cls) {
        try {
            if (activityTracker == null) {
                return false;
            }
            if (activityTracker.getActivities() == null || activityTracker.getActivities().size() == 0) {
                return false;
            }
            for (Activity activity : activityTracker.getActivities()) {
                if (activity.getClass() == cls) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;

    }

    public static boolean checkUpdateRiding(ISQLocation location, float distance) {
        return getGlobalProvider().checkUpdateRiding(location, distance);
    }

    public static Call<ProductInfoResponse> fetchProductInfo(String cv, String pd, String alias, String tuc) {
        return getGlobalProvider().getProductInfo(ProductInfoResponse.class, getToken3(), cv, pd, alias, tuc);
    }

    public static Flowable<JsonObject> appUpgrade(String s, String s1, String s2) {
        return getGlobalProvider().appUpgrade(s, s1, s2);
    }

}
