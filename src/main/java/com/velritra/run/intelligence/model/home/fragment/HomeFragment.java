/*
 * Hosts the home screen: it inflates the binding, uses the activity's HomeViewModel and swaps
 * among three child fragments when the view model's page events fire. It receives BaseEvents from
 * EventBus on the main thread and turns Bluetooth connection changes and reply strings into
 * view-model fields, saved car-control info and further BaseEvents tagged 32. Reply strings are
 * cut at fixed character positions, and some reply codes are held in mBleCarReplyStateResult so
 * that the next 0B01 or 0B02 reply is judged as a pair. It also drives the version-upgrade flow
 * (dialog, storage permission request 72, download, signature check, install), the no-bound-car
 * dialog and a press-back-twice exit, with view-model callbacks attached and detached in the
 * paired addEventListener and removeEventListener.
 */
package com.velritra.run.intelligence.model.home.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.BleConnectService;
import com.velritra.run.intelligence.ble.BleScanService;
import com.velritra.run.intelligence.databinding.ActivityHomeBinding;
import com.velritra.run.intelligence.model.control_ble.activity.BleScanActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.SalesOutletsActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.FormatUtils;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.SdUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.UpadteDownloadUtils;
import com.velritra.run.intelligence.service.ServiceManager;
import com.velritra.run.intelligence.view.dialog.AppCommDialog;
import com.velritra.run.intelligence.view.dialog.DownloadCircleDialog;
import com.velritra.run.intelligence.view.dialog.NearbySalesOutletsDialog;
import com.velritra.run.intelligence.view.dialog.NearbySalesOutletsDialogViewModel;
import com.velritra.run.intelligence.view.dialog.VersionUpgradeDialog;
import com.velritra.run.intelligence.view.dialog.VersionUpgradeViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private ActivityHomeBinding mBinding;
    private HomeViewModel mViewModel;
    /**
     * Holds the children in a fixed order: index 0 service, 1 control, 2 mine. The page callbacks
     * index into it, so the order must stay as setupFragment builds it. The constructor only
     * creates the empty list.
     */
    private List<Fragment> mFragments;
    /**
     * The child now on screen. switchContent hides it before showing the next one, so
     * setupFragment must set it before any page switch.
     */
    private Fragment mCurrentFragment;
    /**
     * Built on the first version check that passes and then reused. The cancel and update
     * callbacks call it without a null check, so they depend on that check having run first.
     */
    private VersionUpgradeDialog versionUpgradeDialog;
    private VersionUpgradeViewModel versionUpgradeViewModel;
    /**
     * Built on first use by showNoBindCarHintDialog and reused afterwards. The two dialog
     * callbacks use it without a null check.
     */
    private NearbySalesOutletsDialog dialog;
    private NearbySalesOutletsDialogViewModel dialogViewModel;

    private BluetoothManager mBluetoothManager = null;
    private BluetoothAdapter mBluetoothAdapter = null;

    /**
     * Returns a new fragment on each call. No instance is cached.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    public HomeFragment() {
        mFragments = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityHomeBinding.inflate(inflater, container, false);
        // Taken from the host activity rather than created here, so the view model outlives this
        // fragment's view.
        mViewModel = HomeActivity.obtainViewModel(getActivity());
        mBinding.setViewModel(mViewModel);
        mBluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        // On a device without Bluetooth the adapter can be null. Here it is only handed to
        // judgeBluetoothAvailable when the Bluetooth icon is clicked.
        mBluetoothAdapter = mBluetoothManager.getAdapter();

        // 设置控制键图标大小
        Drawable drawable = getResources().getDrawable(R.drawable.home_select_control);
        // setCompoundDrawables draws with the drawable's own bounds, unlike the IntrinsicBounds
        // variant. Without these bounds the icon would not be drawn at this 170×170 pixel size.
        drawable.setBounds(0, 0, 170, 170);
        mBinding.rbControl.setCompoundDrawables(null, drawable, null, null);

        // Both view models are scoped to the activity. The dialogs built from them later and the
        // callbacks registered in addEventListener therefore share one instance each.
        versionUpgradeViewModel = ViewModelProviders.of(getActivity()).get(VersionUpgradeViewModel.class);
        dialogViewModel = ViewModelProviders.of(getActivity()).get(NearbySalesOutletsDialogViewModel.class);

        // 注册到事件分发
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any page callback or event, because they index mFragments and
        // switchContent hides mCurrentFragment.
        setupFragment();

        // Seeds the connection flag from the service's current state, since a connection made
        // before this view existed would produce no new tag-39 event.
        if (BleConnectService.getInstant() != null) {
            boolean connectState = BleConnectService.getInstant().getBleConnectSate() == BluetoothProfile.STATE_CONNECTED;
            mViewModel.bleIsConnectedField.set(connectState);
        }

        // 车联网控制页面蓝牙连接状态处理
        if (BleConnectService.getInstant() != null && BleConnectService.getInstant().getCurrentCarMatchBtDevice() != null) {
            // Handled by this fragment's own onSubscribe case 36. That case checks GPS and starts
            // a scan only when the scan service is running and not already scanning.
            EventBus.getDefault().post(new BaseEvent(36));
        }

    }

    // 缓存的蓝牙回应状态，与后续回应数据拼接后判断
    private String mBleCarReplyStateResult = "";

    // 处理蓝牙连接状态改变-0未连接，1连接中，2已连接
    public void doBleConnectChange(int connectState) {
        // Only CONNECTED and DISCONNECTED are acted on; any other state is ignored. The UI block
        // is posted to the main thread, while the two state queries after a connect run at once on
        // the calling thread.
        switch (connectState) {
            case BluetoothProfile.STATE_CONNECTED: {
                ThreadUtils.runOnUiThread(() -> {
                    EventBus.getDefault().post(new BaseEvent(32, 3));
                    mViewModel.bleIsConnectedField.set(true);
                    mViewModel.carBtConnectStateField.set("1");
                });
                BleConnectService.getInstant().executeAntiTheftState();
                BleConnectService.getInstant().executeVehicleState();
                break;
            }
            case BluetoothProfile.STATE_DISCONNECTED: {
                ThreadUtils.runOnUiThread(() -> {
                    EventBus.getDefault().post(new BaseEvent(32, 0));
                    mViewModel.bleIsConnectedField.set(false);
                    mViewModel.carBtConnectStateField.set("0");
                });
                break;
            }
        }
    }

    // 处理蓝牙反馈数据
    public void doBleReplyData(String replyData) {

        // Uses characters 6 to 9, so replyData must be at least 10 characters long or substring
        // throws StringIndexOutOfBoundsException. For a reply whose seventh to tenth characters
        // are "0C01", functionCode is "0C" and packageCode is "01".
        String decodeReplyData = replyData.substring(6, 10);
        LogUtils.e("首页蓝牙回应数据---》判断结果：" + decodeReplyData);

        String functionCode = decodeReplyData.substring(0, 2);
        String packageCode = decodeReplyData.substring(2, 4);

        // 点火状态
        if ("0C".equals(functionCode) && !"FF".equals(packageCode)) {
            new Handler(getActivity().getMainLooper()).postDelayed(() -> {
                mViewModel.carControlInfoBeanField.get().setAcc("1");
                PrefsUtil.saveCarControlInfo(mViewModel.carControlInfoBeanField.get());

            }, 3000);
            EventBus.getDefault().post(new BaseEvent(32, 3));
            return;
        }

        // Codes not listed here do nothing and leave any held code untouched.
        switch (decodeReplyData) {
            case "0101":
            case "0201":
            case "0601":
                // Nothing is shown yet; the code waits to be paired with the next 0B01 or 0B02
                // reply.
                mBleCarReplyStateResult = decodeReplyData;
                break;
            case "0501":
            case "0801":
                EventBus.getDefault().post(new BaseEvent(32, 3));
                break;
            case "01FF":
            case "02FF":
            case "05FF":
            case "06FF":
            case "07FF":
            case "08FF":
            case "0BFF":
            case "0CFF":
                // Any FF reply drops a held code and shows the same toast. Only 0CFF also resets
                // Acc to "0" and saves the info.
                mBleCarReplyStateResult = "";
                toast(getActivity().getString(R.string.toast_ble_replay_ff));

                if ("0CFF".equals(decodeReplyData)) {
                    mViewModel.carControlInfoBeanField.get().setAcc("0");
                    PrefsUtil.saveCarControlInfo(mViewModel.carControlInfoBeanField.get());
                }

                // 防盗触发提醒，保留结果等待后续数据
                if ("07FF".equals(decodeReplyData)) {
                    // 07FF is held instead of ending the exchange, so a following 0B02 forms
                    // "07FF0B02". Every other FF code posts tag 32 with 3 at once.
                    mBleCarReplyStateResult = decodeReplyData;
                } else {
                    EventBus.getDefault().post(new BaseEvent(32, 3));
                }
                break;
            case "0B01":
            case "0B02":
                // With a held code the pair decides the outcome. "0101"+"0B01" sets defence to "1"
                // now and, after 2 s, Acc to "0" and posts 32 with 4. "0201"+"0B02" and
                // "07FF"+"0B02" do the same without the defence change. "0601"+"0B02" sets Acc "1"
                // and defence "0" after 2 s and posts 32 with 2. Any other pair, such as
                // "01010B02", does nothing.
                if (!StringUtils.isEmpty(mBleCarReplyStateResult)) {

                    mBleCarReplyStateResult += decodeReplyData;
                    switch (mBleCarReplyStateResult) {
                        case "01010B01":
                        case "02010B02":
                        case "07FF0B02": {
                            if ("01010B01".equals(mBleCarReplyStateResult)) {
                                mViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                            }

                            // The delayed blocks call carControlInfoBeanField.get() when they run,
                            // so they change whatever bean is current after the delay, not the one
                            // seen here.
                            new Handler(getActivity().getMainLooper()).postDelayed(() -> {
                                mViewModel.carControlInfoBeanField.get().setAcc("0");
                                PrefsUtil.saveCarControlInfo(mViewModel.carControlInfoBeanField.get());
                                EventBus.getDefault().post(new BaseEvent(32, 4));
                            }, 2000);
                            break;
                        }
                        case "06010B02": {
                            new Handler(getActivity().getMainLooper()).postDelayed(() -> {
                                mViewModel.carControlInfoBeanField.get().setAcc("1");
                                mViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                PrefsUtil.saveCarControlInfo(mViewModel.carControlInfoBeanField.get());
                                EventBus.getDefault().post(new BaseEvent(32, 2));
                            }, 2000);
                            break;
                        }
                    }
                    mBleCarReplyStateResult = "";
                } else {
                    // With no held code, a lone 0B01 sets defence "1" and Acc "0", and a lone 0B02
                    // sets defence "0". Both save and post 32 with 1 after 2 s.
                    switch (decodeReplyData) {
                        case "0B01": {
                            new Handler(getActivity().getMainLooper()).postDelayed(() -> {
                                mViewModel.carControlInfoBeanField.get().setDefenceStatus("1");

                                mViewModel.carControlInfoBeanField.get().setAcc("0");
                                PrefsUtil.saveCarControlInfo(mViewModel.carControlInfoBeanField.get());
                                EventBus.getDefault().post(new BaseEvent(32, 1));
                            }, 2000);
                            break;
                        }
                        case "0B02": {
                            new Handler(getActivity().getMainLooper()).postDelayed(() -> {
                                mViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                PrefsUtil.saveCarControlInfo(mViewModel.carControlInfoBeanField.get());
                                EventBus.getDefault().post(new BaseEvent(32, 1));
                            }, 2000);
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * EventBus calls this on the main thread whatever thread posted the event. Tags not listed are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 25: {
                // Waits 5 s on a new background thread so the main thread is not blocked, then
                // calls getCarControlInfo from that thread.
                new Thread(() -> {
                    try {
                        Thread.sleep(5000);
                        mViewModel.getCarControlInfo();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
                break;
            }
            case 84: {  // 切换到车联网控制界面
                ThreadUtils.runOnUiThread(() -> {
                    mBinding.rbControl.setChecked(true);
                });
                break;
            }
            case 39: {

                // Tag 39 must carry an Integer: the cast unboxes it, so null or another type
                // throws. The held code is cleared first so that a pair cannot span a reconnect.
                int dataObj = (int) event.getObject();
                mBleCarReplyStateResult = "";
                doBleConnectChange(dataObj);

                break;
            }
            case 41: {

                // Tag 41 must carry the raw reply string; doBleReplyData requires at least 10
                // characters.
                String replyData = (String) event.getObject();
                doBleReplyData(replyData);

                break;
            }
            case 82: {// 没有绑定车辆

                ThreadUtils.runOnUiThread(() -> {
                    showNoBindCarHintDialog();
                });
                break;
            }
            case 36: {// 蓝牙搜索与连接结果初始化的状态

                // The GPS check applies only from API 23 on. If GPS is off, the prompt is shown
                // and no scan starts on this event; otherwise a scan starts only when the scan
                // service is running and not already scanning.
                ThreadUtils.runOnUiThread(() -> {
                    // 是否开启GPS
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !MyAppPermUtils.getInstance().checkGPSIsOpen(getActivity())) {
                        MyAppPermUtils.getInstance().openGpsHintDialog(getActivity());
                    } else if (ServiceManager.init(VelritraApplication.getInstance()).isBleScanServiceRunning()) { // 执行扫描蓝牙设备
                        if (!BleScanService.getInstant().isScanStarted) {
                            BleScanService.getInstant().onStartScan();
                        }
                    }
                });
                break;
            }
            case 83: {// 重新请求用户详情接口
                mViewModel.getUserDetailInfo();
                break;
            }
            case 40: {// 处理蓝牙图标点击
                doBleIconClickEvent();
                break;
            }
        }
    }

    // 处理蓝牙图标点击事件
    private void doBleIconClickEvent() {
        // The check passes only for a non-null bean whose getBindingCar() is true. A null bean or
        // an unbound car posts tag 82, which this fragment turns into the no-bound-car dialog.
        CarControlInfoBean info = mViewModel.carControlInfoBeanField.get();
        // 是否绑定车辆
        if (info != null && (info == null || info.getBindingCar())) {
            // Returns quietly when the connect service instance does not exist, so the click does
            // nothing.
            if (BleConnectService.getInstant() == null) {
                return;
            }
            final boolean isBleConnected = BleConnectService.getInstant().getBleConnectSate() == BluetoothProfile.STATE_CONNECTED;
            // When connected, a confirm dialog is shown. Its yes button stops the scan and
            // disconnects, each only if its service is running. When not connected, the scan
            // screen opens only if judgeBluetoothAvailable passes.
            if (isBleConnected) {// 车辆已连接蓝牙
                AppCommDialog bleDisconnectHintDialog = new AppCommDialog(false, true);
                bleDisconnectHintDialog.setTitle(getString(R.string.tv_hint));
                bleDisconnectHintDialog.setContent(getString(R.string.toast_ble_disconnect_hint));
                bleDisconnectHintDialog.setPositiveText(getString(R.string.tv_yes));
                bleDisconnectHintDialog.setNegativeText(getString(R.string.tv_no));
                bleDisconnectHintDialog.setPositiveBttnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 停止蓝牙搜索
                        if (ServiceManager.init(VelritraApplication.getInstance()).isBleScanServiceRunning()) {
                            BleScanService.getInstant().onStopScan();
                        }

                        if (ServiceManager.init(VelritraApplication.getInstance()).isBleConnectServiceRunning()) {
                            BleConnectService.getInstant().disConnectBluetooth(false);
                        }

                        bleDisconnectHintDialog.dismiss();
                    }
                });
                bleDisconnectHintDialog.setNegativeBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bleDisconnectHintDialog.dismiss();
                    }
                });
                bleDisconnectHintDialog.show(getFragmentManager(), null);
            } else {
                if (MyAppPermUtils.getInstance().judgeBluetoothAvailable(getActivity(), mBluetoothAdapter)) {
                    ActivityUtils.launchActivity(getContext(), BleScanActivity.class, null);
                }
            }
        } else {
            EventBus.getDefault().post(new BaseEvent(82));
        }
    }

    private void switchContent(Fragment to) {
        // Choosing the page already shown is a no-op and triggers no refresh. Otherwise car info
        // is refreshed, the current child is hidden, and the target is added on its first visit or
        // shown after that.
        if (mCurrentFragment != to) {
            mViewModel.getCarControlInfo();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                // commitAllowingStateLoss lets a switch fired after the state is saved go through
                // without throwing, at the cost of the change not being kept if that state is
                // restored.
                transaction.hide(mCurrentFragment).add(R.id.frameLayout, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mCurrentFragment).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            mCurrentFragment = to;
        }
    }

    private void setupFragment() {
        // All three children are created, but only index 1 is added now. The others are added by
        // switchContent on their first visit.
        mFragments.add(ServiceFragment.getInstance());
        mFragments.add(ControlFragment.getInstance());
        mFragments.add(MineFragment.getInstance());
        mCurrentFragment = mFragments.get(1);
        getChildFragmentManager().beginTransaction().add(R.id.frameLayout, mFragments.get(1)).commit();
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);

        // The back-key listener only fires while the root view has focus, so focus is requested
        // again on each resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the back press. When exit() returns false, the key
                    // goes on to the activity.
                    return exit();
                }
                return false;
            }
        });

        // Car info is fetched on every resume, in addition to each page switch.
        mViewModel.getCarControlInfo();
    }

    // 更新新版本
    public void toDownload() {
        // Downloads to a fixed file name in the download directory and shows progress in a circle
        // dialog. The dialog is dismissed on success or failure, and the file is installed only if
        // hasSameSigningCertificate accepts it.
        String downloadUrl = mViewModel.versionBean.get().getDownloadUrl();

        DownloadCircleDialog dialogProgress = new DownloadCircleDialog(getContext());
        dialogProgress.show();
        UpadteDownloadUtils.getInstance().download(downloadUrl, SdUtils.getDownloadPath(getContext()), "velritraRun.apk", new UpadteDownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                dialogProgress.dismiss();
                // Built by appending the file name directly to the same directory string passed to
                // download above, so it points at the file just written.
                String path = SdUtils.getDownloadPath(getContext()) + "velritraRun.apk";
                if (!hasSameSigningCertificate(path)) {
                    ToastUtils.showShort("下载失败！");
                    return;
                }
                SdUtils.installApk(getActivity(), getContext(), path);

            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                dialogProgress.setProgress(progressInfo.getPercent());
                if (!progressInfo.isFinish()) {
                    long speed = progressInfo.getSpeed();
                    // Positive speeds are formatted with FormatUtils. Zero or a negative value
                    // prints the raw number, giving for example "(0/s)正在下载...".
                    dialogProgress.setMsg("(" + (speed > 0 ? FormatUtils.formatSize(getContext(), speed) : speed) + "/s)" + "正在下载...");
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

    // 下载的安装包须与当前应用包名及签名一致
    private boolean hasSameSigningCertificate(String apkPath) {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 显示消息事件
    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    // token失效
    private Observable.OnPropertyChangedCallback mTokenOutEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            hintTokenInvalid();
        }
    };

    // 切换第一个page
    private Observable.OnPropertyChangedCallback mServicePageEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            switchContent(mFragments.get(0));
        }
    };

    // 切换第二个page
    private Observable.OnPropertyChangedCallback mControlPageEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            switchContent(mFragments.get(1));
        }
    };

    // 切换第三个page
    private Observable.OnPropertyChangedCallback mMinePageEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            switchContent(mFragments.get(2));
        }
    };

    // 跳转到定位设置提示
    private Observable.OnPropertyChangedCallback mJumpLocationSettingHintEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            showJumpToFunctionSettingPage(getString(R.string.dialog_function_setting_no_location));
        }
    };

    // 设置极光推送别名
    private Observable.OnPropertyChangedCallback mUserBeanEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // 以用户编号作为别名
            String alias = mViewModel.userInfoBean.get().getId();
            JPushInterface.setAlias(getContext(), 1, alias);
        }
    };

    // 检查更新回调
    private Observable.OnPropertyChangedCallback mAppVersionCheckEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Integer.valueOf throws NumberFormatException on a non-numeric code. Only values
            // above 1 show the dialog: "1" shows nothing, "2" shows it.
            int versionCode = Integer.valueOf(mViewModel.versionBean.get().getVersionCode());
            if (versionCode > 1) {
                versionUpgradeViewModel.titleStr.set("发现新版本！（" + mViewModel.versionBean.get().getVersionName() + "）");
                versionUpgradeViewModel.contentStr.set(mViewModel.versionBean.get().getContent());
                // Boolean.valueOf yields true only for "true", in any letter case. Any other text,
                // or null, means the update is not forced.
                versionUpgradeViewModel.isForcedUpdate.set(Boolean.valueOf(mViewModel.versionBean.get().getIsForcedUpdate()));
                if (versionUpgradeDialog == null) {
                    versionUpgradeDialog = new VersionUpgradeDialog(getContext(), versionUpgradeViewModel);
                }
                versionUpgradeDialog.show();
            }
        }
    };

    // 取消检查更新回调
    private Observable.OnPropertyChangedCallback mVersionUpgradeCancelEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            versionUpgradeDialog.cancel();
        }
    };

    // 立即更新回调
    private Observable.OnPropertyChangedCallback mAppUpdateEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Request code 72 links this request to onPermissionsGranted and onPermissionsDenied.
            // When both permissions are already held, the download starts at once.
            versionUpgradeDialog.cancel();
            if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(HomeFragment.this, "安装新版本需要读取，写入权限", 72, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                toDownload();
            }
        }
    };

    // 取消没绑定车辆的提示回调
    private Observable.OnPropertyChangedCallback mDialogCancelEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            dialog.cancel();
        }
    };

    // 跳转附近销售网点页面
    private Observable.OnPropertyChangedCallback mDialogConfirmEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            dialog.cancel();
            ActivityUtils.launchActivity(getContext(), SalesOutletsActivity.class, null);
        }
    };


    @Override
    public void addEventListener() {
        // Each add here needs a matching remove in removeEventListener. The version and dialog
        // view models are activity-scoped, so a callback left on them keeps this fragment
        // referenced and still acting.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.tokenOutEvent.addOnPropertyChangedCallback(mTokenOutEventCallback);

        mViewModel.serviceEvent.addOnPropertyChangedCallback(mServicePageEventCallback);
        mViewModel.controlEvent.addOnPropertyChangedCallback(mControlPageEventCallback);
        mViewModel.mineEvent.addOnPropertyChangedCallback(mMinePageEventCallback);

        mViewModel.jumpLocationSettingHintEvent.addOnPropertyChangedCallback(mJumpLocationSettingHintEventCallback);
        mViewModel.userBeanEvent.addOnPropertyChangedCallback(mUserBeanEventCallback);
        mViewModel.versionCheckEvent.addOnPropertyChangedCallback(mAppVersionCheckEventCallback);
        versionUpgradeViewModel.cancelEvent.addOnPropertyChangedCallback(mVersionUpgradeCancelEventCallback);
        versionUpgradeViewModel.updateEvent.addOnPropertyChangedCallback(mAppUpdateEventCallback);
        dialogViewModel.cancelEvent.addOnPropertyChangedCallback(mDialogCancelEventCallback);
        dialogViewModel.confirmEvent.addOnPropertyChangedCallback(mDialogConfirmEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.tokenOutEvent.removeOnPropertyChangedCallback(mTokenOutEventCallback);

        mViewModel.serviceEvent.removeOnPropertyChangedCallback(mServicePageEventCallback);
        mViewModel.controlEvent.removeOnPropertyChangedCallback(mControlPageEventCallback);
        mViewModel.mineEvent.removeOnPropertyChangedCallback(mMinePageEventCallback);

        mViewModel.jumpLocationSettingHintEvent.removeOnPropertyChangedCallback(mJumpLocationSettingHintEventCallback);
        mViewModel.userBeanEvent.removeOnPropertyChangedCallback(mUserBeanEventCallback);
        mViewModel.versionCheckEvent.removeOnPropertyChangedCallback(mAppVersionCheckEventCallback);
        versionUpgradeViewModel.cancelEvent.removeOnPropertyChangedCallback(mVersionUpgradeCancelEventCallback);
        versionUpgradeViewModel.updateEvent.removeOnPropertyChangedCallback(mAppUpdateEventCallback);
        dialogViewModel.cancelEvent.removeOnPropertyChangedCallback(mDialogCancelEventCallback);
        dialogViewModel.confirmEvent.removeOnPropertyChangedCallback(mDialogConfirmEventCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 从事件分发中移除
        EventBus.getDefault().unregister(this);
    }

    /**
     * True during the 2 s window after the first back press; mHandler resets it.
     */
    private boolean isExit = false;

    /**
     * Created with the default constructor, so it is bound to the creating thread's looper. Any
     * message it receives resets isExit.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * A first press shows the toast, arms a reset after 2000 ms and returns true. A second press
     * inside that window returns false. For example, presses at 0 s and 1.5 s let the second one
     * through, while presses at 0 s and 2.5 s count as two first presses.
     */
    private boolean exit() {
        if (!isExit) {
            isExit = true;
            toast("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 72, the upgrade storage request, is acted on; other codes are ignored.
        switch (requestCode) {
            case 72:
                toDownload();
                break;
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 72:
                toast("失败，请先授予权限！");
                break;
        }
    }

    private void showNoBindCarHintDialog() {
        // The texts are set on the shared dialog view model on every call, while the dialog itself
        // is built only once. The cancel and confirm callbacks close this same dialog.
        dialogViewModel.contentStr.set("系统检测您还不是台铃车主，无法使用车联网功能，您可以先去门店选购哦。");
        dialogViewModel.confirmStr.set("查看附近销售网点");
        dialogViewModel.helpStr.set("如您已在店购车，但仍无法使用，请您联系您的销售协助您进行绑车。");
        if (dialog == null) {
            dialog = new NearbySalesOutletsDialog(getContext(), dialogViewModel);
        }
        dialog.show();
    }

}
