/*
 * Runs the navigation projection setup screen for one device. The device MAC from the launch
 * intent picks a screen shape, which sets screenType and the stored zoom level and map style. The
 * grid, zoom buttons and preview image then edit that shared ScreenNaviConfig entry and announce
 * each change on EventBus. Entering debug mode asks for the overlay permission, then
 * updateProjectionState checks phone Wi‑Fi, the device link and the projection link. It may open a
 * QR scan whose result leads to joining the device's access point. Once projection is ready, a
 * fixed demo route is planned and navigated; closing the screen stops navigation and clears the
 * debug flag.
 */
package com.cytefen.thinkride.ft.bean.amap.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.bean.ProjectionMessage;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.constant.RideConstant;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.NaviConfig;
import com.lorrilin.map.common.constant.ScreenNaviConfig;
import com.lorrilin.map.common.event.NaviCancelEvent;
import com.lorrilin.map.common.navigation.OnCalculateDriveListener;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.process.service.MobileControlService;
import com.cytefen.thinkride.ft.wifiap.ScanQRCodeActivity;
import com.cytefen.thinkride.ft.wifiap.connecting.WIfiConnectingActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConnectHelper;
import unnamed.NaviProjectionDialog;
import unnamed.NaviProjectionItem;
import unnamed.PermissionSettings;
import unnamed.ProjectionTracker;
import unnamed.ThinkRideApp;
import unnamed.WifiHelper;

/**
 * 导航投屏设置页面
 */
public class NaviProjectionSettingActivity extends BaseProActivity implements OnItemClickListener {
    public RecyclerView recyclerView;
    public RelativeLayout connectedLayout;
    public LinearLayout unconnectedLayout;
    public TextView debugModeText;
    public ImageButton scaleReduceButton, scaleAddButton;
    public TextView scaleLevelText;
    /**
     * Zoom offset shown on screen, kept between -3 and 3 by onClick and updateScaleButtons; it
     * starts from the device's NaviConfig.
     */
    public int mapLevel = 0;
    /**
     * Compared with NaviProjectionItem.getType() to find the selected grid entry, so it holds an
     * item type, not a list position.
     */
    public int mapStyle = 1;
    public NaviProjectionSettingAdapter adapter;

    /**
     * Set once by beginProjectionSetup; until then updateProjectionState returns at once, so
     * device events do nothing before the user starts debug mode.
     */
    public boolean started;
    // 屏幕类型
    public int screenType = 0;
    /**
     * Fields from the last scanned QR code, split on '&': index 0 is the AP name, 1 the password,
     * and an optional 2 a "key=value" channel. enableWifi and connectApFromInfo read it after
     * handleScanResult fills it.
     */
    public String[] apInfo;

