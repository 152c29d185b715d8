/*
 * Shows live front and rear tire pressure and temperature for one device, along with the unit,
 * minimum and maximum pressure and maximum temperature of a chosen tire config, and lets the user
 * change those settings through the presenter. onCreate reads the three extras written by start,
 * binds the views, registers for TBox callbacks and EventBus, and then calls refreshFromDevice.
 * That call redraws the settings area and posts an event that this same activity draws on the main
 * thread. unitIndex picks which of AppStateManager's latest, default or current configs fills the
 * settings area, and selectIndex switches it and posts a new event. Picker selections and unit
 * buttons are sent to the presenter together with mac, settingType and unitIndex. Both
 * registrations are undone in onDestroy.
 */
package com.cytefen.thinkride.ft.tire.monitor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.NumberUtil;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.oem.security.bean.TBoxInfo;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.component.imp.OnTBoxInfoChangeListener;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ft.tire.pair.TirePairListActivity;
import com.cytefen.thinkride.ft.tire.record.abnormal.AbnormalTirePressureRecordActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppStateManager;
import unnamed.ConnectHelper;
import unnamed.DeviceDataCache;
import unnamed.DeviceStatusEvent;
import unnamed.LoginUtil;
import unnamed.TireRefreshEvent;
import unnamed.OptionsCallback;
import unnamed.PanelTire;
import unnamed.TirePressurePresenter;
import unnamed.TireParam;
import unnamed.TirePressureState;
import unnamed.TireRideNotifier;
import unnamed.TireStatus;
import unnamed.TireUtil;
import unnamed.ThinkRideApp;

/**
 * Tire pressure screen for one device. Data arrives in one of three ways, and the handler that
 * draws it depends on dataSource: TBox callbacks, DeviceStatusEvent (source 1) or TireRefreshEvent keyed
 * by mac (source 2). All of them write the same front/back views, so the last one to run decides
 * what is shown.
 */
