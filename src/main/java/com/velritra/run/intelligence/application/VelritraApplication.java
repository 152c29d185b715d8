/*
 * Sets up process-wide state when the app process starts. onCreate seeds defaults in preferences
 * (function settings and three BLE UUIDs), applies the saved locale, and configures the shared
 * HTTP client, the BLE handler, push, image loading and several vendor SDKs. The static block
 * registers the default pull-to-refresh header and footer before any refresh layout is built. The
 * four manager getters create their objects lazily on first call, using double-checked locking on
 * the class lock over volatile fields. getInstance returns the object stored in onCreate, so it is
 * null before onCreate runs.
 */
package com.velritra.run.intelligence.application;

import android.content.Context;
import android.content.res.Configuration;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.pelvivo.manager.CommandDistributionServices;
import com.renmelor.tailingdvrsdk.dvr.DvrUseCase;
import com.renlatec.ble_new.util.BleHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.ble.velritra.VelritraBle;
import com.velritra.run.intelligence.ble.velritra.VelritraBleCmd;
import com.velritra.run.intelligence.ble.velritra.broadcast.BleBroadcastReceiver;
import com.velritra.run.intelligence.es.EsApp;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.util.GlideImageLoader;
import com.velritra.run.intelligence.model.util.ImageLoaderConfig;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.SDKUtil;
import com.velritra.run.intelligence.qyapi.QYOptionsUtil;
import com.velritra.run.intelligence.tlink_ble.TLinkBleManager;
import com.velritra.run.intelligence.tlink_ble.TLinkBleManagerQgj;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.cytefen.thinkride.sdk.imp.SQFunctionOptions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class VelritraApplication extends EsApp {
    private static final String TAG = "VelritraApplication";
    private static VelritraApplication mInstance;
    /**
     * volatile is required for the double-checked locking below, so that a thread skipping the
     * lock never sees a reference to a half-built object.
     */
    private volatile CommandDistributionServices distributionServices = null;
    private volatile VelritraBleManager velritraBleManager = null;
    private volatile TLinkBleManager tLinkBleManager = null;
    private volatile TLinkBleManagerQgj tLinkBleManagerQgj = null;

    static {
        // Runs when the class loads, before onCreate, so every SmartRefreshLayout created
        // afterwards that sets no header of its own gets one from these creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Called once per layout, so each layout is given the accent color and white as
                // its primary colors.
                layout.setPrimaryColorsId(R.color.colorAccent, android.R.color.white);
                return new MaterialHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Creates nothing; it only returns the field written in onCreate.
     */
    public static synchronized VelritraApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Runs first, so that the function-settings bean is saved before any other setup step.
        initAppFunctionDefaultData();

        ImageLoader.getInstance().init(ImageLoaderConfig.fromContext(this).getImageLoaderConfiguration());
        // Each of the three UUIDs is written only when nothing is stored, so a value saved later
        // is kept across restarts.
        if (PrefsUtil.getBleServiceUuid() == null) {
            PrefsUtil.saveBleServiceUuid("0000fee5-0000-1000-8000-00805f9b34fb");
        }
        if (PrefsUtil.getBleReadUuid() == null) {
            PrefsUtil.saveBleReadUuid("0000feb6-0000-1000-8000-00805f9b34fb");
        }
        if (PrefsUtil.getBleWriteUuid() == null) {
            PrefsUtil.saveBleWriteUuid("0000feb5-0000-1000-8000-00805f9b34fb");
        }

        languageWork();

        initOkGo();

        BleHandler.getInstance().init(this, new VelritraBle(), new VelritraBleCmd(), new BleBroadcastReceiver());

        CommandDistributionServices.init(this, "YOUR_BLE_SDK_LICENSE_TOKEN");

        // true is passed as the default value for the first-login flag; while the flag is true the
        // un-agreed push setup runs instead of initPush.
        if (PrefsUtil.getIsFirstLogin(true)) {
            SDKUtil.getInstance().initPushUnAgree();
        } else {
            SDKUtil.getInstance().initPush();
        }

        // A VmPolicy built with no options turns on no checks and no penalties, replacing whatever
        // VM policy was set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        DvrUseCase.initialize(this);

        DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));

        // The function options are set only inside authSuccessful; a failed authentication is only
        // logged and leaves the options unchanged.
        SQSdk.init(this, new SQAuthListener() {
            @Override
            public void authFailed(int code, String message) {
                Log.e("SDK===", "authFailed: " + code + "  s: " + message);
            }

            @Override
            public void authSuccessful() {
                Log.e("SDK===", "authSuccessful: ");
                SQFunctionOptions sqFunctionOptions = new SQFunctionOptions.Builder()
                        .setModelIsShowDeviceList(false)
                        .setModelIsShowMap(false)
                        .setModelIsShowRideStart(false)
                        .setModelIsShowTirePressure(false)
                        .build();
                SQSdk.setSQFunctionOptions(sqFunctionOptions);
                SQSdk.getSQFunctionOptions().setSupportMoreDevice(false);
            }
        });

        SQSdk.getSQBleOperator().setSQBleScanMode(3);

        // GlideImageLoader is the image loader handed to the Unicorn SDK.
        Unicorn.config(this, QYOptionsUtil.QY_KEY, QYOptionsUtil.options(), new GlideImageLoader(this));
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the object exists, and the
     * inner check stops two threads that both saw null from creating two instances. All four
     * getters lock the same class object.
     */
    public CommandDistributionServices getBleServiceInstance() {
        if (distributionServices == null) {
            synchronized (VelritraApplication.class) {
                if (distributionServices == null) {
                    distributionServices = new CommandDistributionServices(this);
                }
            }
        }
        return distributionServices;
    }

    public VelritraBleManager getVelritraBleManager() {
        if (velritraBleManager == null) {
            synchronized (VelritraApplication.class) {
                if (velritraBleManager == null) {
                    velritraBleManager = new VelritraBleManager(this);
                }
            }
        }
        return velritraBleManager;
    }

    public TLinkBleManager getTLinkBleManager() {
        if (tLinkBleManager == null) {
            synchronized (VelritraApplication.class) {
                if (tLinkBleManager == null) {
                    // Unlike the other three managers, this one is built without the application
                    // context.
                    tLinkBleManager = new TLinkBleManager();
                }
            }
        }
        return tLinkBleManager;
    }

    public TLinkBleManagerQgj gettLinkBleManagerQgj() {
        if (tLinkBleManagerQgj == null) {
            synchronized (VelritraApplication.class) {
                if (tLinkBleManagerQgj == null) {
                    tLinkBleManagerQgj = new TLinkBleManagerQgj(this);
                }
            }
        }
        return tLinkBleManagerQgj;
    }

    /**
     * ok-go初始化操作
     */
    private void initOkGo() {
        // Common headers are sent with every OkGo request; the AUTH_TOKEN value is read from
        // SPUtils once, at startup.
        HttpHeaders headers = new HttpHeaders();
        headers.put("Api-Version", "3.0.0");
        headers.put("Accept-Language", "zh_CN");
        headers.put("Zone-id", "UTC+08:00");
        headers.put("Content-Type", "application/json");
        headers.put("AUTH_TOKEN", SPUtils.getInstance().getString("changeToken"));
        // setRetryCount(3) makes OkGo retry a failed request up to three times.
        OkGo.getInstance().init(this).setRetryCount(3).addCommonHeaders(headers);
    }


    /**
     * Reads the first line of /proc/<pid>/cmdline. That file separates arguments with NUL bytes,
     * and trim() strips trailing NULs because it removes every character at or below U+0020.
     * Returns null when the file is empty (readLine gives null) or when any error is thrown.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                // reader stays null if the FileReader constructor threw, so it is only closed
                // after it was opened.
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initAppFunctionDefaultData() {
        FunctionSettingsBean bean = PrefsUtil.getFunctionSettingsBean();
        if (bean == null) {
            // Used only when no bean is stored yet; in either case the bean is saved back, so a
            // stored bean is rewritten unchanged.
            bean = new FunctionSettingsBean("1", "1", "0", "2");
        }
        PrefsUtil.saveFunctionSettingsBean(bean);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Only delegates; no locale wrapping is applied to the application's base context.
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored locale after a configuration change, since the new configuration
        // carries the system locale.
        languageWork();
    }

    private void languageWork() {
        LanguageUtil.updateLocale(this, LanguageUtil.getLocale(this));
    }
}
