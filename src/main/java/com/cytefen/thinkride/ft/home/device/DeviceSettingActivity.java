/*
 * Shows and edits the settings of one stored device, found by the "mac" or "tuc" intent extra, and
 * closes at once when neither finds a device. A header shows the BLE and device Wi-Fi link state,
 * and a grouped list rebuilt by refreshSettingList offers only the items that the device's
 * DeviceFunction flags and the current links allow. A horizontal strip loads the device's themes
 * page by page through the presenter. A QR-scan flow reads hotspot credentials into apInfo and
 * joins or displays them. Main-thread EventBus handlers and presenter callbacks (onCarBind,
 * onThemeList, checkAboutDevice) update the shared fields connected, wifiOtaFlag, bleOtaFlag,
 * deviceMac and deviceTuc, and most of them redraw through refreshLayout.
 */
package com.cytefen.thinkride.ft.home.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.business.BusinessUtil;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.executor.Task;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.widget.RecyclerViewScrollListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lorrilin.data.BindUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.event.StopNaviEvent;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.adas.external.setting.AdasRemoveActivity;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.ft.dvr.settings.DvrSettingsActivity;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.home.adapter.SettingThemeAdapter;
import com.cytefen.thinkride.ft.insidenavi.OfflineMapManagerActivity;
import com.cytefen.thinkride.ft.link.ConnectionInfo;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.ota.update.about.AboutEquipmentActivity;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrWrapper;
import com.cytefen.thinkride.ft.process.service.MobileControlService;
import com.cytefen.thinkride.ft.process.service.WifiControlService;
import com.cytefen.thinkride.ft.screen.ScreenSettingActivity;
import com.cytefen.thinkride.ft.settings.securitywarning.SecurityWarningSettingActivity;
import com.cytefen.thinkride.ft.theme.ui.ThemeDetailActivity;
import com.cytefen.thinkride.ft.theme.ui.ThemeMallActivity;
import com.cytefen.thinkride.ft.wifiap.ScanQRCodeActivity;
import com.cytefen.thinkride.ft.wifiap.connecting.WIfiConnectingActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ValueHolder;
import unnamed.RemoveDeviceDialog;
import unnamed.NamedValue;
import unnamed.OtaTaskRefreshEvent;
import unnamed.IntValueHolder;
import unnamed.DeviceHolder;
import unnamed.CirculatePeriodEvent;
import unnamed.OtaManager;
import unnamed.IntentHolder;
import unnamed.BluetoothSwitchEvent;
import unnamed.LoginUtil;
import unnamed.TireRideNotifier;
import unnamed.DeviceNameUtil;
import unnamed.BleScanningEvent;
import unnamed.BatteryMsgEvent;
import unnamed.RemoveDeviceDialogHelper;
import unnamed.BleConnectWrapper;
import unnamed.ConnectHelper;
import unnamed.BleConnectEvent;
import unnamed.CirculatePeriodStatusEvent;
import unnamed.BleDeviceStatus;
import unnamed.MirrorStatusEvent;
import unnamed.BleDisconnectEvent;
import unnamed.WifiConnector;
import unnamed.SettingItem;
import unnamed.ConnectEvent;
import unnamed.CodeHolder;
import unnamed.CarInfoEvent;
import unnamed.DeviceSettingPresenter;
import unnamed.UnbindDialog;
import unnamed.ThinkRideApp;
import unnamed.OtaMessageHandler;
import unnamed.LeScanCallback;
import unnamed.DeviceSelector;
import unnamed.WifiHelper;

/**
 * Also serves as the checked-change listener for the bind switch inside bindDeviceItem and handles
 * DeviceTheme item clicks in onItemClick; view clicks reach toOnClick through onClick.
 */
public class DeviceSettingActivity extends DeviceBaseSetActivity<DeviceSettingPresenter> implements CompoundButton.OnCheckedChangeListener, OnItemClickListener<DeviceTheme> {
    public QMUITopBarLayout topBarLayout;
    public TextView deviceNameText, solidTipText, systemTipText;
    public Button unbindButton;
    public ImageView deviceTypeImage, wifiConnectImage, bleConnectImage, bleUnconnectImage, bleUpdateImage, wifiUnconnectImage, wifiUpdateImage;
    public TextView wifiConnectText, bleConnectText, systemUpdateText;
    public TextView unconnectedTipText;
    public ConstraintLayout wifiConnectContainer;
    public QMUIGroupListView groupListView;
    /**
     * Built once in initUnitAndLanguage; the unit picker is shown from the unit list item and the
     * language picker from the language list item.
     */
    public OptionsPickerView languagePicker, unitPicker;
    public QMUICommonListItemView offlineMapItem, bindDeviceItem, unitSettingItem, languageSettingItem, quickStartGuideItem, rideClearItem,
            theftWarningItem, screenSettingItem, storageSettingItem, aboutEquipmentItem;
    //主题列表
    public LinearLayout themeRootLayout;
    public ConstraintLayout themeSettingLayout;
    public ImageView themeSettingPoint;
    public TextView themeSettingSubtitle;
    public RecyclerView themeRecyclerView;
    public SettingThemeAdapter themeAdapter;

    /**
     * Resolved in initView by findDevice and non-null after initView returns, because a missing
     * device finishes the activity first.
     */
    public SqDevice sqDevice;
    /**
     * Both start from the intent extras; deviceTuc falls back to the stored device's tuc, and
     * onConnectChanged may later replace either one with the value reported by a connection event.
     */
    public String deviceMac, deviceTuc;
    public String deviceVersion;
    /**
     * Written by canShowAboutDevice and checkAboutDevice; refreshLayout uses it to pick between
     * the list and the version tip lines, and it is passed on to AboutEquipmentActivity.
     */
    public boolean wifiOtaFlag;
    /**
     * languageIndex is 1-based like the value sent to the device (picker row 0 is stored as 1),
     * while unitIndex is a 0-based picker row; recordTimeIndex is handed to DvrSettingsActivity.
     */
    public int languageIndex, screenIndex, mirrorIndex, recordTimeIndex, unitIndex;
    /**
     * Fields split from a scanned QR text: [0] is the SSID, [1] the password and an optional [2]
     * of the form key=value whose number parseApInfo reads; null until a scan succeeds.
     */
    public String[] apInfo;
    public ArrayList<String> languageNames, unitNames;
    public DeviceFunction deviceFunction;
    /**
     * Backing list shared with themeAdapter; loadThemes clears it for a fresh load and onThemeList
     * appends each page to it.
     */
    public List<DeviceTheme> themeList = new ArrayList<>();
    /**
     * Only true after onThemeList reports success; until then the theme root layout stays hidden.
     */
    public boolean hasThemes = false;
    /**
     * Paging state: hasMoreThemes compares themePage * 10 with themeTotal, so the -1 start of
     * themeTotal means no further page is requested until it changes.
     */
    public int themePage = 1;
    public int themeTotal = -1;
    /**
     * Set by loadThemes and cleared by onThemeList, so overlapping requests from scrolling are
     * dropped.
     */
    public boolean themeLoading = false;
    /**
     * BLE link state for this device; refreshBleConnected reads it from ConnectHelper and
     * setBleConnected or the BLE connect event handler overwrite it.
     */
    public boolean connected = false;
    // 缓存的 ble 升级状态，获取后不再重新请求
    public Boolean bleOtaFlag;
    /**
     * Timer state for sendDialogMessage; stopSendShowDialog resets the counter and cancels and
     * nulls both timer objects.
     */
    public int dialogCounter;
    public Timer dialogTimer;
    public boolean dialogPending = false;
    public TimerTask dialogTimerTask;

    /**
     * Returns without launching when both ids are empty; each extra is written only when
     * non-empty, so the activity may receive just one of them.
     */
    public static void start(Context context, String tuc, String mac) {
        if (TextUtils.isEmpty(tuc) && TextUtils.isEmpty(mac)) {
            return;
        }
        Intent intent = new Intent(context, DeviceSettingActivity.class);
        if (!TextUtils.isEmpty(tuc)) {
            intent.putExtra("tuc", tuc);
        }
        if (!TextUtils.isEmpty(mac)) {
            intent.putExtra("mac", mac);
        }
        context.startActivity(intent);
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_settings;
    }

