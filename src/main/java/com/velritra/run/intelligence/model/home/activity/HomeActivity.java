/*
 * Hosts the app's main screen: a bottom RadioGroup switches among six fragments that share one
 * FrameLayout, and tabs are hidden and shown rather than replaced. On startup the activity records
 * map privacy consent, starts the location service, registers the WeChat API, obtains a push
 * registration id for the device's push channel and starts BLE scanning. Most later work arrives
 * as integer-tagged EventBus events on the main thread, such as tab jumps, saving push ids, BLE
 * reconnects, dialogs and app updates. Updates go to the brand's app store when it is installed.
 * Otherwise the APK is downloaded directly, and its signature is compared with the installed app's
 * before install.
 */
package com.velritra.run.intelligence.model.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.hihonor.push.sdk.HonorPushClient;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.util.HandlerUtil;
import com.renlatec.util.Util;
import com.qiyukf.unicorn.api.Unicorn;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.ble.velritra.VelritraBle;
import com.velritra.run.intelligence.ble.velritra.VelritraBleCmd;
import com.velritra.run.intelligence.databinding.ActivityHomeTlBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.fragment.CircleFragment;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;
import com.velritra.run.intelligence.model.home.fragment.ServiceFragment;
import com.velritra.run.intelligence.model.home.fragment.ShopFragment;
import com.velritra.run.intelligence.model.home.fragment.UnControlFragment;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.ServiceViewModel;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.SalesOutletsActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.FormatUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.PushBrandUtil;
import com.velritra.run.intelligence.model.util.SdUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.UpadteDownloadUtils;
import com.velritra.run.intelligence.model.util.WebCameraHelper;
import com.velritra.run.intelligence.service.ServiceManager;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.view.dialog.DialogBindCarTips;
import com.velritra.run.intelligence.view.dialog.DialogTipsBindTips;
import com.velritra.run.intelligence.view.dialog.DialogTipsShare;
import com.velritra.run.intelligence.view.dialog.DownloadCircleDialog;
import com.velritra.run.intelligence.view.dialog.NearbySalesOutletsDialogViewModel;
import com.velritra.run.intelligence.view.dialog.VersionUpgradeDialog;
import com.velritra.run.intelligence.view.dialog.VersionUpgradeViewModel;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.hgj.jetpackmvvm.demo.app.util.VersionManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeActivity extends BaseActivityNew implements EasyPermissions.PermissionCallbacks {
    private ActivityHomeTlBinding mBinding;
    private HomeViewModel mViewModel;
    /**
     * Fixed order set by setupFragment: 0 CircleFragment, 1 ShopFragment, 2 ControlFragment, 3
     * UnControlFragment, 4 ServiceFragment, 5 MineFragment. The tab listener and switchContent
     * index into it, so reordering changes which fragment every tab shows.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * The fragment now visible. switchContent hides it before showing the next one, and
     * onActivityResult compares against it to choose which tagged fragment receives results.
     */
    private Fragment mCurrentFragment;
    /**
     * True during the 2000 ms after a first back press; a second press inside that window finishes
     * the activity. CloseApp clears it.
     */
    private boolean isExit = false;
    private CloseApp closeApp = new CloseApp();
    private IWXAPI iwxapi;
    private VersionUpgradeViewModel versionUpgradeViewModel;
    private VersionUpgradeDialog versionUpgradeDialog;
    private NearbySalesOutletsDialogViewModel dialogViewModel;
    private DialogBindCarTips dialog;
    /**
     * Taken from the application object, so the same manager is shared with the rest of the app
     * rather than created here.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Created on the first BaseEvent 82 and reused for every later one.
     */
    DialogTipsBindTips dialogTipsBindTips;

    private Timer mTimer;//连接ble的定时器

    /**
     * The home screen's HomeViewModel, scoped to the activity, so its fragments share it.
     */
    public static HomeViewModel obtainViewModel(FragmentActivity activity) {
        // Passing the activity as owner returns the same instance that onCreate stores in
        // mViewModel.
        return new ViewModelProvider(activity).get(HomeViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Consent and the location service are set up before the layout is inflated and before
        // super.onCreate, so they are already in place when any view or base-class setup runs.
        initServiceManager();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home_tl);
        // The binding and the view models are assigned before super.onCreate. init and
        // setEventListener read them, so they are ready if the base class calls those hooks during
        // its own onCreate.
        mViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mBinding.setViewModel(mViewModel);
        versionUpgradeViewModel = new ViewModelProvider(this).get(VersionUpgradeViewModel.class);
        dialogViewModel = new ViewModelProvider(this).get(NearbySalesOutletsDialogViewModel.class);
        // The same app id is used to create and to register the API. setupFragment passes this
        // instance on to CircleFragment and ShopFragment.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true); // 初始化微信api
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        super.onCreate(savedInstanceState);
        // Each push channel reports its id by posting BaseEvent 262, which onSubscribe(BaseEvent)
        // decodes and saves.
        initSharePush();//获取推送的RegId

        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        velritraBleManager.registerBroadcastReceiver();

        Unicorn.initSdk();
    }

    @Override
    public void init() {
        //-----------------扫描连接设备相关
        //获取扫描连接指令
        BleHandler.getInstance().getMatchBleDeviceAndConn(PrefsUtil.getCarControlInfo().getBtname());
        // Builds the six-entry fragment list that the tab listener indexes, and shows the control
        // fragment first.
        setupFragment();
        Util.showLogDebug("home onViewCreated");
        //获取城市信息
        mViewModel.getCitysData();
        mViewModel.initData();
        mViewModel.getFunctionSettingData();
        mViewModel.getPlatfromAuth();
        mViewModel.getUserDetailInfo();

        //X5内核初始化
        initTBS();
        //腾讯bugly初始化
        initTencentBugly();
    }

    /**
     * 腾讯bugly初始化
     */
    private void initTencentBugly(){
        //1.参数1:context 2.参数2:腾讯的bugly账号申请的APP_ID,3.参数3:是否开启调试
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //设置用户id
        CrashReport.setUserId(PrefsUtil.getAccount());
    }

    /**
     * Only the two X5 options put into this map are passed to QbSdk.initTbsSettings.
     */
    public void initTBS() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        //x5内核初始化接口
        QbSdk.initTbsSettings(map);
    }

    @Override
    public void setEventListener() {
        // Each checked button maps to a fixed index in mFragments; rb_service uses 4 and rb_mine
        // uses 5. A fast repeat on the same button, as judged by DoubleClickUtils, is ignored.
        // Checking a button programmatically also comes through here, so events change tabs by
        // checking buttons.
        mBinding.rgNav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LogUtil.i("zxu_bind", "---------------------------------  onCheckedChanged radioButtonId:" + checkedId);
                switch (checkedId) {
                    case R.id.rb_circle:
                        if (!DoubleClickUtils.isFastDoubleClick(R.id.rb_circle)) {
                            switchContent(mFragments.get(0), 0);
                        }
                        break;
                    case R.id.rb_shop:
                        if (!DoubleClickUtils.isFastDoubleClick(R.id.rb_shop)) {
                            switchContent(mFragments.get(1), 1);
                        }
                        break;
                    case R.id.rb_control:
                        if (!DoubleClickUtils.isFastDoubleClick(R.id.rb_control)) {
                            switchContent(mFragments.get(2), 2);
                        }
                        break;
                    case R.id.rb_control_un:
                        if (!DoubleClickUtils.isFastDoubleClick(R.id.rb_control_un)) {
                            switchContent(mFragments.get(3), 3);
                        }
                        break;
                    case R.id.rb_mine:
                        if (!DoubleClickUtils.isFastDoubleClick(R.id.rb_mine)) {
                            // EventBus delivers MAIN-mode events immediately when they are posted
                            // from the main thread. Subscribers to BaseEvent 665 here, and to
                            // ServiceViewModel.Event 1002 in the service case, therefore run
                            // before the fragment switch.
                            EventBus.getDefault().post(new BaseEvent(665));
                            switchContent(mFragments.get(5), 5);
                        }
                        break;
                    case R.id.rb_service:
                        if (!DoubleClickUtils.isFastDoubleClick(R.id.rb_service)) {
                            EventBus.getDefault().post(new ServiceViewModel.Event(1002));
                            switchContent(mFragments.get(4), 4);
                        }
                        break;
                }
            }
        });
        // Each callback fires when its observable field in the dialog view model changes.
        // onDestroy removes all four again.
        versionUpgradeViewModel.cancelEvent.addOnPropertyChangedCallback(mVersionUpgradeCancelEventCallback);
        versionUpgradeViewModel.updateEvent.addOnPropertyChangedCallback(mAppUpdateEventCallback);
        dialogViewModel.cancelEvent.addOnPropertyChangedCallback(mDialogCancelEventCallback);
        dialogViewModel.confirmEvent.addOnPropertyChangedCallback(mDialogConfirmEventCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(HomeViewModel.Event event) {
        // Tags are integers posted with HomeViewModel.Event; a tag with no case does nothing.
        switch (event.getTag()) {
            case 1003:
                // The dialog is shown only when the server's version code, parsed with
                // Integer.valueOf, is greater than 1063.
                if (Integer.valueOf(mViewModel.versionBean.get().getVersionCode()) > 1063) {
                    versionUpgradeViewModel.versionStr.set(mViewModel.versionBean.get().getVersionName());
                    // The two characters backslash and n in the server text become a real line
                    // break, so the text "a\nb" sent literally shows on two lines.
                    versionUpgradeViewModel.contentStr.set(mViewModel.versionBean.get().getContent().replace("\\n", "\n"));
                    versionUpgradeViewModel.isForcedUpdate.set(Boolean.valueOf(mViewModel.versionBean.get().getIsForcedUpdate()));
                    // The dialog is built once with the shared view model and reused. Later 1003
                    // events only refresh the fields above and show it again.
                    if (versionUpgradeDialog == null)
                        versionUpgradeDialog = new VersionUpgradeDialog(mActivity, versionUpgradeViewModel);
                    versionUpgradeDialog.show();
                }
                break;
            case 1002:
                showJumpToFunctionSettingPage(getString(R.string.dialog_function_setting_no_location));
                break;
            case 1005:
                setAliasPush(PrefsUtil.getUid());
                break;
            case 1001:
                delAliasPush(PrefsUtil.getUid());
                break;
            case 1004: {
                // Returns when no shared-car info is loaded. Otherwise the share dialog opens 2000
                // ms later through HandlerUtil, which receives the activity's weak reference. The
                // shared info is read again when the delay ends.
                if (mViewModel.findSharedCarInfoBean.get() == null) return;
                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                    @Override
                    public void todo() {
                        CarControlInfoBean bean = mViewModel.carControlInfoBeanField.get();
                        IntentMsg msg = null;
                        // The car id and nickname are passed only when the current car is bound;
                        // otherwise the dialog receives a null message.
                        if (bean != null && bean.getBindingCar()) {
                            msg = new IntentMsg();
                            msg.carId = bean.getCarId();
                            msg.controlCarNickName = bean.getCarNickName();
                        }
                        new DialogTipsShare(mActivity, mViewModel.findSharedCarInfoBean.get().getCarName(), msg).show(getSupportFragmentManager());
                    }
                }, 2000);
            }
            break;
            case 1006: {
                // The event's object must be a Boolean. True shows the bottom navigation
                // container, and false hides it with GONE so it takes no layout space.
                Boolean visible = (Boolean) event.getObject();
                LogUtil.i("zxu_rgVisEvent", "--------------------------------- object:" + visible);
                mBinding.flRg.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        // Tags are integers posted with BaseEvent; a tag with no case is ignored.
        switch (event.getTag()) {
            case 36:
                // Runs only when ControlTypeUtil.isKKS returns true. Inside, GPS being off shows
                // the GPS prompt instead of scanning, and GPS on restarts the scan-and-connect for
                // the saved device name.
                if (ControlTypeUtil.isKKS()) {
                    ThreadUtils.runOnUiThread(() -> {
                        //判断GPS是否打开
                        if (!MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity)) {
                            MyAppPermUtils.getInstance().openGpsHintDialog(mActivity);
                        } else {
                            BleHandler.getInstance().getMatchBleDeviceAndConn(PrefsUtil.getCarControlInfo().getBtname());
                        }
                    });
                }
                break;
            case 100:
                // Refreshes function settings, then schedules a disconnect followed by a reconnect
                // 2000 ms later through connectBle.
                mViewModel.getFunctionSettingData();
                connectBle();
                break;
            case 768://收到下载地址后更新app
                String downloadUrl = (String) event.getObject();
                mViewModel.apkDownloadUrl.set(downloadUrl);//把下载地址保存下来
                LogUtil.i("velritra_HomeActivity", "--------------------------------- downloadUrl:");

                //Build 类 提供了设备的详细信息，包括设备的制造商、型号、品牌等
                // 通过读取 Build.BRAND 属性，您可以获取设备的品牌。
                String brand = Build.BRAND;
                //判空
                if (brand == null || "".equals(brand)) {
                    LogUtil.i("velritra_up", "--------------------------------brand:null");
                    requestPrsionH5();
                } else {
                    LogUtil.i("velritra_up", "--------------------------------brand:" + brand);
                    // Build.BRAND is lowercased before matching, so "HUAWEI" and "huawei" take the
                    // same branch. Each branch opens that brand's store when it is installed.
                    // Otherwise it falls back to requestPrsionH5, which downloads directly from
                    // the saved URL.
                    switch (brand.toLowerCase()) {
                        //根据具体情况，华为手机可能使用不同的品牌名称
                        case "nova":
                        case "huawei":
                            //判断是否安装了指定的应用 检查是否安装了华为应用商店
                            if (VersionManager.INSTANCE.isHuaweiAppStoreInstalled(mActivity)) {
                                //调用框架里的转华为应用商店
                                VersionManager.INSTANCE.gotoHuaweiAppStoreUpdate(mActivity);
                            } else {
                                requestPrsionH5();
                            }
                            break;
                        case "oppo":
                        // These three brands share one branch: the OPPO store is tried first, then
                        // the OnePlus store, then a direct download.
                        case "realme":
                        case "oneplus":
                            if (VersionManager.INSTANCE.isOppoAppStoreInstalled(mActivity)) {
                                //调用框架里的转OPPO应用商店
                                LogUtil.i("velritra_up", "--------------------------------oppo");
                                VersionManager.INSTANCE.gotoOppoAppStoreUpdate(mActivity);
                            } else {
                                if (VersionManager.INSTANCE.isOnePlusAppStoreInstalled(mActivity)) {
                                    //调用框架里的转一加应用商店
                                    LogUtil.i("velritra_up", "--------------------------------heytap");
                                    VersionManager.INSTANCE.gotoOnePlusAppStoreUpdate(mActivity);
                                } else {
                                    requestPrsionH5();
                                }
                            }
                            break;
                        case "vivo":
                            if (VersionManager.INSTANCE.isVivoAppStoreInstalled(mActivity)) {
                                //调用框架里的转VIVO应用商店
                                VersionManager.INSTANCE.gotoVivoAppStoreUpdate(mActivity);
                            } else {
                                requestPrsionH5();
                            }
                            break;
                        case "xiaomi":
                        case "redmi":
                            if (VersionManager.INSTANCE.isXiaomiAppStoreInstalled(mActivity)) {
                                //调用框架里的转小米应用商店
                                VersionManager.INSTANCE.gotoXiaomiAppStoreUpdate(mActivity);
                            } else {
                                requestPrsionH5();
                            }
                            break;
                        case "honor":
                            if (VersionManager.INSTANCE.isHonorAppStoreInstalled(mActivity)) {
                                //调用框架里的转荣耀应用商店
                                VersionManager.INSTANCE.gotoHonorAppStoreUpdate(mActivity);
                            } else {
                                requestPrsionH5();
                            }
                            break;
                        default:
                            requestPrsionH5();
                            break;
                    }
                }
                break;
            case 519:
                LogUtil.i("zxu_bind", "--------------------------------- CAR_JUMP_TO_CONTROL:");
                // isTelligence is set before the button is checked, because the check triggers the
                // listener that performs the tab switch.
                mViewModel.isTelligence.set("1");
                // If this button is already checked, RadioGroup reports no change, and no switch
                // happens.
                mBinding.rbControl.setChecked(true);
                break;
            case 518:
                mViewModel.isTelligence.set("0");
                mBinding.rbControlUn.setChecked(true);
                break;
            case 662:
                mBinding.rbCircle.setChecked(true);
                break;
            case 517:
                mBinding.rbShop.setChecked(true);
                LogUtil.i("zxu_bind", "--------------------------------- rbShop:");
                break;
            case 663:
                mBinding.rbShop.setChecked(true);
                break;
            case 664:
                mBinding.rbControl.setChecked(true);
                break;
            case 83:
                mViewModel.getUserDetailInfo();
                break;
            case 84://重新初始化蓝牙ble
                LogUtil.i("zxu_change_car", "--------------------------------- 1:");
                // Rebuilds the BLE handler with the Velritra device and command classes, then selects
                // the control tab before posting 257.
                BleHandler.getInstance().init(this, new VelritraBle(), new VelritraBleCmd());
                mBinding.rbControl.setChecked(true);
                EventBus.getDefault().post(new BaseEvent(257));
                break;
            case 262:
                // The payload is a one-character channel prefix followed by the registration id,
                // built in initSharePush. For example, "1abc" gives brand_ "1" and regId "abc". An
                // empty string returns at once, and a one-character string returns because regId
                // is empty.
                String s = (String) event.getObject();
                if (StringUtils.isEmptyString(s)) return;
                String brand_ = s.substring(0, 1);
                String regId = s.substring(1, s.length());
                if (StringUtils.isEmptyString(brand_) || StringUtils.isEmptyString(regId)) return;
                PrefsUtil.saveRegId(regId);  //本地保存
                PrefsUtil.savePhoneModel(brand_);
                // Prefix "0" is sent to the server as "-1", and every other prefix is sent
                // unchanged. For example, "0xyz" calls setMessagePushConfig(uid, "-1", "xyz").
                if (brand_ == "0" || "0".equals(brand_)) {
                    mViewModel.setMessagePushConfig(PrefsUtil.getUid(), "-1", regId);
                } else {
                    mViewModel.setMessagePushConfig(PrefsUtil.getUid(), brand_, regId);
                }
                break;
            case 336://接收到推送的通知更新
                // The flag is both persisted and copied into the observable field, so bound views
                // update at once.
                PrefsUtil.savePushMsgReceive(true);
                mViewModel.pushMsgReceive.set(true);
                break;
            case 25:
                LogUtils.d("RE_GET_CONTROL_CAR_DATA 重新获取车辆数据");
                break;
            case 82://提示没有绑定车的弹窗
                // The dialog is created once and then reused each time this tag arrives.
                ThreadUtils.runOnUiThread(() -> showNoBindCarHintDialog());
                break;
        }
    }

    /**
     * Creates one Timer on first use and schedules a single 2000 ms task per call. The task runs
     * on the Timer's own thread, disconnects BLE and then scans and connects to the saved device
     * name. Calls made within the delay queue separate tasks. onDestroy cancels the Timer, which
     * drops tasks that have not yet run.
     */
    private void connectBle() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                BleHandler.getInstance().disconnect();
                BleHandler.getInstance().getMatchBleDeviceAndConn(PrefsUtil.getCarControlInfo().getBtname());
            }
        }, 2000);
    }

    void requestPrsion() {
        LogUtil.i("velritra_up", "--------------------------------requestPrsion");
        if (Build.VERSION.SDK_INT >= 33) {
            toDownload();
        } else {
            if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                toDownload();
            } else {
                EasyPermissions.requestPermissions(mActivity,
                        "安装新版本需要读取，写入权限", 72, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    void requestPrsionH5() {
        LogUtil.i("velritra_up", "--------------------------------requestPrsionH5");
        // Returns without doing anything when event 768 has not saved a download URL.
        if (StringUtils.isEmptyString(mViewModel.apkDownloadUrl.get())) return;
        if (Build.VERSION.SDK_INT >= 33) {
            toDownloadH5();
        } else {
            if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                toDownloadH5();
            } else {
                EasyPermissions.requestPermissions(mActivity,
                        "安装新版本需要读取，写入权限", 769, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    //设置别名：
    private void setAliasPush(String name) {
        // Only the "jguang" channel gets an alias, set with sequence number 1 and the given user
        // id; other channels do nothing.
        String brand = PushBrandUtil.getBrand();
        //极光推送
        if (brand.equals("jguang")) {
            //设置极光推送的别名
            JPushInterface.setAlias(mActivity, 1, name);
        }
    }

    //删除别名：
    private void delAliasPush(String name) {
        // Removal goes through the view model rather than JPushInterface, and again applies only
        // to the "jguang" channel.
        String brand = PushBrandUtil.getBrand();
        //极光推送
        if (brand.equals("jguang")) {
            //删除当前用户的别名
            mViewModel.delAlias(name);
        }
    }

    private void switchContent(Fragment to, int mIndex) {
        // Does nothing when the target is already current. A fragment not yet added is added over
        // the hidden current one, with a tag for indices 0, 1 and 2 so that onActivityResult can
        // find it. A fragment already added is simply shown. Fragments are never removed, so each
        // keeps its state across tab changes.
        if (mCurrentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            //调用add()添加Fragment
            if (!to.isAdded()) {
                if (mIndex == 2) {
                    // commitAllowingStateLoss lets a switch triggered by an event run even after
                    // the activity has saved its state, instead of throwing.
                    transaction.hide(mCurrentFragment).add(R.id.frameLayout, to, "controlFragment").commitAllowingStateLoss();
                } else if (mIndex == 1) {
                    transaction.hide(mCurrentFragment).add(R.id.frameLayout, to, "shopFragment").commitAllowingStateLoss();
                } else if (mIndex == 0) {
                    transaction.hide(mCurrentFragment).add(R.id.frameLayout, to, "circleFragment").commitAllowingStateLoss();
                } else {
                    transaction.hide(mCurrentFragment).add(R.id.frameLayout, to).commitAllowingStateLoss();
                }
            } else {
                //调用show()方法显示需要的Fragment,并调用hide()方法隐藏当前的
                transaction.hide(mCurrentFragment).show(to).commitAllowingStateLoss();
            }
            mCurrentFragment = to;
        }
    }

    private void setupFragment() {
        // The order of these adds fixes each index the tab listener uses. CircleFragment and
        // ShopFragment both receive the WeChat API instance.
        mFragments.add(CircleFragment.getInstance(iwxapi));
        mFragments.add(ShopFragment.getInstance(iwxapi));
        mFragments.add(ControlFragment.getInstance());
        mFragments.add(UnControlFragment.getInstance());
        mFragments.add(ServiceFragment.getInstance());
        mFragments.add(MineFragment.getInstance());

        // Control, at index 2, is the starting tab and the only fragment added here.
        mCurrentFragment = mFragments.get(2);
        FragmentTransaction setupTransaction = getSupportFragmentManager().beginTransaction();
        // After recreation, the fragment manager restores old fragments into the same container.
        // Removing them in the same transaction that adds the fresh control fragment keeps them
        // from stacking under it.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.frameLayout) {
                setupTransaction.remove(restored);
            }
        }
        setupTransaction.add(R.id.frameLayout, mFragments.get(2), "controlFragment").commit();

        mBinding.rbCircle.setChecked(false);
        mBinding.rbShop.setChecked(false);
        // Only rb_control is checked. If the tab listener is already attached, its switch does
        // nothing, because control is already current.
        mBinding.rbControl.setChecked(true);
        mBinding.rbControlUn.setChecked(false);
        mBinding.rbService.setChecked(false);
        mBinding.rbMine.setChecked(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keycode 4 is KeyEvent.KEYCODE_BACK. The press is consumed and passed to exit; any other
        // key or action returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            if (keyCode == 4) {
                exit();
                return true;
            }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status bar height and font mode are applied again on every resume, not only on create.
        StatusBarUtils.with(this).setTitleBarHeight(mBinding.clTitle,48f);
        StatusBarUtils.setStatusFont(this,true);
        // Shared-car info is queried on every resume, not only on create.
        mViewModel.findSharedInfo();//查询分享信息
        Util.showLogDebug("home onResume");
    }

    @Override
    protected void onDestroy() {
        // Removes the four registrations made in setEventListener before super.onDestroy runs.
        versionUpgradeViewModel.cancelEvent.removeOnPropertyChangedCallback(mVersionUpgradeCancelEventCallback);
        versionUpgradeViewModel.updateEvent.removeOnPropertyChangedCallback(mAppUpdateEventCallback);
        dialogViewModel.cancelEvent.removeOnPropertyChangedCallback(mDialogCancelEventCallback);
        dialogViewModel.confirmEvent.removeOnPropertyChangedCallback(mDialogConfirmEventCallback);
        // Cancelling drops any pending reconnect task from connectBle. Setting the field to null
        // lets a later connectBle create a new Timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private void exit() {
        // Example: a first press at 0 ms sets isExit and posts a reset for 2000 ms later. A second
        // press at 1500 ms finishes the activity, while one at 2500 ms only shows the toast again.
        if (!isExit) {
            isExit = true;
            toast(getString(R.string.PressAgainToExitTheProgram));
            closeApp.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    /**
     * 校验下载的安装包与当前应用包名、签名一致
     */
    private boolean isSignedAsThisApp(String apkPath) {
        // Returns true only when the APK at apkPath can be parsed, names this app's package, and
        // has a signature array equal element by element to the installed app's. An unreadable
        // file, another package name or any differing signature returns false.
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void toDownload() {
        // The URL comes from the version bean, and the file is saved as velritraRun.apk in
        // SdUtils' download directory.
        String url = mViewModel.versionBean.get().getDownloadUrl();
        DownloadCircleDialog dialogProgress = new DownloadCircleDialog(mActivity);
        dialogProgress.show();
        UpadteDownloadUtils.getInstance().download(url, SdUtils.getDownloadPath(mActivity), "velritraRun.apk", new UpadteDownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                dialogProgress.dismiss();
                String path = SdUtils.getDownloadPath(mActivity) + "velritraRun.apk";
                // The installer is launched only if the downloaded file passes isSignedAsThisApp.
                // Otherwise the same toast as for a failed download is shown.
                if (!isSignedAsThisApp(path)) {
                    ToastUtils.showShort("下载失败！");
                    return;
                }
                SdUtils.installApk(mActivity, mActivity, path);
            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                dialogProgress.setProgress(progressInfo.getPercent());
                if (!progressInfo.isFinish()) {
                    long speed = progressInfo.getSpeed();
                    // A positive speed is formatted by FormatUtils.formatSize, while zero or a
                    // negative value is printed as a raw number, so a zero speed shows "(0/s)"
                    // before the status text.
                    String status = "(" + (speed > 0 ? FormatUtils.formatSize(mActivity, speed) : speed) + "/s)" + "正在下载...";
                    dialogProgress.setMsg(status);
                } else {
                    dialogProgress.setMsg("下载完成！");
                }
            }

            @Override
            public void onDownloadFailed() {
                // The progress dialog is dismissed whether the download succeeds or fails.
                dialogProgress.dismiss();
                ToastUtils.showShort("下载失败！");
            }
        });
    }

    public void toDownloadH5() {
        String url = mViewModel.apkDownloadUrl.get();
        DownloadCircleDialog dialogProgress = new DownloadCircleDialog(mActivity);
        dialogProgress.show();
        UpadteDownloadUtils.getInstance().download(url, SdUtils.getDownloadPath(mActivity), "velritraRun.apk", new UpadteDownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                dialogProgress.dismiss();
                String path = SdUtils.getDownloadPath(mActivity) + "velritraRun.apk";
                if (!isSignedAsThisApp(path)) {
                    ToastUtils.showShort("下载失败！");
                    return;
                }
                SdUtils.installApk(mActivity, mActivity, path);
            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                dialogProgress.setProgress(progressInfo.getPercent());
                if (!progressInfo.isFinish()) {
                    long speed = progressInfo.getSpeed();
                    String status = "(" + (speed > 0 ? FormatUtils.formatSize(mActivity, speed) : speed) + "/s)" + "正在下载...";
                    dialogProgress.setMsg(status);
                } else {
                    dialogProgress.setMsg("下载完成！");
                }
            }

            @Override
            public void onDownloadFailed() {
                dialogProgress.dismiss();
                ToastUtils.showShort("下载失败！");
            }
        });
    }

    /**
     * 提示没有绑定车的弹窗
     */
    private void showNoBindCarHintDialog() {
        // Built on first use and reused, so repeated BaseEvent 82 shows the same dialog instance.
        if (dialogTipsBindTips == null) {
            dialogTipsBindTips = new DialogTipsBindTips(mActivity);
        }
        dialogTipsBindTips.show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        LogUtil.i("zxu_shop", "--------------------------------- onActivityResult:");
        // Only the three tagged fragments can be found here, so when another fragment is current,
        // no fragment receives the result. The chosen fragment gets the result before
        // super.onActivityResult, and WebCameraHelper receives every result afterwards.
        Fragment controlFragment = getSupportFragmentManager().findFragmentByTag("controlFragment");
        Fragment circleFragment = getSupportFragmentManager().findFragmentByTag("circleFragment");
        Fragment shopFragment = getSupportFragmentManager().findFragmentByTag("shopFragment");
        if (mCurrentFragment == controlFragment) {
            controlFragment.onActivityResult(requestCode, resultCode, data);
        } else if (mCurrentFragment == circleFragment) {
            circleFragment.onActivityResult(requestCode, resultCode, data);
        } else if (mCurrentFragment == shopFragment) {
            shopFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("zxu_shop", "--------------------------------- onActivityResult:");
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied with the same request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Each request code maps to one action. 72 and 769 restart the matching download, 324 and
        // 647 post BaseEvents 325 and 648, and 193 starts the HMS scan with request code 404. Any
        // other code is ignored.
        if (requestCode == 72)
            toDownload();
        if (requestCode == 769)
            toDownloadH5();
        if (requestCode == 324)
            EventBus.getDefault().post(new BaseEvent(325));
        if (requestCode == 193)//扫描权限
            ScanUtil.startScan(this, 404, new HmsScanAnalyzerOptions.Creator().create());//华为扫描

        if (requestCode == 647)
            EventBus.getDefault().post(new BaseEvent(648));

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Denials of 72, 324 and 515 show a toast, 647 posts BaseEvent 649, and any other code
        // does nothing.
        if (requestCode == 72)
            toast("失败，请先授予权限！");
        if (requestCode == 324)
            toast("连接车辆需要打开定位权限");
        if (requestCode == 515)
            toast("扫描需要相机权限");

        if (requestCode == 647)
            EventBus.getDefault().post(new BaseEvent(649));
    }

    /**
     * 服务初始化
     */
    public void initServiceManager() {
        //高德定位隐私合规设置
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // The served search SDK keeps its own consent, which the bundled SDK shared with location.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);

        // The location service is started only after both SDKs above have recorded consent.
        ServiceManager.init(VelritraApplication.getInstance()).startMyLocationService();
    }

    //获取推送RegID
    private void initSharePush() {
        //获取当前手机的厂商
        String brand = PushBrandUtil.getBrand();
        //根据厂商判断是否走厂商推送通道
        switch (brand) {
            // Each channel posts BaseEvent 262 with its own prefix before the id: "0" jguang, "1"
            // HMS token, "2" xiaomi, "3" oppo, "4" vivo and "5" honor. A brand string with no
            // matching case registers nothing.
            case "huawei":
                // getToken is a blocking call, so it runs on a new thread. EventBus hands the
                // posted event to the MAIN-mode subscriber on the main thread. An empty token or
                // an ApiException is only logged.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            String appId = "YOUR_HUAWEI_APP_ID";
                            //输入token标识"HCM"
                            String tokenScope = "HCM";
                            String token = HmsInstanceId.getInstance(HomeActivity.this).getToken(appId, tokenScope);
                            LogUtil.i("zxu_push_huawei", "--------------------------------token:" + token);
                            if (!TextUtils.isEmpty(token)) {
                                EventBus.getDefault().post(new BaseEvent(262, "1" + token));
                            }
                        } catch (
                                ApiException e) {
                            LogUtil.i("zxu_push_huawei", "--------------------------------e:" + e);
                        }
                    }
                }.start();

                break;
            case "xiaomi":
                LogUtil.i("zxu_push_xiaomi", "--------------------------------regId:" + PrefsUtil.getRegId());
                // Sends the id already saved in preferences. If nothing is saved, "2" plus an
                // empty id leaves regId empty, and onSubscribe returns without sending.
                EventBus.getDefault().post(new BaseEvent(262, "2" + PrefsUtil.getRegId()));
                break;
            case "jguang":
                //极光
                String registrationID = JPushInterface.getRegistrationID(VelritraApplication.getInstance());
                LogUtil.i("zxu_push_jguang", "--------------------------------registrationID:" + registrationID);
                EventBus.getDefault().post(new BaseEvent(262, "0" + registrationID));
                break;
            case "oppo":
                //动态获取pushToken: 厂商推送方法
                HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
                    @Override
                    public void onRegister(int i, String s) {
                        // Response code 0 means registration succeeded and s holds the register
                        // id; any other code is only logged.
                        if (i == 0) {//i就是responseCode , s就是registerId
                            LogUtil.i("zxu_push_oppo", "--------------------------------registerId:" + s);
                            EventBus.getDefault().post(new BaseEvent(262, "3" + s));
                        } else {
                            LogUtil.i("zxu_push_oppo", "--------------------------------注册失败:" + s);
                        }
                    }

                    @Override
                    public void onUnRegister(int i) {

                    }

                    @Override
                    public void onGetPushStatus(int i, int i1) {

                    }

                    @Override
                    public void onGetNotificationStatus(int i, int i1) {

                    }

                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSetPushTime(int i, String s) {

                    }
                });
                break;
            case "vivo":
                //动态获取pushToken: 厂商推送方法
                PushClient.getInstance(this).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int state) {
                        LogUtil.i("zxu_push_vivo", "--------------------------------onStateChanged  错误码 state:" + state);
                        // State 0 means push was turned on, and only then is the register id
                        // queried through initVivo.
                        if (state == 0) {
                            initVivo();
                        }
                    }
                });
                break;
            //添加荣耀推送
            case "honor":
                // Devices that support the honor channel send the saved id with prefix "5". Other
                // devices fall back to an HMS token sent with prefix "1", as in the huawei case.
                if (HonorPushClient.getInstance().checkSupportHonorPush(getApplicationContext())) {
                    EventBus.getDefault().post(new BaseEvent(262, "5" + PrefsUtil.getRegId()));
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                //不支持荣耀推送时走华为推送获取token
                                String appId = "YOUR_HUAWEI_APP_ID";
                                String token = HmsInstanceId.getInstance(HomeActivity.this).getToken(appId, "HCM");
                                LogUtil.i("zxu_push_huawei", "--------------------------------token:" + token);
                                if (!TextUtils.isEmpty(token)) {
                                    EventBus.getDefault().post(new BaseEvent(262, "1" + token));
                                }
                            } catch (ApiException e) {
                                LogUtil.i("zxu_push_huawei", "--------------------------------e:" + e);
                            }
                        }
                    }.start();
                }
                break;
        }
    }

    void initVivo() {
        // On success the id is posted with prefix "4"; a failure only logs its error code.
        PushClient.getInstance(this).getRegId(new IPushQueryActionListener() {
            @Override
            public void onSuccess(String regId) {
                LogUtil.i("zxu_push_vivo", "--------------------------------" + "initSharePush regId:" + regId);
                EventBus.getDefault().post(new BaseEvent(262, "4" + regId));
            }

            @Override
            public void onFail(Integer errorCode) {
                LogUtil.i("zxu_push_vivo", "--------------------------------注册失败:" + errorCode);
            }
        });
    }


    /**
     * The reset message that exit posts arrives here 2000 ms later and clears isExit, which closes
     * the double-press window. The handler is built with the activity, on the main thread, so it
     * runs on the main looper.
     */
    private class CloseApp extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    }

    //取消"更新app"事件回调
    private Observable.OnPropertyChangedCallback mVersionUpgradeCancelEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Closes the upgrade dialog when the view model's cancelEvent changes.
            versionUpgradeDialog.cancel();
        }
    };

    //注册"更新app"事件回调
    private Observable.OnPropertyChangedCallback mAppUpdateEventCallback = new Observable.OnPropertyChangedCallback() {
        // Closes the upgrade prompt first, then routes by brand in the same way as BaseEvent 768.
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            //更新app，先关闭提示更新 的弹窗
            versionUpgradeDialog.cancel();

            //Build 类 提供了设备的详细信息，包括设备的制造商、型号、品牌等
            // 通过读取 Build.BRAND 属性，您可以获取设备的品牌。
            String brand = Build.BRAND;
            //判空
            if (brand == null || "".equals(brand)) {
                LogUtil.i("velritra_up", "--------------------------------brand:null");
                requestPrsion();
            } else {
                LogUtil.i("velritra_up", "--------------------------------brand:" + brand);
                // The direct-download fallback here is requestPrsion, which downloads the version
                // bean's URL rather than the saved apkDownloadUrl. For example, a "vivo" device
                // without the vivo store calls requestPrsion.
                switch (brand.toLowerCase()) {
                    //根据具体情况，华为手机可能使用不同的品牌名称
                    case "nova":
                    case "huawei":
                        //判断是否安装了指定的应用 检查是否安装了华为应用商店
                        if (VersionManager.INSTANCE.isHuaweiAppStoreInstalled(mActivity)) {
                            //调用框架里的转华为应用商店
                            VersionManager.INSTANCE.gotoHuaweiAppStoreUpdate(mActivity);
                        } else {
                            requestPrsion();
                        }
                        break;
                    case "oppo":
                    case "realme":
                    case "oneplus":
                        if (VersionManager.INSTANCE.isOppoAppStoreInstalled(mActivity)) {
                            //调用框架里的转OPPO应用商店
                            LogUtil.i("velritra_up", "--------------------------------oppo");
                            VersionManager.INSTANCE.gotoOppoAppStoreUpdate(mActivity);
                        } else {
                            if (VersionManager.INSTANCE.isOnePlusAppStoreInstalled(mActivity)) {
                                //调用框架里的转一加应用商店
                                LogUtil.i("velritra_up", "--------------------------------heytap");
                                VersionManager.INSTANCE.gotoOnePlusAppStoreUpdate(mActivity);
                            } else {
                                requestPrsion();
                            }
                        }
                        break;
                    case "vivo":
                        if (VersionManager.INSTANCE.isVivoAppStoreInstalled(mActivity)) {
                            //调用框架里的转VIVO应用商店
                            VersionManager.INSTANCE.gotoVivoAppStoreUpdate(mActivity);
                        } else {
                            requestPrsion();
                        }
                        break;
                    case "xiaomi":
                    case "redmi":
                        if (VersionManager.INSTANCE.isXiaomiAppStoreInstalled(mActivity)) {
                            //调用框架里的转小米应用商店
                            VersionManager.INSTANCE.gotoXiaomiAppStoreUpdate(mActivity);
                        } else {
                            requestPrsion();
                        }
                        break;
                    case "honor":
                        if (VersionManager.INSTANCE.isHonorAppStoreInstalled(mActivity)) {
                            //调用框架里的转荣耀应用商店
                            VersionManager.INSTANCE.gotoHonorAppStoreUpdate(mActivity);
                        } else {
                            requestPrsion();
                        }
                        break;
                    default:
                        requestPrsion();
                        break;
                }
            }
        }
    };

    //附近网点弹窗取消
    private Observable.OnPropertyChangedCallback mDialogCancelEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            dialog.dismiss();
        }
    };
    //附近网点弹窗确认，跳转网点页面
    private Observable.OnPropertyChangedCallback mDialogConfirmEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // The dialog is dismissed before SalesOutletsActivity is launched.
            dialog.dismiss();
            ActivityUtils.launchActivity(mActivity, SalesOutletsActivity.class, null);
        }
    };

}