public class TirePressureMonitorActivity extends BaseActivity<TirePressurePresenter> implements
        OnTBoxInfoChangeListener {

    /**
     * Returns a new presenter of the type BaseActivity is parameterised with; onClick and the
     * picker callbacks reach it later through mPresenter.
     */
    @Override
    public TirePressurePresenter setPresenter() {
        return new TirePressurePresenter();
    }

    /**
     * Builds the launch Intent with the three extras that onCreate reads back. The key strings
     * here and in onCreate must match, or onCreate falls back to source 1, setting type 1 and a
     * null mac.
     */
    public static void start(Context context, int dataSource, String mac, int settingType) {
        Intent starter = new Intent(context, TirePressureMonitorActivity.class);
        starter.putExtra("data_source", dataSource);
        starter.putExtra("mac", mac);
        starter.putExtra("setting_type", settingType);
        context.startActivity(starter);
    }

    public QMUITopBarLayout topBar;
    public TextView unitBarButton;                      // "bar" 单位按钮
    public TextView unitPsiButton;                      // "psi" 单位按钮
    public TextView maxValueText;                       // 胎压最大值显示
    public TextView maxUnitText;                        // 最大值单位显示
    public TextView minValueText;                       // 胎压最小值显示
    public TextView minUnitText;                        // 最小值单位显示
    public TextView tempMaxText;                        // 温度最大值显示
    public TextView tempMaxUnitText;                    // 温度单位显示
    public ImageView frontLogo, backLogo;               // 前后胎图标
    public TextView frontPressureText, backPressureText; // 前后胎胎压文本
    public View frontSlide, rearSlide;                  // 前后胎状态条
    public TextView frontTempText, backTempText;        // 前后轮温度文本
    public TextView tipText;                            // 总体状态文本提示
    /**
     * In the shown code it is only ever set to 0 or 1 by onCreate and to 1 or 2 by selectIndex, so
     * the config switches below always find a case.
     */
    public int unitIndex = 0;                           // 当前选择的配置（0:最新,1:默认,2:当前轮胎）
    /**
     * Defaults to 1 when the extra is absent. refreshFromDevice and selectIndex post only for 1 or
     * 2, so any other value posts no event.
     */
    public int dataSource;                              // 数据来源（2:蓝牙设备）
    /**
     * Each picker's callback indexes its own options list, which the matching show method stores
     * just before showing, so a selection always indexes the list it was shown with.
     */
    public OptionsPickerView maxPicker, temperaturePicker, minPicker;   // 选择器
    public List<String> maxOptions, temperatureOptions, minOptions;
    public String mac;
    /**
     * onCreate maps it to the starting unitIndex (1 gives 0, anything else gives 1), it is passed
     * to every presenter call, and both event handlers use it to pick the config whose unit
     * formats the readings.
     */
    public int settingType; // 设置类型（1:最新配置）
    /**
     * Looked up by mac at the end of bindViews. It stays null when no device matches, which turns
     * off both the TBox drawing path and the ecology-type check in the DeviceStatusEvent handler.
     */
    public SqDevice device;
    public TextView indexFrontText, indexBackText;      // 前后轮选择文本
    public RelativeLayout indexFrontLayout, indexBackLayout; // 前后轮选择布局
    public View indexFrontView, indexBackView;          // 前后轮选择状态显示
    public View wechatTipLayout; //微信通知提醒布局

    /**
     * Shows the abnormal-record entry only when the feature flags allow it. The flags come from
     * ConnectHelper's current device, not the device field. When no device is connected or the
     * user is logged out, they are looked up with an empty key.
     */
    public final void updateAbnormalRecordVisibility() {
        View btn = findViewById(R.id.rl_tire_abnormal_record);
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        String deviceFunction = device != null && LoginUtil.isLoggedIn() ? device.getDeviceFunctionKey() : "";
        if (DeviceFunctionManager.get(deviceFunction).getTireRecord()) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
    }

    /**
     * The dimension is read in pixels and applied with COMPLEX_UNIT_PX, so the size is not scaled
     * for density a second time.
     */
    public final TextView getTitleView() {
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.tire_pressure_monitor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(getResources().getColor(R.color.textColor));
        return textView;
    }

    // 设置温度最大值显示
    public void setTempMaxValue(int temperature) {
        // When logged out, the field keeps whatever refreshUnitViews last wrote.
        if (!AppStateManager.isLoggedIn()) {
            return;
        }
        tempMaxText.setText(String.valueOf(temperature));
    }

    // 跳转到配对界面
    public void openPairList() {
        // All gating is in checkPairingReady, which also starts the recovery step when it refuses.
        if (!checkPairingReady()) {
            return;
        }
        TirePairListActivity.start(TirePressureMonitorActivity.this, mac, dataSource);
    }

    // 初始化顶部导航栏
    public void initTopBar() {
        TextView centerView = getTitleView();
        topBar.setCenterView(centerView);
        // The back button gets a generated id instead of a layout id, and its only action is to
        // finish the activity.
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // 按钮点击事件监听
    @Override
    public void onClick(View view) {
        // One listener serves every view wired in bindViews, and dispatch is by view id. Views not
        // listed here are ignored.
        int id = view.getId();
        if (id == R.id.tv_tire_pressure_unit_bar) {            //"bar"单位按钮
            if (!checkUnitReady()) {
                return;
            }
            // The unit is sent together with settingType and unitIndex, so the presenter knows
            // which config to change. The buttons are redrawn later through onUnitChanged or
            // refreshUnitViews, not here.
            mPresenter.setPressureUnit(mac, settingType, unitIndex, "bar");
        } else if (id == R.id.tv_tire_pressure_unit_psi) {     //"psi"单位按钮
            if (!checkUnitReady()) {
                return;
            }
            mPresenter.setPressureUnit(mac, settingType, unitIndex, "psi");
        } else if (id == R.id.tv_tire_pressure_max) {          //胎压最大值
            // Each value field asks the presenter to load options for the config at unitIndex; the
            // presenter gets this activity so it can open a picker on it.
            mPresenter.loadWarningLevel(this, unitIndex);
        } else if (id == R.id.tv_tire_pressure_min) {          //胎压最小值
            mPresenter.loadTemperatureLevel(this, unitIndex);
        } else if (id == R.id.tv_tire_temperature_max) {       //温度最大值
            mPresenter.loadPressureLevel(TirePressureMonitorActivity.this, unitIndex);
        } else if (id == R.id.top_bar_right_title_tv) {        //胎压配对列表
            openPairList();
        } else if (id == R.id.rl_bind_wechat_tip) {            //微信绑定提示
            ThinkRideApp.toProtocol(this, 18, null, false, null);
        } else if (id == R.id.rl_disclaimers) {                //免责声明
            ThinkRideApp.toProtocol(this, 32, null, false, null);
        } else if (id == R.id.rl_tire_abnormal_record) {
            AbnormalTirePressureRecordActivity.start(TirePressureMonitorActivity.this, mac, dataSource, settingType);
        } else if (id == R.id.rl_index_front) {
            // The front and rear tabs select config 1 or 2; selectIndex ignores a tap on the tab
            // that is already selected.
            selectIndex(1);
        } else if (id == R.id.rl_index_back) {
            selectIndex(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tire_pressure_monitor);
        // Missing extras give source 1 and setting type 1; a missing mac stays null.
        dataSource = getIntent().getIntExtra("data_source", 1);
        mac = getIntent().getStringExtra("mac");
        settingType = getIntent().getIntExtra("setting_type", 1);
        // settingType 1 starts on the latest config with both tabs hidden; any other value starts
        // on the default config with the front tab highlighted.
        if (settingType == 1) {
            unitIndex = 0;
        } else {
            unitIndex = 1;
        }
        // Added before bindViews sets device, so a TBox callback that arrives this early is
        // ignored by the device null check.
        TBoxComponent.addOnTBoxInfoChangeListener(this);
        bindViews();
        initTopBar();
        // Registration must come before refreshFromDevice. That call posts DeviceStatusEvent or
        // TireRefreshEvent, which this activity itself handles on the main thread. bindViews must also
        // run first, because those handlers write to the views.
        EventBus.getDefault().register(this);
        refreshFromDevice(); // 刷新数据
    }

    @Override
    public void onDataTBoxChange(TBoxInfo dataInfo) {
        if (device != null && TextUtils.equals(device.getTuc(), dataInfo.getDataTuc())) {
            int tireType = HomeHelper.getIntValue(device.getTuc());
            if (tireType == 0) {
                return;
            }
            // Wheels start safe, so a wheel that is not fitted keeps the safe bar colour while its
            // icon is set to the none icon further down.
            boolean frontSafe = true, backSafe = true; //正常
            boolean frontEnable = false, backEnable = false; //是否显示该轮胎数据
            float frontTirePressure = 0, backTirePressure = 0;
            // The tip starts as the generic no-data text, and each wheel that reads 0 overwrites
            // it. When both read 0, the rear text wins because the rear is checked second. The tip
            // is shown only when some wheel is unsafe.
            String noDataTip = getString(R.string.no_tire_info_get);
            if (tireType == 1 || tireType == 3) {
                frontEnable = true;
                frontTirePressure = NumberUtil.strToFloat(dataInfo.getFrontTirePressure());
                if (frontTirePressure == 0) {
                    noDataTip = getString(R.string.tire_front_no_data);
                }
                // A wheel is marked unsafe when its pressure is above the maximum or below the
                // minimum of the default config. A reading of 0 is therefore unsafe whenever the
                // minimum is above 0.
                if (AppStateManager.getDefaultConfig().getMaxPressure() < frontTirePressure || frontTirePressure < AppStateManager.getDefaultConfig().getMinPressure()) {
                    frontSafe = false;
                }
            }

            // Example with max 2.9 and min 1.8: front "2.4" is safe, and rear "3.1" fails because
            // 2.9 < 3.1. Neither reads 0, so the tip shows the generic no-data text.
            if (tireType == 2 || tireType == 3) {
                backEnable = true;
                backTirePressure = NumberUtil.strToFloat(dataInfo.getRearTirePressure());
                if (backTirePressure == 0) {
                    noDataTip = getString(R.string.tire_back_no_data);
                }
                if (AppStateManager.getDefaultConfig().getMaxPressure() < backTirePressure || backTirePressure < AppStateManager.getDefaultConfig().getMinPressure()) {
                    backSafe = false;
                }
            }

            // The warn icon is only a starting value: every path below ends with safe or warn for
            // an enabled wheel, or none for a wheel that is not fitted.
            int frontTireStatusImageId = R.drawable.tire_status_warn;//初始化警告
            int backTireStatusImageId = R.drawable.tire_status_warn;
            if (frontEnable) {
                frontTireStatusImageId = frontSafe ? R.drawable.tire_status_safe : R.drawable.tire_status_warn;
            }

            if (backEnable) {
                backTireStatusImageId = backSafe ? R.drawable.tire_status_safe : R.drawable.tire_status_warn;
            }

            if (!frontEnable) {
                frontTireStatusImageId = R.drawable.tire_status_none;
            }

            if (!backEnable) {
                backTireStatusImageId = R.drawable.tire_status_none;
            }

            frontLogo.setImageResource(frontTireStatusImageId);
            backLogo.setImageResource(backTireStatusImageId);

            TireParam latestTire = AppStateManager.getLatestConfig();
            TireParam defaultTire = AppStateManager.getDefaultConfig();
            TireParam currentTire = AppStateManager.getCurrentConfig();
            // Here the unit source comes from the device's own config type, while both event
            // handlers use settingType instead.
            int tpConfigType = device.getTpConfigType();

            int frontStringResId = R.string.tire_pressure_format_bar;
            int backStringResId = R.string.tire_pressure_format_bar;
            // When logged out, both wheels keep the bar format.
            boolean special = AppStateManager.isLoggedIn();
            if (special) {
                TireParam frontInfo = tpConfigType == 1 ? latestTire : defaultTire;//1最新，否则默认
                final String frontUnit = frontInfo.getPressureUnit();
                frontStringResId = "bar".equals(frontUnit) ? R.string.tire_pressure_format_bar : R.string.tire_pressure_format_psi;

                TireParam backInfo = tpConfigType == 1 ? latestTire : currentTire;//1最新，否则当前轮胎
                final String backUnit = backInfo.getPressureUnit();
                backStringResId = "bar".equals(backUnit) ? R.string.tire_pressure_format_bar : R.string.tire_pressure_format_psi;
            }
            // These format resources receive a float here but strings in the event handlers, so
            // their placeholder must accept both types.
            String frontTire = getString(frontStringResId, frontTirePressure);
            String backTire = getString(backStringResId, backTirePressure);
            frontPressureText.setText(frontTire);
            backPressureText.setText(backTire);
            frontTempText.setText(getString(R.string.tire_temperature_format, String.valueOf(dataInfo.getFrontTireTemperature())));
            backTempText.setText(getString(R.string.tire_temperature_format, String.valueOf(dataInfo.getRearTireTemperature())));
            // The bar colour follows the safe flag only, so a wheel that is not fitted shows the
            // safe colour.
            frontSlide.setBackgroundColor(Color.parseColor(frontSafe ? "#3AA548" : "#FFA244"));
            rearSlide.setBackgroundColor(Color.parseColor(backSafe ? "#3AA548" : "#FFA244"));

            tipText.setText(frontSafe && backSafe ? getString(R.string.tire_normal) : noDataTip);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TBoxComponent.removeOnTBoxInfoChangeListener(this);
        EventBus.getDefault().unregister(this);
    }

    // 显示最大压力选择器
    public void showMaxPicker(List<String> options, int option) {
        // Stored before setPicker because maxPicker's callback reads maxOptions by index. option
        // is the preselected index into this list.
        this.maxOptions = options;
        maxPicker.setPicker(maxOptions);
        maxPicker.setSelectOptions(option);
        maxPicker.show();
    }

    // 显示最小压力选择器
    public void showMinPicker(List<String> options, int option) {
        // Same order as showMaxPicker: minPicker's callback reads minOptions by index.
        this.minOptions = options;
        minPicker.setPicker(minOptions);
        minPicker.setSelectOptions(option);
        minPicker.show();
    }

    // 检查配对准备状态
    public boolean checkPairingReady() {
        // Returns true only when pairing can start. Each false branch starts a step that may let a
        // later tap succeed: a config fetch when logged out, a device fetch when source 1 has
        // notifications off, a toast when the source 2 mac has no BLE connection, and a match
        // query when its tire state is not enabled. The checks run in that order, so only the
        // first failing one acts.
        if (!AppStateManager.isLoggedIn()) {
            TireUtil.fetchTireConfig();
            return false;
        }

        if (dataSource == 1 && !AppStateManager.isNotificationOn()) {
            TireUtil.fetchTireDevices();
            return false;
        }

        if (dataSource == 2) {
            if (!ConnectHelper.getInstance().isBleConnected(mac)) {
                Toasty.thinkRideNormal(this, getString(R.string.connect_before_pair_tip)).show();
                return false;
            }
            if (!DeviceDataCache.getDeviceData(mac).getTirePressureState().isEnabled()) {
                ConnectHelper.getInstance().sendData(mac, TireRideNotifier.buildTireMatchQuery());
                return false;
            }
        }
        return true;
    }

    // 检查单位设置准备状态
    public boolean checkUnitReady() {
        // Unit changes need login; otherwise the config fetch starts and the tap is dropped.
        if (!AppStateManager.isLoggedIn()) {
            TireUtil.fetchTireConfig();
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTireFreshEvent(TireRefreshEvent event) {
        // Draws source 2 from DeviceDataCache for this mac only. An event for any other mac is
        // skipped, so it cannot overwrite this screen.
        if (dataSource == 1) {
            return;
        }

        if (!event.getTitle().equals(mac)) {
            return;
        }

        TireParam latestTire = AppStateManager.getLatestConfig();
        TireParam defaultTire = AppStateManager.getDefaultConfig();
        TireParam currentTire = AppStateManager.getCurrentConfig();

        // Start values describe a wheel with no data: plain icons, grey bars, and zero pressure
        // and temperature.
        int frontTireStatusImageId = R.drawable.tire_monitor_front;
        int backTireStatusImageId = R.drawable.tire_monitor_back;

        int frontStringResId = R.string.tire_pressure_format_bar;
        int backStringResId = R.string.tire_pressure_format_bar; //默认bar
        String interactTip = getString(R.string.no_tire_info_get);
        String frontUnit = "bar";
        String backUnit = "bar";

        if (AppStateManager.isLoggedIn()) {
            // With settingType 1, both wheels use the latest config's unit. Otherwise the front
            // uses the default config and the rear the current config, the same pairing as
            // unitIndex 1 and 2.
            TireParam frontInfo = settingType == 1 ? latestTire : defaultTire;
            frontUnit = frontInfo.getPressureUnit();
            frontStringResId = "bar".equals(frontUnit) ? R.string.tire_pressure_format_bar : R.string.tire_pressure_format_psi;

            TireParam backInfo = settingType == 1 ? latestTire : currentTire;
            backUnit = backInfo.getPressureUnit();
            backStringResId = "bar".equals(backUnit) ? R.string.tire_pressure_format_bar : R.string.tire_pressure_format_psi;
        }

        String frontTire = getString(frontStringResId, "0");
        String backTire = getString(backStringResId, "0");
        String frontTemp = getString(R.string.tire_temperature_format, "0");
        String backTemp = getString(R.string.tire_temperature_format, "0");

        TirePressureState tirePressureStateEX = DeviceDataCache.getDeviceData(mac).getTirePressureState();

        String frontBgColor = "#B5B6BB";
        String backBgColor = "#B5B6BB";

        // A wheel is drawn only when it is enabled and its PanelTire exists. preStatus 1 gives the
        // abnormal icon and warn colour, and any other value gives the normal ones.
        if (tirePressureStateEX.isFrontEnabled() && tirePressureStateEX.getFrontTire() != null) {
            PanelTire panelTireFront = tirePressureStateEX.getFrontTire();
            frontTireStatusImageId = panelTireFront.getPreStatus() == 1 ?
                    R.drawable.tire_monitor_front_abnormal : R.drawable.tire_monitor_front_normal;

            frontBgColor = panelTireFront.getPreStatus() == 1 ? "#FFA244" : "#3AA548";

            // formatPressure gets the same unit that chose the format resource, so the number
            // matches its label; when logged out that unit stays bar.
            frontTire = getString(frontStringResId, String.valueOf(panelTireFront.formatPressure(frontUnit)));
            frontTemp = getString(R.string.tire_temperature_format, String.valueOf(panelTireFront.getTemperature()));
        }

        if (tirePressureStateEX.isBackEnabled() && tirePressureStateEX.getBackTire() != null) {
            PanelTire panelTireBack = tirePressureStateEX.getBackTire();
            backTireStatusImageId = panelTireBack.getPreStatus() == 1 ?
                    R.drawable.tire_monitor_back_abnormal : R.drawable.tire_monitor_back_normal;

            backBgColor = panelTireBack.getPreStatus() == 1 ? "#FFA244" : "#3AA548";

            backTire = getString(backStringResId, String.valueOf(panelTireBack.formatPressure(backUnit)));
            backTemp = getString(R.string.tire_temperature_format, String.valueOf(panelTireBack.getTemperature()));
        }

        // The tip always comes from the tire state, replacing the initial no-data text even when
        // neither wheel is drawn.
        interactTip = tirePressureStateEX.getStatusText(false);

        // All nine views are written on every event, so a wheel that loses its data returns to the
        // start values.
        frontLogo.setImageResource(frontTireStatusImageId);
        frontPressureText.setText(frontTire);
        frontSlide.setBackgroundColor(Color.parseColor(frontBgColor));
        frontTempText.setText(frontTemp);
        backLogo.setImageResource(backTireStatusImageId);
        backPressureText.setText(backTire);
        rearSlide.setBackgroundColor(Color.parseColor(backBgColor));
        backTempText.setText(backTemp);
        tipText.setText(interactTip);
    }

    // 更新最小值
    public void updateMinValue(float pressure, float temperature) {
        // Re-reads the minimum of the config at unitIndex and writes only that field; when logged
        // out the field is left as it was.
        if (!AppStateManager.isLoggedIn()) {
            return;
        }
        TireParam tire = null;
        switch (unitIndex) {
            case 0:
                tire = AppStateManager.getLatestConfig();
                break;
            case 1:
                tire = AppStateManager.getDefaultConfig();
                break;
            case 2:
                tire = AppStateManager.getCurrentConfig();
                break;
        }
        minValueText.setText(String.valueOf(tire.getMinPressure()));
    }


    // 刷新数据
    public void refreshFromDevice() {
        // When logged out, only the config fetch starts and no event is posted, so the readings
        // keep whatever the views already hold.
        if (!AppStateManager.isLoggedIn()) {
            TireUtil.fetchTireConfig();
            return;
        }

        // The settings area is redrawn first and synchronously, before the event that redraws the
        // readings.
        refreshUnitViews();

        // Each source asks its own subscriber to redraw. Source 1 posts DeviceStatusEvent, and
        // source 2 posts TireRefreshEvent with this mac. false here marks a plain refresh; selectIndex
        // posts true.
        switch (dataSource) {
            case 1:
                // Notifications off only triggers a device fetch. The event is still posted, so
                // the screen draws from whatever AppStateManager holds at that moment.
                if (!AppStateManager.isNotificationOn()) {
                    TireUtil.fetchTireDevices();
                }
                //post事件 ，更新胎压数据
                EventBus.getDefault().post(new DeviceStatusEvent(false));
                break;
            case 2:
                // The match query is sent without waiting for its reply, and the event is posted
                // at once.
                if (!DeviceDataCache.getDeviceData(mac).getTirePressureState().isEnabled()) {
                    ConnectHelper.getInstance().sendData(mac, TireRideNotifier.buildTireMatchQuery());
                }
                EventBus.getDefault().post(new TireRefreshEvent(mac, false));
                break;
        }
    }

    // 刷新单位视图
    public void refreshUnitViews() {
        // Tab colours and visibility are set before the login check, so they follow unitIndex even
        // when logged out. 0 hides both tabs, while 1 and 2 highlight the front or rear tab and
        // show its indicator view.
        int frontColor = unitIndex == 1 ? Color.parseColor("#3976FF") : Color.parseColor("#B5B6BB");
        int backColor = unitIndex == 2 ? Color.parseColor("#3976FF") : Color.parseColor("#B5B6BB");

        indexFrontLayout.setVisibility(unitIndex == 0 ? View.GONE : View.VISIBLE);
        indexBackLayout.setVisibility(unitIndex == 0 ? View.GONE : View.VISIBLE);
        indexFrontView.setVisibility(unitIndex == 1 ? View.VISIBLE : View.GONE);
        indexBackView.setVisibility(unitIndex == 2 ? View.VISIBLE : View.GONE);

        indexFrontText.setTextColor(frontColor);
        indexBackText.setTextColor(backColor);

        if (!AppStateManager.isLoggedIn()) {
            //未登录
            return;
        }

        // Uses the same mapping as the update methods: 0 latest, 1 default, 2 current.
        TireParam tire = null;
        switch (unitIndex) {
            case 0:
                tire = AppStateManager.getLatestConfig();
                break;
            case 1:
                tire = AppStateManager.getDefaultConfig();
                break;
            case 2:
                tire = AppStateManager.getCurrentConfig();
                break;
        }
        // Both unit labels show the config's unit. Any value other than exactly "bar" highlights
        // the psi button.
        String componentsUnit = tire.getPressureUnit();
        maxUnitText.setText(componentsUnit);
        minUnitText.setText(componentsUnit);

        boolean isBar = "bar".equals(componentsUnit);
        unitPsiButton.setBackgroundResource(isBar ? R.drawable.bg_f6f6f6_6dp : R.drawable.bg_3976ff_6dp);
        unitPsiButton.setTextColor(Color.parseColor(isBar ? "#0c0c0c" : "#ffffff"));
        unitBarButton.setBackgroundResource(isBar ? R.drawable.bg_3976ff_6dp : R.drawable.bg_f6f6f6_6dp);
        unitBarButton.setTextColor(Color.parseColor(isBar ? "#ffffff" : "#0c0c0c"));

        float safeTireMax = tire.getMaxPressure();
        float safeTireMin = tire.getMinPressure();
        int safeTempMax = tire.getMaxTemperature();

        // Values print through String.valueOf, so a maximum of 3f shows as "3.0".
        maxValueText.setText(String.valueOf(safeTireMax));
        minValueText.setText(String.valueOf(safeTireMin));
        tempMaxText.setText(String.valueOf(safeTempMax));
    }

    // 绑定视图组件
    public void bindViews() {
        // Must run before any handler writes to views. It also wires every click to onClick,
        // builds the three pickers and resolves device last.
        topBar = findViewById(R.id.top_bar);
        unitBarButton = findViewById(R.id.tv_tire_pressure_unit_bar);
        unitPsiButton = findViewById(R.id.tv_tire_pressure_unit_psi);
        maxValueText = findViewById(R.id.tv_tire_pressure_max);
        maxUnitText = findViewById(R.id.tv_tire_pressure_max_unit);
        minValueText = findViewById(R.id.tv_tire_pressure_min);
        minUnitText = findViewById(R.id.tv_tire_pressure_min_unit);
        tempMaxText = findViewById(R.id.tv_tire_temperature_max);
        tempMaxUnitText = findViewById(R.id.tv_tire_temperature_max_unit);
        frontLogo = findViewById(R.id.iv_tire_logo_front);
        backLogo = findViewById(R.id.iv_tire_logo_back);
        frontPressureText = findViewById(R.id.tv_tire_pressure_front);
        backPressureText = findViewById(R.id.tv_tire_pressure_back);
        frontTempText = findViewById(R.id.tv_tire_temperature_front);
        backTempText = findViewById(R.id.tv_tire_temperature_back);
        frontSlide = findViewById(R.id.v_tire_slide_font);
        rearSlide = findViewById(R.id.v_tire_slide_rear);
        tipText = findViewById(R.id.tv_tire_tip);
        indexFrontText = findViewById(R.id.tv_index_front);
        indexBackText = findViewById(R.id.tv_index_back);
        indexFrontLayout = findViewById(R.id.rl_index_front);
        indexBackLayout = findViewById(R.id.rl_index_back);
        indexFrontView = findViewById(R.id.v_index_front);
        indexBackView = findViewById(R.id.v_index_back);
        wechatTipLayout = findViewById(R.id.rl_bind_wechat_tip);

        indexFrontLayout.setOnClickListener(this);
        indexBackLayout.setOnClickListener(this);
        unitBarButton.setOnClickListener(this);
        unitPsiButton.setOnClickListener(this);
        maxValueText.setOnClickListener(this);
        minValueText.setOnClickListener(this);
        tempMaxText.setOnClickListener(this);

        //微信通知提醒
        wechatTipLayout.setOnClickListener(this);
        // The tip layout stays clickable even when hidden, but a GONE view receives no taps.
        boolean supportWechat = ThinkRideApp.getDiffBusiness().supportWechatWarning();
        wechatTipLayout.setVisibility(supportWechat ? View.VISIBLE : View.GONE);
        findViewById(R.id.top_bar_right_title_tv).setOnClickListener(this);
        findViewById(R.id.rl_disclaimers).setOnClickListener(this);
        findViewById(R.id.rl_tire_abnormal_record).setOnClickListener(this);
        // Visibility is decided once here and is not re-evaluated while the screen is open.
        updateAbnormalRecordVisibility();

        // 压力
        maxPicker = createPicker((i) -> {
            // Options arrive as strings. BigDecimal rounds to one decimal, half-up and without
            // float error, so "2.45" becomes 2.5; an option that is not numeric throws
            // NumberFormatException.
            String pressure = maxOptions.get(i);
            mPresenter.setTemperatureValue(mac, settingType, unitIndex,
                    new BigDecimal(pressure).setScale(1, RoundingMode.HALF_UP).floatValue());
        });
        // 胎压
        minPicker = createPicker((i) -> {
            String pressure = minOptions.get(i);
            // Same rounding as the max picker, for example "1.85" becomes 1.9 before it is sent.
            mPresenter.setPressureValue(mac, settingType, unitIndex,
                    new BigDecimal(pressure).setScale(1, RoundingMode.HALF_UP).floatValue());
        });
        // 温度
        temperaturePicker = createPicker((i) -> {
            String level = temperatureOptions.get(i);
            // Integer.valueOf accepts only whole-number strings, so an option such as "3.5" would
            // throw NumberFormatException.
            mPresenter.setWarningStatus(mac, settingType, unitIndex, Integer.valueOf(level));
        });

        // Resolved after the pickers are built; null when no known device has this mac.
        device = ConnectHelper.getInstance().getDeviceByMac(mac);
    }

    // 选择前后索引
    public void selectIndex(int index) {
        // Re-selecting the current tab returns early, so no redundant redraw or event happens.
        if (unitIndex == index) {
            return;
        }
        unitIndex = index;
        refreshUnitViews();
        // Unlike refreshFromDevice there is no login check before posting, although
        // refreshUnitViews still skips the config values when logged out.
        switch (dataSource) {
            case 1:
                if (!AppStateManager.isNotificationOn()) {
                    TireUtil.fetchTireDevices();
                }
                //post事件 ，更新胎压数据
                EventBus.getDefault().post(new DeviceStatusEvent(true));

                break;
            case 2:
                if (!DeviceDataCache.getDeviceData(mac).getTirePressureState().isEnabled()) {
                    ConnectHelper.getInstance().sendData(mac, TireRideNotifier.buildTireMatchQuery());
                }
                EventBus.getDefault().post(new TireRefreshEvent(mac, true));

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTireFreshEvent(DeviceStatusEvent event) {
        // Source 2 is drawn by the TireRefreshEvent handler instead.
        if (dataSource == 2) {
            return;
        }
        if (device != null && device.getEcologyType() == 5) {
            // 此类设备有 TBox 胎压数据时由 onDataTBoxChange 显示
            if (HomeHelper.getIntValue(device.getTuc()) != 0) {
                return;
            }
        }

        // All three configs are read even when logged out, although only the logged-in branch uses
        // them.
        TireParam latestTire = AppStateManager.getLatestConfig();
        TireParam defaultTire = AppStateManager.getDefaultConfig();
        TireParam currentTire = AppStateManager.getCurrentConfig();

        int frontTireStatusImageId = R.drawable.tire_monitor_front;
        int backTireStatusImageId = R.drawable.tire_monitor_back;

        String frontBgColor = "#B5B6BB";
        String backBgColor = "#B5B6BB";

        int frontStringResId = R.string.tire_pressure_format_bar;
        int backStringResId = R.string.tire_pressure_format_bar;

        String interactTip = getString(R.string.no_tire_info_get);

        // When logged in, the units follow settingType as in the source 2 handler, and the tip is
        // replaced by the user key value.
        if (AppStateManager.isLoggedIn()) {
            TireParam frontInfo = settingType == 1 ? latestTire : defaultTire;  //1最新，否则默认
            final String frontUnit1 = frontInfo.getPressureUnit();
            frontStringResId = "bar".equals(frontUnit1) ? R.string.tire_pressure_format_bar : R.string.tire_pressure_format_psi;

            TireParam backInfo = settingType == 1 ? latestTire : currentTire; //1最新，否则当前轮胎
            final String backUnit1 = backInfo.getPressureUnit();
            backStringResId = "bar".equals(backUnit1) ? R.string.tire_pressure_format_bar : R.string.tire_pressure_format_psi;
            interactTip = AppStateManager.getUserKey();
        }

        String frontTire = getString(frontStringResId, "0");
        String backTire = getString(backStringResId, "0");
        String frontTemp = getString(R.string.tire_temperature_format, "0");
        String backTemp = getString(R.string.tire_temperature_format, "0");

        // With notifications off, both wheels keep the zero start values and grey bars.
        if (AppStateManager.isNotificationOn()) {
            TireStatus frontTireStatus = AppStateManager.getDefaultSession();
            if (frontTireStatus != null) {
                frontTireStatusImageId = frontTireStatus.getPreStatus() == 1 ? R.drawable.tire_monitor_front_abnormal : R.drawable.tire_monitor_front_normal;

                frontBgColor = frontTireStatus.getPreStatus() == 1 ? "#FFA244" : "#3AA548";

                // The shown number comes from buildQueryCommand with 1 for the front and 2 for the
                // rear, formatted by the unit resource chosen above.
                frontTire = getString(frontStringResId, String.valueOf(frontTireStatus.buildQueryCommand(1)));
                frontTemp = getString(R.string.tire_temperature_format, String.valueOf(frontTireStatus.getTemperature()));
            }

            TireStatus backTireStatus = AppStateManager.getCurrentSession();
            if (backTireStatus != null) {
                backTireStatusImageId = backTireStatus.getPreStatus() == 1 ? R.drawable.tire_monitor_back_abnormal : R.drawable.tire_monitor_back_normal;

                backBgColor = backTireStatus.getPreStatus() == 1 ? "#FFA244" : "#3AA548";

                backTire = getString(backStringResId, String.valueOf(backTireStatus.buildQueryCommand(2)));
                backTemp = getString(R.string.tire_temperature_format, String.valueOf(backTireStatus.getTemperature()));
            }
        }

        // Every view is written on each event, matching the source 2 handler, so stale readings
        // are cleared.
        frontLogo.setImageResource(frontTireStatusImageId);
        frontPressureText.setText(frontTire);
        frontSlide.setBackgroundColor(Color.parseColor(frontBgColor));
        frontTempText.setText(frontTemp);
        backLogo.setImageResource(backTireStatusImageId);
        backPressureText.setText(backTire);
        rearSlide.setBackgroundColor(Color.parseColor(backBgColor));
        backTempText.setText(backTemp);
        tipText.setText(interactTip);
    }

    // 创建选择器
    public OptionsPickerView createPicker(OptionsCallback callback) {
        // Each picker is attached to the activity root layout. Only the first column's index
        // reaches the callback, since every picker here gets a single list.
        return new OptionsPickerBuilder(TirePressureMonitorActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                callback.onSelected(options1);
            }
        }).setDecorView((QMUIWindowInsetLayout) findViewById(R.id.activity_rootview))
                .setTitleBgColor(getResources().getColor(R.color.qmui_config_color_white))
                .setCancelText(getString(R.string.cancel))
                .setCancelColor(getResources().getColor(R.color.textAssistColor))
                .setSubmitText(getString(R.string.ok))
                .setSubmitColor(getResources().getColor(R.color.textColor))
                .setContentTextSize(getResources().getInteger(R.integer.pick_text_size))
                .setTextColorCenter(getResources().getColor(R.color.textColor))
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getResources().getColor(R.color.divider_color))
                .build();
    }

    // 显示温度选择器
    public void showTempPicker(List<String> options, int option) {
        // Stored before setPicker because temperaturePicker's callback reads temperatureOptions by
        // index.
        this.temperatureOptions = options;
        temperaturePicker.setPicker(temperatureOptions);
        temperaturePicker.setSelectOptions(option);
        temperaturePicker.show();
    }

    public void onUnitChanged(String unit) {
        // Only the settings area is redrawn from the stored config; the tire readings keep their
        // old unit format until the next data event draws them again.
        refreshUnitViews();
    }

    // 更新最大值
    public void updateMaxValue(float pressure, float temperature) {
        // Re-reads the maximum of the config at unitIndex and writes only that field; when logged
        // out the field is left as it was.
        if (!AppStateManager.isLoggedIn()) {
            return;
        }
        TireParam tire = null;
        switch (unitIndex) {
            case 0:
                tire = AppStateManager.getLatestConfig();
                break;
            case 1:
                tire = AppStateManager.getDefaultConfig();
                break;
            case 2:
                tire = AppStateManager.getCurrentConfig();
                break;
        }
        maxValueText.setText(String.valueOf(tire.getMaxPressure()));
    }
}