    @Override
    public DeviceSettingPresenter setPresenter() {
        return new DeviceSettingPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The base setup runs first, then the views are bound, because every later step here
        // writes into those views.
        super.initView(savedInstanceState);
        initView();
        deviceMac = getExtraString("mac");
        deviceTuc = getExtraString("tuc");
        // The MAC lookup wins; the tuc is only tried when no device matches the MAC.
        sqDevice = findDevice(deviceMac, deviceTuc);

        if (sqDevice == null) {
            // Closes the screen before any code that reads sqDevice runs, so the rest of the
            // activity can rely on a non-null device.
            finish();
            return;
        }
        if (TextUtils.isEmpty(deviceTuc)) {
            deviceTuc = sqDevice.getTuc();
        }

        deviceVersion = sqDevice.getVersion();
        deviceFunction = DeviceFunctionManager.get(sqDevice.getDeviceFunctionKey());
        LogWrapper.e(TAG, "动态配置项====>>> " + deviceFunction);
        // The list items must exist before refreshLayout, which re-adds them; unitNames is still
        // null here, so the unit detail text is set later by setBleConnected.
        initGroupListView();
        initTopBarLayout();
        initUnitAndLanguage();

        if (isWifiEnabled()) {
            // apInfo is normally still null at this point, and onApInfoReady then does nothing.
            onApInfoReady(apInfo);
        }
        // Starts a one-second poll that hides the loading view once the device is reachable.
        sendDialogMessage();

        refreshLayout();
        // A fresh load: clears themeList and requests the current page.
        loadThemes(false);
    }

    /**
     * 初始化控件
     */
    public final void initView() {
        topBarLayout = (QMUITopBarLayout) findViewById(R.id.topbar);
        unbindButton = (Button) findViewById(R.id.unbind_bt);
        solidTipText = (TextView) findViewById(R.id.solid_tip_tv);
        bleUpdateImage = (ImageView) findViewById(R.id.ble_update_iv);
        systemTipText = (TextView) findViewById(R.id.system_tip_tv);
        wifiUpdateImage = (ImageView) findViewById(R.id.wifi_update_iv);
        bleConnectText = (TextView) findViewById(R.id.ble_connect_tv);
        bleConnectImage = (ImageView) findViewById(R.id.ble_connect_iv);
        deviceTypeImage = (ImageView) findViewById(R.id.device_type_iv);
        deviceNameText = (TextView) findViewById(R.id.device_name_tv);
        groupListView = (QMUIGroupListView) findViewById(R.id.groupListView);
        wifiConnectText = (TextView) findViewById(R.id.wifi_connect_tv);
        wifiConnectImage = (ImageView) findViewById(R.id.wifi_connect_iv);
        bleUnconnectImage = (ImageView) findViewById(R.id.ble_unconnect_iv);
        systemUpdateText = (TextView) findViewById(R.id.system_update_tv);
        wifiUnconnectImage = (ImageView) findViewById(R.id.wifi_unconnect_iv);
        unconnectedTipText = (TextView) findViewById(R.id.unconnected_tip_tv);
        wifiConnectContainer = (ConstraintLayout) findViewById(R.id.wifi_connect_container);

        themeRootLayout = findViewById(R.id.ll_theme_root);
        themeSettingPoint = findViewById(R.id.iv_theme_setting_point);
        themeSettingLayout = findViewById(R.id.cl_theme_setting);
        themeSettingSubtitle = findViewById(R.id.tv_theme_setting_subtitle);
        themeRecyclerView = findViewById(R.id.recycler_view_theme);
        initRecyclerView();
        // hasThemes is false on this first pass, so the theme area starts hidden and onThemeList
        // shows it on success.
        if (hasThemes) {
            themeRootLayout.setVisibility(View.VISIBLE);
        } else {
            themeRootLayout.setVisibility(View.GONE);
        }

        // These listeners are the activity itself, so the clicks arrive in onClick and are
        // dispatched by view id in toOnClick.
        themeSettingSubtitle.setOnClickListener(this);
        findViewById(R.id.iv_theme_next).setOnClickListener(this);
        systemUpdateText.setOnClickListener(this);
        unbindButton.setOnClickListener(this);
        bleUnconnectImage.setOnClickListener(this);
        wifiUnconnectImage.setOnClickListener(this);
    }