    /**
     * Projection progress: 0 idle, 1 after startProjection, 2 once navigation starts in the route
     * callback, 3 once the projection link is seen. It is volatile because the route callback may
     * write it off the main thread.
     */
    public volatile int connectState = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_navi_projection_setting;
    }

    /**
     * Null or empty when launched without a MAC; then the defaults stay in place and
     * postScreenTypeEvent posts nothing.
     */
    public String deviceMac;

    /**
     * loadDeviceNaviConfig must run before the adapter is built, because the adapter's items and
     * sizes and the preselected style depend on screenType and mapStyle.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        deviceMac = getIntent().getStringExtra("mac");
        loadDeviceNaviConfig();
        setTitle(R.string.navi_fullscreen_setting_custom);
        connectedLayout = (RelativeLayout) findViewById(R.id.rl_debug_mode_connected);
        unconnectedLayout = (LinearLayout) findViewById(R.id.ll_debug_mode_unconnected);
        coverImage = (ImageView) findViewById(R.id.iv_zoom_cover);
        debugModeText = (TextView) findViewById(R.id.tv_debug_mode);
        debugModeText.setText(getString(R.string.debug_mode) + ">>");
        scaleReduceButton = (ImageButton) findViewById(R.id.ib_scale_reduce);
        scaleAddButton = (ImageButton) findViewById(R.id.ib_scale_add);
        scaleLevelText = (TextView) findViewById(R.id.tv_scale_level);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new NaviProjectionSettingAdapter(R.layout.adapter_navi_projection_setting,screenType, NaviProjectionItem.buildItems(screenType));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Selects the first item whose type matches mapStyle; if none matches, the adapter keeps
        // its default selection of position 0.
        for (int i = 0; i < adapter.getData().size(); i++) {
            NaviProjectionItem item = adapter.getData().get(i);
            if (item.getType() == mapStyle) {
                adapter.setSelectedPosition(i);
                break;
            }
        }
        scaleReduceButton.setOnClickListener(this);
        scaleAddButton.setOnClickListener(this);
        debugModeText.setOnClickListener(this);
        // The debug‑mode prompt appears half a second after setup; requestDebugMode checks that
        // the activity is still alive when it runs.
        recyclerView.postDelayed(this::requestDebugMode, 500);
        updateScaleButtons();
    }

    // 更新缩放按钮状态
    public final void updateScaleButtons() {
        scaleLevelText.setText(mapLevel + "");
        scaleReduceButton.setEnabled(true);
        scaleAddButton.setEnabled(true);
        // At -3 only zoom‑in stays usable, and at 3 only zoom‑out, so the level cannot leave the
        // range that has preview images.
        if (mapLevel == -3) {
            scaleReduceButton.setEnabled(false);
        } else if (mapLevel == 3) {
            scaleAddButton.setEnabled(false);
        }
        updateZoomImage();
    }

    // 导航计算路线
    public final void calculateDemoRoute() {
        // Planning needs the map navigation object; without it no route is planned, connectState
        // stays unchanged and no event is posted.
        if (!SQNavigationManage.getNavigation().hasMapNavi()) {
            LogWrapper.e(TAG, "导航类或当前位置为空");
            return;
        }

        LogWrapper.e(TAG, "开始规划路线::");

        EventBus.getDefault().post(new MessageEvent(432));

        // Hard-coded start and end coordinates, so the debug projection always plays the same
        // route, not one the user chose.
        double startLat = 29.745886, startLon = 106.556219;
        double endLat = 29.714416, endLon = 106.637106;

        // Planning is asynchronous; navigation starts only in this callback, with the route id it
        // supplies.
        SQNavigationManage.getNavigation().calculateDriveRouteForProjection(startLat, startLon, endLat, endLon, new OnCalculateDriveListener() {
            @Override
            public void onCalculateDrive(int routeId) {
                startNavigation2(routeId);
            }
        });
    }

    /**
     * Starts navigation on the planned route, passing the id as a string with the flag set to
     * true, then marks the flow as navigating (connectState 2).
     */
    public final void startNavigation2(int routeId) {
        // 开始导航
        SQNavigationManage.getNavigation().startNavigation(routeId + "", true);
        connectState = 2;
    }

    // 导航不可用时交由应用处理，否则进入调试模式并规划路线
    public final void startProjection() {
        // Without map navigation the app's location service handling takes over and connectState
        // stays at its current value, so a later refresh from idle will try again.
        if (!SQNavigationManage.getNavigation().hasMapNavi()) {
            ThinkRideApp.toLocationService();
            return;
        }
        // Sets state 1 before planning so a second refresh during planning does not start another
        // route: updateProjectionState only calls this when the state was 0.
        connectState = 1;
        RideConstant.isDebugMode = true;
        calculateDemoRoute();
    }

    //退出导航
    public final void exitNavigation() {
        //停止导航前清理监听器
        clearNaviListener();
        // The route listener is removed first so a pending planning result cannot start navigation
        // again after it has been stopped.
        SQNavigationManage.getNavigation().stopNavigation();

        // 广播导航取消事件
        EventBus.getDefault().post(new NaviCancelEvent());
    }

    //清理监听器
    public final void clearNaviListener() {
        if (!SQNavigationManage.getNavigation().hasMapNavi()) {
            LogWrapper.e(TAG, "导航类或当前位置为空");
            return;
        }
        SQNavigationManage.getNavigation().removeCalculateDriveListener();
    }

    public ImageView coverImage;

    /**
     * Looks up the device by MAC and reads its function table to pick a screen type, then copies
     * that type's stored zoom level and style. An empty MAC or an unknown device leaves screenType
     * 0, mapLevel 0 and mapStyle 1.
     */
    public final void loadDeviceNaviConfig() {
        if (TextUtils.isEmpty(deviceMac)) {
            return;
        }
        SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(deviceMac);
        if (sqDevice == null) {
            return;
        }
        DeviceFunction deviceFunction = DeviceFunctionManager.get(sqDevice.getDeviceFunctionKey());
        LogWrapper.e(TAG, "屏幕形状:" + deviceFunction.getScreenShape());
        // Shape codes map to screen types as 0→0, 1→3, 2→1, 3→2, 4 and 6→4, 7→0; any other shape
        // keeps the current value.
        switch (deviceFunction.getScreenShape()) {
            case 0:
                screenType = 0;
                break;
            case 1:
                screenType = 3;
                break;
            case 2:
                screenType = 1;
                break;
            case 3:
                screenType = 2;
                break;
            case 4:
            case 6:
                screenType = 4;
                break;
            case 7:
                screenType = 0;
                break;
            default:
                break;
        }

        // The NaviConfig is shared per screen type; onClick and onItemClick later write back to
        // this same entry.
        NaviConfig naviConfig = ScreenNaviConfig.getNaviConfig(screenType);
        mapLevel = naviConfig.getMapLevel();
        mapStyle = naviConfig.getMapStyle();
    }

    /**
     * Builds the drawable name from a shape prefix plus mapLevel+4 and looks it up by name. For
     * example, screenType 0 at level -3 gives "img_navi_rect_zoom_1", and level 3 gives suffix 7.
     */
    public final void updateZoomImage() {
        String imageName = "";
        switch (screenType) {
            case 0:
                imageName = "img_navi_rect_zoom_";
                break;
            case 1:
            case 2:
                imageName = "img_navi_pingpong_zoom_";
                break;
            case 3:
            case 4:
                imageName = "img_navi_vertical_zoom_";
                break;
            default:
                break;
        }
        imageName += (mapLevel + 4);
        int resId = getResources().getIdentifier(imageName, "drawable", getPackageName());
        LogWrapper.e(TAG, "资源名称::" + imageName + " - " + resId);
        // getIdentifier returns 0 when no drawable has that name, so a missing image leaves the
        // previous preview in place.
        if (resId > 0) {
            coverImage.setImageResource(resId);
        }
    }

    //确认后扫描二维码或申请权限
    public final void checkLocationThenScan() {
        // Stops a second tracker dialog from stacking when several refreshes arrive while one is
        // open.
        if (ProjectionTracker.isShowing()) {
            return;
        }

        ProjectionTracker.show(this, result -> {
            // Only result 0 goes on: with Wi‑Fi already on, the QR scanner opens with request code
            // 111; otherwise the permission chain runs first.
            if (result == 0) {
                //判断WiFi开关是否打开，如果已打开就直接开启扫描二维码页
                if (isWifiEnabled2()) {
                    ScanQRCodeActivity.start(this, 111);
                } else {
                    requestWifiAndLocationPermission();
                }
            }
        });
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    public static void launch(Context context, String mac) {
        Intent intent = new Intent(context, NaviProjectionSettingActivity.class);
        if (!TextUtils.isEmpty(mac)) {
            intent.putExtra("mac", mac);
        }
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static final String TAG = "NaviProjectionSettingActivity";


    /**
     * Called from a delayed post, so the activity may already be closing by then; in that case the
     * dialog is not shown.
     */
    public final void requestDebugMode() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        NaviProjectionDialog.showNaviProjectionSetting(this, type -> {
            if (type == 0) {
                EventtrackingHelper.addClickEvent("navi_projection_debug");
                checkFloatPermissionThenStart();
            }
        });
    }

    public final void showPermissionDialog() {
        ShowDialogUtil.showPermissionCheckingDialog(this, v ->
                        overridePendingTransition(0, 0),
                v -> PermissionSettings.openOverlaySettings(NaviProjectionSettingActivity.this));
    }

    public final boolean isWifiEnabled2() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    public final void requestWifiAndLocationPermission() {
        // Wi‑Fi permissions must all be granted before location is asked; a partial grant ends the
        // flow silently.
        PermissionHelper.checkWifiPermission(this, new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                PermissionHelper.checkConnectLocationPermission(NaviProjectionSettingActivity.this, new SQOnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial leads to the settings dialog; an ordinary denial
                        // just ends the flow.
                        if (never) {
                            showPermissionDialog();
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        int sdk = Build.VERSION.SDK_INT;
                        // Location must be on before the mobile service starts and the scanner or
                        // Wi‑Fi prompt appears.
                        if (!LocationUtils.checkOpenGps(NaviProjectionSettingActivity.this)) {
                            LocationUtils.showOpenLocationDialog(NaviProjectionSettingActivity.this, null, null, 0);
                        } else {
                            MobileControlService.startMobileService(getApplicationContext());

                            //检测手机WIFI是否打开
                            if (!isWifiEnabled2()) {
                                // From Android 10 an app cannot switch Wi‑Fi on by itself, so the
                                // system connectivity panel is offered instead.
                                if (sdk >= Build.VERSION_CODES.Q) {
                                    ShowDialogUtil.showOpenWifiRefTipDialog(NaviProjectionSettingActivity.this, v -> {
                                        Intent panelIntent = new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY");
                                        startActivity(panelIntent);
                                    });
                                } else {
                                    enableWifi();
                                }
                            } else {
                                //判断WiFi开关是否打开，如果已打开就直接开启扫描二维码页
                                ScanQRCodeActivity.start(NaviProjectionSettingActivity.this, 111);
                            }
                        }
                    }
                });
                return;
            }
        });
    }

    //检测浮窗权限是否允许
    public final void checkFloatPermissionThenStart() {
        // Projection needs the draw‑over‑apps permission. If it is missing, setup starts only
        // after the request is granted; a refusal leaves started false.
        if (SQPermissionUtil.isGranted(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            beginProjectionSetup();
        } else {
            // 申请浮窗权限
            PermissionHelper.requestFloatPermission(this, new SQOnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    beginProjectionSetup();
                }
            });
        }
    }

    public final void enableWifi() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        //检测手机WIFI是否打开
        if (!wifiManager.isWifiEnabled()) { //当前WIFI关闭
            int sdk = Build.VERSION.SDK_INT;

            //判断当前sdk版本，如果是Android10以上的，就提示用户去WIFI设置页去打开WIFI开关
            if (sdk >= Build.VERSION_CODES.Q) {
                ShowDialogUtil.showOpenWifiRefTipDialog(this, v -> {
                    Intent panelIntent = new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY");
                    startActivity(panelIntent);
                });
            } else {
                Toasty.showLong(getContext(), getString(R.string.wifi_connect_open));
                wifiManager.setWifiEnabled(true);
            }
        } else {
            // Wi‑Fi is already on, so the scanned AP data is used at once; with no scan yet,
            // apInfo is null and connectAfterDelay does nothing.
            connectAfterDelay(apInfo);
        }
    }

    /**
     * Shows a hint when no device is connected, or when one is but phone Wi‑Fi is off. It then
     * refreshes with tracking on, so a missing link can open the scan prompt.
     */
    public final void beginProjectionSetup() {
        started = true;
        if (ConnectHelper.getInstance().getNormalDevices().isEmpty()) {
            showToast(R.string.connect_device_wifi_tip);
        } else {
            if (!isWifiEnabled2()) {
                showToast(R.string.open_device_wifi_tip);
            }
        }
        updateProjectionState(true);
    }

    /**
     * Refreshes the screen from three cases: phone Wi‑Fi off; the updater link up to this same
     * device; any other case. The tracking flag decides whether a missing link may open the scan
     * prompt. Event‑driven refreshes pass false, so they only update the screen and the tracker.
     */
    public final void updateProjectionState(boolean tracking) {
        if (!started) return;
        showConnectedLayout(false);
        if (!isWifiEnabled2()) {
            if (tracking && !ProjectionTracker.isShowing()) {
                checkLocationThenScan();
            }
            ProjectionTracker.track(1, 4);
            connectState = 0;
        } else if (DeviceWrapper.INSTANCE.isOtaConnected() && TextUtils.equals(DeviceWrapper.INSTANCE.getDeviceMac(), deviceMac)) {
            // The state is read before this call changes it, so a first successful link still
            // starts projection even though connectState becomes 3 just below.
            boolean idle = connectState == 0;
            boolean frameConnected = DeviceWrapper.INSTANCE.isProjectionConnected();
            LogWrapper.e(TAG, "投屏连接状态::" + frameConnected);
            showConnectedLayout(frameConnected);
            if (!frameConnected) {
                if (tracking && !ProjectionTracker.isShowing()) {
                    checkLocationThenScan();
                }
                ProjectionTracker.track(3, 2);
            } else {
                if (connectState != 3) {
                    ProjectionTracker.track(3, 3);
                    connectState = 3;
                }
            }
            LogWrapper.e(TAG, "prepare::" + started + " - " + connectState);
            // From idle, a link with the frame connected goes 0 → 3 → 1 here, and then to 2 when
            // the route callback fires.
            if (idle) {
                startProjection();
            }
        } else {
            if (tracking && !ProjectionTracker.isShowing()) {
                checkLocationThenScan();
            }

            // Which tracker state to report depends on whether the phone has an IP address.
            if (WifiHelper.getInstance().hasIpAddress()) {
                ProjectionTracker.track(2, 2);
            } else {
                ProjectionTracker.track(2, 4);
            }
        }
    }


    public final void showConnectedLayout(boolean connected) {
        if (connected) {
            connectedLayout.setVisibility(View.VISIBLE);
            unconnectedLayout.setVisibility(View.INVISIBLE);
        } else {
            connectedLayout.setVisibility(View.INVISIBLE);
            unconnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ib_scale_reduce) {
            // Each step writes the new level into the shared config, redraws the buttons and
            // preview, and posts ProjectionMessage(3) so listeners pick up the zoom change.
            if (mapLevel > -3) {
                mapLevel--;
                ScreenNaviConfig.getNaviConfig(screenType).setMapLevel(mapLevel);
                updateScaleButtons();
                postScreenTypeEvent(false);
                EventBus.getDefault().post(new ProjectionMessage(3));
            }
        } else if (viewId == R.id.ib_scale_add) { // 放大
            if (mapLevel < 3) {
                mapLevel++;
                ScreenNaviConfig.getNaviConfig(screenType).setMapLevel(mapLevel);
                updateScaleButtons();
                postScreenTypeEvent(false);
                EventBus.getDefault().post(new ProjectionMessage(3));
            }
        } else if (viewId == R.id.tv_debug_mode) { // 开启导航投屏调试
            EventtrackingHelper.addClickEvent("navi_projection_debug");
            checkFloatPermissionThenStart();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogWrapper.d(TAG, "onActivityResult: requestCode = " + requestCode);
        // 扫码结果回调
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // Request code 111 matches the QR scan started in checkLocationThenScan and in the
            // permission chain.
            handleScanResult(data);
        } else if (requestCode == 10101 && resultCode == 10102) {
            // The result pair 10101/10102 triggers a full refresh that may open the scan prompt
            // again.
            updateProjectionState(true);
        }
    }

    /**
     * A usable scan result has at least one '&' after its first character and splits into at least
     * a name and a password. Otherwise a toast is shown and nothing is connected.
     */
    public final void handleScanResult(Intent data) {
        if (data != null) {
            //Intent中初始化时传入的Bundle
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("SCAN_RESULT");
                //1.没有结果返回
                if (result.lastIndexOf("&") <= 0) {
                    Toasty.show(this, R.string.wifi_api_not_support);
                    return;
                }

                apInfo = parseScanParams(result);
                //2.没有结果返回
                if (apInfo == null || apInfo.length < 2) {
                    Toasty.show(this, R.string.wifi_api_not_support);
                } else {
                    String apName = apInfo[0];
                    String apPwd = apInfo[1];
                    LogWrapper.d(TAG, "handleScanResult: " + apName);
                    if (TextUtils.isEmpty(apName) || TextUtils.isEmpty(apPwd)) {
                        Toasty.show(this, R.string.wifi_ap_info_invalid, Toast.LENGTH_LONG);
                    } else {
                        if (isWifiEnabled2()) {
                            connectAfterDelay(apInfo);
                        } else {
                            enableWifi();
                        }
                    }
                }
            }
        }
    }

    /**
     * Only checks that the given array has a name and a password; the queued task then reads the
     * apInfo field.
     */
    public final void connectAfterDelay(String[] apInfo) {
        if (apInfo == null || apInfo.length < 2) {
            return;
        }
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                connectApFromInfo();
            }
        });
    }

    /**
     * With a third field, "x=1" goes to the connecting screen in mode 2. Any other value,
     * including a missing '=' (0) or a non‑number (0), turns off panel AP support and shows the AP
     * details dialog.
     */
    public final void connectApFromInfo() {
        if (apInfo.length >= 3) {
            int channel = parseIntParam(apInfo[2]);
            LogWrapper.e("zhangsan", "ap: " + apInfo[0]);
            if (channel == 1) {
                WIfiConnectingActivity.start7(this,
                        2, apInfo[0], apInfo[1]);
            } else {
                disablePanelApAndShowDialog(apInfo[0], apInfo[1]);
            }
        } else {
            disablePanelApAndShowDialog(apInfo[0], apInfo[1]);
        }
    }

    /**
     * The preference is cleared before the dialog so later flows treat this panel as not
     * supporting a direct AP connection.
     */
    public final void disablePanelApAndShowDialog(String apName, String apPwd) {
        PreferencesManager.savePanelApSupport(false);
        showApConfigDialog(apName, apPwd);
    }

    /**
     * Returns -1 for empty input and 0 when there is no '=' part. Otherwise it returns the number
     * after the first '=', so "ch=1" gives 1, or 0 when that part is not a number.
     */
    public int parseIntParam(String str) {
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        String[] strKeyValue = str.split("=");
        if (strKeyValue != null && strKeyValue.length >= 2) {
            str = strKeyValue[1];
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public final void showApConfigDialog(String apName, String apPwd) {
        ShowDialogUtil.showApConfigInfoDialog(this, apName, apPwd, null);
    }

    /**
     * Keeps the text after the last '?' (the whole string if there is none) and splits it on '&'.
     * For example, "x?a&b&ch=1" gives ["a", "b", "ch=1"]; a string ending in '?' gives null.
     */
    public final String[] parseScanParams(String scanStr) {
        if (TextUtils.isEmpty(scanStr)) {
            return null;
        }
        int lastEqualIndex = scanStr.lastIndexOf("?");
        scanStr = scanStr.substring(lastEqualIndex + 1);
        if (TextUtils.isEmpty(scanStr)) {
            return null;
        }
        return scanStr.split("&");
    }


    @Override
    public void doOnBackPressed() {
        super.doOnBackPressed();
    }

    @Override
    public void onDestroy() {
        recyclerView.removeCallbacks(null);
        // Clears the debug flag set in startProjection before the exit events go out, then stops
        // any demo navigation.
        RideConstant.isDebugMode = false;
        EventBus.getDefault().post(new MessageEvent(431));
        postScreenTypeEvent(true);
        exitNavigation();
        super.onDestroy();
    }

    /**
     * Only the exit case posts anything: it sends the current screenType as event 430, and only
     * when a device MAC was given.
     */
    public final void postScreenTypeEvent(boolean exit) {
        if (TextUtils.isEmpty(deviceMac)) {
            return;
        }
        if (exit) {
            EventBus.getDefault().post(new MessageEvent(430, screenType));
        }
    }

    /**
     * Tapping the style already chosen does nothing. Otherwise the selection, the field and the
     * shared config are updated together, and ProjectionMessage(4) announces the style change.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NaviProjectionItem item = (NaviProjectionItem) adapter.getData().get(position);
        int currentStyle = item.getType();
        if (mapStyle == currentStyle) {
            return;
        }
        this.adapter.setSelectedPosition(position);
        mapStyle = currentStyle;
        ScreenNaviConfig.getNaviConfig(screenType).setMapStyle(mapStyle);
        postScreenTypeEvent(false);
        EventBus.getDefault().post(new ProjectionMessage(4));
    }

    /**
     * Codes 103 and 104 refresh the screen with tracking off, so device events never open a new
     * scan dialog themselves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 103
                || event.getCode() == 104) {
            updateProjectionState(false);
        }
    }

}
