/*
 * Implements the SdkApi entry points on top of app-wide helpers. authenticate() loads the auth key
 * and initializes the app. login(), startPage() and setStartPageListener() first run
 * AuthManager.authenticate and continue in its success callback, passing failure codes to the
 * caller's listener. attachActivity() arranges for projection and mobile control to start when
 * Wi-Fi connects, and startService() starts background work once per cycle. release() tears down
 * scanning, navigation, services and event registrations, and clears the projectionStarted,
 * mobileServiceStarted and released flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.business.imp.DefaultDiffBusiness;
import com.pelnorex.thinkride.util.ManifestUtil;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.map.common.SQNavigationManage;
import com.cytefen.thinkride.flavor.SqGlobal;
import com.cytefen.thinkride.ft.bluetooth.service.BleService;
import com.cytefen.thinkride.ft.frame.SQFrameActivity;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.process.service.MobileControlService;
import com.cytefen.thinkride.ft.process.service.WifiControlService;
import com.cytefen.thinkride.ft.projection.service.ProjectionService;
import com.cytefen.thinkride.manager.AsrService;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.sdk.imp.SQFunctionOptions;
import com.cytefen.thinkride.sdk.imp.SQWifiConnectListener;
import com.cytefen.thinkride.sdk.login.SQLoginListener;
import com.cytefen.thinkride.sdk.start.SQStartPageListener;
import com.cytefen.thinkride.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

public final class SqSdkImpl implements SdkApi {


    /**
     * Created lazily by getSdkConfig() and shared across all instances.
     */
    public static HomeFunctionItem sdkInstance;

    public SQFunctionOptions functionOptions;

    @Override
    public void authenticate(Context context, SQAuthListener authListener) {
        if (context == null) {
            throw new NullPointerException("context can not be null");
        }
        // The manifest key is read only while no key is set, so a key set earlier is kept.
        if (AuthManager.getAuthKey() == null) {
            String authKey = ManifestUtil.getMetaData(context, "SQ_APP_KET");
            AuthManager.setAuthKey(authKey);
        }
        if (SQSdk.isDebug()) {
            SQSdk.log(AppUtil.getCurrentProcessName() + "SQSdkImp " + " init ");
        }
        // initialize() receives the caller's listener; the authenticate call gets its own
        // SqAuthCallbackForwarder.
        ThinkRideApp.initialize(context, new SqGlobal(), new DefaultDiffBusiness(), authListener);
        AuthManager.authenticate(new SqAuthCallbackForwarder());
        SQSdk.getSQDataOperator();
    }

    @Override
    public void attachActivity(Activity activity) {
        // Each call registers a new listener that keeps a weak reference to this activity.
        autoConnectCertifiedDevice();
        // Held weakly so the listener does not keep a destroyed activity alive. startProjection is
        // skipped once the activity is collected or finishing.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        //这个是通过外界传入的activity，然后设置监听，当wifi连接成功的时候，启动投屏
        SQSdk.getSQInterfaceOperator().setSQWifiConnectListener(new SQWifiConnectListener() {

            @Override
            public void onWifiConnected() {
                Activity current = activityRef.get();
                if (current != null && !current.isFinishing()) {
                    startProjection(current);
                }
            }

            @Override
            public void onWifiDisConnected() {

            }
        });
    }

    @Override
    public void login(String userUniqueId, String userTokenKey, SQLoginListener listener) {
        // Login only proceeds after authentication succeeds. An auth failure is passed on with its
        // code and message.
        AuthManager.authenticate(new SQAuthListener() {
            @Override
            public void authFailed(int code, String msg) {
                if (listener != null) {
                    listener.onFailed(code, msg);
                }
            }

            @Override
            public void authSuccessful() {
                enterWithLoginListener(userUniqueId, userTokenKey, listener);
            }
        });
    }

    public static void enterWithLoginListener(String userUniqueId, String userTokenKey, SQLoginListener listener) {
        performLogin(userUniqueId, userTokenKey, listener);
    }

    @Override
    public void stopService() {
        // Records privacy consent and initializes the app services the first time; once consent is
        // saved this does nothing.
        if (!PreferencesManager.getPrivacyAgreed()) {
            PreferencesManager.savePrivacyAgreed(true);
            ThinkRideApp.getInstance().initServices();
        }
    }

    @Override
    public void release() {
        TraceLog.log("SQSdkImp release");
        // Clearing released lets startService() run its setup again, and clearing the other two
        // flags lets projection and mobile control start again.
        released = false;
        projectionStarted = false;
        mobileServiceStarted = false;
        AppUtil.stopScanThread();
        ConnectHelper.getInstance().stopScan("sdk release ");
        ThinkRideApp new_instance = ThinkRideApp.getInstance();
        // Navigation teardown and the final releaseResources() only run when an app instance
        // exists.
        if (new_instance != null) {
            SQNavigationManage.getNavigation().stopNavigation();
            SQNavigationManage.getNavigation().destroyNavi();
            SQNavigationManage.getNavigation().releaseNavigation(ThinkRideApp.getApplication());
            SQNavigationManage.release();
        }

        ConnectHelper.getInstance().clearAllDevices();
        if (ThinkRideApp.getApplication() != null) {
            Context context = ThinkRideApp.getApplication().getApplicationContext();
            AppUtil.stopService(context, MobileControlService.class);
            AppUtil.stopService(context, WifiControlService.class);
            AppUtil.stopService(context, BleService.class);
            AppUtil.stopService(context, ProjectionService.class);
            AppUtil.stopService(context, AsrService.class);
            PhoneStateMonitor.release();
        }

        // Posted before the EventBus unregistrations below.
        EventBus.getDefault().post(new ProjectionMessage(1));
        DeviceWrapper.INSTANCE.unregisterEventBus();
        Riding.INSTANCE.unregisterEventBus();

        if (new_instance != null) {
            new_instance.releaseResources();
        }

    }


    public static HomeFunctionItem getSdkConfig() {
        // Built on the first call and reused afterwards.
        if (sdkInstance == null) {
            sdkInstance = factory();
        }
        return sdkInstance;
    }

    public static HomeFunctionItem factory() {
        // The log only records whether the flavor code equals "XXKJ"; the built item is the same
        // either way.
        SQSdk.log("factory " + TextUtils.equals("XXKJ", ThinkRideApp.getInstance().getFlavorCode()));
        return new HomeFunctionItem.HomeFunctionItemBuilder()
                .setVisible(false)
                .setShowBadge(true)
                .setPinned(true)
                .build();
    }

    public static void enterStartPage(SQStartPageListener listener) {
        checkStartPage(listener);
    }
    public static void checkStartPage(SQStartPageListener listener) {
        // When logged in, opens the home screen and reports success. Otherwise it reports failure
        // code 4 without opening anything.
        if (LoginUtil.isLoggedIn()) {
            openHomeIfLoggedIn();
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            if (listener != null) {
                listener.onFailed(4);
            }
        }
    }

    public static void showHomePage() {
        openHomeIfLoggedIn();
    }

    public static void openHomeIfLoggedIn() {
        if (!LoginUtil.isLoggedIn()) return;
        launchFrameActivity();
    }

    public static void launchFrameActivity() {
        Intent intent = new Intent(ThinkRideApp.getApplication(), SQFrameActivity.class);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ThinkRideApp.getApplication().startActivity(intent);
    }


    public void startProjection(Activity activity) {
        // A null activity is only logged.
        if (activity == null) {
            SQSdk.log("Activity cannot be empty");
            return;
        }
        // When not logged in, token invalidity is reported and nothing is started.
        if (!SQSdk.isLogin()) {
            ((SQInterfaceImpl) SQSdk.getSQInterfaceOperator()).notifyTokenInvalidity();
            return;
        }

        // The service starts only when neither the flag nor the system shows it running. If it is
        // already running, the flag stays false, so a later call checks again. Mobile control is
        // attempted either way.
        if (!projectionStarted) {
            Intent intentService = new Intent(activity, ProjectionService.class);
            if (!AppUtil.isServiceRunning(activity, ProjectionService.class)) {
                projectionStarted = true;
                activity.startService(intentService);
            } else {
                projectionStarted = false;
            }
        }
        startMobileControl(activity);
    }

    public boolean projectionStarted;


    public final void startMobileControl(Activity activity) {
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        // Mobile control also needs connected Wi-Fi. Without it the call returns and the flag
        // stays false, so a later call can retry.
        if (!WifiHelper.getInstance().isWifiConnected()) {
            return;
        }
        // Starts the mobile service at most once until release() clears the flag.
        if (mobileServiceStarted) {
            return;
        }
        mobileServiceStarted = true;
        MobileControlService.startMobileService(activity.getApplicationContext());
    }

    public boolean mobileServiceStarted;


    /**
     * Set by startService(), reported by isStarted() and cleared by release().
     */
    public boolean released = false;


    @Override
    public boolean isStarted() {
        return released;
    }

    @Override
    public void startService() {
        // The flag is set before the work, so repeat calls return at once until release() clears
        // it.
        if (released) return;
        released = true;
        ThinkRideApp.getInstance().initAfterPrivacy();
        DeviceStateTracker dataOperator = (DeviceStateTracker) SQSdk.getSQDataOperator();
        dataOperator.register();

        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        // The Wi-Fi worker starts only for a device whose certified value is 1 and that has saved
        // auto Wi-Fi info.
        if (device != null && device.getIsItCertified() == 1 && AppUtil.getAutoWifiInfo(device) != null) {
            WifiHelper.getInstance().startWorker();
        }
    }

    public final void autoConnectCertifiedDevice() {
        // Needs both privacy consent and login.
        if (!PreferencesManager.getPrivacyAgreed()) {
            return;
        }
        if (!isLogin()) {
            return;
        }
        new Thread(() -> {
            try {
                // The background thread waits 1.5 s before reading the current device, then
                // resumes the Wi-Fi worker if that device is certified. An interrupt during the
                // wait ends the thread with a RuntimeException.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
            if (device != null && device.getIsItCertified() == 1) {
                WifiHelper.getInstance().resumeWorker();
            }
        }
        ).start();
    }

    public final SQFunctionOptions createFunctionOptions() {
        return new SQFunctionOptions.Builder()
                .setModelIsShowDeviceList(true)
                .setModelIsShowTirePressure(true)
                .setModelIsShowRideStart(true)
                .setModelIsShowMap(true)
                .setModelIsShowDvr(true)
                .setModelIsShowScreenSaver(true)
                .build();
    }

    @Override
    public boolean isLogin() {
        return LoginUtil.isLoggedIn();
    }

    @Override
    public void logout() {
        LoginUtil.clearAccount();
    }

    @Override
    public SQFunctionOptions getFunctionOptions() {
        // Defaults are built on first read, so setting null brings them back on the next read.
        if (functionOptions == null) {
            functionOptions = createFunctionOptions();
        }
        return functionOptions;
    }

    @Override
    public void setFunctionOptions(SQFunctionOptions functionOptions) {
        this.functionOptions = functionOptions;
    }

    @Override
    public void setStartPageListener(SQStartPageListener listener) {
        // After authentication, success depends only on whether a user is already logged in; no
        // login is attempted here.
        AuthManager.authenticate(new SQAuthListener() {
            @Override
            public void authSuccessful() {
                enterStartPage(listener);
            }

            @Override
            public void authFailed(int code, String msg) {
                if (listener != null) {
                    listener.onFailed(code);
                }
            }
        });
    }

    @Override
    public void startPage(String userUniqueId, String userTokenKey, SQStartPageListener listener) {
        // Authenticates first, then logs in with the given account or reuses the current session.
        AuthManager.authenticate(new SQAuthListener() {
            @Override
            public void authSuccessful() {
                enterStartPageWithAccount(userUniqueId, userTokenKey, listener);
            }

            @Override
            public void authFailed(int code, String msg) {
                if (listener != null) {
                    listener.onFailed(code);
                }
            }
        });
    }

    public static void enterStartPageWithAccount(String userUniqueId, String userTokenKey, SQStartPageListener listener) {
        loginAndEnter(userUniqueId, userTokenKey, listener);
    }

    public static void loginAndEnter(String userUniqueId, String userTokenKey, SQStartPageListener listener) {
        // An empty or null id fails with code 3 before any login attempt.
        if (!isValidUserId(userUniqueId)) {
            if (listener != null) {
                listener.onFailed(3);
            }
            return;
        }
        // If already logged in as the same id, the home screen opens without a new login. For
        // example, when logged in as "a", a call with "a" skips LoginUtil.login, while a call with
        // "b" logs in again.
        if (LoginUtil.isLoggedIn() && TextUtils.equals(userUniqueId, ThinkRideApp.getAccount().getIdentificationCode())) {
            openHomeIfLoggedIn();
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            LoginUtil.login(userUniqueId, userTokenKey, new SQLoginListener() {
                @Override
                public void onSuccess() {
                    showHomePage();
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Only the code is passed on, because the start-page listener takes no
                    // message.
                    if (listener != null) {
                        listener.onFailed(code);
                    }
                }
            });
        }
    }

    public static boolean isValidUserId(String userId) {
        // TextUtils.isEmpty treats null as empty, so null ids are invalid too.
        return !TextUtils.isEmpty(userId);
    }

    public static void performLogin(String userUniqueId, String userTokenKey, SQLoginListener listener) {

        if (!isValidUserId(userUniqueId)) {
            if (listener != null) {
                // Code 3 marks a missing id here as in loginAndEnter, with a message added.
                listener.onFailed(3, "userUniqueId is null");
            }
            return;
        }

        LoginUtil.login(userUniqueId, userTokenKey, listener);
    }

    public static String getUserIdentificationCode() {
        // Returns an empty string when no account is loaded.
        if (ThinkRideApp.getAccount() == null) {
            return "";
        }
        return ThinkRideApp.getAccount().getIdentificationCode();
    }
}