    private void initRecyclerView() {
        // Fetches the next page only when hasMoreThemes says the server has more than the pages
        // already counted.
        themeRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void onScrollToBottom() {
                super.onScrollToBottom();
                if (hasMoreThemes()) {
                    loadThemes(true);
                }
            }
        });
    }

    /**
     * Puts the custom title view in the centre of the top bar and adds a back button that finishes
     * the activity.
     */
    public final void initTopBarLayout() {
        TextView titleView = getTitleView();
        topBarLayout.setCenterView(titleView);
        topBarLayout.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeviceSettingActivity.this.finish();
                    }
                });
    }

    /**
     * 初始化标题
     */
    public final TextView getTitleView() {
        // Title text uses a pixel size read from resources, so COMPLEX_UNIT_PX keeps it exactly at
        // that dimension.
        final TextView titleView = new TextView(this);
        titleView.setText(getString(R.string.device_setting));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        titleView.setTextColor(getResources().getColor(R.color.textColor));
        return titleView;
    }

    /**
     * 初始化列表
     */
    public final void initGroupListView() {
        //绑定设备
        bindDeviceItem = createSwitchItem(getString(R.string.bind_device_setting));

        //防盗预警
        theftWarningItem = createItem(getString(R.string.theft_warning));

        //单位设置
        unitSettingItem = createItem(getString(R.string.unit_setting));
        // The saved unit index is only used when it is inside the list, so an out-of-range
        // preference leaves the detail text empty.
        if (unitNames != null && PreferencesManager.getUnitName() < unitNames.size()) {
            unitSettingItem.setDetailText(unitNames.get(PreferencesManager.getUnitName()));
        }

        //语言设置
        languageSettingItem = createItem(getString(R.string.language_setting));

        //运动清零
        rideClearItem = createItem(getString(R.string.motion_data_reset));

        //新手指导
        quickStartGuideItem = createItem(getString(R.string.quick_start_guide));

        //屏幕显示
        screenSettingItem = createItem(getString(R.string.screen_display));

        //存储设置
        storageSettingItem = createItem(getString(R.string.save_settings));

        //关于本机
        aboutEquipmentItem = createItem(getString(R.string.about_equipment));

        //离线地图
        offlineMapItem = createItem(getString(R.string.offline_map));
    }

    /**
     * 初始化单位和语言选项
     */
    public void initUnitAndLanguage() {
        // List order is the picker row: metric is row 0 and imperial row 1; the device receives
        // row + 1.
        unitNames = new ArrayList<>();
        unitNames.add(getString(R.string.metric_system));
        unitNames.add(getString(R.string.british_system));

        // Row 0 is simplified Chinese and row 1 English; the device and languageIndex use row + 1,
        // so English is stored as 2.
        languageNames = new ArrayList<>();
        languageNames.add(getString(R.string.simplified_chinese));
        languageNames.add(getString(R.string.english));
        // Pickers read unitNames and languageNames, so they are built only after both lists are
        // filled.
        initPicker();
        initLanguagePicker();

    }

    /**
     * 单位选择
     */
    public final void initPicker() {
        //条件选择器初始化
        unitPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Runs when the user confirms a row, for example row 1 (imperial): the device gets
                // 2, the preference stores 1 and the item shows the imperial label.
                String unit = unitNames.get(options1);
                ConnectHelper.sendToCurrent(TireRideNotifier.buildCurrentUnit(options1 + 1));
                PreferencesManager.saveUnitName(options1);
                unitSettingItem.setDetailText(unit);
                if (unitSettingItem.getDetailText().equals(unitNames.get(options1))) {
                    unitIndex = options1;
                }
            }
        })
                .setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
                .setTitleBgColor(getResources().getColor(R.color.qmui_config_color_white))
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(getResources().getColor(R.color.textAssistColor))
                .setSubmitText(getString(R.string.ok))
                .setSubmitColor(getResources().getColor(R.color.textColor))
                .setContentTextSize(getResources().getInteger(R.integer.pick_text_size))
                .setTextColorCenter(getResources().getColor(R.color.textColor))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.divider_color))
                .setSelectOptions(unitIndex)
                .build();
        unitPicker.setPicker(unitNames);
    }

    /**
     * 刷新整体布局
     */
    public final void refreshLayout() {
        // Event handlers can call this at any time, so a missing device ends it without touching
        // views.
        if (sqDevice == null) {
            return;
        }
        //判断是否连接bl、wifi
        refreshBleConnected();
        refreshDeviceName();
        refreshBleState(connected);
        setWifiConnected(isCurrentDeviceWifiConnected());
        // Rebuilds the whole setting list for the current BLE state; items that need a connection
        // are dropped when it is false.
        refreshSettingList(connected);

        //设置主题
        initThemeList();

        // The Wi-Fi row is only shown for devices whose function config says they support Wi-Fi.
        wifiConnectContainer.setVisibility(deviceFunction.getWifi() ? View.VISIBLE : View.GONE);
        systemUpdateText.setVisibility(View.GONE);
        // When the firmware reports the Wi-Fi OTA flag the list is shown and the tip hidden;
        // otherwise two version lines are shown, built as label + "v" + the version text for index
        // 0 and index 1.
        if (wifiOtaFlag) {
            solidTipText.setVisibility(View.GONE);
            groupListView.setVisibility(View.VISIBLE);
        } else {
            solidTipText.setVisibility(View.VISIBLE);
            solidTipText.setText(getString(R.string.ota_version) + "v" + DeviceWrapper.INSTANCE.getVersionDes(this, 0));
            systemTipText.setText(getString(R.string.system_version) + "v" + DeviceWrapper.INSTANCE.getVersionDes(this, 1));
        }
        // The unconnected hint tracks only the BLE link, not the Wi-Fi link.
        unconnectedTipText.setVisibility(connected ? View.GONE : View.VISIBLE);
    }

    //构建主题
    public final void initThemeList() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        themeRecyclerView.setLayoutManager(manager);
        themeAdapter = new SettingThemeAdapter(this, R.layout.adapter_setting_theme_item, themeList);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.adapter_setting_theme_empty, null, false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeMallActivity.start(DeviceSettingActivity.this, deviceTuc, getDeviceVersion());
            }
        });
        ImageView themeIV = emptyView.findViewById(R.id.iv_theme_empty);
        themeIV.setImageResource(AppUtil.getDrawableId(this, "img_theme_empty"));
        themeAdapter.setEmptyView(emptyView);
        themeRecyclerView.setAdapter(themeAdapter);
        themeAdapter.notifyDataSetChanged();
    }

    /**
     * 检查权限后扫码连接设备热点
     */
    public final void requestWifiConnect() {
        PermissionHelper.checkWifiPermission(this, new SQOnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant stops the flow silently; only a permanent location denial leads
                // to the settings dialog.
                if (!all) {
                    return;
                }
                PermissionHelper.checkConnectLocationPermission(DeviceSettingActivity.this, new SQOnPermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    showPermissionDeniedDialog();
                                }
                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    return;
                                }
                                if (!LocationUtils.checkOpenGps(DeviceSettingActivity.this)) {
                                    // The user must turn on location first; the scan flow is not
                                    // resumed from here.
                                    LocationUtils.showOpenLocationDialog(DeviceSettingActivity.this, null, null, 0);
                                    return;
                                }

                                // Starts the mobile control service before the scan screen opens.
                                MobileControlService.startMobileService(getApplicationContext());

                                if (isWifiEnabled()) {
                                    // The scan result returns in onActivityResult under
                                    // REQUEST_CODE_WIFI_SCAN.
                                    ScanQRCodeActivity.start(DeviceSettingActivity.this, REQUEST_CODE_WIFI_SCAN);
                                } else {
                                    // From Android 10 an app cannot switch Wi-Fi on itself, so the
                                    // system connectivity panel is offered instead.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        ShowDialogUtil.showOpenWifiRefTipDialog(DeviceSettingActivity.this, v -> startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)));
                                    } else {
                                        ensureWifiEnabled();
                                    }
                                }

                            }
                        }
                );

            }

        });
    }

    /**
     * Reports only whether the phone's Wi-Fi radio is on, not whether it is joined to the device
     * hotspot.
     */
    public final boolean isWifiEnabled() {
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        return manager.isWifiEnabled();
    }

    /**
     * Request and result codes matched in onActivityResult.
     */
    private final static int REQUEST_CODE_WIFI_SCAN = 111;
    private final static int REQUEST_CODE_OPEN_LOCATION = 10101;
    private final static int RESULT_CODE_OPEN_LOCATION_ERROR = 10102;

    public final void showPermissionDeniedDialog() {
        // The first button only suppresses the transition animation; the second opens this app's
        // system details page so the user can grant the permission there.
        ShowDialogUtil.showPermissionCheckingDialog(this, view -> {
            overridePendingTransition(0, 0);
        }, view -> {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null)));
        });
    }

    public void toOnClick(View v) {
        // Dispatches by view id; ids not listed here are ignored.
        int i = v.getId();
        if (i == R.id.unbind_bt) {
            onUnbindClick();
        } else if (i == R.id.ble_unconnect_iv) {
            requestBlePermission();
        } else if (i == R.id.wifi_unconnect_iv) {
            EventtrackingHelper.addClickEvent("add_device_wifi");
            requestWifiConnect();
        } else if (i == R.id.tv_theme_setting_subtitle || i == R.id.iv_theme_next) {
            ThemeMallActivity.start(this, deviceTuc, getDeviceVersion());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogWrapper.d(TAG, "onActivityResult: requestCode = " + requestCode);
        // Each branch handles one request code; super is still called afterwards for every result.
        if (requestCode == 1 && resultCode == 0) {
            finish();
        } else if (requestCode == 791) {
            ConnectHelper.getInstance().addBleListener((LeScanCallback) this);
        } else if (requestCode == REQUEST_CODE_WIFI_SCAN && resultCode == Activity.RESULT_OK) {
            // Only a successful scan is parsed; a cancelled scan does nothing.
            handleScanResult(data);
        } else if (requestCode == REQUEST_CODE_OPEN_LOCATION && resultCode == RESULT_CODE_OPEN_LOCATION_ERROR) {
            showKeepNetworkingDialog();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void ensureWifiEnabled() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // Before Android 10 Wi-Fi is switched on directly, and the WIFI_STATE_ENABLED broadcast
        // handled in onWifiStatus then continues with onApInfoReady.
        if (!wifiManager.isWifiEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ShowDialogUtil.showOpenWifiRefTipDialog(this, v -> startActivity(new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)));
            } else {
                Toasty.showLong(getContext(), getString(R.string.wifi_connect_open));
                wifiManager.setWifiEnabled(true);
            }
        } else {
            // Wi-Fi is already on, so the stored credentials are used at once.
            onApInfoReady(apInfo);
        }
    }

    /**
     * Needs apInfo with at least two fields, which onApInfoReady and handleScanResult check before
     * this runs.
     */
    public final void connectApWifi() {
        if (apInfo.length >= 3) {
            // Worked case: fields ["Ssid", "Pass", "type=1"] give 1 and open the connecting
            // screen; "type=0", a bad number or no third field show the credentials dialog
            // instead.
            int apType = parseApInfo(apInfo[2]);
            LogWrapper.e("fanwei", "ap: " + apInfo[0]);
            if (apType == 1) {
                WIfiConnectingActivity.start7(this, 2, apInfo[0], apInfo[1]);
            } else {
                showApInfo(apInfo[0], apInfo[1]);
            }
        } else {
            showApInfo(apInfo[0], apInfo[1]);
        }
    }


    public final void showApInfo(final String ssid, final String pwd) {
        // Clears the saved panel AP support flag before showing the manual credentials.
        PreferencesManager.savePanelApSupport(false);
        showApConfigDialog(ssid, pwd);
    }

    public final void showApConfigDialog(final String ssid, final String pwd) {
        ShowDialogUtil.showApConfigInfoDialog(this, ssid, pwd, null);
    }

    public final void showKeepNetworkingDialog() {
        // The first button opens a follow-up guide dialog; the second does nothing beyond closing.
        ShowDialogUtil.showKeepNetworkingWithApConnectedDialog(this, v -> ShowDialogUtil.showKeepNetworkingCourseDialog(DeviceSettingActivity.this), view -> {});
    }

    public final void handleScanResult(Intent data) {
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String result = bundle.getString("SCAN_RESULT");
                // The text needs an '&' after its first character, so a lone value or one starting
                // with '&' is rejected as unsupported.
                if (result.lastIndexOf("&") <= 0) {
                    Toasty.show(this, R.string.wifi_api_not_support);
                    return;
                }
                // Example: "x?MySsid&secret&type=1" becomes ["MySsid", "secret", "type=1"].
                apInfo = splitScanResult(result);
                if (apInfo == null || apInfo.length < 2) {
                    Toasty.show(this, R.string.wifi_api_not_support);
                    return;
                }
                String ssid = apInfo[0];
                String pwd = apInfo[1];
                LogWrapper.d(TAG, "handleScanResult: " + ssid);
                // An empty SSID or password shows an invalid-info toast and keeps the parsed
                // fields in apInfo without connecting.
                if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) {
                    Toasty.show(this, R.string.wifi_ap_info_invalid, Toast.LENGTH_LONG);
                } else {
                    // With Wi-Fi on the connection starts now; otherwise ensureWifiEnabled turns
                    // it on or asks the user first.
                    if (isWifiEnabled()) {
                        onApInfoReady(apInfo);
                    } else {
                        ensureWifiEnabled();
                    }
                }
            }
        }
    }

    /**
     * Takes the text after the last '?' and splits it on '&'; with no '?' the index is -1 + 1 = 0
     * and the whole text is used, while a trailing '?' gives an empty part and null.
     */
    public final String[] splitScanResult(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String prefix = "?";
        String sub = url.substring(url.lastIndexOf(prefix) + 1);
        if (TextUtils.isEmpty(sub)) {
            return null;
        }
        return sub.split("&");
    }

    /**
     * Only checks the argument's length; the posted connectApWifi then reads the apInfo field
     * itself.
     */
    public final void onApInfoReady(String[] strings) {
        if (strings == null || strings.length < 2) {
            return;
        }
        // A Handler made here posts to the calling thread's looper, so the connection starts after
        // the current callback finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                connectApWifi();
            }
        });
    }

    /**
     * Shows either the add-Wi-Fi icon or the update icon, never both, and refreshes the name and
     * cover as well.
     */
    public final void setWifiConnected(boolean connected) {
        wifiUnconnectImage.setVisibility(connected ? View.GONE : View.VISIBLE);
        wifiUpdateImage.setVisibility(connected ? View.VISIBLE : View.GONE);
        wifiConnectImage.setSelected(connected);
        wifiConnectText.setText(connected ? getString(R.string.connected) : getString(R.string.unconnected));
        refreshDeviceInfo();
    }

    public final void refreshDeviceInfo() {
        if (sqDevice != null) {
            ImageLoader.displayImage(this, sqDevice.getCover(), deviceTypeImage);
            // Shown name is the display name, a space and the model, for example "Name X1".
            String deviceName = DeviceNameUtil.getDeviceDisplayName(sqDevice) + " " + sqDevice.getModel();
            deviceNameText.setText(deviceName);
        }
        unconnectedTipText.setVisibility(connected ? View.GONE : View.VISIBLE);


    }

    /**
     * Unlike refreshDeviceInfo, it leaves the header untouched when the display name is empty.
     */
    public final void refreshDeviceName() {
        String name = DeviceNameUtil.getDeviceDisplayName(sqDevice);
        if (sqDevice != null && !TextUtils.isEmpty(name)) {
            deviceNameText.setText(name + " " + sqDevice.getModel());
            ImageLoader.displayImage(this, sqDevice.getCover(), deviceTypeImage);
        }
    }

    public final void refreshBleState(boolean connected) {
        // A live link ends any loading view still shown from connecting.
        if (connected) {
            hideLoading();
        }
        setBleConnected(connected);
        bleUnconnectImage.setVisibility(connected ? View.GONE : View.VISIBLE);
        bleUpdateImage.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新蓝牙连接状态
     */
    public final void refreshBleConnected() {
        connected = ConnectHelper.getInstance().isBleConnected(deviceMac);
    }

    /**
     * Stores the state and redraws the BLE row; refreshDeviceInfo then updates the unconnected
     * hint from the new value.
     */
    public final void setBleConnected(boolean connected) {
        this.connected = connected;
        bleConnectImage.setSelected(connected);
        if (connected) {
            systemUpdateText.setVisibility(View.GONE);
            bleConnectText.setText(getString(R.string.connected));
            // Reapplies the saved unit label on connect, since the device may have just been told
            // its unit.
            if (unitNames != null && PreferencesManager.getUnitName() < unitNames.size()) {
                unitSettingItem.setDetailText(unitNames.get(PreferencesManager.getUnitName()));
            }
        } else {
            bleConnectText.setText(getString(R.string.unconnected));
        }
        refreshDeviceInfo();
    }

    /**
     * Every plain item gets a chevron and the same fixed height from preference_item_height.
     */
    public final QMUICommonListItemView createItem(String text) {
        QMUICommonListItemView item = groupListView.createItemView(text);
        item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        return item;
    }

    /**
     * Same fixed height as createItem but with a switch accessory; bindDeviceItem uses its switch
     * for the bind state.
     */
    public final QMUICommonListItemView createSwitchItem(String text) {
        QMUICommonListItemView item = groupListView.createItemView(getString(R.string.bind_device_setting));
        item.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        return item;
    }

    public final void refreshSettingList(boolean connected) {
        // Starts from an empty view and adds items in this order, which is the order shown on
        // screen.
        groupListView.removeAllViews();
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(getContext());
        if (deviceFunction.getShowBindDevice()) {
            section = section.addItemView(bindDeviceItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The switch is on only when the stored bind status is exactly 1; the statuses -1, 0
            // and 2 all show it off.
            boolean isBind = BindUtil.getStatus(deviceTuc) == 1;
            LogWrapper.e(TAG, "bind---->>>> " + isBind);
            bindDeviceItem.getSwitch().setChecked(isBind);
            bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
        }

        // Theft warning appears when the config allows it for the current bind state, or when the
        // device has a positive tBox type.
        if (deviceFunction.getSecurityWarning(BindUtil.getStatus(sqDevice.getTuc()) == 1) || deviceFunction.gettBoxType() > 0) {
            section = section.addItemView(theftWarningItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SecurityWarningSettingActivity.start(DeviceSettingActivity.this, sqDevice.getTuc(), sqDevice.getUc());
                }
            });
        }

        // Screen, storage, unit, language and ride-reset items need a live BLE link and disappear
        // when it drops.
        if (connected) {
            if (deviceFunction.getScreenSetting()) {
                section = section.addItemView(screenSettingItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScreenSettingActivity.launch(DeviceSettingActivity.this, deviceMac, deviceTuc);
                    }
                });
            }

            if (deviceFunction.getStorageSetting()) {
                section = section.addItemView(storageSettingItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DvrSettingsActivity.launch(DeviceSettingActivity.this, recordTimeIndex);
                    }
                });
            }

            if (deviceFunction.getUnitSetting()) {
                section = section.addItemView(unitSettingItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unitPicker.setSelectOptions(PreferencesManager.getUnitName());
                        unitPicker.show();
                    }
                });
            }

            if (deviceFunction.getLanguageSetting()) {
                section = section.addItemView(languageSettingItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // languageIndex is 1-based, so stored value 2 selects row 1 (English).
                        languagePicker.setSelectOptions(languageIndex - 1);
                        languagePicker.show();
                    }
                });
            }

            if (deviceFunction.getRideClear()) {
                section = section.addItemView(rideClearItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowDialogUtil.showClearSportDataDialog(DeviceSettingActivity.this);
                    }
                });
            }
        }

        // The guide item needs both a URL for the current locale and the business switch to be on.
        String guide = getGuideUrl(this);
        if (!TextUtils.isEmpty(guide)) {
            if (BusinessUtil.guideEnabled()) {
                section = section.addItemView(quickStartGuideItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ThinkRideApp.toProtocol(getContext(), -1, guide, false, null);
                    }
                });
            }
        }

        if (deviceFunction.getShowOfflineMap()) {
            // Offline maps need either a BLE link or this device's Wi-Fi link.
            if (isCurrentDeviceWifiConnected() || connected) {
                section = section.addItemView(offlineMapItem, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OfflineMapManagerActivity.start(DeviceSettingActivity.this);
                    }
                });
            }
        }

        // canShowAboutDevice may start an async version check; its reply lands in
        // checkAboutDevice, which rebuilds this list again.
        if (canShowAboutDevice()) {
            // A pending update replaces the chevron with a custom view from layout_about_view
            // whose arrow keeps the standard chevron drawable.
            if (sqDevice.getHasUpdate() == 1) {
                // 设置有新版本标识
                aboutEquipmentItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CUSTOM);
                View redIcon = getLayoutInflater().inflate(R.layout.layout_about_view, null);
                ImageView imageView = redIcon.findViewById(R.id.iv_arrow);
                imageView.setImageDrawable(QMUIResHelper.getAttrDrawable(getContext(), R.attr.qmui_common_list_item_chevron));
                aboutEquipmentItem.addAccessoryCustomView(redIcon);
            }
            section = section.addItemView(aboutEquipmentItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AboutEquipmentActivity.start(getContext(), deviceTuc, wifiOtaFlag, HomeHelper.getBoolFlag(deviceTuc));
                }
            });
        }

        // Uses only middle separators inset 16 dp on the left and no title view for the section
        // spacing.
        section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(this, 16), 0).setUseTitleViewForSectionSpace(false).setOnlyShowMiddleSeparator(true).addTo(groupListView);

    }

    /**
     * Decides whether the About item is shown: true at once when a link reports an ongoing OTA
     * state of 1, a cached or fetched answer when a link reports -1, and false otherwise.
     */
    public final boolean canShowAboutDevice() {
        if (isCurrentDeviceWifiConnected() || connected) {
            if (ConnectHelper.getInstance().isValidTuc(sqDevice.getTuc())) {
                // -2 marks "not reported"; only a link that exists overwrites it with its own
                // state.
                int otaConnected = -2, bleConnected = -2;
                BleConnectWrapper dataDevice = ConnectHelper.getInstance().getDataDevice(sqDevice.getMac());
                if (dataDevice != null) {
                    bleConnected = dataDevice.getDeviceData().getCtrlState();
                    // The BLE data's hardware flag 1 sets wifiOtaFlag as a side effect, even when
                    // this returns false.
                    wifiOtaFlag = dataDevice.getDeviceData().getHardwareFlag() == 1;
                    LogWrapper.e(TAG, "OTA ble====>>> " + bleConnected + " - " + wifiOtaFlag + " - ");
                    if (bleConnected == 1) {
                        //ble 升级中
                        return true;
                    }
                }
                // The Wi-Fi check applies only when the OTA Wi-Fi link belongs to this same MAC.
                if (DeviceWrapper.INSTANCE.isOtaConnected() && TextUtils.equals(sqDevice.getMac(), DeviceWrapper.INSTANCE.getDeviceMac())) {
                    otaConnected = OtaMessageHandler.getIsOta();
                    //ota wifi 已连接
                    wifiOtaFlag = ConnectionInfo.INFO.getIs_firmware_ota() == 1;
                    LogWrapper.e(TAG, "OTA wifi====>>> " + bleConnected + " - " + wifiOtaFlag + " - ");
                    if (otaConnected == 1) {
                        return true;
                    }
                }

                // Worked case: BLE state -1 on the first call stores false, starts a fetch and
                // returns false; a reply checkAboutDevice(1, 0) sets bleOtaFlag true and rebuilds
                // the list, so the next call returns true from the cache.
                if (otaConnected == -1 || bleConnected == -1) {
                    if (bleOtaFlag != null) {
                        LogWrapper.e(TAG, "OTA ALL====>>> " + bleConnected + " - " + otaConnected + " - " + bleOtaFlag);
                        return bleOtaFlag;
                    }
                    // Set before the fetch so later list rebuilds return the cached false instead
                    // of sending another request while the reply is pending.
                    bleOtaFlag = false;
                    //根据连接类型获取固件版本
                    boolean ecology = sqDevice.getEcologyType() == 4;
                    DeviceWrapper wrapper = DeviceWrapper.INSTANCE;
                    // Versions come from BLE device data when present; otherwise from the Wi-Fi
                    // connection info.
                    if (dataDevice != null) {
                        BleDeviceStatus bleStatusObj = dataDevice.getDeviceData();
                        this.mPresenter.fetchAboutDevice(ecology,
                                bleStatusObj.getVehicleVersion(), bleStatusObj.getSysVersion(), bleStatusObj.getFaSysVersion(),
                                bleStatusObj.getMcuVersion(),
                                bleStatusObj.getInsideNaviVersion(), bleStatusObj.getFaInsideNaviVersion(), bleStatusObj.getBtVersion());

                    } else {
                        ConnectionInfo connectionInfo = ConnectionInfo.INFO;
                        this.mPresenter.fetchAboutDevice(ecology,
                                wrapper.getVersionString(), connectionInfo.getSysVersion(),
                                connectionInfo.getFasVersion(), connectionInfo.getMcuVersion(), connectionInfo.getInsidenaviversion(),
                                connectionInfo.getFainsidenaviversion(), connectionInfo.getBtversion());
                    }
                    // 获取结果在 checkAboutDevice 中回调并刷新列表
                }
            }
        }
        return false;
    }

    public final String getDeviceVersion() {
        // Returns an empty string when there is no device, so theme requests and mall launches
        // never get null from here.
        return (sqDevice == null) ? "" : sqDevice.getVersion();
    }

    public final boolean isCurrentDeviceWifiConnected() {
        // Matches by tuc or by MAC, so either id alone is enough; the device must also report a
        // Wi-Fi link.
        boolean tuc_equals = TextUtils.equals(deviceTuc, DeviceWrapper.INSTANCE.getTuc())
                || TextUtils.equals(deviceMac, DeviceWrapper.INSTANCE.getDeviceMac());
        LogWrapper.e(TAG, "tuc---->>>  - " + deviceTuc + " - " + DeviceWrapper.INSTANCE.getTuc() + " - " + DeviceWrapper.INSTANCE.getDeviceMac());
        return DeviceWrapper.INSTANCE.isWiFiConnected() && tuc_equals;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiStatus(IntentHolder intentHolder) {
        Intent intent = intentHolder.intent;
        if (intent == null) {
            return;
        }
        // Only WIFI_STATE_ENABLED acts: it resumes a pending hotspot connection when apInfo holds
        // credentials.
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) { //wifi状态变化
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (state) {
                case WifiManager.WIFI_STATE_DISABLING:
                case WifiManager.WIFI_STATE_DISABLED:
                case WifiManager.WIFI_STATE_ENABLING:
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    if (apInfo != null && apInfo.length >= 2) {
                        onApInfoReady(apInfo);
                    }
                    break;
                case WifiManager.WIFI_STATE_UNKNOWN:
                    // do nothing
                    break;
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Every network change with network info refreshes both the BLE and Wi-Fi state,
            // whether or not the state is CONNECTED.
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    networkInfo.getType();
                }
                refreshBleConnected();
                setWifiConnected(isCurrentDeviceWifiConnected());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBleDvrMsg(SettingItem msg) {
        // The type chooses which value field to read: 1 language, 2 screen, 3 record time, 4
        // mirror; other types are ignored.
        int type = msg.getType();
        switch (type) {
            case 1:
                languageIndex = msg.getValue1();
                LogWrapper.e("selectLanguage", languageIndex + "");
                break;
            case 2:
                screenIndex = msg.getValue2();
                LogWrapper.e("selectScreen", screenIndex + "");
                break;
            case 3:
                recordTimeIndex = msg.getValue3();
                LogWrapper.e("selectRecordTime", recordTimeIndex + "");
                break;
            case 4:
                mirrorIndex = msg.getValue4();
                LogWrapper.e("selectMirror", mirrorIndex + "");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCirculatePeriodGet(CirculatePeriodEvent circulatePeriod) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCirculatePeriodGet(MirrorStatusEvent circulatePeriod) {
        // Stores the mirror state reported by the device.
        mirrorIndex = circulatePeriod.getValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCirculatePeriodGet(CirculatePeriodStatusEvent circulatePeriod) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCirculatePeriodGet(CodeHolder circulatePeriod) {
        // Stores the event's code as the screen setting index.
        screenIndex = circulatePeriod.getCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBtSwitch(BluetoothSwitchEvent bluetoothSwitchEvent) {
        // Hides the loading view only for the Bluetooth switch value 10; other values are ignored.
        if (bluetoothSwitchEvent.getValue() == 10) {
            hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkNotify(ValueHolder messageTypeEvent) {
        // Reads the update flag from the database on the executor, then rebuilds the list so the
        // About item shows or drops its new-version mark.
        ExecutorDelegate.performTask(new Task<Void>() {
            @Override
            public Void exc() {
                if (sqDevice != null) {
                    SqDevice sqDeviceDb = ConnectHelper.getInstance().getDeviceFromDbByMac(sqDevice.getMac());
                    if (sqDeviceDb != null) {
                        sqDevice.setHasUpdate(sqDeviceDb.getHasUpdate());
                    }
                }
                return null;
            }
        }, new TaskResult() {
            @Override
            public void result(Object result) {
                refreshSettingList(connected);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnected(BleConnectEvent event) {
        // The MAC is matched first and returns on success; the tuc is only compared when the MAC
        // is empty or differs.
        String mac = event.getMac();
        String tuc = event.getTuc();
        if (!TextUtils.isEmpty(mac)) {
            if (mac.equals(deviceMac)) {
                connected = true;
                refreshLayout();
                return;
            }
        }

        if (!TextUtils.isEmpty(tuc)) {
            if (sqDevice != null && tuc.equals(sqDevice.getTuc())) {
                connected = true;
                refreshLayout();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectChanged(ConnectEvent event) {
        LogWrapper.e("现有", "mac:" + deviceMac + ",tuc:" + deviceTuc);
        LogWrapper.e("连接变化", "mac:" + event.getMac() + ",tuc:" + event.getTuc());
        // A matching valid tuc adopts the event's MAC when present; otherwise a matching MAC
        // adopts the event's tuc when it is valid.
        if (ConnectHelper.getInstance().isValidTuc(event.getTuc()) && event.getTuc().equals(deviceTuc)) {
            if (!TextUtils.isEmpty(event.getMac())) {
                deviceMac = event.getMac();
            }
            refreshLayout();
            return;
        }
        if (!TextUtils.isEmpty(event.getMac()) && event.getMac().equals(deviceMac)) {
            if (ConnectHelper.getInstance().isValidTuc(event.getTuc())) {
                deviceTuc = event.getTuc();
            }
            refreshLayout();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes forward it asks for the link state and the device's language,
        // record time, record status and mirror status.
        DeviceWrapper.INSTANCE.requestConnectState();
        ConnectHelper.sendToCurrent(TireRideNotifier.buildLanguageRequest());
        ConnectHelper.sendToCurrent(TireRideNotifier.buildRecordTimeRequest());
        ConnectHelper.sendToCurrent(TireRideNotifier.buildRecordStatusRequest());
        ConnectHelper.sendToCurrent(TireRideNotifier.buildMirrorStatusRequest());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBatteryMsg(BatteryMsgEvent carInfo) {
    }

    /**
     * Only checks the login state when the event is null; the result is not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBatteryMsg(CarInfoEvent carInfo) {
        if (carInfo == null) {
            LoginUtil.isLoggedIn();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redPointUpdate(OtaTaskRefreshEvent event) {
        // A failed task whose message equals this device's MAC removes the About item's accessory
        // view, which drops the new-version mark; onTaskFresh also receives this event type and
        // refreshes the layout.
        if (!event.success && TextUtils.equals(sqDevice.getMac(), event.message)) {
            if (aboutEquipmentItem != null) {
                if (aboutEquipmentItem.getAccessoryContainerView() != null) {
                    aboutEquipmentItem.removeView(aboutEquipmentItem.getAccessoryContainerView());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        toOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Stops the connection poll before super.onDestroy, so no timer task outlives the
        // activity.
        ConnectHelper.getInstance().addBleCallback(this);
        if (dialogPending) {
            dialogPending = false;
        }
        stopSendShowDialog();
        super.onDestroy();
    }


    public final void initLanguagePicker() {
        //条件选择器初始化
        languagePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A BLE link takes priority; without one the value goes over the Wi-Fi link, and
                // with neither nothing is sent, but languageIndex is still updated.
                String language = languageNames.get(options1);
                if (ConnectHelper.getInstance().isBleConnected(deviceMac)) {
                    ConnectHelper.sendToCurrent(TireRideNotifier.buildCurrentLanguage(options1 + 1));
                } else if (DeviceWrapper.INSTANCE.isCurrentWiFiConnected()) {
                    DeviceWrapper.INSTANCE.setLanguage(options1 + 1);
                }
                languageIndex = (options1 + 1);
            }
        })
                .setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(getResources().getColor(R.color.textAssistColor))
                .setSubmitText(getString(R.string.ok))
                .setSubmitColor(getResources().getColor(R.color.textColor))
                .setContentTextSize(getResources().getInteger(R.integer.pick_text_size))
                .setTextColorCenter(getResources().getColor(R.color.textColor))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.divider_color))
                .setSelectOptions(languageIndex - 1)
                .build();
        languagePicker.setPicker(languageNames);

    }

    @Override
    public void toDoConnectCurrentWifi() {
        connectApWifi();
    }

    /**
     * operation is -1, 0 or 1 for each case handled; any other value does nothing. bindOrUnbind
     * picks the bind branch (true) or the unbind branch (false).
     */
    public void onCarBind(String tuc, int operation, boolean bindOrUnbind, boolean removeDevice) {
        if (bindOrUnbind) {
            //绑定
            switch (operation) {
                case -1:
                    showToast(R.string.network_error);
                    // On failure the switch keeps the state set in onCheckedChanged, and only the
                    // listener is attached again.
                    bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
                    break;
                case 0:
                    showToast(R.string.bind_failed);
                    bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
                    break;
                case 1:
                    showToast(R.string.device_bind_success);
                    BindUtil.putStatus(tuc, 1);
                    // The listener is detached while the switch is set from code, so
                    // onCheckedChanged does not fire and start another bind request.
                    bindDeviceItem.getSwitch().setOnCheckedChangeListener(null);
                    bindDeviceItem.getSwitch().setChecked(true);
                    bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
                    refreshSettingList(connected);
                    break;
            }
        } else {
            //解绑
            switch (operation) {
                case -1:
                    showToast(R.string.network_error);
                    bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
                    break;
                case 0:
                    showToast(R.string.unbind_failed);
                    bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
                    break;
                case 1:
                    showToast(R.string.device_unbind_success);
                    BindUtil.putStatus(tuc, 0);
                    bindDeviceItem.getSwitch().setOnCheckedChangeListener(null);
                    bindDeviceItem.getSwitch().setChecked(false);
                    bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
                    refreshSettingList(connected);
                    // Unbind started from the remove dialog continues with removal, unless
                    // checkCannotRemove reports that the device cannot be removed now.
                    if (removeDevice) {
                        if (checkCannotRemove(tuc)) {
                            return;
                        }
                        removeDeviceAndStopNavi();
                    }
                    break;
            }
        }
    }

    public void onCarRelation(String tuc, int bind) {
        LogWrapper.e(TAG, "onCarRelation ==== :: " + tuc + " - " + bind);
        // Stores the status from the server query; 0 posts MessageEvent 304, which onMessageEvent
        // handles by syncing the switch.
        BindUtil.putStatus(tuc, bind);
        if (bind == 0) {
            EventBus.getDefault().post(new MessageEvent(304));
        }
    }

    public void onRemoveCarBinding(boolean syncResult) {
        LogWrapper.e(TAG, "上报结果--->>> " + syncResult);
        if (syncResult) {
            // Only a successful sync resets the stored car status of deviceTuc to -1.
            BindUtil.putCarStatus(deviceTuc, -1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleScanningEventReceived(BleScanningEvent bleScanningEvent) {
        throw null;
    }

    public void handleError(int messageTypeEvent) {
        LogWrapper.e(TAG, "请求发生错误---->>> " + messageTypeEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleDisConnected(BleDisconnectEvent bleDisConnectEvent) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiConnectCallback(IntValueHolder serverConnectedEvent) {
        // Redraws the Wi-Fi row on each event; when this device is linked and the DVR service is
        // ready it asks for the loop period, language, record status and mirror status.
        boolean connectedWiFi = isCurrentDeviceWifiConnected();
        setWifiConnected(connectedWiFi);
        if (connectedWiFi) {
            hideLoading();
            if (DvrWrapper.getInstance().isServiceReady()) {
                DvrWrapper.getInstance().getCirculatePeriod();
                DeviceWrapper.INSTANCE.requestLanguage();
                DvrWrapper.getInstance().requestRecordStatus();
                DvrWrapper.getInstance().requestMirrorStatus();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskFresh(OtaTaskRefreshEvent event) {
        refreshLayout();
    }

    public void onVersionCodeReceived(NamedValue versionCode) {
        if (versionCode != null) {
            // && binds tighter than ||: without BLE it returns when the uc is empty, or when
            // vendor and model are both empty; a connected device always refreshes the name.
            if (!connected) {
                ConnectionInfo info = ConnectionInfo.INFO;
                if (TextUtils.isEmpty(info.getBleConnectedUc()) || TextUtils.isEmpty(info.getBleConnectedVendor())
                        && TextUtils.isEmpty(info.getBleConnectedModel())) {
                    return;
                }
            }
            refreshDeviceName();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 304: {
                // Syncs the switch to the stored bind status with the listener detached, so no
                // bind request starts.
                bindDeviceItem.getSwitch().setOnCheckedChangeListener(null);
                if (BindUtil.getStatus(deviceTuc) != 1) {
                    bindDeviceItem.getSwitch().setChecked(false);
                } else {
                    bindDeviceItem.getSwitch().setChecked(true);
                }
                bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
                break;
            }
            case 407: {
                LogWrapper.e(TAG, "刷新数据:::");
                // Reloads the themes from the first page after clearing the list.
                loadThemes(false);
                break;
            }
            case 426:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        // An HTTP event with tag 1 closes the screen.
        if (event.getTag() == 1) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogWrapper.e(TAG, "当前状态:: " + isChecked);
        bindDeviceItem.getSwitch().setOnCheckedChangeListener(null);
        int status = BindUtil.getStatus(deviceTuc);
        switch (status) {
            // Unknown status (-1) asks the server for the relation; the answer arrives in
            // onCarRelation.
            case -1:
                bindDeviceItem.getSwitch().setChecked(false);
                bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
                mPresenter.queryCarRelation(deviceTuc);
                break;
            case 0:
                bindDeviceItem.getSwitch().setChecked(false);
                bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
                // Status 0 requests a bind; onCarBind then turns the switch on if it succeeds.
                mPresenter.bindCar(deviceTuc, 1, true, false);
                break;
            case 1:
                bindDeviceItem.getSwitch().setChecked(true);
                bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
                // Status 1 asks for confirmation first, and only result 0 sends the unbind
                // request.
                UnbindDialog.show(this, result -> {
                    if (result.intValue() == 0) {
                        mPresenter.bindCar(deviceTuc, 2, false, false);
                    }
                }, null);
                break;
            case 2:
                bindDeviceItem.getSwitch().setChecked(false);
                bindDeviceItem.getSwitch().setOnCheckedChangeListener(this);
                // Status 2 only explains that the device is bound elsewhere.
                TextDialogDelegate.show(this, getString(R.string.unable_bind_device), getString(R.string.device_bind_other), getString(R.string.understood), null);
                break;
        }
    }

    /**
     * Reply to the fetch started in canShowAboutDevice; flag value 1 means true, and the list
     * rebuild lets canShowAboutDevice return the cached answer.
     */
    public void checkAboutDevice(int flag1, int flag2) {
        bleOtaFlag = flag1 == 1;
        wifiOtaFlag = flag2 == 1;
        LogWrapper.e(TAG, "checkAboutDevice====>>> " + bleOtaFlag + " - " + wifiOtaFlag);
        refreshSettingList(connected);
    }

    /**
     * 每秒检查一次设备连接，连接后关闭加载框并停止检查
     */
    public void sendDialogMessage() {
        // Runs on the Timer's own thread, first at once and then every 1000 ms, until the phone
        // reaches the device over Wi-Fi or the device connection check passes.
        dialogTimer = new Timer();
        dialogTimerTask = new TimerTask() {
            @Override
            public void run() {
                dialogCounter++;
                if (!DeviceWrapper.INSTANCE.isWiFiConnected() && !DeviceWrapper.INSTANCE.checkDeviceConnected()) {
                    return;
                }
                hideLoading();
                stopSendShowDialog();
            }
        };
        dialogTimer.schedule(dialogTimerTask, 0, 1000);
    }

    public void stopSendShowDialog() {
        // Cancels and nulls both objects, so a second call only resets the counter;
        // sendDialogMessage must create new ones to poll again.
        dialogCounter = 0;
        if (null != dialogTimer) {
            dialogTimer.cancel();
            dialogTimer = null;
        }
        if (null != dialogTimerTask) {
            dialogTimerTask.cancel();
            dialogTimerTask = null;
        }
    }

    public final SqDevice findDevice(String deviceMac, String deviceTuc) {
        // Same priority as in initView: the MAC first, then the tuc in the device list.
        SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByMac(deviceMac);
        if (sqDevice != null) {
            return sqDevice;
        }
        sqDevice = ConnectHelper.getInstance().getDeviceByTucInList(deviceTuc);
        return sqDevice;
    }

    /**
     * The tuc argument is not used; removal flows stop when this returns true, and the prompt's
     * action opens the ADAS remove screen for this device.
     */
    public final boolean checkCannotRemove(String tuc) {
        return ShowDialogUtil.showCannotRemovePrompt(this, getString(R.string.unable_to_remove_device),
                getString(R.string.this_device_is_associated_with), sqDevice.getMac(), getAdasConnectState(),
                () -> AdasRemoveActivity.launch(DeviceSettingActivity.this, sqDevice.getMac(), sqDevice.getAdasMac(), false));
    }

    public final int getAdasConnectState() {
        // Returns 1 only when the device has an ADAS MAC and that MAC is among the ecology devices
        // found; every other case gives 0.
        if (TextUtils.isEmpty(sqDevice.getAdasMac())) {
            // 没有绑定 ADAS 摄像头
            return 0;
        }

        List<SqDevice> devices = EcologyConnectManager.getListDevice();
        if (devices == null || devices.size() == 0) {
            // 没有扫描到 ADAS 摄像头
            return 0;
        }

        for (SqDevice device : devices) {
            if (TextUtils.equals(device.getMac(), sqDevice.getAdasMac())) {
                return 1;
            }
        }

        return 0;
    }

    public final void onUnbindClick() {
        // A bound device offers two choices: 1 unbinds on the server with removeDevice true, so
        // onCarBind continues the removal; 2 removes the device locally at once.
        if (BindUtil.getStatus(deviceTuc) == 1) {
            RemoveDeviceDialogHelper.showRemoveDeviceDialog(this,
                    result -> {
                        switch (result) {
                            case 1:
                                mPresenter.bindCar(deviceTuc, 2, false, true);
                                break;
                            case 2:
                                if (checkCannotRemove(null)) {
                                    return;
                                }
                                removeDeviceAndStopNavi();
                                break;
                        }
                    });
        } else {
            // An unbound device only needs confirmation before removal.
            RemoveDeviceDialog.showRemoveDeviceDialog(this, result -> {
                if (checkCannotRemove(null)) {
                    return;
                }
                removeDeviceAndStopNavi();
            }, null);
        }
    }

    public final void removeDeviceAndStopNavi() {
        removeDevice();
        // Removal during navigation also posts a stop-navigation event.
        if (SQNavigationManage.getPageAction().isInNaving()) {
            EventBus.getDefault().post(new StopNaviEvent());
        }
    }

    public final void removeDevice() {
        // When the OTA manager is busy with this tuc its status is reset to idle before the device
        // goes away.
        if (TextUtils.equals(deviceTuc, OtaManager.getInstance().getStatusMessage())) {
            //正在升级该设备， 设置设备状态为空闲
            OtaManager.getInstance().setStatus(0, null);
        }

        EventBus.getDefault().post(new MessageEvent(152));
        SQSdk.log("bleAddress: " + deviceMac + "  " + isCurrentDeviceWifiConnected() + "  mSqDevice is null:" + (sqDevice == null));

        // With a MAC the server binding is removed, tboxes and quick-select data are cleared, and
        // the BLE state is redrawn; without a MAC the device is removed by tuc and the flow ends
        // here.
        if (!TextUtils.isEmpty(deviceMac)) {
            mPresenter.removeCarBinding(getDeviceVersion());

            String tuc = "";
            if (sqDevice != null) {
                tuc = sqDevice.getTuc();

                HomeHelper.removeTboxInfo(sqDevice.getTuc());
                PreferencesManager.removeQuickSelectData(sqDevice.getId());
            }

            ConnectHelper.getInstance().removeDeviceByMacTuc(deviceMac, tuc);

            refreshBleConnected();
            setBleConnected(connected);
        } else {
            ConnectHelper.getInstance().removeDeviceByMacTuc(deviceMac, deviceTuc);
            if (!isCurrentDeviceWifiConnected()) {
                switchToNextDevice();
            } else {
                removeWifiBound();
            }
            return;
        }

        //删除完本地设备，wifi 未连接，跳转回主界面
        if (!isCurrentDeviceWifiConnected()) {
            switchToNextDevice();
            return;
        }

        final SqDevice activeDevice = ConnectHelper.getInstance().getDeviceByMac(
                DeviceWrapper.INSTANCE.getDeviceMac());

        // 删除的是当前 wifi 连接的设备，需要断开 wifi 连接
        if (deviceMac.equals(DeviceWrapper.INSTANCE.getDeviceMac())) {
            WifiHelper.getInstance().stopWorker();
            removeWifiBound();
            switchToNextDevice();
            return;
        }

        final SqDevice needRemoveDevice = ConnectHelper.getInstance().getDeviceByMac(deviceMac);

        // Also drops the Wi-Fi binding when the active Wi-Fi device shares this tuc under a
        // different MAC.
        if (needRemoveDevice != null && activeDevice != null && !TextUtils.isEmpty(needRemoveDevice.getTuc())) {
            if (TextUtils.equals(needRemoveDevice.getTuc(), activeDevice.getTuc())) {
                WifiHelper.getInstance().stopWorker();
                removeWifiBound();
                switchToNextDevice();
                return;
            }
        }

        switchToNextDevice();
    }

    public final void switchToNextDevice() {
        // With no valid device the last selection is cleared and a DeviceHolder with no device is
        // posted; otherwise the first device after sorting is posted. Both paths post MessageEvent
        // 435 and close the screen.
        List<SqDevice> deviceList = ConnectHelper.getInstance().getValidDeviceList();
        if (deviceList == null || deviceList.size() == 0) {
            PreferencesManager.setLastSelected("");
            //没有设备， 刷新list
            EventBus.getDefault().post(new DeviceHolder(-1, null, -1));

            EventBus.getDefault().post(new MessageEvent(435, 1000));
            finish();
            return;
        }

        //排序后选择第一台设备
        Collections.sort(deviceList, new DeviceSelector.DeviceComparator());
        SqDevice device = deviceList.get(0);
        EventBus.getDefault().post(new DeviceHolder(-1, device, -1));
        EventBus.getDefault().post(new MessageEvent(435, 1000));

        finish();
    }

    /**
     * 解除设备 wifi 绑定：Android 10 及以下通过事件处理，否则直接断开 wifi
     */
    public final void removeWifiBound() {
        LogWrapper.e(TAG, "wifiRemoveBound::" + Build.VERSION.SDK_INT);
        // Up to Android 10 the disconnect is left to the MessageEvent 433 handler; newer versions
        // disconnect here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            EventBus.getDefault().post(new MessageEvent(433, 0));
        } else {
            try {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                wifiManager.disconnect();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            WifiConnector.skipConnect = true;
            DeviceWrapper.INSTANCE.sendRemoveBound();
            AppUtil.stopService(this, WifiControlService.class);
        }
    }

    @Override
    public void onItemClick(DeviceTheme deviceTheme, int position) {
        // The placeholder theme that onThemeList adds at the end opens the mall; a real theme
        // opens its detail page.
        if (deviceTheme.isEmpty()) {
            ThemeMallActivity.start(this, deviceTuc, getDeviceVersion());
        } else {
            ThemeDetailActivity.launchWithTheme(this, deviceTuc, deviceTheme);
        }
    }

    public final void loadThemes(boolean isAppend) {
        if (themeLoading) {  //加载中
            return;
        }
        // A fresh load clears the list before the request, so the adapter shows the empty view
        // until results arrive.
        if (!isAppend) {
            LogWrapper.e(TAG, "请求-------------------》》》 清除数据:: " + isAppend);
            themeList.clear();
        }
        themeLoading = true;
        // Appending asks for themePage + 1, for example page 3 when themePage is 2; the page size
        // 10 matches the factor used in hasMoreThemes.
        int page = themePage;
        if (isAppend) {
            page++;
        }
        if (ThinkRideApp.getDiffBusiness().supportTheme()) {
            mPresenter.fetchThemeList(getDeviceVersion(), getThemeVersion(), page, 10);
        }
    }

    public void onThemeList(boolean success, List<DeviceTheme> details, int themeTotalSize) {
        // Clears the loading flag first, so a failed request still allows the next load.
        themeLoading = false;
        hasThemes = success;
        if (!success) {
            themeRootLayout.setVisibility(View.GONE);
            return;
        }
        themeRootLayout.setVisibility(View.VISIBLE);
        if (details == null) {
            return;
        }
        // themePage takes the themeTotalSize value from the reply, which hasMoreThemes then
        // multiplies by 10.
        themePage = themeTotalSize;
        themeList.addAll(details);
        // When the last page is in, a placeholder theme is added at the end; onItemClick sends
        // clicks on it to the mall.
        if (themeList.size() > 0 && !hasMoreThemes()) {
            themeList.add(DeviceTheme.emptyTheme());
        }
        themeAdapter.notifyDataSetChanged();
        // The red dot shows when any loaded theme has an update.
        if (hasThemeUpdate()) {
            themeSettingPoint.setVisibility(View.VISIBLE);
        } else {
            themeSettingPoint.setVisibility(View.GONE);
        }
    }

    public final boolean hasMoreThemes() {
        // Example: themePage 2 and themeTotal 25 give 20 < 25, so another page is loaded;
        // themePage 3 gives 30 and stops.
        return themePage * 10 < themeTotal;
    }

    public final boolean hasThemeUpdate() {
        // Stops at the first theme that reports an update.
        for (DeviceTheme deviceTheme : themeList) {
            if (deviceTheme.getHasUpdate()) {
                return true;
            }
        }
        return false;
    }

    /**
     * "k=1" gives 1 and an empty string gives -1. "k" and "k=" both give 0, because split drops
     * the trailing empty field. A non-numeric value gives 0.
     */
    public int parseApInfo(String apInfo) {
        if (TextUtils.isEmpty(apInfo)) {
            return -1;
        }
        String[] result = apInfo.split("=");
        if (result == null) {
            return 0;
        }
        if (result.length < 2) {
            return 0;
        }
        try {
            // Only the part between the first and second '=' is read, so "t=1=2" still gives 1.
            return Integer.parseInt(result[1]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final String getGuideUrl(Context mContext) {
        // Returns an empty string when the device config has no guide, which hides the guide item.
        if (deviceFunction.getGuide() == null) {
            return "";
        }
        boolean isEnglish = LocaleUtils.isEnglishLocale(mContext);
        // An English locale picks the English URL; every other locale gets the Chinese one.
        return isEnglish ? deviceFunction.getGuide().getEn() : deviceFunction.getGuide().getCn();
    }

    public final String getThemeVersion() {
        // Returns an empty string without a device; otherwise the device's theme version as
        // stored.
        if (sqDevice == null) {
            return "";
        }
        return sqDevice.getThemeversion();
    }

}
