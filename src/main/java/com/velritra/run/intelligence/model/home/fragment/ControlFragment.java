package com.velritra.run.intelligence.model.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.StringUtils;
import com.pelvivo.entry.DeviceConfigurationModel;
import com.pelvivo.manager.CommandDistributionServices;
import com.huangxiaoliang.popup.DialogDelegate;
import com.huangxiaoliang.popup.Popup;
import com.ixvera.blesdk.model.ExtraCharacteristicHandler;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarBleSearchActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanCarActivity;
import com.velritra.run.intelligence.model.bind_car.bind_store.BindStoreActivity;
import com.velritra.run.intelligence.model.control_quick_edit.ControlQuickEditActivity;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.MyAppPermUtils;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.sqsdk.otaDialog.CustomLorrilinFragment;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.view.dialog.DialogCommTwoBtn;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import com.cytefen.thinkride.sdk.imp.SQDeviceInfoListener;
import java.util.Timer;
import net.fennora.sytaren.ec.EcManager;
import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;
import cn.cytefen.toast.Toasty;
import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CoordinateConverter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.cytefen.thinkride.ft.link.SQCustomLinkActivity;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQUserTokenInvalidityListener;
import com.cytefen.thinkride.sdk.login.SQLoginListener;
import com.google.gson.Gson;
import com.huangxiaoliang.popup.DialogConfig;
import com.huangxiaoliang.popup.PopupCompat;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.common.value.OpHID;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.scan.BleScanner;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.pelvivo.enummanager.NomalCommand;
import com.renlatec.ble_new.bean.BleParamBean;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.ble_new.util.HexUtil;
import com.renlatec.util.HandlerUtil;
import com.renlatec.util.UTCTimeUtil;
import com.renlatec.util.Util;
import com.renmelor.tailingdvrsdk.activity.EntranceActivity;
import com.renmelor.tailingdvrsdk.util.Utils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.battery.BatteryInfoTlvActivity;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitActivity;
import com.velritra.run.intelligence.model.bind_car_new.activity.BindCarActivity;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.browser.activity.FullScreenBrowserActivity;
import com.velritra.run.intelligence.model.browser.activity.WebViewActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlAddActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchActivity;
import com.velritra.run.intelligence.model.control_ble.activity.BleScanActivity;
import com.velritra.run.intelligence.model.control_check.FaultCheckActivity;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeInfoDetailActivity;
import com.velritra.run.intelligence.model.control_temp.charger.ChargerCheckActivity;
import com.velritra.run.intelligence.model.control_temp.temp.TempCheckActivity;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.ConfigLiveBean;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.home.bean.GpsGetByCarId;
import com.velritra.run.intelligence.model.home.bean.ProtocolVersionBean;
import com.velritra.run.intelligence.model.home.bean.QgjBatteryInfoBean;
import com.velritra.run.intelligence.model.home.bean.SimQueryDetailBean;
import com.velritra.run.intelligence.model.home.bean.TemperatureInfoBean;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttCmdBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttUtil;
import com.velritra.run.intelligence.model.home.mqtt.MqttYJBean;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil.MqttCmd;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.velritra.run.intelligence.model.home.mqtt.YJBean;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryInfoActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryInfoC39Activity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean;
import com.velritra.run.intelligence.model.mine_beuozb_setting.EVBikeBeuozbSettingActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound.BbSoundSetActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.bb_sound_effect.BbSoundEffectSetActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.ota.OTABeuozbActivity;
import com.velritra.run.intelligence.model.mine_electric_fence.activity.ElectricFenceActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.FunctionSettingsActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.QgjSoundSetActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.QgjSoundEffectSetActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.FamilyListRevisionActivity;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareListPageBean;
import com.velritra.run.intelligence.model.mine_historical_track.activity.MineHistoricalTrackActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.EVBikeJlfbxwSettingActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound.JlfbxwSoundSetActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.ota.FirmWareUpgradeC39Activity;
import com.velritra.run.intelligence.model.mine_message_notification.activity.MessageNotificationActivity;
import com.velritra.run.intelligence.model.mine_my_garage.GarageV2Activity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchActivity;
import com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity;
import com.velritra.run.intelligence.model.qgj.activity.FirmWareUpgradeActivity;
import com.velritra.run.intelligence.model.qgj.activity.QgjFirmwareUpdateActivity;
import com.velritra.run.intelligence.model.qgj.activity.QgjNfcListActivity;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.qgj.ota_v3.FirmWareUpgradeQgjV3Activity;
import com.velritra.run.intelligence.model.tailgservice.flow.activity.PupFlowQueryActivity;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.activity.BleMapLocationActivity;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.activity.SecurityLocationActivity;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.CoordinateUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.model.util.VelritraUtil;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.service.ServiceManager;
import com.velritra.run.intelligence.sqsdk.NetworkConnectionUtil;
import com.velritra.run.intelligence.sqsdk.SqManagerActivity;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;
import com.velritra.run.intelligence.view.dialog.AppCommDialog;
import com.velritra.run.intelligence.view.dialog.DialogComm;
import com.velritra.run.intelligence.view.dialog.DialogCommNetConnect;
import com.velritra.run.intelligence.view.dialog.DialogTipsNoW;
import com.velritra.run.intelligence.widget.VelritraWidgetUtil;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import net.fennora.sytaren.common.base.WifiDirectConnectHelper;
import ng.max.slideview.SlideViewStart;
import ng.max.slideview.SlideViewStop;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import pub.devrel.easypermissions.EasyPermissions;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {
    private static ControlFragment mInstance;
    /**
     * Speed of the latest fix in whole metres per second, truncated, so 4.9 becomes 4. It is only
     * logged.
     */
    private int Speed;
    private AMap aMap;
    DeviceConfigurationModel configurationModel;
    /**
     * Read by the model 283 and 8 branches, which treat null as not connected.
     */
    public SingleConnectionViewModel connectionViewModel;
    private Runnable delayTask;
    public CommandDistributionServices distributionServices;
    /**
     * Used as both the payload imei and the topic source for the direct MQTT publishes in cases
     * 148 to 150.
     */
    private String imei;
    /**
     * Set before setEventListener runs; the listeners use it without null checks.
     */
    private FragmentControlBinding mBinding;
    private HomeViewModel mHomeViewModel;
    private MyLocationStyle mMyLocationStyle;
    private ControlViewModel mViewModel;
    SQDeviceModel model;
    /**
     * The MqttCmd value this fragment expects a confirmation for. It is compared with equals, so
     * null matches no command.
     */
    private String mqttCurrHandler;
    public MySharedPreferences mySharedPreferences;
    public BleScannerViewModel scannerViewModel;
    private CustomLorrilinFragment sqFrameFragment;
    /**
     * May be null. Every use checks it is non-null, connected and of connect type 3 before writing
     * or treating the link as present.
     */
    VelritraBleManager velritraBleManager;
    /**
     * This Timer is shared by several one-shot delays and by the 500 ms polling loop of case 377.
     * Only case 377 cancels the previous instance before replacing it.
     */
    private Timer timer;
    /**
     * This QoS is passed to the direct publishes in cases 148, 149 and 150. Under MQTT, 0 means at
     * most once delivery with no acknowledgement.
     */
    private int qos = 0;
    /**
     * The point of the last GPS report. It stays null until the first fix that has a non-zero
     * latitude and longitude.
     */
    private LatLng lastLatLng = null;
    /**
     * Local copies of the car state as "0" or "1" strings. They are written together with the view
     * model bean on every confirmed or pushed status.
     */
    private String ACC = "0";
    /**
     * "0" and "1" follow the bean's defence status. lock() reads the bean's value through a local
     * of the same name, not this field.
     */
    private String defenceStatus = "0";//防盗状态 0--解防 1--设防
    private String voltageVal = "49";
    /**
     * One-shot latch for the battery request in case 384. It is cleared after the first positive
     * voltage.
     */
    private Boolean isQgjVoltageVal;
    /**
     * Chained assignment: isQgjVoltageVal is set to true first, then isQgjBindCar takes the same
     * value, so both start as true.
     */
    private Boolean isQgjBindCar = isQgjVoltageVal = true;
    /**
     * On Android 12 (S) and later, scanning and connecting also need the runtime BLUETOOTH_SCAN
     * and BLUETOOTH_CONNECT permissions. Below that, fine location is the only one requested.
     */
    String[] mLocationPerm = {"android.permission.ACCESS_FINE_LOCATION"};
    String[] mLocationPerms = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_SCAN"};
    String[] esPerms = {"android.permission.CAMERA"};
    String[] esPermsTarget33 = {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.NEARBY_WIFI_DEVICES"};
    Popup<DialogDelegate> netFailPup = null;
    /**
     * Kept across events so the live dialog is created once and re-shown, rather than rebuilt on
     * every check.
     */
    Popup<DialogDelegate> livePup = null;
    public final int COUNTS;
    public final long DURATION;
    long[] mHits;
    ExtraCharacteristicHandler ch;
    String resultSoc;
    private Handler delayHandler;
    int UuidType;
    String batteryStaute;
    private SQDeviceInfoListener mothodSqDeviceInfoListener;
    /**
     * Marks whether the ThinkRide SDK has already been logged in. refreshUI skips the SDK start
     * while it is true.
     */
    Boolean sQLogin;
    String nickName;

    public ControlFragment() {
        // mHits is sized to match COUNTS; keep the two values in step if either changes.
        COUNTS = 5;
        DURATION = 3000L;
        mHits = new long[5];
        ch = null;
        resultSoc = "";
        // Bound to the main looper, so anything posted through delayHandler runs on the UI thread.
        delayHandler = new Handler(Looper.getMainLooper());
        UuidType = 0;
        batteryStaute = "";
        mothodSqDeviceInfoListener = null;
        sQLogin = false;
        nickName = "";
    }

    /**
     * Lazily creates one shared instance; every later call returns that same fragment object until it is destroyed.
     */
    public static ControlFragment getInstance() {
        if (mInstance == null) {
            mInstance = new ControlFragment();
        }
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        mBinding = FragmentControlBinding.inflate(inflater, group, false);
        // ControlViewModel is scoped to this fragment, while HomeViewModel is scoped to the host
        // activity and shared with anything else using that activity's provider.
        mViewModel = new ViewModelProvider(this).get(ControlViewModel.class);
        HomeViewModel model = mHomeViewModel = new ViewModelProvider(mActivity).get(HomeViewModel.class);
        mBinding.setHomeViewModel(model);
        mBinding.setViewModel(mViewModel);
        // The map view must receive onCreate with the saved state before getMap is used.
        mBinding.mapLocation.onCreate(bundle);
        aMap = mBinding.mapLocation.getMap();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // canLocation reflects the GPS state only at the moment the view is created.
        boolean checkGPSIsOpen = MyAppPermUtils.getInstance().checkGPSIsOpen(mActivity);
        Boolean b = false;
        if (checkGPSIsOpen) {
            mViewModel.canLocation.set(true);
        } else {
            mViewModel.canLocation.set(b);
        }
        initView();
        getEsStaute();
        // Screen projection runs only for cars that have a screen
        try {
            if (mHomeViewModel.carControlInfoBeanField.get().getIsScreen().intValue() == 1) {
                EcManager.getManager().startPXC();
                EcManager.getManager().init();
            } else {
                EcManager.getManager().stopPXC();
            }
        } catch (Exception e) {
            EcManager.getManager().stopPXC();
        }
        mViewModel.versionProtocol();
        // sQLogin is reset to false each time the view is recreated.
        sQLogin = b;
    }

    @Override
    public void init() {
        setView();
    }

    public void setView() {
        // Only pull-to-refresh is enabled, and this fragment handles it through onRefresh.
        mBinding.srlList.setEnableLoadMore(false);
        mBinding.srlList.setOnRefreshListener(this);
    }

    void clickEdit() {
        // The "0" literal is on the left so a null status does not throw, but the car info bean
        // itself must be non-null.
        if ("0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
            // These model types go straight to store/car binding instead of scanning
            int intValue = ControlTypeUtil.getCurrModelType();
            if (intValue != 3 && intValue != 283 && intValue != 7 && intValue != 8) {
                new DialogCommTwoBtn(getContext(), new DialogCommTwoBtn.IView() {
                    @Override
                    public void todo(View view, Dialog dialog) {
                        ((TextView) view.findViewById(R.id.tv_msg)).setText(R.string.control10);
                        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                IntentMsg msg = new IntentMsg();
                                // The scan screen receives bindOrPerfectStatus "2" for this entry
                                // path.
                                msg.bindOrPerfectStatus = "2";
                                ActivityUtils.launchActivity(ControlFragment.this.getActivity(),
                                        BindScanCarActivity.class, msg);
                            }
                        });
                    }
                }).show(mActivity.getSupportFragmentManager());
            } else {
                toBindStoreOrCar();
            }
        } else {
            ActivityUtils.launchActivity(mActivity, ControlQuickEditActivity.class, null);
        }
    }

    void toBindStoreOrCar() {
        IntentMsg msg = new IntentMsg();
        msg.bindSuccCarId = mHomeViewModel.carControlInfoBeanField.get().getCarId();
        msg.bindSuccCarName = mHomeViewModel.carControlInfoBeanField.get().getCarName();
        // Binding needs both the main and the children password. If either is missing, or the
        // password info is null, the method falls through to the toast and opens no screen.
        if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null
                && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() != null
                && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() != null) {
            msg.childrenPswd = mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren();
            msg.mainPswd = mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain();
            msg.frame = mHomeViewModel.carControlInfoBeanField.get().getFrame();
            // A non-empty IMEI marks the car as not Bluetooth-only ("0") and passes its MAC and
            // IMEI. Otherwise isBluetooth is "1" and neither value is set.
            if (mHomeViewModel.carControlInfoBeanField.get().getImei() != null
                    && mHomeViewModel.carControlInfoBeanField.get().getImei().length() > 0) {
                msg.isBluetooth = "0";
                msg.bindSuccCarMac = mHomeViewModel.carControlInfoBeanField.get().getMac();
                msg.bindSuccImei = mHomeViewModel.carControlInfoBeanField.get().getImei();
                // Only an isBindStore value of "1" opens store binding. A null, empty or any other
                // value opens the Bluetooth search screen.
                if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getIsBindStore())
                        && (mHomeViewModel.carControlInfoBeanField.get().getIsBindStore() == "1"
                        || "1".equals(mHomeViewModel.carControlInfoBeanField.get().getIsBindStore()))) {
                    ActivityUtils.launchActivity(getContext(), BindStoreActivity.class, msg);
                } else {
                    ActivityUtils.launchActivity(getContext(), BindCarBleSearchActivity.class, msg);
                }
            } else {
                msg.isBluetooth = "1";
                if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getIsBindStore())
                        && (mHomeViewModel.carControlInfoBeanField.get().getIsBindStore() == "1"
                        || "1".equals(mHomeViewModel.carControlInfoBeanField.get().getIsBindStore()))) {
                    ActivityUtils.launchActivity(getContext(), BindStoreActivity.class, msg);
                } else {
                    ActivityUtils.launchActivity(getContext(), BindCarBleSearchActivity.class, msg);
                }
            }
            return;
        }
        // Reached only when the password info or one of its two passwords is null.
        VelritraToast.show(getActivity(), "\u83b7\u53d6\u5bc6\u7801\u5931\u8d25\uff01");
    }

    /**
     * Wires every click, slide, animation and property listener. mBinding and mViewModel must be
     * non-null when this is called, and mHomeViewModel must be set before any listener that reads
     * it fires.
     */
    @Override
    public void setEventListener() {
        //互联模块入口
        mBinding.clEsConnected.setOnClickListener(view -> {
            // isFastDoubleClick is keyed by the id passed in. Listeners that pass a fixed R.id
            // instead of view.getId() share a throttle window with the view that owns that id.
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                EcManager.getManager().toEcActivity(getActivity(), getActivity().getIntent());
            }
        });
        //诊断入口
        mBinding.llSqCheck.setOnClickListener(view -> SQSdk.getSQPagesOperator().toPagePermissionDetection(mActivity));
        //地图入口
        mBinding.clSqMap.setOnClickListener(view -> {
            try {
                // The map tile needs network before anything else. Without it a toast is shown and
                // no SDK page opens.
                if (!NetworkUtils.isConnected()) {
                    VelritraToast.show(getActivity(), "手机网络未连接");
                    return;
                }

                // Status 2 on either link counts as connected. Bluetooth is checked first, then
                // Wi-Fi, and both open the map. With neither at 2, the device connect page opens,
                // and its callback starts SQCustomLinkActivity.
                if (mViewModel.sqModel != null && mViewModel.sqModel.get().getStatusBluetooth() == 2) {//如果蓝牙连接成功了
                    //地图功能
                    SQSdk.getSQPagesOperator().toPageMapNavigation(mActivity);
                } else if (mViewModel.sqModel != null && mViewModel.sqModel.get().getStatusWifi() == 2) {//如果 wifi连接成功了
                    //地图功能
                    SQSdk.getSQPagesOperator().toPageMapNavigation(mActivity);
                } else {//未连接
                    //连接
                    SQSdk.getSQPagesOperator().toPageDeviceConnect(mActivity, new Runnable() {
                        @Override
                        public void run() {
                            SQCustomLinkActivity.start(mActivity);
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception while choosing or opening these pages is printed and the click has
                // no further effect.
                e.printStackTrace();
            }
        });
        //设备管理入口
        mBinding.llSqInit.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                if (!NetworkUtils.isConnected()) {
                    VelritraToast.show(getActivity(), "手机网络未连接");
                    return;
                }

                // Any non-null device model opens the manager page, whatever its connection
                // status. Only a null model leads to the connect flow.
                if (mViewModel.sqModel.get() != null) {
                    startActivity(new Intent(mActivity, SqManagerActivity.class));
                } else {
                    SQSdk.getSQPagesOperator().toPageDeviceConnect(mActivity, new Runnable() {
                        @Override
                        public void run() {
                            SQCustomLinkActivity.start(mActivity);
                        }
                    });
                }

            }
        });
        //扫码连接车辆，唤起二维码扫描
        mBinding.llTvDisconnectDes.setOnClickListener(v -> {
            // Every scan attempt first passes checkRequestIgnoreBatteryOptimization. When it
            // returns false, the click ends without a prompt or toast from this listener.
            if (!checkRequestIgnoreBatteryOptimization()) return;
            // From API 33 the scan needs camera, both location permissions and
            // NEARBY_WIFI_DEVICES. NEARBY_WIFI_DEVICES only exists from API 33, so older versions
            // check the camera-only array.
            if (Build.VERSION.SDK_INT >= 33) {
                if (!EasyPermissions.hasPermissions(mActivity, esPermsTarget33)) {
                    // The explanation sheet shows only when a permission is missing and closes
                    // itself after 10000 ms (10 s). The system request is made only if the user
                    // taps confirm.
                    PopupCompat.get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(MATCH_PARENT)
                            .height(WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (b, v1, h1) -> {
                                b.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (b, v1, h1) -> {
                                // Both permission requests use request code 11. The results must
                                // be handled under that code.
                                requestPermissions(esPermsTarget33, 11);
                                b.dismiss();
                            })
                            .bindViewListener(savedInstanceState -> {
                                savedInstanceState.setText(R.id.tv_content, "连接车辆需要相机、定位权限以及\n" + "允许访问附近的设备");
                                savedInstanceState.setText(R.id.tv_cancel, "取消");
                                savedInstanceState.setText(R.id.tv_submit, "确认");
                            })
                            .create()
                            .show();
                } else {
                    // Both scan starts use request code 404 with default analyzer options. The
                    // scan result arrives under that code in the hosting activity.
                    ScanUtil.startScan(getActivity(), 404, new HmsScanAnalyzerOptions.Creator().create());
                }
            } else {
                if (!EasyPermissions.hasPermissions(mActivity, esPerms)) {
                    PopupCompat.get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(MATCH_PARENT)
                            .height(WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (b, v1, h1) -> {
                                b.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (b, v1, h1) -> {
                                requestPermissions(esPerms, 11);
                                b.dismiss();
                            })
                            .bindViewListener(savedInstanceState -> {
                                savedInstanceState.setText(R.id.tv_content, "扫描车辆信息需要相机权限");
                                savedInstanceState.setText(R.id.tv_cancel, "取消");
                                savedInstanceState.setText(R.id.tv_submit, "确认");
                            })
                            .create()
                            .show();
                } else {
                    ScanUtil.startScan(getActivity(), 404, new HmsScanAnalyzerOptions.Creator().create());
                }
            }
        });
        /**进入BLE搜索*/
        mBinding.llBle.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                //跳转蓝牙
                bleIconClickEvent();
            }
        });
        /**QGJ-进入BLE搜索*/
        mBinding.llBleQgj.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                //跳转蓝牙
                bleIconClickEvent();
            }
        });
        /**BB-进入BLE搜索*/
        mBinding.llBleBb.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                //跳转蓝牙
                bleIconClickEvent();
            }
        });
        /**跳转绑定扫描*/
        mBinding.tvBindCar.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                IntentMsg msg = new IntentMsg();
                // "1" opens the scan page to bind a new car.
                msg.bindOrPerfectStatus = "1";
                ActivityUtils.launchActivity(getActivity(), BindScanCarActivity.class, msg);
            }
        });
        /**跳转 虚拟体验*/
        mBinding.tvVirtualTours.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = "虚拟体验";
                msg.url = VelritraHost.HOST_URL_HTML + "virtualIndex.html?mode=android";
                ActivityUtils.launchActivity(mActivity, FullScreenBrowserActivity.class, msg);
            }
        });
        /**跳转绑定说明*/
        mBinding.tvBindCarHelp.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = "绑定说明";
                msg.url = VelritraHost.HOST_URL_HTML + "bindingGuidev1.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, msg);
            }
        });
        /**跳转控车限制*/
        mBinding.tvLimit.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                // Bluetooth must be on before any model check. Otherwise the "蓝牙未开启" toast is
                // shown.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                int modelCtrl = ControlTypeUtil.getCurrModelType();
                // Models 3, 10, 14, 601 and 7 need a velritraBleManager link of type 3. Models 283
                // and 8 need connectionViewModel logged in. Any other model type does nothing
                // after the Bluetooth check.
                if (modelCtrl == 3 || modelCtrl == 10 || modelCtrl == 14 || modelCtrl == 601 || modelCtrl == 7) {
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                        UpdateQgjCarInfoBean updateQgjCarInfoBean = new UpdateQgjCarInfoBean();
                        // The model type is passed as its decimal string, for example 283 becomes
                        // "283".
                        updateQgjCarInfoBean.setModelType(String.valueOf(mHomeViewModel.carControlInfoBeanField.get().getModelType()));
                        updateQgjCarInfoBean.setFrame(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                        IntentMsg msg = new IntentMsg();
                        // false marks this as opened from the control page rather than the binding
                        // flow.
                        msg.isBindControlLimit = false;
                        msg.updateQgjCarInfoBean = updateQgjCarInfoBean;
                        ActivityUtils.launchActivity(mActivity, BindCarControlLimitActivity.class, msg);
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                }
                else if (modelCtrl == 283 || modelCtrl == 8) {
                    if (connectionViewModel != null && connectionViewModel.getLoginConnectionState().isLogin()) {
                        UpdateQgjCarInfoBean updateQgjCarInfoBean = new UpdateQgjCarInfoBean();
                        updateQgjCarInfoBean.setModelType(String.valueOf(mHomeViewModel.carControlInfoBeanField.get().getModelType()));
                        updateQgjCarInfoBean.setFrame(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                        IntentMsg msg = new IntentMsg();
                        msg.isBindControlLimit = false;
                        msg.updateQgjCarInfoBean = updateQgjCarInfoBean;
                        ActivityUtils.launchActivity(mActivity, BindCarControlLimitActivity.class, msg);
                        return;
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        // Unlike the velritraBleManager branch, a missing link here also posts event
                        // 128 after the toast.
                        EventBus.getDefault().post(new BaseEvent(128));
                        return;
                    }
                }
            }
        });
        /**跳转车辆配置（更多）*/
        mBinding.tvMore.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                if (mHomeViewModel == null) {
                    return;
                }
                CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
                //未完善车辆信息
                if ("0".equals(bean.getPerfectStatus())) {
                    int modelCtrl = ControlTypeUtil.getCurrModelType();
                    if (modelCtrl == 3 || modelCtrl == 283 || modelCtrl == 601 || modelCtrl == 7 || modelCtrl == 8) {
                        toBindStoreOrCar();
                    } else {
                        new DialogCommTwoBtn(getContext(), new DialogCommTwoBtn.IView() {
                            @Override
                            public void todo(View v, Dialog dialog) {
                                TextView w = v.findViewById(R.id.tv_msg);
                                w.setText(R.string.control10);
                                v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //跳转到车辆完善界面
                                        IntentMsg msg = new IntentMsg();
                                        // "2" opens the scan page to complete the car's details,
                                        // while the bind button at 276 passes "1" to bind a new
                                        // car.
                                        msg.bindOrPerfectStatus = "2";
                                        ActivityUtils.launchActivity(getActivity(), BindScanCarActivity.class, msg);
                                    }
                                });
                            }
                        }).show(mActivity.getSupportFragmentManager());
                    }
                } else {
                    IntentMsg msg = new IntentMsg();
                    msg.carId = bean.getCarId();
                    msg.iccId = bean.getIccId();
                    msg.simNo = bean.getSimNo();
                    msg.modelType = bean.getModelType();
                    msg.isGps = bean.getIsGps();
                    ActivityUtils.launchActivity(mActivity, EVBikeInfoDetailActivity.class, msg);
                }
            }
        });
        //跳转消息中心
        mBinding.tvMsg.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                // The unread push flag is cleared both in prefs and in the observable before the
                // message center opens, so the badge stays cleared even without a refresh.
                PrefsUtil.savePushMsgReceive(false);
                mHomeViewModel.pushMsgReceive.set(false);
                ActivityUtils.launchActivity(mActivity, MessageNotificationActivity.class, null);
            }
        });
        /**跳转电池信息页面*/
        mBinding.tvBattery.setOnClickListener(view -> {
            // Throttled on iv_battery rather than this view's id, so this text and ivBattery share
            // one throttle window. The routing below is the same in all four battery listeners;
            // change them together.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_battery)) {
                int currModelType = ControlTypeUtil.getCurrModelType();
                // Model 3 and models 283/601/7/8 route the same way. isGps 1 with bmsTlvType 160,
                // 176 or 208 opens the TLV page with the bean's online value. isGps 1 with any
                // other or null bmsTlvType opens BatteryInfoActivity.
                if (currModelType == 3) {
                    //tlv电池
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("160") || mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("176") ||
                                    mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                intent.putExtra("online", mHomeViewModel.carControlInfoBeanField.get().getOnline());
                                intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                startActivity(intent);
                            } else {
                                //老页面
                                ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                            }
                        } else {
                            //老页面
                            ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                        }
                    } else {
                        // Without GPS, a page opens only when shareCarFlag is non-null and parses
                        // as false. A null flag, or "true" in any case, does nothing on this tap.
                        if (mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null) {
                            if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                                //老页面
                                IntentMsg msg = new IntentMsg();
                                // In the non-GPS path the decision uses mViewModel.batteryType,
                                // not the bean's bmsTlvType. For example, batteryType "176" opens
                                // the TLV page, while null, "" or "200" opens
                                // ReplaceBatteryActivity.
                                if (mViewModel.batteryType.get() != null && !mViewModel.batteryType.get().equals("")) {
                                    if (mViewModel.batteryType.get().equals("160") || mViewModel.batteryType.get().equals("176") ||
                                            mViewModel.batteryType.get().equals("208")) {
                                        Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                        // Sent as the string "false" here, while the GPS path
                                        // passes the bean's online value. The bmsTlvType extra
                                        // still comes from the bean even though batteryType made
                                        // the decision.
                                        intent.putExtra("online", "false");
                                        intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                        intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                        intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                        startActivity(intent);
                                    } else {
                                        // Marks ReplaceBatteryActivity as opened from the battery
                                        // entry. The same flag is set for an empty or unmatched
                                        // batteryType.
                                        msg.isFromBatteryInfoPage = true;
                                        ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                    }
                                } else {
                                    msg.isFromBatteryInfoPage = true;
                                    ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                }
                            }
                        }
                    }
                } else if (currModelType == 10 || currModelType == 14) {
                    IntentMsg msg = new IntentMsg();
                    msg.modelType = mHomeViewModel.carControlInfoBeanField.get().getModelType();
                    ActivityUtils.launchActivity(mActivity, BatteryInfoC39Activity.class, msg);
                } else {
                    if (currModelType == 283 || currModelType == 601 || currModelType == 7 || currModelType == 8) {
                        //tlv电池
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType() != null) {
                                if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("160") || mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("176") ||
                                        mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                    Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                    intent.putExtra("online", mHomeViewModel.carControlInfoBeanField.get().getOnline());
                                    intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                    intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                    intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                    startActivity(intent);
                                } else {
                                    //老页面
                                    ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                                }
                            } else {
                                //老页面
                                ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                            }
                        } else {
                            if (mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null) {
                                if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                                    //老页面
                                    IntentMsg msg = new IntentMsg();
                                    if (mViewModel.batteryType.get() != null && !mViewModel.batteryType.get().equals("")) {
                                        if (mViewModel.batteryType.get().equals("160") || mViewModel.batteryType.get().equals("176") ||
                                                mViewModel.batteryType.get().equals("208")) {
                                            Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                            intent.putExtra("online", "false");
                                            intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                            intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                            intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                            startActivity(intent);
                                        } else {
                                            msg.isFromBatteryInfoPage = true;
                                            ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                        }
                                    } else {
                                        msg.isFromBatteryInfoPage = true;
                                        ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                    }
                                }
                            }
                        }
                    } else {
                        //老页面
                        ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                    }
                }
            }
        });
        //跳转电池界面
        mBinding.ivBattery.setOnClickListener(view -> {
            // Same routing as the battery text; both throttle on iv_battery.
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_battery)) {
                int currModelType = ControlTypeUtil.getCurrModelType();
                if (currModelType == 3) {
                    //tlv电池
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("160") || mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("176") ||
                                    mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                intent.putExtra("online", mHomeViewModel.carControlInfoBeanField.get().getOnline());
                                intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                startActivity(intent);
                            } else {
                                //老页面
                                ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                            }
                        } else {
                            //老页面
                            ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                        }
                    } else {
                        if (mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null) {
                            if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                                //老页面
                                IntentMsg msg = new IntentMsg();
                                if (mViewModel.batteryType.get() != null && !mViewModel.batteryType.get().equals("")) {
                                    if (mViewModel.batteryType.get().equals("160") || mViewModel.batteryType.get().equals("176") ||
                                            mViewModel.batteryType.get().equals("208")) {
                                        Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                        intent.putExtra("online", "false");
                                        intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                        intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                        intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                        startActivity(intent);
                                    } else {
                                        msg.isFromBatteryInfoPage = true;
                                        ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                    }
                                } else {
                                    msg.isFromBatteryInfoPage = true;
                                    ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                }
                            }
                        }
                    }
                } else if (currModelType == 10 || currModelType == 14) {
                    IntentMsg msg = new IntentMsg();
                    msg.modelType = mHomeViewModel.carControlInfoBeanField.get().getModelType();
                    ActivityUtils.launchActivity(mActivity, BatteryInfoC39Activity.class, msg);
                } else {
                    if (currModelType == 283 || currModelType == 601 || currModelType == 7 || currModelType == 8) {
                        //tlv电池
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType() != null) {
                                if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("160") || mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("176") ||
                                        mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                    Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                    intent.putExtra("online", mHomeViewModel.carControlInfoBeanField.get().getOnline());
                                    intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                    intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                    intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                    startActivity(intent);
                                } else {
                                    //老页面
                                    ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                                }

                            } else {
                                //老页面
                                ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                            }
                        } else {
                            if (mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null) {
                                if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                                    //老页面
                                    IntentMsg msg = new IntentMsg();
                                    if (mViewModel.batteryType.get() != null && !mViewModel.batteryType.get().equals("")) {
                                        if (mViewModel.batteryType.get().equals("160") || mViewModel.batteryType.get().equals("176") ||
                                                mViewModel.batteryType.get().equals("208")) {
                                            Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                            intent.putExtra("online", "false");
                                            intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                            intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                            intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                            startActivity(intent);
                                        } else {
                                            msg.isFromBatteryInfoPage = true;
                                            ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                        }
                                    } else {
                                        msg.isFromBatteryInfoPage = true;
                                        ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                    }
                                }
                            }
                        }
                    } else {
                        //老页面
                        ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                    }
                }
            }
        });
        //跳转电池界面
        mBinding.ivBatteryStaute.setOnClickListener(view -> {
            // Same routing, throttled on its own id iv_battery_staute. This is the icon shown when
            // batteryStaute is "4".
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_battery_staute)) {
                int currModelType = ControlTypeUtil.getCurrModelType();
                if (currModelType == 3) {
                    //tlv电池
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("160") || mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("176") ||
                                    mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                intent.putExtra("online", mHomeViewModel.carControlInfoBeanField.get().getOnline());
                                intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                startActivity(intent);
                            } else {
                                //老页面
                                ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                            }
                        } else {
                            //老页面
                            ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                        }
                    } else {
                        if (mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null) {
                            if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                                //老页面
                                IntentMsg msg = new IntentMsg();
                                if (mViewModel.batteryType.get() != null && !mViewModel.batteryType.get().equals("")) {
                                    if (mViewModel.batteryType.get().equals("160") || mViewModel.batteryType.get().equals("176") ||
                                            mViewModel.batteryType.get().equals("208")) {
                                        Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                        intent.putExtra("online", "false");
                                        intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                        intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                        intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                        startActivity(intent);
                                    } else {
                                        msg.isFromBatteryInfoPage = true;
                                        ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                    }
                                } else {
                                    msg.isFromBatteryInfoPage = true;
                                    ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                }
                            }
                        }
                    }
                } else if (currModelType == 10 || currModelType == 14) {
                    IntentMsg msg = new IntentMsg();
                    msg.modelType = mHomeViewModel.carControlInfoBeanField.get().getModelType();
                    ActivityUtils.launchActivity(mActivity, BatteryInfoC39Activity.class, msg);
                } else {
                    if (currModelType == 283 || currModelType == 601 || currModelType == 7 || currModelType == 8) {
                        //tlv电池
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType() != null) {
                                if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("160") || mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("176") ||
                                        mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                    Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                    intent.putExtra("online", mHomeViewModel.carControlInfoBeanField.get().getOnline());
                                    intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                    intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                    intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                    startActivity(intent);
                                } else {
                                    //老页面
                                    ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                                }
                            } else {
                                //老页面
                                ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                            }
                        } else {
                            if (mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null) {
                                if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                                    //老页面
                                    IntentMsg msg = new IntentMsg();
                                    if (mViewModel.batteryType.get() != null && !mViewModel.batteryType.get().equals("")) {
                                        if (mViewModel.batteryType.get().equals("160") || mViewModel.batteryType.get().equals("176") ||
                                                mViewModel.batteryType.get().equals("208")) {
                                            Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                            intent.putExtra("online", "false");
                                            intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                            intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                            intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                            startActivity(intent);
                                        } else {
                                            msg.isFromBatteryInfoPage = true;
                                            ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                        }
                                    } else {
                                        msg.isFromBatteryInfoPage = true;
                                        ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                    }
                                }
                            }
                        }
                    } else {
                        //老页面
                        ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                    }
                }
            }
        });
        //跳转电池界面
        mBinding.ivBatteryFull.setOnClickListener(view -> {
            // Same routing, throttled on iv_battery_full. This is the icon shown when
            // batteryStaute is "1".
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_battery_full)) {
                int currModelType = ControlTypeUtil.getCurrModelType();
                if (currModelType == 3) {
                    //tlv电池
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("160") || mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("176") ||
                                    mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                intent.putExtra("online", mHomeViewModel.carControlInfoBeanField.get().getOnline());
                                intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                startActivity(intent);
                            } else {
                                //老页面
                                ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                            }
                        } else {
                            //老页面
                            ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                        }
                    } else {
                        if (mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null) {
                            if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                                //老页面
                                IntentMsg msg = new IntentMsg();
                                if (mViewModel.batteryType.get() != null && !mViewModel.batteryType.get().equals("")) {
                                    if (mViewModel.batteryType.get().equals("160") || mViewModel.batteryType.get().equals("176") ||
                                            mViewModel.batteryType.get().equals("208")) {
                                        Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                        intent.putExtra("online", "false");
                                        intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                        intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                        intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                        startActivity(intent);
                                    } else {
                                        msg.isFromBatteryInfoPage = true;
                                        ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                    }
                                } else {
                                    msg.isFromBatteryInfoPage = true;
                                    ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                }
                            }
                        }
                    }
                } else if (currModelType == 10 || currModelType == 14) {
                    IntentMsg msg = new IntentMsg();
                    msg.modelType = mHomeViewModel.carControlInfoBeanField.get().getModelType();
                    ActivityUtils.launchActivity(mActivity, BatteryInfoC39Activity.class, msg);
                } else {
                    if (currModelType == 283 || currModelType == 601 || currModelType == 7 || currModelType == 8) {
                        //tlv电池
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType() != null) {
                                if (mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("160") || mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("176") ||
                                        mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                    Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                    intent.putExtra("online", mHomeViewModel.carControlInfoBeanField.get().getOnline());
                                    intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                    intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                    intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                    startActivity(intent);
                                } else {
                                    //老页面
                                    ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                                }
                            } else {
                                //老页面
                                ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                            }
                        } else {
                            if (mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null) {
                                if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                                    //老页面
                                    IntentMsg msg = new IntentMsg();
                                    if (mViewModel.batteryType.get() != null && !mViewModel.batteryType.get().equals("")) {
                                        if (mViewModel.batteryType.get().equals("160") || mViewModel.batteryType.get().equals("176") ||
                                                mViewModel.batteryType.get().equals("208")) {
                                            Intent intent = new Intent(mActivity, BatteryInfoTlvActivity.class);
                                            intent.putExtra("online", "false");
                                            intent.putExtra("bmsTlvType", mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType());
                                            intent.putExtra("carId", mHomeViewModel.carControlInfoBeanField.get().getCarId());
                                            intent.putExtra("modelType", mHomeViewModel.carControlInfoBeanField.get().getModelType());
                                            startActivity(intent);
                                        } else {
                                            msg.isFromBatteryInfoPage = true;
                                            ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                        }
                                    } else {
                                        msg.isFromBatteryInfoPage = true;
                                        ActivityUtils.launchActivity(mActivity, ReplaceBatteryActivity.class, msg);
                                    }
                                }
                            }
                        }
                    } else {
                        //老页面
                        ActivityUtils.launchActivity(mActivity, BatteryInfoActivity.class, null);
                    }
                }
            }
        });

        //车辆定位
        mBinding.clLocationEvbikeBg.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
                // No bean or no bound car posts event 82 and stops. Every vehicle entry below
                // applies the same check first.
                if (bean == null || !bean.getBindingCar()) {
                    EventBus.getDefault().post(new BaseEvent(82));
                    return;
                }
                if (mHomeViewModel == null) {
                    return;
                }
                int modelCtrl = ControlTypeUtil.getCurrModelType();
                // Models 10 and 14 need both coordinates from the bean. Either being null shows
                // "暂时无法获取到地址".
                if (modelCtrl == 10 || modelCtrl == 14) {
                    if (bean.getLatitude() != null && bean.getLongitude() != null) {
                        ActivityUtils.launchActivity(mActivity, SecurityLocationActivity.class, null);
                    } else {
                        VelritraToast.show(getActivity(), "暂时无法获取到地址！");
                    }
                }
                else if (modelCtrl == 3 || modelCtrl == 283 || modelCtrl == 601 || modelCtrl == 7 || modelCtrl == 8) {
                    if (bean == null) {
                        VelritraToast.show(getActivity(), "暂时无法获取到当前控车信息！");
                        return;
                    }
                    // With isGps 1 the bean's coordinates are used. Otherwise the position comes
                    // from the last BLE connection in gpsGetByCarId, which is passed on to the BLE
                    // map page.
                    if (bean.getIsGps() != null && bean.getIsGps() == 1) {
                        if (bean.getLatitude() != null && bean.getLongitude() != null) {
                            ActivityUtils.launchActivity(mActivity, SecurityLocationActivity.class, null);
                        } else {
                            VelritraToast.show(getActivity(), "暂时无法获取到地址！");
                        }
                    } else {
                        //BLE定位
                        if (mViewModel.gpsGetByCarId.get().getBleConnectLat() == null || mViewModel.gpsGetByCarId.get().getBleConnectLng() == null) {
                            VelritraToast.show(getActivity(), "暂时无法获取到地址！");
                            return;
                        }
                        IntentMsg msg = new IntentMsg();
                        msg.gpsGetByCarId = mViewModel.gpsGetByCarId.get();
                        ActivityUtils.launchActivity(mActivity, BleMapLocationActivity.class, msg);
                    }
                } else {
                    // Any other model type goes through jumpToSecurityLocationPage when both bean
                    // coordinates are present.
                    if (bean != null && bean.getLatitude() != null && bean.getLongitude() != null) {
                        mHomeViewModel.jumpToSecurityLocationPage(mActivity);
                    } else {
                        VelritraToast.show(getActivity(), "暂时无法获取到地址！");
                    }
                }
            }
        });
        //骑行记录
        mBinding.clHistroyEvbikeBg.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
                if (bean == null || !bean.getBindingCar()) {
                    EventBus.getDefault().post(new BaseEvent(82));
                    return;
                }
                int modelCtrl = ControlTypeUtil.getCurrModelType();
                // These model types always open the track page. Others need the location function
                // set to "1".
                if (modelCtrl == 3 || modelCtrl == 10 || modelCtrl == 14 || modelCtrl == 283 || modelCtrl == 601 || modelCtrl == 7 || modelCtrl == 8) {
                    ActivityUtils.launchActivity(mActivity, MineHistoricalTrackActivity.class, null);
                } else {
                    if ("1".equals(mHomeViewModel.functionSettingsBeanField.get().getLocation()) && "1".equals(mHomeViewModel.functionSettingsBeanField.get().getLocation())) {
                        ActivityUtils.launchActivity(mActivity, MineHistoricalTrackActivity.class, null);
                    } else {
                        String content = getString(R.string.dialog_function_setting_no_trajectory);
                        // "0" switches to the more specific no-location message. Any other value,
                        // such as null, keeps the general no-trajectory message.
                        if ("0".equals(mHomeViewModel.functionSettingsBeanField.get().getLocation()) && "0".equals(mHomeViewModel.functionSettingsBeanField.get().getLocation())) {
                            content = getString(R.string.dialog_function_setting_no_location_trajectory);
                        }
                        showJumpToFunctionSettingPage(content);
                    }
                }
            }
        });
        //车辆设置
        mBinding.tvSettingsEvbikeSetting.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_settings_evbike_setting)) {
                CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
                if (bean == null || !bean.getBindingCar()) {
                    EventBus.getDefault().post(new BaseEvent(82));
                    return;
                }
                if (mHomeViewModel == null) {
                    return;
                }
                // The current bean is saved to prefs before any settings page opens. This also
                // happens for model types that match no branch below and so open nothing.
                PrefsUtil.saveCarControlInfo(mHomeViewModel.carControlInfoBeanField.get());
                int modelCtrl = ControlTypeUtil.getCurrModelType();
                // Models 1 and 2 both open FunctionSettingsActivity without extras.
                if (modelCtrl == 1) {
                    ActivityUtils.launchActivity(mActivity, FunctionSettingsActivity.class, null);
                } else if (modelCtrl == 2) {
                    ActivityUtils.launchActivity(mActivity, FunctionSettingsActivity.class, null);
                } else if (modelCtrl == 3) {
                    IntentMsg msg = new IntentMsg();
                    // Each nullable flag from the bean is sent as 0 when null.
                    msg.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ? mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                    msg.isGps = mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsGps() : 0;
                    msg.abilityInfoBean = mViewModel.abilityInfoBean.get();
                    msg.isSlipSlope = mHomeViewModel.carControlInfoBeanField.get().getIsSlipSlope() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsSlipSlope() : 0;
                    msg.isHillParking = mHomeViewModel.carControlInfoBeanField.get().getIsHillParking() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsHillParking() : 0;
                    msg.isCushionInduction = mHomeViewModel.carControlInfoBeanField.get().getIsCushionInduction() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsCushionInduction() : 0;
                    msg.isTempleInduction = mHomeViewModel.carControlInfoBeanField.get().getIsTempleInduction() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsTempleInduction() : 0;
                    msg.isEnhancedKickstand = mHomeViewModel.carControlInfoBeanField.get().getIsEnhancedKickstand() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsEnhancedKickstand() : 0;
                    ActivityUtils.launchActivity(mActivity, EVBikeBeuozbSettingActivity.class, msg);
                } else if (modelCtrl == 7) {
                    IntentMsg msg = new IntentMsg();
                    msg.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ? mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                    msg.isGps = mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsGps() : 0;
                    msg.abilityInfoBean = mViewModel.abilityInfoBean.get();
                    ActivityUtils.launchActivity(mActivity, EVBikeAltSettingActivity.class, msg);
                } else if (modelCtrl == 8 || modelCtrl == 283) {
                    IntentMsg msg = new IntentMsg();
                    msg.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ? mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                    msg.isGps = mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsGps() : 0;
                    msg.isSlipSlope = mHomeViewModel.carControlInfoBeanField.get().getIsSlipSlope() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsSlipSlope() : 0;
                    msg.isHillParking = mHomeViewModel.carControlInfoBeanField.get().getIsHillParking() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsHillParking() : 0;
                    msg.isCushionInduction = mHomeViewModel.carControlInfoBeanField.get().getIsCushionInduction() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsCushionInduction() : 0;
                    msg.isTempleInduction = mHomeViewModel.carControlInfoBeanField.get().getIsTempleInduction() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsTempleInduction() : 0;
                    msg.isEnhancedKickstand = mHomeViewModel.carControlInfoBeanField.get().getIsEnhancedKickstand() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsEnhancedKickstand() : 0;
                    ActivityUtils.launchActivity(mActivity, EVBikeQgjSettingActivity.class, msg);
                } else if (modelCtrl == 10 || modelCtrl == 14) {
                    IntentMsg msg = new IntentMsg();
                    msg.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ? mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                    msg.abilityInfoBean = mViewModel.abilityInfoBean.get();
                    msg.isCushionInduction = mHomeViewModel.carControlInfoBeanField.get().getIsCushionInduction() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsCushionInduction() : 0;
                    msg.isTempleInduction = mHomeViewModel.carControlInfoBeanField.get().getIsTempleInduction() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsTempleInduction() : 0;
                    msg.isSlipSlope = mHomeViewModel.carControlInfoBeanField.get().getIsSlipSlope() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsSlipSlope() : 0;
                    msg.isHillParking = mHomeViewModel.carControlInfoBeanField.get().getIsHillParking() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsHillParking() : 0;
                    ActivityUtils.launchActivity(mActivity, EVBikeJlfbxwSettingActivity.class, msg);
                } else if (modelCtrl == 601) {
                    IntentMsg msg = new IntentMsg();
                    msg.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ? mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                    msg.isGps = mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsGps() : 0;
                    msg.abilityInfoBean = mViewModel.abilityInfoBean.get();
                    msg.isSlipSlope = mHomeViewModel.carControlInfoBeanField.get().getIsSlipSlope() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsSlipSlope() : 0;
                    msg.isHillParking = mHomeViewModel.carControlInfoBeanField.get().getIsHillParking() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsHillParking() : 0;
                    ActivityUtils.launchActivity(mActivity, EVBikeRfjdjtSettingActivity.class, msg);
                }
            }
        });
        //智能电子围栏
        mBinding.tvSettingsEvbikeEl.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_settings_evbike_el)) {
                CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
                if (bean == null || !bean.getBindingCar()) {
                    EventBus.getDefault().post(new BaseEvent(82));
                    return;
                }
                int modelCtrl = ControlTypeUtil.getCurrModelType();
                if (modelCtrl == 3 || modelCtrl == 10 || modelCtrl == 14 || modelCtrl == 283 || modelCtrl == 601 || modelCtrl == 7 || modelCtrl == 8) {
                    // Both coordinates must be non-null and non-empty. An empty string counts the
                    // same as a missing coordinate.
                    if (mHomeViewModel.carControlInfoBeanField.get().getLongitude() != null && mHomeViewModel.carControlInfoBeanField.get().getLatitude() != null && mHomeViewModel.carControlInfoBeanField.get().getLongitude().length() > 0 && mHomeViewModel.carControlInfoBeanField.get().getLatitude().length() > 0) {
                        IntentMsg msg = new IntentMsg();
                        msg.efCarId = mHomeViewModel.carControlInfoBeanField.get().getCarId();
                        msg.efImei = mHomeViewModel.carControlInfoBeanField.get().getImei();
                        msg.efLongitude = mHomeViewModel.carControlInfoBeanField.get().getLongitude();
                        msg.efLatitude = mHomeViewModel.carControlInfoBeanField.get().getLatitude();
                        ActivityUtils.launchActivity(mActivity, ElectricFenceActivity.class, msg);
                    } else {
                        VelritraToast.show(getActivity(), "暂时无法获取到地址！");
                    }
                } else {
                    // Other model types need the location function set to "1" before the
                    // coordinate check. Otherwise a dialog offers the function settings page.
                    if ("1".equals(mHomeViewModel.functionSettingsBeanField.get().getLocation())) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getLongitude() != null && mHomeViewModel.carControlInfoBeanField.get().getLatitude() != null && mHomeViewModel.carControlInfoBeanField.get().getLongitude().length() > 0 && mHomeViewModel.carControlInfoBeanField.get().getLatitude().length() > 0) {
                            IntentMsg msg = new IntentMsg();
                            msg.efCarId = mHomeViewModel.carControlInfoBeanField.get().getCarId();
                            msg.efImei = mHomeViewModel.carControlInfoBeanField.get().getImei();
                            msg.efLongitude = mHomeViewModel.carControlInfoBeanField.get().getLongitude();
                            msg.efLatitude = mHomeViewModel.carControlInfoBeanField.get().getLatitude();
                            ActivityUtils.launchActivity(mActivity, ElectricFenceActivity.class, msg);
                        } else {
                            VelritraToast.show(getActivity(), "暂时无法获取到地址！");
                        }
                    } else {
                        String content = getString(R.string.dialog_function_setting_no_location);
                        showJumpToFunctionSettingPage(content);
                    }
                }
            }
        });
        //分享用车
        mBinding.tvSettingsEvbikeShare.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_settings_evbike_share)) {
                CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
                if (bean == null || !bean.getBindingCar()) {
                    EventBus.getDefault().post(new BaseEvent(82));
                    return;
                }
                ActivityUtils.launchActivity(mActivity, FamilyListRevisionActivity.class, null);
            }
        });
        //流量费购买
        mBinding.clRechargeEvbikeBg.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
                if (bean == null || !bean.getBindingCar()) {
                    EventBus.getDefault().post(new BaseEvent(82));
                    return;
                }
                IntentMsg msg = new IntentMsg();
                msg.iccId = bean.getIccId();
                // Only the ICCID is passed here, while the data-expiry badge at 1343 also passes
                // carId and simNo.
                ActivityUtils.launchActivity(getContext(), PupFlowQueryActivity.class, msg);
            }
        });
        //音效设置
        mBinding.ivSoundEffectsSetQgj.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                int modelType = ControlTypeUtil.getCurrModelType();
                // Models 3, 283 and 8 only call getAbility() here. Model 601 opens its sound page
                // directly with mute, GPS and ability info. Other models do nothing.
                if (modelType == 3 || modelType == 283 || modelType == 8) {
                    mViewModel.getAbility();
                } else if (modelType == 601) {
                    IntentMsg msg = new IntentMsg();
                    msg.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ? mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                    msg.isGps = mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsGps() : 0;
                    msg.abilityInfoBean = mViewModel.abilityInfoBean.get();
                    ActivityUtils.launchActivity(getContext(), RfjdjtSoundSetActivity.class, msg);
                }
            }
        });
        //跳转音效设置
        mBinding.vSound.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                IntentMsg msg = new IntentMsg();
                // A null mute, cushion or temple flag is sent as 0.
                msg.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ? mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                msg.isCushionInduction = mHomeViewModel.carControlInfoBeanField.get().getIsCushionInduction() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsCushionInduction() : 0;
                msg.isTempleInduction = mHomeViewModel.carControlInfoBeanField.get().getIsTempleInduction() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsTempleInduction() : 0;
                ActivityUtils.launchActivity(getContext(), JlfbxwSoundSetActivity.class, msg);
            }
        });
        //故障扫描
        mBinding.vCheck.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.v_check)) {
                IntentMsg msg = new IntentMsg();
                msg.modelType = mHomeViewModel.carControlInfoBeanField.get().getModelType();
                ActivityUtils.launchActivity(getContext(), FaultCheckActivity.class, msg);
            }
        });
        //阻止事件穿透到下一层
        mBinding.ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //点击温度检测提示
        mBinding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.tempDeteVis.set(true);
            }
        });
        //车辆选择
        mBinding.tvEvbikeSelect.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_evbike_select)) {
                CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
                if (bean == null || !bean.getBindingCar()) {
                    // With no bound car this shows a toast instead of posting event 82 as the
                    // other entries do.
                    VelritraToast.show(getActivity(), "暂无车辆！");
                } else {
                    IntentMsg msg = new IntentMsg();
                    msg.carId = bean.getCarId();
                    msg.controlCarNickName = bean.getCarNickName();
                    ActivityUtils.launchActivity(mActivity, GarageV2Activity.class, msg);
                }
            }
        });
        /**感应解锁开关*/
        mBinding.ivMode.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                // Uses checkBluetoothAndOpen rather than checkBluetoothAndIsOpen, and returns
                // silently when it reports false.
                if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                    return;
                }
                FunctionSettingsBean bean = mHomeViewModel.functionSettingsBeanField.get();
                int modelType = ControlTypeUtil.getCurrModelType();
                // Model 1 only flips the setting and calls blueOff/blueOn. Model 2 also saves the
                // settings and posts events. Any other model does nothing.
                if (modelType == 1) {
                    if ("1".equals(mHomeViewModel.functionSettingsBeanField.get().getInductiveUnlocking())) {
                        bean.setInductiveUnlocking("0");
                        mHomeViewModel.functionSettingsBeanField.set(bean);
                        mHomeViewModel.blueOff();
                    } else {
                        bean.setInductiveUnlocking("1");
                        mHomeViewModel.functionSettingsBeanField.set(bean);
                        mHomeViewModel.blueOn();
                    }
                } else if (modelType == 2) {
                    if ("1".equals(mHomeViewModel.functionSettingsBeanField.get().getInductiveUnlocking())) {
                        bean.setInductiveUnlocking("0");
                        mHomeViewModel.functionSettingsBeanField.set(bean);
                        mHomeViewModel.saveFunctionSettingsData();
                        // Only when turning off on model 2: the paired device is removed before
                        // events 150 and 39 (with 0) are posted.
                        BleHandler.getInstance().removePairDevice();
                        EventBus.getDefault().post(new BaseEvent(150));
                        EventBus.getDefault().post(new BaseEvent(39, 0));
                    } else {
                        bean.setInductiveUnlocking("1");
                        mHomeViewModel.functionSettingsBeanField.set(bean);
                        mHomeViewModel.saveFunctionSettingsData();
                        // Turning on for model 2 saves first, then posts event 149. No pairing is
                        // done in this listener.
                        EventBus.getDefault().post(new BaseEvent(149));
                    }
                }
            }
        });
        /**感应解锁配对开关*/
        mBinding.ivModeQgj.setOnClickListener(view -> {
            // Uses isControlFastDoubleClick rather than isFastDoubleClick. A throttled tap shows
            // the "请勿频繁操作" toast instead of being dropped silently.
            if (!DoubleClickUtils.isControlFastDoubleClick(view.getId())) {
                // responseLockTypeConnect is the in-progress flag for this switch. It is set
                // before any check, and every early return in this listener resets it to false.
                // The velritraBleManager branches return after writeData without clearing it, so it
                // stays set after those writes as far as this listener goes.
                mViewModel.responseLockTypeConnect.set(true);
                int modelType = ControlTypeUtil.getCurrModelType();
                // Models 3, 10/14, 7 and 601 all need Bluetooth on and velritraBleManager connected
                // with connect type 3. Only the command string and the second writeData argument
                // differ per model.
                if (modelType == 3) {
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        mViewModel.responseLockTypeConnect.set(false);
                        return;
                    }
                    if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        mViewModel.responseLockTypeConnect.set(false);
                        return;
                    }
                    if (mViewModel.responseLockType.get()) {
                        LogUtil.i("app_ble", "---------------------------------   关闭 感应解锁: ");
                        // The current state picks the command: paired sends the close string and
                        // unpaired sends the open string. The second argument is the model type, 3
                        // here.
                        velritraBleManager.writeData("85054A3302020056789ABCDE", 3);
                        return;
                    } else {
                        LogUtil.i("app_ble", "---------------------------------   打开 感应解锁: ");
                        velritraBleManager.writeData("85054A3302010056789ABCDE", 3);
                        return;
                    }
                } else if (modelType == 10 || modelType == 14) {
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        mViewModel.responseLockTypeConnect.set(false);
                        return;
                    }
                    if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        mViewModel.responseLockTypeConnect.set(false);
                        return;
                    }
                    if (mViewModel.responseLockType.get()) {
                        // Same strings as model 3, but written with 10 as the second argument for
                        // both 10 and 14.
                        velritraBleManager.writeData("85054A3302020056789ABCDE", 10);
                        return;
                    } else {
                        velritraBleManager.writeData("85054A3302010056789ABCDE", 10);
                        return;
                    }
                } else if (modelType == 283 || modelType == 8) {
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        mViewModel.responseLockTypeConnect.set(false);
                        return;
                    }

                    // Models 283 and 8 do not use velritraBleManager. Their link state comes from
                    // connectionViewModel's login state, and the commands go through its
                    // observable requests.
                    if (connectionViewModel == null || !connectionViewModel.getLoginConnectionState().isLogin()) {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        mViewModel.responseLockTypeConnect.set(false);
                        return;
                    }
                    // Captures the pairing state at click time. true means currently paired, so
                    // this click closes; false means it opens. Every callback below uses this
                    // captured value, even if responseLockType changes while a request is in
                    // flight.
                    boolean data = mViewModel.responseLockType.get();
                    // Close maps to OpHID.Close and open to OpHID.Open. The same direction is used
                    // for OpCode in setProximityStatus.
                    OpHID opHID = data ? OpHID.Close : OpHID.Open;

                    // Event 258 is posted only when opening, before any command is sent. It is
                    // therefore posted even if the proximity or HID step later fails.
                    if (!data) {
                        EventBus.getDefault().post(new BaseEvent(258));
                    }

                    // Step 1 of 2 for models 283 and 8 is the proximity state. The HID step at
                    // 1186 is only sent after this one succeeds. On failure the flow stops and
                    // neither responseLockType nor the pairing changes.
                    connectionViewModel.setProximityStatus(data ? OpCode.CLOSE : OpCode.OPEN).observe(getActivity(), response -> {
                        if (!response.isCommonOK()) {
                            VelritraToast.show(getActivity(), "操作失败");
                            mViewModel.responseLockTypeConnect.set(false);
                            return;
                        }

                        // Only for a close, and only once the proximity step succeeds. Event 352
                        // is posted 1000 ms later from the Timer's own thread, not the main
                        // thread. It does not depend on the HID result.
                        if (data) {
                            // Each successful close assigns a new Timer to this field, replacing
                            // the reference held from an earlier click.
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(352));
                                }
                            }, 1000);
                        }

                        // Step 2 runs only after a successful proximity change. If HID fails, the
                        // code below always sends proximity CLOSE as a rollback, whichever
                        // direction was requested. Opening that fails here leaves proximity closed
                        // again; closing that fails sends CLOSE a second time.
                        connectionViewModel.setHidStatus(opHID).observe(getActivity(), r -> {
                            if (!r.isCommonOK()) {
                                // The rollback result only decides which path clears
                                // responseLockTypeConnect. Both paths clear it, and
                                // responseLockType is left as it was before the click.
                                connectionViewModel.setProximityStatus(OpCode.CLOSE).observe(getActivity(), response2 -> {
                                    if (!response2.isCommonOK()) {
                                        VelritraToast.show(getActivity(), "操作失败");
                                        mViewModel.responseLockTypeConnect.set(false);
                                        return;
                                    }
                                    mViewModel.responseLockTypeConnect.set(false);
                                });
                            } else {
                                // responseLockType is changed only here, after both steps succeed.
                                // Close sets it false and posts 129; open sets it true and posts
                                // 358.
                                if (opHID == OpHID.Close) {
                                    mViewModel.responseLockType.set(false);
                                    VelritraToast.show(getActivity(), "感应解锁配对移除");
                                    mViewModel.responseLockTypeConnect.set(false);
                                    EventBus.getDefault().post(new BaseEvent(129));
                                } else {
                                    mViewModel.responseLockType.set(true);
                                    VelritraToast.show(getActivity(), "感应解锁配对成功");
                                    mViewModel.responseLockTypeConnect.set(false);

                                    EventBus.getDefault().post(new BaseEvent(358));
                                }
                            }

                            // For a close, remove() runs after the HID response whether it
                            // succeeded or failed. It runs right after the rollback request in the
                            // failure case. Its result is not waited on.
                            if (opHID == OpHID.Close) {
                                //移除后需要断开连接
                                connectionViewModel.remove();
                            }
                        });
                    });
                } else if (modelType == 7) {
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        mViewModel.responseLockTypeConnect.set(false);
                        return;
                    }

                    if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        mViewModel.responseLockTypeConnect.set(false);
                        return;
                    }
                    if (mViewModel.responseLockType.get()) {
                        LogUtil.i("app_ble", "---------------------------------   关闭 感应解锁: ");
                        // Model 7 sends its own command strings, which differ from those of models
                        // 3, 10/14 and 601. Keep them separate when editing either set.
                        velritraBleManager.writeData("85044A3302020056789ABCDE", 7);
                        return;
                    } else {
                        LogUtil.i("app_ble", "---------------------------------   打开 感应解锁: ");
                        velritraBleManager.writeData("85044A3302010056789ABCDE", 7);
                        return;
                    }
                } else if (modelType == 601) {
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        mViewModel.responseLockTypeConnect.set(false);
                        return;
                    }

                    if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        mViewModel.responseLockTypeConnect.set(false);
                        return;
                    }
                    if (mViewModel.responseLockType.get()) {
                        LogUtil.i("app_ble", "---------------------------------   关闭 感应解锁: ");
                        // Model 601 uses the same strings as model 3 with 601 as the second
                        // argument.
                        velritraBleManager.writeData("85054A3302020056789ABCDE", 601);
                        return;
                    } else {
                        LogUtil.i("app_ble", "---------------------------------   打开 感应解锁: ");
                        velritraBleManager.writeData("85054A3302010056789ABCDE", 601);
                        return;
                    }
                }
            } else {
                VelritraToast.show(getActivity(), "请勿频繁操作！");
            }
        });

        //跳转常用操作编辑页面
        mBinding.ivQuickEdit.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_quick_edit)) {
                clickEdit();
            }
        });

        //车辆图片点击，仅记录点击，无跳转
        mBinding.ivEvbike.setOnClickListener(view -> DoubleClickUtils.isFastDoubleClick(R.id.iv_evbike));
        //摄像头点击跳转
        mBinding.clCamera.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_camera)) {
                startActivity(new Intent(getContext(), EntranceActivity.class));
            }
        });
        //帮助
        mBinding.ivHelpEs.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = "连接说明";
                msg.url = VelritraHost.HOST_URL_HTML + "connectTextTwo.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, msg);

            }
        });

        mBinding.ivHelpCamera.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(view.getId())) {
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = "连接说明";
                msg.url = "https://www.vendor.example/travel/document/screenText.html";
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, msg);
            }
        });
        /**NFC btn*/
        mBinding.clNfcBg.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_nfc_bg)) {
                if (ControlTypeUtil.getCurrModelType() == 8 || ControlTypeUtil.getCurrModelType() == 283) {
                    // Models 8 and 283 need qgjBleConnectState 3, and model 3 needs
                    // bbBleConnectState 3. The network check comes only after the link check
                    // passes. Other models do nothing.
                    if (mViewModel.qgjBleConnectState.get() == 3) {
                        //网络状态
                        if (!NetworkUtils.isConnected()) {
                            VelritraToast.show(getActivity(), "手机网络未连接");
                            return;
                        }
                        ActivityUtils.launchActivity(getContext(), QgjNfcListActivity.class, null);
                    } else {
                        VelritraToast.show(getActivity(), "蓝牙未连接");
                    }
                } else if (ControlTypeUtil.getCurrModelType() == 3) {
                    if (mViewModel.bbBleConnectState.get() == 3) {
                        //网络状态
                        if (!NetworkUtils.isConnected()) {
                            VelritraToast.show(getActivity(), "手机网络未连接");
                            return;
                        }
                        ActivityUtils.launchActivity(getContext(), NfcMethodActivity.class, null);
                    } else {
                        VelritraToast.show(getActivity(), "蓝牙未连接");
                    }
                }
            }
        });

        /** 蓝牙区域点击 */
        mBinding.clBleBg.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_ble_bg)) {
                VelritraToast.show(getActivity(), "ble");
            }
        });
        /**qgj提示逻辑*/
        mBinding.tvQgjHidOpen.setOnClickListener(view -> {
            // Tapping the hint hides it with no throttle and no other action.
            mBinding.tvQgjHidOpen.setVisibility(View.GONE);
        });

        /**数据到期*/
        mBinding.lavDataExpira.setOnClickListener(view -> {
            CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
            IntentMsg msg = new IntentMsg();
            msg.carId = bean.getCarId();
            msg.iccId = bean.getIccId();
            msg.simNo = bean.getSimNo();
            ActivityUtils.launchActivity(getContext(), PupFlowQueryActivity.class, msg);
        });

        mBinding.clAddIntelligenceControl.setOnClickListener(v -> {
            IntentMsg msg = new IntentMsg();
            // true lets the add page offer adding a firm.
            msg.canAddFirm = true;
            ActivityUtils.launchActivity(getContext(), IntelligenceControlAddActivity.class, msg);
        });


        //滑动启动
        mBinding.svStart.setOnSlideCompleteListenerStart(new SlideViewStart.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideViewStart slideView) {
                // The first id is the control being used and the other four are the remaining
                // vehicle commands. Start, stop, seat (v_2), search and lock each pass all five
                // ids with their own id first.
                if (!DoubleClickUtils.isControlChangeCarFastDoubleClick(R.id.sv_start, R.id.sv_stop, R.id.v_2, R.id.v_search, R.id.v_lock)) {
                    CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
                    if (bean == null || !bean.getBindingCar()) {
                        EventBus.getDefault().post(new BaseEvent(82));
                        return;
                    }
                    // The start slide and the stop slide both call start(). The visibility changes
                    // below happen after start() returns.
                    start();
                    int modelType = ControlTypeUtil.getCurrModelType();
                    // Models 1 and 2 always swap to the start background and hide the start slider
                    // right away.
                    if (modelType == 1) {
                        mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                        mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                        mBinding.svStart.setVisibility(View.INVISIBLE);
                    } else if (modelType == 2) {
                        mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                        mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                        mBinding.svStart.setVisibility(View.INVISIBLE);
                    } else if (modelType == 3 || modelType == 7 || modelType == 10 || modelType == 14 || modelType == 601) {
                        //如果GPS在线，然后判断是否蓝牙连接
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                                mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                                mBinding.svStart.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else if (modelType == 8 || modelType == 283) {
                        //如果GPS在线，然后判断是否蓝牙连接
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                            if (connectionViewModel == null || !connectionViewModel.getLoginConnectionState().isLogin()) {
                                mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                                mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                                mBinding.svStart.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                } else {
                    VelritraToast.show(getActivity(), "请勿频繁操作！");
                }
            }
        });
        //滑动熄火
        mBinding.svStop.setOnSlideCompleteListenerStop(new SlideViewStop.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideViewStop slideView) {
                // Mirrors the start slide. This listener's own id sv_stop comes first among the
                // five shared control ids, and the stop background and slider are swapped instead.
                if (!DoubleClickUtils.isControlChangeCarFastDoubleClick(R.id.sv_stop, R.id.sv_start, R.id.v_2, R.id.v_search, R.id.v_lock)) {
                    CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
                    if (bean == null || !bean.getBindingCar()) {
                        EventBus.getDefault().post(new BaseEvent(82));
                        return;
                    }
                    start();
                    int modelType = ControlTypeUtil.getCurrModelType();
                    if (modelType == 1) {
                        mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                        mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                        mBinding.svStop.setVisibility(View.INVISIBLE);
                    } else if (modelType == 2) {
                        mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                        mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                        mBinding.svStop.setVisibility(View.INVISIBLE);
                    } else if (modelType == 3 || modelType == 7 || modelType == 10 || modelType == 14 || modelType == 601) {
                        //如果GPS在线，然后判断是否蓝牙连接
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                                mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                                mBinding.svStop.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else if (modelType == 8 || modelType == 283) {
                        //如果GPS在线，然后判断是否蓝牙连接
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                            if (connectionViewModel == null || !connectionViewModel.getLoginConnectionState().isLogin()) {
                                mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                                mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                                mBinding.svStop.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                } else {
                    VelritraToast.show(getActivity(), "请勿频繁操作！");
                }
            }
        });

        //自定义快捷一
        mBinding.v1.setOnClickListener(v -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.v_1)) {

                // quickEditA selects the shortcut. 1 is sound settings, 2 is family sharing, 3 is
                // the operation manual and 4 is the new FAQ; any other value shows "未添加快捷功能".
                if (mViewModel.quickEditA.get() == 1) {
                    // Boolean.valueOf(String) is true only for "true" in any case; null, "1" or
                    // "yes" give false. So a null shareCarFlag is treated as the owner here.
                    if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                        int modelCtrl = ControlTypeUtil.getCurrModelType();
                        // Models 3, 283 and 8 call getAbility(). Models 10/14 open the sound page
                        // directly. Any other model gets "当前车辆暂不支持".
                        if (modelCtrl == 3 || modelCtrl == 283) {
                            mViewModel.getAbility();
                        } else if (modelCtrl == 8) {
                            mViewModel.getAbility();
                        } else if (modelCtrl == 10 || modelCtrl == 14) {
                            IntentMsg msg = new IntentMsg();
                            msg.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ? mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                            msg.isCushionInduction = mHomeViewModel.carControlInfoBeanField.get().getIsCushionInduction() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsCushionInduction() : 0;
                            msg.isTempleInduction = mHomeViewModel.carControlInfoBeanField.get().getIsTempleInduction() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsTempleInduction() : 0;
                            ActivityUtils.launchActivity(getContext(), JlfbxwSoundSetActivity.class, msg);
                        } else {
                            VelritraToast.show(getActivity(), "当前车辆暂不支持！");
                        }
                    } else {
                        VelritraToast.show(getActivity(), "只有车主才能使用声音设置！");
                    }
                } else if (mViewModel.quickEditA.get() == 2) {
                    //家人共享
                    if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                        CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
                        if (bean == null || !bean.getBindingCar()) {
                            EventBus.getDefault().post(new BaseEvent(82));
                            return;
                        }
                        ActivityUtils.launchActivity(mActivity, FamilyListRevisionActivity.class, null);
                    } else {
                        VelritraToast.show(getActivity(), "只有车主才能使用分享用车！");
                    }
                } else if (mViewModel.quickEditA.get() == 3) {
                    //操作手册
                    MultipleTypeDictBean mutipleBean = mHomeViewModel.multipleTypeDictDataField.get();
                    // Looks up the web page in the dictionary by its exact label "操作手册". The first
                    // match opens and the loop stops. If no entry has that label, nothing happens
                    // and nothing is logged.
                    if (mutipleBean != null && mutipleBean.getWebview() != null && mutipleBean.getWebview().size() > 0) {
                        List<DictBean> list = mutipleBean.getWebview();
                        if (list != null && list.size() > 0) {
                            for (DictBean bean : list) {
                                if ("操作手册".equals(bean.getLabel())) {
                                    String url = bean.getValue();
                                    IntentMsg msg = new IntentMsg();
                                    msg.pageTitle = "操作手册";
                                    msg.url = url;
                                    ActivityUtils.launchActivity(getContext(), FullScreenBrowserActivity.class, msg);
                                    break;
                                }
                            }
                        }
                    } else {
                        LogUtils.d("数据字典中暂无所需的网页地址数据");
                    }
                } else if (mViewModel.quickEditA.get() == 4) {
                    //新常见问题
                    MultipleTypeDictBean mutipleBean = mHomeViewModel.multipleTypeDictDataField.get();
                    if (mutipleBean != null && mutipleBean.getWebview() != null && mutipleBean.getWebview().size() > 0) {
                        List<DictBean> list = mutipleBean.getWebview();
                        if (list != null && list.size() > 0) {
                            for (DictBean bean : list) {
                                // Matched by the dictionary label "新常见问题", while the page title
                                // comes from the tv_service_problem string resource.
                                if ("新常见问题".equals(bean.getLabel())) {
                                    String url = bean.getValue();
                                    IntentMsg msg = new IntentMsg();
                                    msg.pageTitle = getString(R.string.tv_service_problem);
                                    msg.url = url;
                                    ActivityUtils.launchActivity(getContext(), FullScreenBrowserActivity.class, msg);
                                    break;
                                }
                            }
                        }
                    } else {
                        LogUtils.d("数据字典中暂无所需的网页地址数据");
                    }
                } else {
                    VelritraToast.show(getActivity(), "未添加快捷功能");
                }
            }
        });

        //自定义快捷二
        mBinding.v2.setOnClickListener(v -> {

            if (mViewModel.quickEditB.get() == 1) {
                // quickEditB is checked before the throttle. An unset shortcut shows its toast
                // without starting the throttle window for the other controls.
                if (!DoubleClickUtils.isControlChangeCarFastDoubleClick(R.id.v_2, R.id.sv_start, R.id.sv_stop, R.id.v_search, R.id.v_lock)) {
                    chair();
                } else {
                    VelritraToast.show(getActivity(), "请勿频繁操作！");
                }
            } else {
                VelritraToast.show(getActivity(), "未添加快捷功能");
            }

        });
        //搜索
        mBinding.vSearch.setOnClickListener(view -> {
            if (!DoubleClickUtils.isControlChangeCarFastDoubleClick(R.id.v_search, R.id.sv_start, R.id.v_2, R.id.sv_stop, R.id.v_lock)) {
                find();
            } else {
                VelritraToast.show(getActivity(), "请勿频繁操作！");
            }
        });

        /**上锁*/
        mBinding.vLock.setOnClickListener(view -> {
            if (!DoubleClickUtils.isControlChangeCarFastDoubleClick(R.id.v_lock, R.id.sv_start, R.id.v_2, R.id.v_search, R.id.sv_stop)) {
                lock();
            } else {
                VelritraToast.show(getActivity(), "请勿频繁操作！");
            }
        });
        //上锁动画
        mBinding.lavControlLock.addAnimatorListener(new Animator.AnimatorListener() {
            // lockType guards the tip animation. It is set true when the lock animation starts and
            // consumed in onAnimationEnd. If lockType is set false elsewhere before the end, the
            // tip does not play.
            @Override
            public void onAnimationStart(Animator animation) {
                mViewModel.lockType.set(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The lock animation view is hidden on every end, before the lockType check.
                mBinding.lavControlLock.setVisibility(View.GONE);
                // Returns once lockType is already false. A second end callback, or one after
                // lockType was cleared, then only hides the lock animation.
                if (!mViewModel.lockType.get()) {
                    return;
                }
                // lockType is cleared before the tip starts, so the tip plays at most once per
                // lock animation start.
                mViewModel.lockType.set(false);
                mBinding.lavControlLockTip.setVisibility(View.VISIBLE);
                // The image folder is set before setAnimation so images referenced from the
                // animation json resolve under anmim.
                mBinding.lavControlLockTip.setImageAssetsFolder("anmim");
                // The tip file is chosen from lockTypeStr as it is when the lock animation ends,
                // not when it started.
                if (mViewModel.lockTypeStr.get() == VelritraMqttUtil.MqttCmd.lock) {
                    mBinding.lavControlLockTip.setAnimation("anmim/control_drw_unlock.json");
                } else {
                    mBinding.lavControlLockTip.setAnimation("anmim/control_drw_lock.json");
                }
                // Plays at 1.2x speed, once (repeat count 0). Its end listener at 1593 then
                // restores ivControlLock.
                mBinding.lavControlLockTip.setSpeed(1.2f);
                mBinding.lavControlLockTip.setRepeatCount(0);
                mBinding.lavControlLockTip.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // While the tip plays, the static lock icon is hidden. It is shown again only from
        // onAnimationEnd, since onAnimationCancel does nothing.
        mBinding.lavControlLockTip.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.ivControlLock.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lavControlLockTip.setVisibility(View.GONE);
                mBinding.ivControlLock.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //座椅动画
        mBinding.lavControlChair.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The seat icon is hidden while its animation plays and restored only in
                // onAnimationEnd.
                mBinding.iv2.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lavControlChair.setVisibility(View.GONE);
                mBinding.iv2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //搜索动画
        mBinding.lavControlFind.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.ivControlFind.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lavControlFind.setVisibility(View.GONE);
                mBinding.ivControlFind.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //开车动画
        mBinding.lavControlStart.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.svStart.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lavControlStart.setVisibility(View.GONE);
                // ACC decides which slider returns after the start animation. "0" shows the start
                // slider; any other value, including null, shows the stop slider. ACC starts as
                // "0".
                if ("0".equals(ACC)) {
                    mBinding.svStart.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    mBinding.svStop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //关车动画
        mBinding.lavControlStop.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.svStop.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lavControlStop.setVisibility(View.GONE);
                // Same ACC rule as the start animation. The resulting slider depends only on ACC,
                // not on which animation just ran.
                if ("0".equals(ACC)) {
                    mBinding.svStart.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    mBinding.svStop.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //点火动画
        mBinding.lavControlStartLoad.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only hides the ignition animation; the sliders are restored by the start and
                // stop animations via ACC.
                mBinding.lavControlStartLoad.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //熄火动画
        mBinding.lavControlStopLoad.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lavControlStopLoad.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //连接中动画
        mBinding.lavIvConnecting.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.ivConnecting.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lavIvConnecting.setVisibility(View.GONE);
                mBinding.ivConnecting.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //未找到EC动画
        mBinding.lavDisconnectingEcplise.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The text and the animation swap visibility, so only one of them shows at a time.
                mBinding.tvDisconnectingEcplise.setVisibility(View.GONE);
                mBinding.lavDisconnectingEcplise.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.lavDisconnectingEcplise.setVisibility(View.GONE);
                mBinding.tvDisconnectingEcplise.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //温度检测
        mBinding.vTem.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.v_tem)) {
                IntentMsg msg = new IntentMsg();
                msg.tBean = mViewModel.tBean.get();
                // Passes the current temperature bean from mViewModel, which may be null.
                ActivityUtils.launchActivity(getContext(), TempCheckActivity.class, msg);
            }
        });
        //充电器检测
        mBinding.vCharger.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.v_charger)) {
                ActivityUtils.launchActivity(getContext(), ChargerCheckActivity.class, null);
            }
        });

        /*** 电池状态 */
        mViewModel.batteryStaute.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Exactly one of the three battery icons is visible after each change. "4" shows
                // the status icon, "1" shows the full icon, and any other value, including null,
                // shows the normal icon.
                if ("4".equals(mViewModel.batteryStaute.get())) {
                    mBinding.ivBattery.setVisibility(View.GONE);
                    mBinding.ivBatteryFull.setVisibility(View.GONE);
                    mBinding.ivBatteryStaute.setVisibility(View.VISIBLE);

                    // Event 646 is posted on every property change that leaves the value at "4",
                    // not only on the first transition to "4".
                    EventBus.getDefault().post(new BaseEvent(646));
                } else if ("1".equals(mViewModel.batteryStaute.get())) {
                    //满电状态  全绿
                    mBinding.ivBatteryFull.setVisibility(View.VISIBLE);
                    mBinding.ivBattery.setVisibility(View.GONE);
                    mBinding.ivBatteryStaute.setVisibility(View.GONE);
                } else {
                    //正常状态
                    mBinding.ivBatteryFull.setVisibility(View.GONE);
                    mBinding.ivBattery.setVisibility(View.VISIBLE);
                    mBinding.ivBatteryStaute.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 蓝牙图标点击事件处理
     */
    @SuppressLint("MissingPermission")
    private void bleIconClickEvent() {
        // The current model type picks the Bluetooth stack and the connect routine. A type with no
        // matching case makes the tap do nothing.
        int modeType = ControlTypeUtil.getCurrModelType();
        switch (modeType) {
            // For the bb state codes, 0 ignores the tap, 3 means connected and asks to disconnect,
            // and any other value starts the connect flow.
            case 3: {
                // 状态为0时不处理
                if (mViewModel.bbBleConnectState.get() == 0) {
                    // In state 0 the tap is ignored.
                    return;
                }
                // 已连接，提示断开
                if (mViewModel.bbBleConnectState.get() == 3) {
                    // Each disconnect prompt is a yes/no dialog. Choosing no only closes it and
                    // leaves the connection as it is.
                    AppCommDialog bleDisconnectHintDialog = new AppCommDialog(false, true);
                    bleDisconnectHintDialog.setTitle(getString(R.string.tv_hint));
                    bleDisconnectHintDialog.setContent(getString(R.string.toast_ble_disconnect_hint));
                    bleDisconnectHintDialog.setPositiveText(getString(R.string.tv_yes));
                    bleDisconnectHintDialog.setNegativeText(getString(R.string.tv_no));
                    bleDisconnectHintDialog.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                            // The manager is checked again when the user confirms, because the
                            // link may have dropped while the dialog was open; only a live
                            // connection of type 3 is torn down.
                            if (velritraBleManager!=null
                                    && velritraBleManager.isConnected()
                                    && velritraBleManager.getBleConenctType() == 3){
                                //蓝牙断连
                                velritraBleManager.disconnectDevice();
                            }
                        }
                    });
                    bleDisconnectHintDialog.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                        }
                    });
                    // The dialog is shown with no tag on the host activity's fragment manager.
                    bleDisconnectHintDialog.show(mActivity.getSupportFragmentManager(), null);
                }
                else{
                    //判断用户信息是否完善，是否被车主邀请
                    if (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                            || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {  //没有被车主添加 或者是 未登录
                        toBindStoreOrCar();
                    } else {
                        //蓝牙未打开
                        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                            return;
                        }
                        //未登录
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        //如果没有被车主邀请
                        if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                            return;
                        }
                        //判断车型是否匹配
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() != 3) {
                            return;
                        }
                        //开始扫描 连接
                        initBb();
                    }
                }
                break;
            }
            case 7: {
                // 状态为0时不处理
                if (mViewModel.bbBleConnectState.get() == 0) {
                    return;
                }
                // 已连接，提示断开
                if (mViewModel.bbBleConnectState.get() == 3) {
                    AppCommDialog bleDisconnect = new AppCommDialog(false, true);
                    bleDisconnect.setTitle(getString(R.string.tv_hint));
                    bleDisconnect.setContent(getString(R.string.toast_ble_disconnect_hint));
                    bleDisconnect.setPositiveText(getString(R.string.tv_yes));
                    bleDisconnect.setNegativeText(getString(R.string.tv_no));
                    bleDisconnect.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnect.dismiss();
                            // As in the other branches, the disconnect runs only if the manager is
                            // still connected with connection type 3 when the user confirms.
                            if (velritraBleManager!=null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType()==3){
                                //蓝牙断连
                                velritraBleManager.disconnectDevice();
                            }
                        }
                    });
                    bleDisconnect.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnect.dismiss();
                        }
                    });
                    // The dialog is shown with no tag on the host activity's fragment manager.
                    bleDisconnect.show(mActivity.getSupportFragmentManager(), null);
                } else {
                    //判断用户信息是否完善，是否被车主邀请
                    if (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                            || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {  //没有被车主添加 或者是 未登录
                        toBindStoreOrCar();
                    } else {
                        //蓝牙未打开
                        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                            return;
                        }
                        //未登录
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        //如果没有被车主邀请
                        if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                            return;
                        }
                        //判断车型是否匹配
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() != 7) {
                            return;
                        }
                        initAlt();
                    }
                }
                break;
            }
            // Types 10 and 14 share the C39 path, and the bean's model type must be one of the
            // two.
            case 10:
            case 14: {
                // 状态为0时不处理
                if (mViewModel.bbBleConnectState.get() == 0) {
                    return;
                }
                // 已连接，提示断开
                if (mViewModel.bbBleConnectState.get() == 3) {
                    AppCommDialog bleDisconnectHintDialog = new AppCommDialog(false, true);
                    bleDisconnectHintDialog.setTitle(getString(R.string.tv_hint));
                    bleDisconnectHintDialog.setContent(getString(R.string.toast_ble_disconnect_hint));
                    bleDisconnectHintDialog.setPositiveText(getString(R.string.tv_yes));
                    bleDisconnectHintDialog.setNegativeText(getString(R.string.tv_no));
                    bleDisconnectHintDialog.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                            // The same re-check on confirm: no disconnect is sent unless the
                            // manager is still connected with type 3.
                            if (velritraBleManager!=null
                                    && velritraBleManager.isConnected()
                                    && velritraBleManager.getBleConenctType() == 3){
                                //蓝牙断连
                                velritraBleManager.disconnectDevice();
                            }
                        }
                    });
                    bleDisconnectHintDialog.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                        }
                    });
                    bleDisconnectHintDialog.show(mActivity.getSupportFragmentManager(), null);
                } else {
                    //判断用户信息是否完善，是否被车主邀请
                    if (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                            || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {  //没有被车主添加 或者是 未登录
                        toBindStoreOrCar();
                    } else {
                        //蓝牙未打开
                        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                            return;
                        }
                        //未登录
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        //如果没有被车主邀请
                        if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                            return;
                        }
                        //判断车型是否匹配
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() != 10 &&
                                mHomeViewModel.carControlInfoBeanField.get().getModelType() != 14) {
                            return;
                        }
                        initC39();
                    }
                }
                break;
            }
            case 601: {
                // 状态为0时不处理
                if (mViewModel.bbBleConnectState.get() == 0) {
                    return;
                }
                // 已连接，提示断开
                if (mViewModel.bbBleConnectState.get() == 3) {
                    AppCommDialog dig = new AppCommDialog(false, true);
                    dig.setTitle(getString(R.string.tv_hint));
                    dig.setContent(getString(R.string.toast_ble_disconnect_hint));
                    dig.setPositiveText(getString(R.string.tv_yes));
                    dig.setNegativeText(getString(R.string.tv_no));
                    dig.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dig.dismiss();
                            // The manager is checked again on confirm, so a link that already
                            // dropped gets no disconnect call.
                            if (velritraBleManager!=null
                                    && velritraBleManager.isConnected()
                                    && velritraBleManager.getBleConenctType() == 3){
                                //蓝牙断连
                                velritraBleManager.disconnectDevice();
                            }
                        }
                    });
                    dig.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dig.dismiss();
                        }
                    });
                    // This prompt uses the same text and flow as the other bb-state cases.
                    dig.show(mActivity.getSupportFragmentManager(), null);
                } else {
                    //判断用户信息是否完善，是否被车主邀请
                    if (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                            || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {  //没有被车主添加 或者是 未登录
                        toBindStoreOrCar();
                    } else {
                        //蓝牙未打开
                        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                            return;
                        }
                        //未登录
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        //如果没有被车主邀请
                        if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                            return;
                        }
                        //判断车型是否匹配
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() != 3) {
                            return;
                        }
                        //开始扫描 连接
                        initRdjt();
                    }
                }
                break;
            }
            // Types 283 and 8 read qgjBleConnectState rather than bbBleConnectState and have no
            // state-0 guard, so any state other than 3 falls through to the connect flow.
            case 283:
            case 8: {
                // 已连接，提示断开
                if (mViewModel.qgjBleConnectState.get() == 3) {
                    AppCommDialog bleDisconnectHintDialog = new AppCommDialog(false, true);
                    bleDisconnectHintDialog.setTitle(getString(R.string.tv_hint));
                    bleDisconnectHintDialog.setContent(getString(R.string.toast_ble_disconnect_hint));
                    bleDisconnectHintDialog.setPositiveText(getString(R.string.tv_yes));
                    bleDisconnectHintDialog.setNegativeText(getString(R.string.tv_no));
                    bleDisconnectHintDialog.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                            //蓝牙断连
                            if (connectionViewModel != null && connectionViewModel.isConnected()) {
                                if (connectionViewModel.getLoginConnectionState().isLogin()) {
                                    // The device is looked up in MySharedPreferences by the car's
                                    // MAC; if nothing is stored for it, confirming closes the
                                    // dialog without disconnecting.
                                    ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mHomeViewModel.carControlInfoBeanField.get().getMac());
                                    if (scannedDevice != null) {
                                        connectionViewModel.disconnect(scannedDevice);
                                    }
                                }
                            }
                        }
                    });
                    bleDisconnectHintDialog.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bleDisconnectHintDialog.dismiss();
                        }
                    });
                    bleDisconnectHintDialog.show(mActivity.getSupportFragmentManager(), null);
                } else {
                    //判断用户信息是否完善，是否被车主邀请
                    if (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                            || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {  //没有被车主添加 或者是 未登录
                        toBindStoreOrCar();
                    } else {
                        //蓝牙未打开
                        if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                            return;
                        }
                        //未登录
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        //如果没有被车主邀请
                        if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                            return;
                        }
                        //判断车型是否匹配
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() != 8 &&
                                mHomeViewModel.carControlInfoBeanField.get().getModelType() != 283) {
                            return;
                        }
                        initQgj();
                    }
                }
                break;
            }
            // Type 1 checks binding before connection state, so an unbound car never sees the
            // disconnect dialog. A missing bean or an unbound car posts BaseEvent 82 and ends the
            // tap.
            case 1: {
                CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                if (carControlInfoBean == null || (carControlInfoBean != null && !carControlInfoBean.getBindingCar())) {
                    EventBus.getDefault().post(new BaseEvent(82));
                    return;
                }
                // This branch uses bleIsConnectedField as its connected flag instead of a numeric
                // state code.
                if (mHomeViewModel.bleIsConnectedField.get()) {
                    //弹框提示
                    AppCommDialog dig = new AppCommDialog(false, true);
                    dig.setTitle(getString(R.string.tv_hint));
                    dig.setContent(getString(R.string.toast_ble_disconnect_hint));
                    dig.setPositiveText(getString(R.string.tv_yes));
                    dig.setNegativeText(getString(R.string.tv_no));
                    // Confirming both drops the link and removes the pairing stored in BleHandler
                    // under the btname saved in PrefsUtil.
                    dig.setPositiveBttnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dig.dismiss();
                            //蓝牙断连
                            BleHandler.getInstance().disconnect();
                            //同时也把匹配关系移除
                            BleHandler.getInstance().removePairDevice(PrefsUtil.getCarControlInfo().getBtname());
                        }
                    });
                    dig.setNegativeBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dig.dismiss();
                        }
                    });
                    dig.show(mActivity.getSupportFragmentManager(), null);
                } else {
                    //去扫描页面
                    //蓝牙未打开
                    if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                        return;
                    }
                    // Once Bluetooth is on, the user is sent to the scan screen with no extras
                    // instead of connecting directly.
                    ActivityUtils.launchActivity(mActivity, BleScanActivity.class, null);
                }
                break;
            }
        }
    }

    /**
     * MAIN_ORDERED queues every event and handles them one at a time on the main thread. Views can
     * be touched directly, and events posted from Timer threads are safe to handle here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void subscribe(BaseEvent baseEvent) {
        // No event is handled until the home view model exists. That includes events that only
        // drive animations.
        if (mHomeViewModel == null)
            return;
        // Car info is read once per event. Branches that change it write this same object back so
        // observers fire.
        CarControlInfoBean carControlInfo = mHomeViewModel.carControlInfoBeanField.get();
        switch (baseEvent.getTag()) {
            case 51: {
                AMapLocation location = (AMapLocation) baseEvent.getObject();
                // Types 1 and 2 stream phone GPS over MQTT while ACC is on. Types 3, 7, 8, 283 and
                // 601 send a single fix through setBleGps after BLE auth.
                int modelType = ControlTypeUtil.getCurrModelType();
                if (modelType == 1 || modelType == 2) {
                    LogUtils.d("getLatitude=" + location.getLatitude() + " getLongitude=" + location.getLongitude());
                    Speed = (int) location.getSpeed();
                    // A latitude or longitude of exactly 0 counts as no fix. It is skipped before
                    // the reference point is touched.
                    if (location.getLatitude() == 0 || location.getLongitude() == 0)
                        break;
                    LatLng newLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    // The first valid fix becomes the reference point, so its distance is 0 and
                    // nothing is reported until the rider moves.
                    if (null == lastLatLng) {
                        lastLatLng = newLatLng;
                    }
                    // Straight-line metres from the last reported point. For example, two fixes
                    // 0.00005° of latitude apart are about 5.5 m apart.
                    float speed = AMapUtils.calculateLineDistance(lastLatLng, newLatLng);//直线距离计算
                    LogUtils.d("直线距离计算：" + speed + "米,速度：" + Speed + "米/秒");
                    // Only a location flag of "1" allows reporting. Before that and the ACC check,
                    // the reference point has already been seeded but not advanced.
                    if (!"1".equals(carControlInfo.getLocation())) {
                        break;
                    }
                    if ("0".equals(ACC)) {
                        LogUtils.d("acc：0 不上传");
                        break;
                    }
                    // Moves under 5 m leave the reference point where it is, so slow drift adds up
                    // until it reaches 5 m. Then one report is sent and the reference moves to
                    // this fix.
                    if (speed >= 5) {
                        lastLatLng = newLatLng;
                        reportGps();
                    }
                } else if (modelType == 3 || modelType == 7 || modelType == 8 || modelType == 283 || modelType == 601) {
                    LogUtil.i("acme_map", "------------------ 控车页 Latitude:" + location.getLatitude() + "  Longitude:" + location.getLongitude() + " getAddress:" + location.getAddress());
                    //通知服务端更新GPS
                    if (mViewModel.startLocation.get()) {
                        mViewModel.startLocation.set(false);
                        MyLocationService.getInstant().stopLocation();
                        mViewModel.setBleGps(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location.getAddress());
                    }
                }
                break;
            }
            case 52:
                ((AMapLocation) baseEvent.getObject()).getErrorInfo();
                break;
            case 291:
                LogUtil.i("devMQTT", "---------------------------------  QGJ_SOUND_MUTE 静音: ");
                // Mute needs network and isLineTips() approval. If MQTT is not connected yet,
                // refreshUI() runs and the command comes back as event 101 one second later.
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    // On retry, event 101 publishes only if MQTT is connected by then. Otherwise
                    // the network check dialog is shown, so there is a single retry, not a loop.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "mute"));
                        }
                    }, 1000);
                } else
                    mqttPublish(VelritraMqttUtil.MqttCmd.mute);
                break;
            case 292:
                LogUtil.i("devMQTT", "---------------------------------  QGJ_SOUND_UNMUTE 解除静音: ");
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                // Unmute follows the same single-retry path as mute in case 291.
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "unmute"));
                        }
                    }, 1000);
                } else
                    mqttPublish(VelritraMqttUtil.MqttCmd.unmute);
                break;
            case 24:
                if (carControlInfo == null) {
                    return;
                }
                // On first load of an owned car with an IMEI, other than types 10 and 14, the
                // battery replacement screen opens. A share flag of null skips this branch.
                if (carControlInfo.getIsFirstLoad() != null
                        && Boolean.valueOf(carControlInfo.getIsFirstLoad())
                        && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(carControlInfo.getImei())
                        && carControlInfo.getModelType() != 10
                        && carControlInfo.getModelType() != 14
                        && carControlInfo.getShareCarFlag() != null
                        && !Boolean.valueOf(carControlInfo.getShareCarFlag())) {
                    ActivityUtils.launchActivity(getContext(), ReplaceBatteryActivity.class, null);
                } else if (carControlInfo.getModelType() != null
                        && carControlInfo.getModelType() == 1
                        && !StringUtils.isEmpty(PrefsUtil.getAccount())) {
                    mViewModel.userCarExternalList();
                }
                // Car location handling runs on every car info load, whichever branch ran above.
                doCarLocationEvent();
                mViewModel.batteryStaute.set(carControlInfo.getBatteryChargeStatus());
                mViewModel.batteryType.set(carControlInfo.getBmsTlvType());
                // The service quantity flag changes only when a battery type id is present. Ids
                // "2" and "3" and BMS types "176" and "208" turn it off; any other combination
                // turns it on.
                if (carControlInfo.getBatteryTypeId() != null) {
                    if (!carControlInfo.getBatteryTypeId().equals("2")
                            && !carControlInfo.getBatteryTypeId().equals("3")
                            && !mViewModel.batteryType.get().equals("176")
                            && !mViewModel.batteryType.get().equals("208")) {
                        mViewModel.isServiceQuantity.set(true);
                    } else {
                        mViewModel.isServiceQuantity.set(false);
                    }
                }
                break;
            case 32: {
                String objectStr = (String) baseEvent.getObject();
                LogUtil.i("devmqtt", "--------------------------------- CONTROL_FRAGMENT_HIDE_LOADING   objectStr:" + objectStr);
                // After a start result the stop button is shown, and after a stop result the start
                // button. The visible button always offers the opposite action.
                if (objectStr == VelritraMqttUtil.MqttCmd.start) {
                    // Each Lottie view is hidden, rewound to frame 0 and stopped, so the next play
                    // starts from the beginning.
                    mBinding.lavControlStart.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStart.setProgress(0);
                    mBinding.lavControlStart.pauseAnimation();
                    mBinding.lavControlStart.cancelAnimation();
                    mBinding.lavControlStop.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStop.setProgress(0);
                    mBinding.lavControlStop.pauseAnimation();
                    mBinding.lavControlStop.cancelAnimation();
                    mBinding.lavControlStartLoad.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStartLoad.setProgress(0);
                    mBinding.lavControlStartLoad.pauseAnimation();
                    mBinding.lavControlStartLoad.cancelAnimation();
                    mBinding.lavControlStopLoad.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStopLoad.setProgress(0);
                    mBinding.lavControlStopLoad.pauseAnimation();
                    mBinding.lavControlStopLoad.cancelAnimation();
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    mBinding.svStop.setVisibility(View.VISIBLE);
                } else if (objectStr == VelritraMqttUtil.MqttCmd.stop) {
                    mBinding.lavControlStart.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStart.setProgress(0);
                    mBinding.lavControlStart.pauseAnimation();
                    mBinding.lavControlStart.cancelAnimation();
                    mBinding.lavControlStop.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStop.setProgress(0);
                    mBinding.lavControlStop.pauseAnimation();
                    mBinding.lavControlStop.cancelAnimation();
                    mBinding.lavControlStartLoad.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStartLoad.setProgress(0);
                    mBinding.lavControlStartLoad.pauseAnimation();
                    mBinding.lavControlStartLoad.cancelAnimation();
                    mBinding.lavControlStopLoad.setVisibility(View.INVISIBLE);
                    mBinding.lavControlStopLoad.setProgress(0);
                    mBinding.lavControlStopLoad.pauseAnimation();
                    mBinding.lavControlStopLoad.cancelAnimation();
                    mBinding.svStart.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                } else if (objectStr == VelritraMqttUtil.MqttCmd.unlock) {
                    // Lock and unlock results both simply hide the lock animation. The label is
                    // switched separately by event 104.
                    mBinding.lavControlLock.setVisibility(View.GONE);
                    mBinding.lavControlLock.setProgress(0);
                    mBinding.lavControlLock.pauseAnimation();
                    mBinding.lavControlLock.cancelAnimation();
                } else if (objectStr == VelritraMqttUtil.MqttCmd.lock) {
                    mBinding.lavControlLock.setVisibility(View.GONE);
                    mBinding.lavControlLock.setProgress(0);
                    mBinding.lavControlLock.pauseAnimation();
                    mBinding.lavControlLock.cancelAnimation();
                }
                break;
            }
            case 37: {
                // Scan results are used only while HomeActivity is in the foreground. Otherwise
                // the scan keeps running.
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                BleParamBean bleParamBean = (BleParamBean) baseEvent.getObject();
                // The MAC is normalised to upper case with no colons, for example
                // "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF", to match the address saved from the
                // 8509B546 reply.
                String mac = bleParamBean.getBluetoothDevice().getAddress().replace(":", "").toUpperCase();
                if (mac.equals(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())) || mac == PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())) {
                    // On a match, discovery stops first. The device is cached under its MAC, then
                    // paired using the copy read back from prefs by car id.
                    BleHandler.getInstance().cancelDiscovery();
                    LogUtil.i("dev_nordicsemi", "---------------------------------device mac: " + mac + "  name:" + bleParamBean.getBluetoothDevice().getName());
                    PrefsUtil.saveC39VelritraDiscoveredBluetoothDevice(mac, new VelritraDiscoveredBluetoothDevice(bleParamBean.getBluetoothDevice()));
                    velritraBleManager.pairingDevice(getContext(), PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())));
                }
                break;
            }
            case 39:
                doBleConnectChange((int) baseEvent.getObject());
                break;
            case 41:
                // Raw BLE reply data is handled here only for types 1 and 2. The other types
                // arrive as events 376, 553, 628 and 401.
                if (ControlTypeUtil.getCurrModelType() == 1 || ControlTypeUtil.getCurrModelType() == 2) {
                    doBleReplyData((String) baseEvent.getObject());
                }
                break;
            case 56:
                // The geocoded city is put into the live field and persisted before the loading
                // indicator is hidden.
                carControlInfo.setCityAddress((String) baseEvent.getObject());
                mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                PrefsUtil.saveCarControlInfo(carControlInfo);
                hideLoading();
                break;
            case 69:
                // For BMS type "208" with ACC off, start() runs and nothing else.
                if (ACC.equals("0") && mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                    start();
                    break;
                }
                // The battery AH flag for this car is consumed once: it is cleared, the SOC set
                // type is reset to 0 and initQgjService(1) runs.
                if (PrefsUtil.getBatteryAHSet(mHomeViewModel.carControlInfoBeanField.get().getCarId()) && mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                    PrefsUtil.saveBatteryAHSet(mHomeViewModel.carControlInfoBeanField.get().getCarId(), false);
                    mViewModel.socSetType.set(0);
                    initQgjService(1);
                }
                break;
            case 101: {
                String command = (String) baseEvent.getObject();
                if (command == "start") {
                    if (!MqttUtil.getInstance().isConnected()) {
                        showDialogNetCheck();
                        break;
                    }
                    // Start and stop toggle on the car info ACC value. "0" sends start, and any
                    // other value, including null, sends stop.
                    if ("0".equals(carControlInfo.getAcc())) {
                        // Start shows the animation at once but publishes one second later. Stop
                        // publishes immediately. Both report the operator state only when a car id
                        // is present.
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                if (!StringUtils.isEmpty(carControlInfo.getCarId())) {
                                    mViewModel.setCarOperator(carControlInfo.getCarId(), "1");
                                }
                            }
                        }, 1000);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                        mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                        if (!StringUtils.isEmpty(carControlInfo.getCarId())) {
                            mViewModel.setCarOperator(carControlInfo.getCarId(), "0");
                        }
                    }
                } else if (command == "lock") {
                    if (!MqttUtil.getInstance().isConnected()) {
                        showDialogNetCheck();
                        break;
                    }
                    // Lock and unlock toggle on the defence status. "0" arms, and any other value
                    // disarms. Event 103 carries the command so the label text matches.
                    if ("0".equals(carControlInfo.getDefenceStatus())) {
                        EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                        mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                        mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                    }
                } else if (command == "find") {
                    // Find and open cushion trigger their animation only when MQTT is connected.
                    // The remaining commands publish without animation.
                    if (MqttUtil.getInstance().isConnected()) {
                        EventBus.getDefault().post(new BaseEvent(105));
                        mqttPublish(VelritraMqttUtil.MqttCmd.search);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "openCushion") {
                    if (MqttUtil.getInstance().isConnected()) {
                        EventBus.getDefault().post(new BaseEvent(117));
                        mqttPublish(VelritraMqttUtil.MqttCmd.openCushion);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "mute") {
                    if (MqttUtil.getInstance().isConnected()) {
                        mqttPublish(VelritraMqttUtil.MqttCmd.mute);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "unmute") {
                    if (MqttUtil.getInstance().isConnected()) {
                        mqttPublish(VelritraMqttUtil.MqttCmd.unmute);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "getChargerInfo") {
                    if (MqttUtil.getInstance().isConnected()) {
                        mqttPublish(VelritraMqttUtil.MqttCmd.getChargerInfo);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "chargerTurnGreenLight") {
                    if (MqttUtil.getInstance().isConnected()) {
                        mqttPublish(VelritraMqttUtil.MqttCmd.chargerTurnGreenLight);
                    } else {
                        showDialogNetCheck();
                    }
                } else if (command == "check") {
                    if (MqttUtil.getInstance().isConnected()) {
                        mqttPublish(VelritraMqttUtil.MqttCmd.check);
                    } else {
                        showDialogNetCheck();
                    }
                }
                break;
            }
            case 102:
                mBinding.lavControlLock.setVisibility(View.GONE);
                mBinding.lavControlLock.setProgress(0);
                mBinding.lavControlLock.pauseAnimation();
                mBinding.lavControlLock.cancelAnimation();
                break;
            case 103:
                LogUtil.i("devqgj", "--------------------------------- lock 动画: --------------------开始");
                mViewModel.lockTypeStr.set((String) baseEvent.getObject());
                mBinding.lavControlLock.setVisibility(View.VISIBLE);
                mBinding.lavControlLock.setImageAssetsFolder("anmim");
                mBinding.lavControlLock.setAnimation("anmim/control_drw_load.json");
                // Lottie repeat count is extra loops, so 4 plays the loading animation five times
                // unless event 32 or 102 stops it earlier.
                mBinding.lavControlLock.setRepeatCount(4);
                mBinding.lavControlLock.playAnimation();
                break;
            case 104:
                // The icon and label change 500 ms after the lock animation event, not when the
                // device confirms.
                if ((String) baseEvent.getObject() == VelritraMqttUtil.MqttCmd.lock) {
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            mBinding.ivControlLock.setImageDrawable(getResources().getDrawable(R.mipmap.ic_control_iv_lock, null));
                            mBinding.tvControlLock.setText("设防");
                        }
                    }, 500);
                } else {
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            mBinding.ivControlLock.setImageDrawable(getResources().getDrawable(R.mipmap.ic_control_iv_unlock, null));
                            mBinding.tvControlLock.setText("解防");
                        }
                    }, 500);
                }
                break;
            case 105:
                // The find animation is rewound before each start, so repeated taps restart it.
                // Speed 1.4 with one repeat plays it twice.
                mBinding.lavControlFind.setProgress(0);
                mBinding.lavControlFind.pauseAnimation();
                mBinding.lavControlFind.cancelAnimation();
                mBinding.lavControlFind.setVisibility(View.VISIBLE);
                mBinding.lavControlFind.setImageAssetsFolder("anmim");
                mBinding.lavControlFind.setAnimation("anmim/control_drw_find.json");
                mBinding.lavControlFind.setSpeed(1.4f);
                mBinding.lavControlFind.setRepeatCount(1);
                mBinding.lavControlFind.playAnimation();
                break;
            case 112:
                if ((String) baseEvent.getObject() == VelritraMqttUtil.MqttCmd.start) {
                    mBinding.lavControlStart.setVisibility(View.VISIBLE);
                    mBinding.lavControlStart.setImageAssetsFolder("startanmim");
                    mBinding.lavControlStart.setAnimation("startanmim/control_daw_start.json");
                    mBinding.lavControlStart.setSpeed(1.0f);
                    // Start and its loading layer each play six times (repeat count 5). Event 32
                    // stops all four layers when the result arrives.
                    mBinding.lavControlStart.setRepeatCount(5);
                    mBinding.lavControlStart.playAnimation();

                    mBinding.lavControlStartLoad.setVisibility(View.VISIBLE);
                    mBinding.lavControlStartLoad.setImageAssetsFolder("anmim");
                    mBinding.lavControlStartLoad.setAnimation("anmim/control_daw_start_stop_load.json");
                    mBinding.lavControlStartLoad.setSpeed(1.0f);
                    mBinding.lavControlStartLoad.setRepeatCount(5);
                    mBinding.lavControlStartLoad.playAnimation();
                } else {
                    mBinding.lavControlStop.setVisibility(View.VISIBLE);
                    mBinding.lavControlStop.setImageAssetsFolder("stopanmim");
                    mBinding.lavControlStop.setAnimation("stopanmim/control_daw_stop.json");
                    mBinding.lavControlStop.setSpeed(1.0f);
                    mBinding.lavControlStop.setRepeatCount(5);
                    mBinding.lavControlStop.playAnimation();

                    mBinding.lavControlStopLoad.setVisibility(View.VISIBLE);
                    mBinding.lavControlStopLoad.setImageAssetsFolder("anmim");
                    mBinding.lavControlStopLoad.setAnimation("anmim/control_daw_start_stop_load.json");
                    mBinding.lavControlStopLoad.setSpeed(1.0f);
                    mBinding.lavControlStopLoad.setRepeatCount(5);
                    mBinding.lavControlStopLoad.playAnimation();
                }
                break;
            case 117: {
                String chairType = (String) baseEvent.getObject();
                mBinding.lavControlChair.setProgress(0);
                mBinding.lavControlChair.pauseAnimation();
                mBinding.lavControlChair.cancelAnimation();
                mBinding.lavControlChair.setVisibility(View.VISIBLE);
                mBinding.lavControlChair.setImageAssetsFolder("anmim");
                mBinding.lavControlChair.setAnimation("anmim/control_drw_chair.json");
                // A repeat count of 0 plays the chair animation once. Both chair types use speed
                // 1.0.
                mBinding.lavControlChair.setRepeatCount(0);
                if (chairType == "qgj") {
                    mBinding.lavControlChair.setSpeed(1.0f);
                } else {
                    mBinding.lavControlChair.setSpeed(1.0f);
                }
                mBinding.lavControlChair.playAnimation();
                break;
            }
            case 274:
                LogUtil.i("devMQTT", "---------------------------------  LOCATION_SEARCH 寻车: ");
                // A search request publishes without checking the MQTT connection.
                mqttPublish(VelritraMqttUtil.MqttCmd.search);
                break;
            case 325:
                LogUtil.i("devqgj", "---------------------------------  QGJ_CONTROL_LOCATION_REQUEST_SUCC: ");
                if (ControlTypeUtil.isQgj()) {
                    // After a location request succeeds, the matching device family is
                    // initialised. Execution then falls through into case 339.
                    initQgj();
                } else if (ControlTypeUtil.isBb()) {
                    initBb();
                } else if (ControlTypeUtil.isC39()) {
                    initC39();
                } else if (ControlTypeUtil.isAlt()) {
                    initAlt();
                } else if (ControlTypeUtil.isRdjt()) {
                    initRdjt();
                }
                // 继续获取固件版本
            case 339:
                // Reached both directly by event 339 and by fall-through from 325, so every
                // initialisation also refreshes the firmware list.
                mViewModel.getAllFirmVersion();
                break;
            case 329:
                // Consumed by the next event 520, which picks the success dialog and clears this
                // flag.
                mViewModel.netAuthSucc.set(true);
                break;
            case 352:
                // Acts only while proximity pairing is in progress. Event 129 then re-posts 147
                // five seconds later to reinitialise BLE.
                if (mViewModel.responseLockTypeConnect.get()) {
                    mViewModel.responseLockType.set(false);
                    VelritraToast.show(getActivity(), "感应解锁配对移除");
                    mViewModel.responseLockTypeConnect.set(false);
                    EventBus.getDefault().post(new BaseEvent(129));
                }
                break;
            case 354:
                mViewModel.responseLockType.set(false);
                mViewModel.qgjGetProximityStatus.set(false);
                break;
            case 373:
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                // The handshake frame is sent only for a bound car whose perfect status is not
                // "0". The same check guards the reply handlers.
                if (mHomeViewModel.carControlInfoBeanField.get() != null && mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        && mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() != "0"
                        && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    switch (ControlTypeUtil.getCurrModelType()) {
                        case 3:
                            try {
                                // The connect state is set to 0 at once, and the fixed handshake
                                // frame is written one second later. Types 10 and 14 use type code
                                // 10.
                                mViewModel.bbBleConnectState.set(0);
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", 3);
                                    }
                                }, 1000);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            break;
                        case 7:
                            try {
                                mViewModel.bbBleConnectState.set(0);
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", 7);
                                    }
                                }, 1000);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            break;
                        case 10:
                        case 14:
                            try {
                                mViewModel.bbBleConnectState.set(0);
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", 10);
                                    }
                                }, 1000);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            break;
                        case 601:
                            try {
                                mViewModel.bbBleConnectState.set(0);
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        velritraBleManager.writeData("850000002EC97FA3518DBFE04A6F5B12", 601);
                                    }
                                }, 1000);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 520:
                // Nothing is shown while the page is hidden, and the auth flag is left as it is
                // for a later event.
                if (mViewModel.hidden.get()) {
                    break;
                }
                // The flag is consumed on success, so a second 520 without a new 329 shows the
                // failure dialog.
                if (mViewModel.netAuthSucc.get()) {
                    mViewModel.netAuthSucc.set(false);
                    // A width of -1 and height of -2 are MATCH_PARENT and WRAP_CONTENT: full
                    // width, bottom-anchored, with dismiss only through the button.
                    netFailPup = ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) PopupCompat.get().asDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_net_succ).radiusSideTop(80).animStyle(R.style.main_menu_animStyle).width(-1)).height(-2)).dimAmount(0.1f)).cancelable(false)).cancelableOutside(false)).gravity(Gravity.BOTTOM))
                            .clickListener(R.id.tv_know, (pi, view, holder) -> pi.dismiss())
                            .bindViewListener(holder -> {
                                LottieAnimationView lottieView = (LottieAnimationView) holder.getView(R.id.lav_pup_search);
                                lottieView.setImageAssetsFolder("netsucc");
                                lottieView.setAnimation("netsucc/netsucc.json");
                                lottieView.setSpeed(1.0f);
                                lottieView.playAnimation();
                            })).create();
                } else {
                    netFailPup = ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) PopupCompat.get().asDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_net_fail).radiusSideTop(80).animStyle(R.style.main_menu_animStyle).width(-1)).height(-2)).dimAmount(0.1f)).cancelable(false)).cancelableOutside(false)).gravity(Gravity.BOTTOM))
                            .clickListener(R.id.tv_know, (pi, view, holder) -> pi.dismiss())
                            .bindViewListener(holder -> {
                                LottieAnimationView lottieView = (LottieAnimationView) holder.getView(R.id.lav_pup_search);
                                lottieView.setImageAssetsFolder("netfail");
                                lottieView.setAnimation("netfail/netfail.json");
                                lottieView.setSpeed(1.0f);
                                lottieView.playAnimation();
                            })).create();
                }
                if (!mViewModel.hidden.get()) {
                    netFailPup.show();
                }
                break;
            case 530:
                refreshUI();
                break;
            case 548: {
                // The firmware list comes from the view model after getAllFirmVersion. An empty or
                // missing list only shows a toast.
                GetAllFirmVersion version = mViewModel.qgjFirmWareUpdateBean.get();
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 10:
                    case 14:
                        // Types 10 and 14 always open the C39 upgrade screen with the whole
                        // version object.
                        if (version != null && version.getUpdateList() != null && version.getUpdateList().size() > 0) {
                            IntentMsg msg = new IntentMsg();
                            msg.getAllFirmVersion = version;
                            ActivityUtils.launchActivity(mActivity, FirmWareUpgradeC39Activity.class, msg);
                        } else {
                            VelritraToast.show(getActivity(), "获取固件信息为空！");
                        }
                        break;
                    case 3:
                    case 7:
                    case 8:
                    case 283:
                    case 601:
                        // Models with GPS (isGps == 1) use the generic upgrade screen. Without
                        // GPS, only the first list entry is passed to a type-specific OTA screen.
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                                && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1) {
                            if (version != null && version.getUpdateList() != null && version.getUpdateList().size() > 0) {
                                IntentMsg msg = new IntentMsg();
                                msg.getAllFirmVersion = version;
                                ActivityUtils.launchActivity(mActivity, FirmWareUpgradeActivity.class, msg);
                            } else {
                                VelritraToast.show(getActivity(), "获取固件信息为空！");
                            }
                            break;
                        }
                        if (version != null && version.getUpdateList() != null && version.getUpdateList().size() > 0) {
                            switch (ControlTypeUtil.getCurrModelType()) {
                                case 3: {
                                    IntentMsg msg = new IntentMsg();
                                    msg.updateListData = version.getUpdateList().get(0);
                                    ActivityUtils.launchActivity(mActivity, OTABeuozbActivity.class, msg);
                                    break;
                                }
                                case 8:
                                case 283: {
                                    IntentMsg msg = new IntentMsg();
                                    msg.updateListData = version.getUpdateList().get(0);
                                    ActivityUtils.launchActivity(mActivity, QgjFirmwareUpdateActivity.class, msg);
                                    break;
                                }
                                // Types 601 and 7 without GPS get only a toast and no upgrade
                                // screen.
                                case 601:
                                    VelritraToast.show(getActivity(), "还没写！");
                                    break;
                                case 7:
                                    VelritraToast.show(getActivity(), "还没写！");
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            VelritraToast.show(getActivity(), "获取固件信息为空！");
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            case 553: {
                // 蓝牙回复数据（车型 7）
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                // BLE replies for type 7 are handled only while HomeActivity is in the foreground
                // and for a bound car whose perfect status is not "0". Any other reply is dropped
                // without changing state.
                if (mHomeViewModel.carControlInfoBeanField.get() == null || !mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        || mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                        || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    break;
                }
                // Replies are dispatched by an 8-character hex prefix. Each prefix branch reads
                // the result digits at fixed offsets after that prefix.
                String resultData = (String) baseEvent.getObject();
                // This is the first step of the handshake. The reply carries a 4-byte token in
                // characters 8 to 15, and the answer is a login frame built from the password and
                // the user id.
                if (resultData.startsWith("85000000")) {
                    // The length must be strictly greater than 16, so a reply of exactly 16
                    // characters still carries a full token but is ignored.
                    if (resultData.length() > 16) {
                        PrefsUtil.saveBbToken(resultData.substring(8, 16));
                        // Boolean.valueOf is true only for "true" in any case. A null or other
                        // share flag makes the user count as the owner, who logs in with the main
                        // password.
                        if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() != null) {
                                // The password and uid are decimal strings sent as 8 upper-case
                                // hex digits each. For example, "123456" becomes "0001E240" and
                                // uid "1001" becomes "000003E9", giving
                                // "850A4A110001E240000003E9". Both must parse as an int, and a
                                // negative value such as -1 becomes "FFFFFFFF".
                                String str = String.format("%08x",
                                        Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain())).toUpperCase();
                                String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                                LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                                LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                                try {
                                    // Only the owner path resets the connect state to 0 before
                                    // writing. The shared-car path below writes without touching
                                    // it.
                                    mViewModel.bbBleConnectState.set(0);
                                    velritraBleManager.writeData("850A4A11" + str + str1, 7);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } else if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().size() > 0) {
                            // A shared user logs in with the first entry of the children password
                            // list. The list must hold numeric strings, because the element is
                            // cast to String and parsed.
                            String str = String.format("%08x",
                                    Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().get(0))).toUpperCase();
                            String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                            LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                            LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                            try {
                                velritraBleManager.writeData("850A4A11" + str + str1, 7);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                } else if (resultData.startsWith("8503B511")) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权成功 resultData: " + resultData);
                    // The auth result is the two characters at offsets 8 and 9. Only "02" counts
                    // as failure, so any other value, including unexpected ones, is treated as
                    // success.
                    String lastResult = resultData.substring(8, 10);
                    if (lastResult != "02" && !"02".equals(lastResult)) {
                        // Connect type 3 marks an authenticated link. Later branches disconnect on
                        // type 3 and only cancel the queue on type 0.
                        velritraBleManager.setBleConenctType(3);
                        // The capability read, which leads to event 385, is done for owners only.
                        // Shared users never refresh the ability bean.
                        if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                            velritraBleManager.readCapacityData();
                        }
                        mViewModel.bbBleConnectState.set(3);
                        // Phone location is started only for cars with isGps == 0. Case 51 then
                        // sends a single fix through setBleGps and stops location again.
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 0) {
                            MyLocationService.getInstant().startLocation();
                            mViewModel.startLocation.set(true);
                            if (PrefsUtil.getIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true)) {
                                mViewModel.checkGpsByFrame(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                            }
                        }
                        // Event 377 with op 1 writes the type's status request and starts the 500
                        // ms status polling.
                        EventBus.getDefault().post(new BaseEvent(377, 1));
                    } else {
                        // On auth failure the link is dropped and the token saved above is kept.
                        velritraBleManager.disconnectDevice();
                        VelritraToast.show(getActivity(), "鉴权失败");
                    }
                } else if (resultData.startsWith("8503B520")) {
                    // For the command replies from 8503B520 to 8503B525, the single digit at
                    // offset 9 is the result. For example, "8503B52001" has '1' there and counts
                    // as success.
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 设防返回: " + lastResult);
                    // On failure the car info is left unchanged, but it is still written back and
                    // event 32 is still posted. Either way the running animation stops and the
                    // buttons reflect the old state.
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("1");
                        carControlInfo.setAcc("0");
                    }
                    // The same car info object taken at the top of the handler is pushed back into
                    // the field to trigger its observers.
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                } else if (resultData.startsWith("8503B521")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 撤防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                } else if (resultData.startsWith("8503B522")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 上电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("1");
                    }
                    // After a successful or failed start reply, a shared user's car is marked as
                    // operated. Owners are not reported here.
                    if (!StringUtils.isEmpty(carControlInfo.getCarId()) && !StringUtils.isEmpty(carControlInfo.getShareCarFlag()) && Boolean.valueOf(carControlInfo.getShareCarFlag())) {
                        mViewModel.setCarOperator(carControlInfo.getCarId(), "1");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                } else if (resultData.startsWith("8503B523")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 下电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                } else if (resultData.startsWith("8503B524")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 座垫返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8503B525")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 寻车返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8505B533")) {
                    // The query reply needs at least 12 characters. The state digit at offset 11
                    // reads as off only when it is "2". For example, "8505B5330102" is off and
                    // "8505B5330101" is on.
                    if (resultData.length() < 12) {
                        break;
                    }
                    String lastResult = resultData.substring(11, 12);
                    // The string concatenation only logs the state. The decision is repeated in
                    // the if below.
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 查询 状态: ".concat(!lastResult.equals("2") && "2" != lastResult ? "打开" : "关闭"));
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                } else if (resultData.startsWith("8504B533")) {
                    // For a set reply the digit at offset 9 must be "2". Any other value is
                    // ignored without touching the proximity flags.
                    String lastResult = resultData.substring(9, 10);
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        lastResult.equals("3");
                        break;
                    }
                    String stateResult = resultData.substring(11, 12);
                    // The previous flag is captured before the result is checked, so a failure can
                    // restore it exactly.
                    Boolean lastState = mViewModel.responseLockType.get();
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    // The set result at offset 11 succeeds only on "1". Failure restores the old
                    // flag and ends the pairing-in-progress state.
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        mViewModel.responseLockType.set(lastState);
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    // On success the flag is toggled relative to its previous value, not set from
                    // the reply. Two successful replies in a row therefore cancel each other out.
                    mViewModel.responseLockType.set(!lastState);
                    if (mViewModel.responseLockType.get()) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- 打开HID: 85044A3402013456789ABCDE");
                        // Turning the feature on writes the HID frame first. Bond pairing is
                        // delayed 500 ms so it starts after that write.
                        velritraBleManager.writeData("85044A3402013456789ABCDE", 7);
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                velritraBleManager.pairingDevice(getContext(), PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                            }
                        }, 500);
                    } else {
                        // Turning the feature off disconnects only an authenticated link (type 3).
                        // The bond for the saved BLE address is removed in every case.
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            velritraBleManager.disconnectDevice();
                        }
                        velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                    }
                } else if (resultData.startsWith("8504B534")) {
                    if (resultData.length() < 12) {
                        break;
                    }
                    // For this prefix the digit at offset 9 separates a query from a set, with "2"
                    // meaning set. A query is only logged, with "0" at offset 11 read as closed.
                    String resultStr = resultData.substring(9, 10);
                    String stateResult = resultData.substring(11, 12);
                    if (!resultStr.equals("2") && !"2".equals(resultStr)) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- HID 查询 状态: ".concat(!stateResult.equals("0") && "0" != stateResult ? "打开" : "关闭"));
                        break;
                    }
                    LogUtil.i("dev_ind_hid", "--------------------------------- HID 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    // A failed HID set shows a toast and ends the pairing-in-progress state. A
                    // successful one changes nothing here.
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        VelritraToast.show(getActivity(), "操作失败");
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.get();
                }
                break;
            }
            case 567:
                ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) ((DialogConfig) PopupCompat.get().asDialog(getContext()).themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_battery_update_tip).radius(50).animStyle(R.style.main_menu_animStyle_dialog).width(-1)).height(-2)).dimAmount(.5f)).cancelable(false)).cancelableOutside(false)).gravity(Gravity.CENTER))
                        .clickListener(R.id.v_cancel, (pi, view, holder) -> pi.dismiss())
                        .clickListener(R.id.v_submit, (pi, view, holder) -> {
                            pi.dismiss();
                            IntentMsg msg = new IntentMsg();
                            msg.modelType = mHomeViewModel.carControlInfoBeanField.get().getModelType();
                            ActivityUtils.launchActivity(mActivity, BatteryInfoC39Activity.class, msg);
                        })
                        .bindViewListener(holder -> {
                        })).create().show();
                break;
            case 569:
                VelritraToast.show(getActivity(), (String) baseEvent.getObject());
                break;
            case 585:
                // The charger check uses the same network, isLineTips() and single one-second
                // retry path as mute.
                LogUtil.i("devMQTT", "---------------------------------  MQTT_GET_CHARGER_INFO 充电器 检测: ");
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "getChargerInfo"));
                        }
                    }, 1000);
                } else
                    mqttPublish(VelritraMqttUtil.MqttCmd.getChargerInfo);
                break;
            case 592:
                // Turning the charger light green uses the same single-retry path.
                LogUtil.i("devMQTT", "---------------------------------  MQTT_GET_CHARGER_INFO 充电器 关闭: ");
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "chargerTurnGreenLight"));
                        }
                    }, 1000);
                } else
                    mqttPublish(VelritraMqttUtil.MqttCmd.chargerTurnGreenLight);
                break;
            case 595:
                // The fault check uses the same single-retry path.
                LogUtil.i("devMQTT", "---------------------------------  MQTT_GET_CHECK_INFO 故障检测 检测: ");
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "check"));
                        }
                    }, 1000);
                } else
                    mqttPublish(VelritraMqttUtil.MqttCmd.check);
                break;
            case 598:
                // The MQTT setup is re-run on request.
                initMqtt();
                break;
            case 611:
                switch (ControlTypeUtil.getCurrModelType()) {
                    // Type 1 uses the older BLE handler and also removes the pairing by the car's
                    // Bluetooth name.
                    case 1:
                        BleHandler.getInstance().disconnect();
                        BleHandler.getInstance().removePairDevice(PrefsUtil.getCarControlInfo().getBtname());
                        break;
                    case 8:
                    case 283:
                        //门把手
                        if (connectionViewModel != null && connectionViewModel.isConnected() &&
                                connectionViewModel.getLoginConnectionState().isLogin()) {
                            ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mHomeViewModel.carControlInfoBeanField.get().getMac());
                            if (scannedDevice != null) {
                                connectionViewModel.disconnect(scannedDevice);
                            }
                        }
                        break;
                    case 3:
                    case 7:
                    case 10:
                    case 14:
                    case 601:
                        // Connect types 1, 2 and 3 count as an active link and are disconnected.
                        // Type 0 only has its pending queue cancelled.
                        if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                            velritraBleManager.disconnectDevice();
                        }
                        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                            velritraBleManager.toCancelQueue();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 627:
                LogUtil.i("acme_control_fragment", " ------------------ BIND_CAR_SELECT_BATTERY_SUCC");
                // Selecting a battery during binding un-hides the page, so later 520 dialogs can
                // show again.
                mViewModel.hidden.set(false);
                break;
            case 628: {
                // 蓝牙回复数据（车型 601）
                String resultData = (String) baseEvent.getObject();
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                if (mHomeViewModel.carControlInfoBeanField.get() == null || !mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        || mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                        || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    break;
                }
                // This is the type 601 copy of the type 7 reply handling. All frames are written
                // with type code 601.
                if (resultData.startsWith("85000000")) {
                    if (resultData.length() > 16) {
                        PrefsUtil.saveBbToken(resultData.substring(8, 16));
                        if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() != null) {
                                String str = String.format("%08x",
                                        Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain())).toUpperCase();
                                String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                                LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                                LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                                try {
                                    mViewModel.bbBleConnectState.set(0);
                                    velritraBleManager.writeData("850A4A11" + str + str1, 601);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } else if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().size() > 0) {
                            String str = String.format("%08x",
                                    Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().get(0))).toUpperCase();
                            String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                            LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                            LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                            try {
                                velritraBleManager.writeData("850A4A11" + str + str1, 601);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                } else if (resultData.startsWith("8503B511")) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权 resultData: " + resultData);
                    String lastResult = resultData.substring(8, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权返回: " + lastResult);
                    if (lastResult != "02" && !"02".equals(lastResult)) {
                        velritraBleManager.setBleConenctType(3);
                        if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                            velritraBleManager.readCapacityData();
                        }
                        mViewModel.bbBleConnectState.set(3);
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 0) {
                            MyLocationService.getInstant().startLocation();
                            mViewModel.startLocation.set(true);
                            if (PrefsUtil.getIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true)) {
                                mViewModel.checkGpsByFrame(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                            }
                        }
                        EventBus.getDefault().post(new BaseEvent(377, 1));
                    } else {
                        velritraBleManager.disconnectDevice();
                        VelritraToast.show(getActivity(), "鉴权失败");
                    }
                } else if (resultData.startsWith("8503B520")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 设防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("1");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                } else if (resultData.startsWith("8503B521")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 撤防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                } else if (resultData.startsWith("8503B522")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 上电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("1");
                    }
                    if (!StringUtils.isEmpty(carControlInfo.getCarId()) && !StringUtils.isEmpty(carControlInfo.getShareCarFlag()) && Boolean.valueOf(carControlInfo.getShareCarFlag())) {
                        mViewModel.setCarOperator(carControlInfo.getCarId(), "1");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                } else if (resultData.startsWith("8503B523")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 下电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                } else if (resultData.startsWith("8503B524")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 座垫返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8503B525")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 寻车返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8506B533")) {
                    // Type 601 uses the 8506B533 query prefix. The follow-up frame written
                    // afterwards matches the one type 3 sends.
                    if (resultData.length() < 12) {
                        break;
                    }
                    String lastResult = resultData.substring(11, 12);
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 查询 状态: ".concat(!lastResult.equals("2") && "2" != lastResult ? "打开" : "关闭"));
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                    velritraBleManager.writeData("85034A3401123456789ABCDE", 601);
                } else if (resultData.startsWith("8504B533")) {
                    String lastResult = resultData.substring(9, 10);
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        lastResult.equals("3");
                        break;
                    }
                    String stateResult = resultData.substring(11, 12);
                    Boolean lastState = mViewModel.responseLockType.get();
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        mViewModel.responseLockType.set(lastState);
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.set(!lastState);
                    if (mViewModel.responseLockType.get()) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- 打开HID: 85044A3402013456789ABCDE");
                        velritraBleManager.writeData("85044A3402013456789ABCDE", 601);
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                velritraBleManager.pairingDevice(getContext(), PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                            }
                        }, 500);
                    } else {
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            velritraBleManager.disconnectDevice();
                        }
                        velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                    }
                } else if (resultData.startsWith("8504B534")) {
                    if (resultData.length() < 12) {
                        break;
                    }
                    String resultStr = resultData.substring(9, 10);
                    String stateResult = resultData.substring(11, 12);
                    if (!resultStr.equals("2") && !"2".equals(resultStr)) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- HID 查询 状态: ".concat(!stateResult.equals("0") && "0" != stateResult ? "打开" : "关闭"));
                        break;
                    }
                    LogUtil.i("dev_ind_hid", "--------------------------------- HID 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        VelritraToast.show(getActivity(), "操作失败");
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.get();
                }
                break;
            }
            case 640:
                LogUtil.i("QUICK_EDIT_CHANGE", " ------------------ getQuickEditBtn:" + PrefsUtil.getQuickEditBtnA(mHomeViewModel.carControlInfoBeanField.get().getCarId()) + ":" + PrefsUtil.getQuickEditBtnB(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                // -2 marks quick button A as unset. It defaults to 3, and the default is persisted
                // so it is applied only once per car.
                if (PrefsUtil.getQuickEditBtnA(PrefsUtil.getCarControlInfo().getCarId()) == -2) {
                    PrefsUtil.saveQuickEditBtnA(PrefsUtil.getCarControlInfo().getCarId(), 3);
                    mViewModel.quickEditA.set(3);
                } else {
                    mViewModel.quickEditA.set(PrefsUtil.getQuickEditBtnA(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                }
                mViewModel.quickEditB.set(PrefsUtil.getQuickEditBtnB(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                break;
            case 646:
                // The battery animation plays once at speed 1.4 each time this event arrives.
                mBinding.ltBattery.setImageAssetsFolder("batterystaute");
                mBinding.ltBattery.setAnimation("batterystaute/data.json");
                mBinding.ltBattery.setSpeed(1.4f);
                mBinding.ltBattery.playAnimation();
                break;
            case 881: {
                String addressName = (String) baseEvent.getObject();
                LogUtil.i("devmap", "--------------------------------- APP_MAP_REGEO_CODE_RESULT_CONTROLFRAGMENT   addressName:" + addressName);
                // The address is persisted first, then the field is set from a fresh prefs read
                // rather than from this object.
                carControlInfo.setCarLocationAddress(addressName);
                PrefsUtil.saveCarControlInfo(carControlInfo);
                mHomeViewModel.carControlInfoBeanField.set(PrefsUtil.getCarControlInfo());
                hideLoading();
                break;
            }
            case 2353:
                // -1 resets both BLE connection states and the proximity flag, and marks BLE as
                // disconnected for the home page.
                mViewModel.qgjBleConnectState.set(-1);
                mViewModel.bbBleConnectState.set(-1);
                mViewModel.responseLockType.set(false);
                mHomeViewModel.bleIsConnectedField.set(false);
                break;
            case 128:
                // Restores the idle start/stop UI: start button visible, with every animation
                // layer and background hidden.
                mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                mBinding.svStart.setVisibility(View.VISIBLE);
                mBinding.svStop.setVisibility(View.INVISIBLE);
                mBinding.lavControlStart.setVisibility(View.INVISIBLE);
                mBinding.lavControlStop.setVisibility(View.INVISIBLE);
                mBinding.lavControlStartLoad.setVisibility(View.INVISIBLE);
                mBinding.lavControlStopLoad.setVisibility(View.INVISIBLE);
                break;
            case 129:
                // Event 147 follows five seconds later, giving the link time to settle before BLE
                // is reinitialised.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseEvent(147));
                    }
                }, 5000);
                break;
            case 130:
                // Each event 130 registers new observers tied to the activity lifecycle. A failed
                // HID query turns the flag off.
                connectionViewModel.getHidStatus().observe(getActivity(), response -> {
                    if (!response.isStatusOK()) {
                        mViewModel.responseLockType.set(false);
                        return;
                    }
                    if (response.getData() == OpHID.Open) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                });
                // get: 获取距离感应是 开启 还是 关闭 状态
                connectionViewModel.getProximityStatus().observe(getActivity(), response -> {
                    if (!response.isStatusOK()) {
                        return;
                    }
                    if (response.getData() == SwitchState.ON) {
                        mViewModel.qgjGetProximityStatus.set(true);
                    } else {
                        mViewModel.qgjGetProximityStatus.set(false);
                    }
                    EventBus.getDefault().post(new BaseEvent(357));
                });
                break;
            case 146:
                // Sharing is offered only for type 8, with Bluetooth on and the handle logged in.
                if (PrefsUtil.getCarControlInfo().getModelType() != 8) {
                    break;
                }
                if (!BleUtil.checkBluetoothAndOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    break;
                }
                if (connectionViewModel != null && connectionViewModel.getLoginConnectionState().isLogin()) {
                    mViewModel.shareListPage();
                    break;
                }
                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                break;
            case 147:
                // State 5 is applied to both BLE families, and polling stops (377 op 0) before the
                // type-specific initialisation.
                mViewModel.qgjBleConnectState.set(5);
                mViewModel.bbBleConnectState.set(5);
                //停止GPS
                EventBus.getDefault().post(new BaseEvent(377, 0));
                LogUtil.i("devqgj", "--------------------------------- BLE_STATE_ON : ");
                // Without car info or a bound car, only the state reset and the polling stop
                // happen.
                if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                    break;
                }
                if (!mHomeViewModel.carControlInfoBeanField.get().getBindingCar()) {
                    break;
                }
                if (ControlTypeUtil.isQgj()) {
                    initQgj();
                } else if (ControlTypeUtil.isBb()) {
                    initBb();
                } else if (ControlTypeUtil.isC39()) {
                    initC39();
                } else if (ControlTypeUtil.isAlt()) {
                    initAlt();
                } else if (ControlTypeUtil.isRdjt()) {
                    initRdjt();
                }
                break;
            case 148: {
                MqttPayloadBean payloadBean = (MqttPayloadBean) baseEvent.getObject();
                Log.d("dev", "mqtt收到   ----------bleMac:  " + payloadBean.getBleMac());
                // Pairing code result 1 only shows a toast. Result 2 asks the device to forget
                // this phone. Result 0 saves the returned MAC with the PIN from event 149 and
                // opens the BLE scan.
                if (payloadBean.getBlePairingCodeSetResult() == 1) {
                    Util.showToast(mActivity, getString(R.string.control_msg3));
                } else if (payloadBean.getBlePairingCodeSetResult() == 2) {
                    setCurrHandler(VelritraMqttUtil.MqttCmd.deletePhoneFeature);
                    String androidId = Util.getAndroidId(mActivity);
                    MqttYJBean bean1 = new MqttYJBean();
                    bean1.setImei(imei);
                    bean1.setCommand("deletePhoneFeature");
                    bean1.setPhoneUUID(androidId);
                    String data = new Gson().toJson(bean1);
                    Util.showLogDebug("mqtt cmd:" + data);
                    // Publishes straight through MqttUtil, bypassing mqttPublish, to the topic
                    // built from imei.
                    MqttUtil.getInstance().publish(VelritraMqttUtil.getMqttPubName(imei), data, qos);
                } else if (payloadBean.getBlePairingCodeSetResult() == 0) {
                    YJBean yjBean = new YJBean();
                    yjBean.setMac(payloadBean.getBleMac());
                    yjBean.setPinCode(mViewModel.pinCode.get());
                    PrefsUtil.saveYJBean(yjBean);
                    ActivityUtils.launchActivity(mActivity, BleScanActivity.class, null);
                }
                break;
            }
            case 149: {
                // The saved connection flag is cleared before a new PIN is made. Case 148 result 0
                // saves this PIN with the MAC the car returns.
                PrefsUtil.saveYJBleConn(false);
                setCurrHandler(VelritraMqttUtil.MqttCmd.sendPinCode);
                mViewModel.pinCode.set(Util.getRandom(6));
                String androidId = Util.getAndroidId(mActivity);
                MqttYJBean bean1 = new MqttYJBean();
                // The BlePT value is sent as it stands. Nothing on this page reads it back.
                bean1.setBlePT(70);
                bean1.setImei(imei);
                bean1.setCommand("sendPinCode");
                bean1.setPinCode(mViewModel.pinCode.get());
                bean1.setPhoneUUID(androidId);
                String data = new Gson().toJson(bean1);
                Util.showLogDebug("mqtt cmd: sendPinCode");
                MqttUtil.getInstance().publish(VelritraMqttUtil.getMqttPubName(imei), data, qos);
                break;
            }
            case 150: {
                // Asks the device to forget this phone, keyed by the Android ID, the same as
                // result 2 in case 148.
                setCurrHandler(VelritraMqttUtil.MqttCmd.deletePhoneFeature);
                String androidId = Util.getAndroidId(mActivity);
                MqttYJBean bean1 = new MqttYJBean();
                bean1.setImei(imei);
                bean1.setCommand("deletePhoneFeature");
                bean1.setPhoneUUID(androidId);
                String data = new Gson().toJson(bean1);
                MqttUtil.getInstance().publish(VelritraMqttUtil.getMqttPubName(imei), data, qos);
                break;
            }
            case 257:
                // Full teardown. The order is proximity flags, then handle, then velritra BLE, then
                // the external links.
                mViewModel.tempDeteTipVis.set(true);
                mViewModel.tempDeteVis.set(true);
                mViewModel.responseLockType.set(false);
                mViewModel.qgjGetProximityStatus.set(false);

                // 添加断开事件
                if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                    // The saved handle address is cleared only after a successful disconnect
                    // request for a known device.
                    if (mySharedPreferences != null && mySharedPreferences.getBluAdress() != null && !"".equals(mySharedPreferences.getBluAdress())) {
                        ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
                        if (scannedDevice != null) {
                            connectionViewModel.disconnect(scannedDevice);
                            mySharedPreferences.saveBluAdress("");
                        }
                    }
                }

                // Connect types 1 to 3 are disconnected and type 0 has its queue cancelled, the
                // same rule as in cases 611 and 402.
                if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                    velritraBleManager.disconnectDevice();
                }
                if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                    velritraBleManager.toCancelQueue();
                }
                try {
                    // Failures of the two external disconnects are ignored, so the teardown
                    // already done above stands.
                    sQLogin = false;
                    EcManager.getManager().disconnectEc();
                    Utils.disConnected(getContext());
                } catch (Exception ex) {
                    // 断开失败时忽略
                }
                break;
            case 258:
                // The hint is shown for 10 seconds, after which event 259 hides it.
                mBinding.tvQgjHidOpen.setVisibility(View.VISIBLE);
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new BaseEvent(259));
                    }
                }, 10000);
                break;
            case 259:
                mBinding.tvQgjHidOpen.setVisibility(View.GONE);
                break;
            case 357:
                // The device proximity setting is written only when it differs from the HID flag,
                // which is used as the source of truth.
                if (mViewModel.responseLockType.get() != mViewModel.qgjGetProximityStatus.get()) {
                    connectionViewModel.setProximityStatus(mViewModel.responseLockType.get() ? OpCode.OPEN : OpCode.CLOSE)
                            .observe(getActivity(), response -> {
                                if (!response.isCommonOK()) {
                                    VelritraToast.show(getActivity(), "操作失败");
                                }
                            });
                }
                break;
            case 358:
                // A failed proximity query turns the flag off instead of leaving it unchanged.
                connectionViewModel.getProximityStatus().observe(getActivity(), response -> {
                    if (!response.isStatusOK()) {
                        mViewModel.responseLockType.set(false);
                        return;
                    }
                    if (response.getData() == SwitchState.ON) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                });
                break;
            case 359:
                mViewModel.responseLockType.set(false);
                break;
            case 360:
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 3:
                    case 7:
                    case 601:
                        // For types 3, 7 and 601, an enabled proximity feature removes the bond,
                        // and otherwise the link is only disconnected. The saved device and
                        // address are cleared in both cases.
                        if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                            if (mViewModel.responseLockType.get()) {
                                velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                            } else {
                                velritraBleManager.disconnectDevice();
                            }
                            PrefsUtil.clearVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress());
                            PrefsUtil.saveBluAdress(null);
                        }
                        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                            velritraBleManager.toCancelQueue();
                        }
                        break;
                    case 10:
                    case 14:
                        //经典蓝牙
                        if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                            velritraBleManager.disconnectDevice();
                            if (mViewModel.responseLockType.get()) {
                                velritraBleManager.removeBond(PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())));
                            }
                            PrefsUtil.clearVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress());
                            PrefsUtil.saveBluAdress(null);
                            PrefsUtil.clearC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                            PrefsUtil.saveC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId(), null);
                        }
                        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                            velritraBleManager.toCancelQueue();
                        }
                        break;
                    case 8:
                    case 283:
                        //门把手
                        if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                            if (mySharedPreferences != null && mySharedPreferences.getBluAdress() != null && !"".equals(mySharedPreferences.getBluAdress())) {
                                ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
                                // A pairing still in progress is closed on the device (proximity
                                // and HID off) before the handle is disconnected and forgotten.
                                if (mViewModel.responseLockTypeConnect.get()) {
                                    connectionViewModel.setProximityStatus(OpCode.CLOSE).observe(getActivity(), response -> {
                                    });
                                    connectionViewModel.setHidStatus(OpHID.Close).observe(getActivity(), response -> {
                                    });
                                }
                                if (scannedDevice != null) {
                                    connectionViewModel.disconnect(scannedDevice);
                                    mySharedPreferences.clearScannedBluetoothDeviceByMac(mySharedPreferences.getBluAdress());
                                    mySharedPreferences.saveBluAdress("");
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 375:
                // The same bound-car check as the handshake. The state is set to 5 and polling
                // stops.
                if (mHomeViewModel.carControlInfoBeanField.get() != null && mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        && mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() != "0"
                        && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    mViewModel.bbBleConnectState.set(5);
                    EventBus.getDefault().post(new BaseEvent(377, 0));
                }
                break;
            case 376: {
                // 蓝牙回复数据（车型 3）
                String resultData = (String) baseEvent.getObject();
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                if (mHomeViewModel.carControlInfoBeanField.get() == null || !mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        || mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                        || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    break;
                }
                // This is the type 3 copy of the type 7 reply handling in case 553. All frames are
                // written with type code 3.
                if (resultData.startsWith("85000000")) {
                    if (resultData.length() > 16) {
                        PrefsUtil.saveBbToken(resultData.substring(8, 16));
                        if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() != null) {
                                String str = String.format("%08x",
                                        Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain())).toUpperCase();
                                String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                                LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                                LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                                try {
                                    mViewModel.bbBleConnectState.set(0);
                                    velritraBleManager.writeData("850A4A11" + str + str1, 3);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } else if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().size() > 0) {
                            String str = String.format("%08x",
                                    Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().get(0))).toUpperCase();
                            String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                            LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                            LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                            try {
                                velritraBleManager.writeData("850A4A11" + str + str1, 3);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                } else if (resultData.startsWith("8503B511")) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权 resultData: " + resultData);
                    String lastResult = resultData.substring(8, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权返回: " + lastResult);
                    if (lastResult != "02" && !"02".equals(lastResult)) {
                        velritraBleManager.setBleConenctType(3);
                        if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                            velritraBleManager.readCapacityData();
                        }
                        mViewModel.bbBleConnectState.set(3);
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 0) {
                            MyLocationService.getInstant().startLocation();
                            mViewModel.startLocation.set(true);
                            if (PrefsUtil.getIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true)) {
                                mViewModel.checkGpsByFrame(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                            }
                        }
                        EventBus.getDefault().post(new BaseEvent(377, 1));
                    } else {
                        velritraBleManager.disconnectDevice();
                        VelritraToast.show(getActivity(), "鉴权失败");
                    }
                } else if (resultData.startsWith("8503B520")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 设防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("1");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                } else if (resultData.startsWith("8503B521")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 撤防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                } else if (resultData.startsWith("8503B522")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 上电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("1");
                    }
                    if (!StringUtils.isEmpty(carControlInfo.getCarId()) && !StringUtils.isEmpty(carControlInfo.getShareCarFlag()) && Boolean.valueOf(carControlInfo.getShareCarFlag())) {
                        mViewModel.setCarOperator(carControlInfo.getCarId(), "1");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                } else if (resultData.startsWith("8503B523")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 下电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                } else if (resultData.startsWith("8503B524")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 座垫返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8503B525")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 寻车返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8506B533")) {
                    // Type 3 answers the proximity query with prefix 8506B533 instead of 8505B533.
                    // The state digit is still at offset 11.
                    if (resultData.length() < 12) {
                        break;
                    }
                    String lastResult = resultData.substring(11, 12);
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 查询 状态: ".concat(!lastResult.equals("2") && "2" != lastResult ? "打开" : "关闭"));
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                    // After the proximity query, type 3 also sends the follow-up HID query frame.
                    // Type 7 does not.
                    velritraBleManager.writeData("85034A3401123456789ABCDE", 3);
                } else if (resultData.startsWith("8504B533")) {
                    String lastResult = resultData.substring(9, 10);
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        lastResult.equals("3");
                        break;
                    }
                    String stateResult = resultData.substring(11, 12);
                    Boolean lastState = mViewModel.responseLockType.get();
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        mViewModel.responseLockType.set(lastState);
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.set(!lastState);
                    if (mViewModel.responseLockType.get()) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- 打开HID: 85044A3402013456789ABCDE");
                        velritraBleManager.writeData("85044A3402013456789ABCDE", 3);
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                velritraBleManager.pairingDevice(getContext(), PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                            }
                        }, 500);
                    } else {
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            velritraBleManager.disconnectDevice();
                        }
                        velritraBleManager.removeBond(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                    }
                } else if (resultData.startsWith("8504B534")) {
                    if (resultData.length() < 12) {
                        break;
                    }
                    String resultStr = resultData.substring(9, 10);
                    String stateResult = resultData.substring(11, 12);
                    if (!resultStr.equals("2") && !"2".equals(resultStr)) {
                        LogUtil.i("dev_ind_hid", "--------------------------------- HID 查询 状态: ".concat(!stateResult.equals("0") && "0" != stateResult ? "打开" : "关闭"));
                        break;
                    }
                    LogUtil.i("dev_ind_hid", "--------------------------------- HID 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        VelritraToast.show(getActivity(), "操作失败");
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.get();
                }
                break;
            }
            case 377: {
                // op selects what happens. 1 writes the type's status request, 2 writes it only
                // for owned types 10 and 14, and any other value stops polling.
                int op = (int) baseEvent.getObject();
                if (op == 1) {
                    switch (ControlTypeUtil.getCurrModelType()) {
                        case 3:
                            velritraBleManager.writeData("85034A3301123456789ABCDE", 3);
                            break;
                        case 7:
                            velritraBleManager.writeData("85034A3301123456789ABCDE", 7);
                            break;
                        case 10:
                        case 14:
                            // Types 10 and 14 share type code 10, and shared users get no status
                            // request. Polling still starts for them below.
                            if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                                velritraBleManager.writeData("85034A3301123456789ABCDE", 10);
                            }
                            break;
                        case 601:
                            velritraBleManager.writeData("85034A3301123456789ABCDE", 601);
                            break;
                        default:
                            break;
                    }
                } else if (op == 2) {
                    // For op 2 on other types, nothing is written, but the polling timer is still
                    // restarted.
                    int modelType = ControlTypeUtil.getCurrModelType();
                    if ((modelType == 10 || modelType == 14) && !Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                        velritraBleManager.writeData("85034A3301123456789ABCDE", 10);
                    }
                } else {
                    //停止
                    if (timer != null) {
                        // The stop path cancels the shared timer. That also ends any one-shot
                        // delay that was scheduled on the same Timer instance.
                        timer.cancel();
                        timer = null;
                    }
                    break;
                }
                // Any previous timer is cancelled before a new one is made, so at most one polling
                // loop runs from this path.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (timer == null) {
                    timer = new Timer();
                }
                // Hot data is read every 500 ms, starting 500 ms after scheduling, on the Timer
                // thread, until op 0 or another cancel arrives. Two seconds of polling means four
                // reads.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        velritraBleManager.readHotData();
                    }
                }, 500, 500);
                break;
            }
            case 384: {
                String dataReply = (String) baseEvent.getObject();
                // A status reply needs at least 20 hex characters. Anything shorter ends the
                // handler with return, not break, so nothing after the switch would run either.
                if (dataReply.length() < 20) return;
                // The first three status replies after qgjLockCount is reset are only counted and
                // then discarded. Parsing starts with the fourth reply.
                if (mViewModel.qgjLockCount.get() < 3) {
                    mViewModel.qgjLockCount.set(mViewModel.qgjLockCount.get() + 1);
                    break;
                }
                // The loop steps by 6 characters, so only offsets 0 and 6 are ever handled. The
                // method returns at offset 6, so any later bytes are never looked at.
                for (int idx = 0; idx < dataReply.length(); idx += 6) {
                    if (idx == 0) {
                        // The first byte is turned into an 8-digit binary string, left-padded with
                        // zeros. For example, "05" becomes "00000101" and "80" becomes "10000000".
                        String binary = String.format("%8s", Integer.toBinaryString(Integer.parseInt(dataReply.substring(idx, idx + 2), 16) & 0xff)).replace(' ', '0');
                        String[] split = com.velritra.run.intelligence.model.util.StringUtils.strToArray(binary);
                        // The length check expects one entry per binary digit. With "00000101",
                        // split[7] is "1" (defence) and split[6] is "0" (ACC).
                        if (split != null && split.length == 8) {
                            // defenceStatus and ACC are written both to this fragment's fields and
                            // into the live car info. Case 51 and case 69 read the fragment's ACC,
                            // not the car info.
                            defenceStatus = split[7];
                            mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                            ACC = split[6];
                            mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                            String lock_heavy = split[5];
                            String shock = split[4];
                        }
                    } else if (idx == 6) {
                        // Characters 6 to 9 are read as one 16-bit value in tenths. For example,
                        // "01F4" is 500 and becomes "50.0", and "01F5" is 501 and becomes "50.1".
                        int voltage = Integer.parseInt(dataReply.substring(idx, idx + 4), 16);
                        DecimalFormat df = new DecimalFormat("###.0");
                        // RoundingMode.DOWN truncates rather than rounds, so 50.19 is shown as
                        // "50.1", never "50.2".
                        df.setRoundingMode(RoundingMode.DOWN);
                        // Battery info is requested only once per arming of isQgjVoltageVal. A
                        // voltage of 0 keeps the flag set, so the next reply can try again.
                        if (voltage > 0 && isQgjVoltageVal) {
                            isQgjVoltageVal = false;
                            mViewModel.getBatteryInfo(df.format((double) voltage / 10.0));
                        }
                        return;
                    }
                }
                break;
            }
            case 385: {
                String capacity = (String) baseEvent.getObject();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 capacity: " + capacity);
                // The capabilities reply is split into bytes at hex offsets 0, 2 and 4, and the
                // rest from offset 6. It needs at least 6 characters, and the tail must expand to
                // at least 8 binary digits.
                if (capacity != null) {
                    AbilityInfoBean abilityInfoBean = new AbilityInfoBean();
                    // Only three bits of the first byte are used: index 5 sets the NFC ability,
                    // index 2 the cushion sense and index 0 the temple sense.
                    String s = capacity.substring(0, 2);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s: " + s);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s: " + AESUtils.hexString2binaryString(s));
                    String[] split1 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(s));
                    mViewModel.nfcAblity.set(Integer.parseInt(split1[5]));
                    abilityInfoBean.setCushionSenseFunc(Integer.parseInt(split1[2]));
                    abilityInfoBean.setTempleSenseFunc(Integer.parseInt(split1[0]));
                    // From the second byte only indices 0 and 1 are used, for smart music and the
                    // RFID key.
                    String s2 = capacity.substring(2, 4);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s2: " + s2);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s2: " + AESUtils.hexString2binaryString(s2));
                    String[] split2 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(s2));
                    abilityInfoBean.setKeyRfid(Integer.parseInt(split2[1]));
                    abilityInfoBean.setSmartMusicFunc(Integer.parseInt(split2[0]));
                    // From the third byte only index 1 is used, for the remote controller config.
                    String s3 = capacity.substring(4, 6);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s3: " + s3);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s3: " + AESUtils.hexString2binaryString(s3));
                    String[] split3 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(s3));
                    abilityInfoBean.setRemoteControllerConfigFunc(Integer.parseInt(split3[1]));
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 split3[1] " + split3[1]);
                    // The last slice takes everything from offset 6 to the end, not just one byte.
                    // The indices read below assume its binary form has at least 8 entries.
                    String s4 = capacity.substring(6);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 s4: " + s4);
                    String[] split4 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(s4));
                    abilityInfoBean.setSupportSoundOnOffAdjust(Integer.parseInt(split4[7]));
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 能力值 split4[7]: " + split4[7]);
                    abilityInfoBean.setKeyBle(Integer.parseInt(split4[2]));
                    abilityInfoBean.setPasswordUnlockFunc(Integer.parseInt(split4[3]));
                    abilityInfoBean.setPostureDetectionFunc(Integer.parseInt(split4[4]));
                    abilityInfoBean.setLightSensorFunc(Integer.parseInt(split4[5]));
                    abilityInfoBean.setSeatSensorFunc(Integer.parseInt(split4[6]));
                    abilityInfoBean.setEnhancedKickstand(Integer.parseInt(split4[1]));
                    mViewModel.abilityInfoBean.set(abilityInfoBean);
                }
                // The firmware version is requested even when capacity is null. Its reply arrives
                // as event 400, which adds the version to the ability bean and uploads it.
                velritraBleManager.readFirmwareVersion();
                break;
            }
            case 386:
                // In the background, the pairing removal is recorded as proximity off without
                // talking to the device.
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    mViewModel.responseLockTypeConnect.set(false);
                    mViewModel.responseLockType.set(false);
                    break;
                }
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 3:
                        mViewModel.responseLockTypeConnect.set(false);
                        // If the flag is still on, the type's disable frame is sent. Otherwise a
                        // toast is shown and BLE is reinitialised through event 147 after 5 s.
                        if (mViewModel.responseLockType.get()) {
                            velritraBleManager.writeData("85054A3302020056789ABCDE", 3);
                        } else {
                            VelritraToast.show(getActivity(), "感应解锁配对移除");
                            HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                @Override
                                public void todo() {
                                    EventBus.getDefault().post(new BaseEvent(147));
                                }
                            }, 5000);
                        }
                        break;
                    case 7:
                        mViewModel.responseLockTypeConnect.set(false);
                        if (mViewModel.responseLockType.get()) {
                            velritraBleManager.writeData("85044A3302020056789ABCDE", 7);
                        } else {
                            VelritraToast.show(getActivity(), "感应解锁配对移除");
                            HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                @Override
                                public void todo() {
                                    EventBus.getDefault().post(new BaseEvent(147));
                                }
                            }, 5000);
                        }
                        break;
                    case 10:
                    case 14:
                        mViewModel.responseLockTypeConnect.set(false);
                        // Types 10 and 14 show a failure toast, then send the disable frame, and
                        // never re-post 147.
                        if (mViewModel.responseLockType.get()) {
                            VelritraToast.show(getActivity(), "操作失败");
                            velritraBleManager.writeData("85054A3302020056789ABCDE", 10);
                        } else {
                            VelritraToast.show(getActivity(), "感应解锁配对移除");
                        }
                        break;
                    case 601:
                        mViewModel.responseLockTypeConnect.set(false);
                        if (mViewModel.responseLockType.get()) {
                            velritraBleManager.writeData("85054A3302020056789ABCDE", 601);
                        } else {
                            VelritraToast.show(getActivity(), "感应解锁配对移除");
                            HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                @Override
                                public void todo() {
                                    EventBus.getDefault().post(new BaseEvent(147));
                                }
                            }, 5000);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 387:
                // In the background, pairing success is recorded as proximity on and the
                // pairing-in-progress flag is cleared.
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    mViewModel.responseLockTypeConnect.set(false);
                    mViewModel.responseLockType.set(true);
                    break;
                }
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 3:
                        // The success toast and flag clear are delayed 2 s. The confirm frame is
                        // written at once, except for types 10 and 14, which write nothing.
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mViewModel.responseLockTypeConnect.set(false);
                                VelritraToast.show(getActivity(), "感应解锁配对成功");
                            }
                        }, 2000);
                        velritraBleManager.writeData("85044A3402003456789ABCDE", 3);
                        break;
                    case 7:
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mViewModel.responseLockTypeConnect.set(false);
                                VelritraToast.show(getActivity(), "感应解锁配对成功");
                            }
                        }, 2000);
                        velritraBleManager.writeData("85044A3402003456789ABCDE", 7);
                        break;
                    case 10:
                    case 14:
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mViewModel.responseLockTypeConnect.set(false);
                                VelritraToast.show(getActivity(), "感应解锁配对成功");
                            }
                        }, 2000);
                        break;
                    case 601:
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mViewModel.responseLockTypeConnect.set(false);
                                VelritraToast.show(getActivity(), "感应解锁配对成功");
                            }
                        }, 2000);
                        velritraBleManager.writeData("85044A3402003456789ABCDE", 601);
                        break;
                    default:
                        break;
                }
                break;
            case 388:
                // Only a toast is shown. No connection state is reset here.
                VelritraToast.show(getActivity(), "连接蓝牙失败！");
                break;
            case 400: {
                String version = (String) baseEvent.getObject();
                LogUtil.i("dev_nordicsemi", "--------------------------------- 版本号 version: " + version);
                PrefsUtil.saveQgjFirmwareVersion(version);
                // The version is attached only if a capabilities reply has already built the bean.
                // The upload then carries the IMEI and the car MAC.
                if (mViewModel.abilityInfoBean.get() != null) {
                    AbilityInfoBean abilityInfoBean = mViewModel.abilityInfoBean.get();
                    abilityInfoBean.setFirmVersion(version);
                    abilityInfoBean.setImei(PrefsUtil.getCarControlInfo().getImei());
                    abilityInfoBean.setMac(mHomeViewModel.carControlInfoBeanField.get().getMac());
                    mViewModel.abilityInfoBean.set(abilityInfoBean);
                    mViewModel.setAbility(mViewModel.abilityInfoBean.get());
                }
                break;
            }
            case 401: {
                // 蓝牙回复数据（车型 10/14）
                if (!ActivityUtils.isForeground(getActivity(), "HomeActivity")) {
                    LogUtil.i("dev_activity", "--------------------------------- 不在前台: ");
                    break;
                }
                if (mHomeViewModel.carControlInfoBeanField.get() == null || !mHomeViewModel.carControlInfoBeanField.get().getBindingCar()
                        || mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0"
                        || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus())) {
                    break;
                }
                String resultData = (String) baseEvent.getObject();
                // This handles types 10 and 14. Frames are written with the shared type code 10.
                if (resultData.startsWith("85000000")) {
                    if (resultData.length() > 16) {
                        PrefsUtil.saveBbToken(resultData.substring(8, 16));
                        if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() != null) {
                                String str = String.format("%08x",
                                        Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain())).toUpperCase();
                                String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                                LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                                LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                                try {
                                    mViewModel.bbBleConnectState.set(0);
                                    velritraBleManager.writeData("850A4A11" + str + str1, 10);
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        } else if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() != null && mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().size() > 0) {
                            String str = String.format("%08x",
                                    Integer.parseInt(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().get(0))).toUpperCase();
                            String str1 = String.format("%08x", Integer.parseInt(PrefsUtil.getUid())).toUpperCase();
                            LogUtil.i("dev_nordicsemi", "--------------------------------- pawd: ******");
                            LogUtil.i("dev_nordicsemi", "--------------------------------- uid: " + str1);
                            try {
                                velritraBleManager.writeData("850A4A11" + str + str1, 10);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                } else if (resultData.startsWith("8503B511")) {
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权 resultData: " + resultData);
                    String lastResult = resultData.substring(8, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 鉴权返回: " + lastResult);
                    // Unlike types 3, 7 and 601, a successful auth here never starts phone
                    // location. It goes straight to the status request and polling.
                    if (lastResult != "02" && !"02".equals(lastResult)) {
                        velritraBleManager.setBleConenctType(3);
                        if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                            velritraBleManager.readCapacityData();
                        }
                        mViewModel.bbBleConnectState.set(3);
                        EventBus.getDefault().post(new BaseEvent(377, 1));
                    } else {
                        velritraBleManager.disconnectDevice();
                        VelritraToast.show(getActivity(), "鉴权失败");
                    }
                } else if (resultData.startsWith("8503B520")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 设防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("1");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                } else if (resultData.startsWith("8503B521")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 撤防返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                } else if (resultData.startsWith("8503B522")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 上电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("1");
                    }
                    if (!StringUtils.isEmpty(carControlInfo.getCarId()) && !StringUtils.isEmpty(carControlInfo.getShareCarFlag()) && Boolean.valueOf(carControlInfo.getShareCarFlag())) {
                        mViewModel.setCarOperator(carControlInfo.getCarId(), "1");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                } else if (resultData.startsWith("8503B523")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 下电返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    } else {
                        carControlInfo.setDefenceStatus("0");
                        carControlInfo.setAcc("0");
                    }
                    mHomeViewModel.carControlInfoBeanField.set(carControlInfo);
                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                } else if (resultData.startsWith("8503B524")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 座垫返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8503B525")) {
                    String lastResult = resultData.substring(9, 10);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 寻车返回: " + lastResult);
                    if (!lastResult.equals("1") && !"1".equals(lastResult)) {
                        VelritraToast.show(getActivity(), "命令发送失败");
                    }
                } else if (resultData.startsWith("8506B533")) {
                    if (resultData.length() < 12) {
                        break;
                    }
                    String lastResult = resultData.substring(11, 12);
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 查询 状态: ".concat(!lastResult.equals("2") && "2" != lastResult ? "打开" : "关闭"));
                    // For types 10 and 14 the query reply updates only the flag and sends no
                    // follow-up frame.
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        mViewModel.responseLockType.set(true);
                    } else {
                        mViewModel.responseLockType.set(false);
                    }
                } else if (resultData.startsWith("8504B533")) {
                    String lastResult = resultData.substring(9, 10);
                    // A reply whose offset-9 digit is not "2" is ignored, the same as for the
                    // other types.
                    if (!lastResult.equals("2") && "2" != lastResult) {
                        break;
                    }
                    String stateResult = resultData.substring(11, 12);
                    Boolean lastState = mViewModel.responseLockType.get();
                    LogUtil.i("dev_ind_hid", "--------------------------------- 感应解锁 设置 状态: ".concat(!stateResult.equals("1") && "1" != stateResult ? "失败" : "成功"));
                    if (!stateResult.equals("1") && "1" != stateResult) {
                        mViewModel.responseLockType.set(lastState);
                        mViewModel.responseLockTypeConnect.set(false);
                        break;
                    }
                    mViewModel.responseLockType.set(!lastState);
                    // Enabling uses the classic Bluetooth device saved for this car id. If no
                    // address or cached device is known yet, it writes a frame whose 8509B546
                    // reply supplies the address.
                    if (mViewModel.responseLockType.get()) {
                        if (PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId()) != null && PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())) != null) {
                            velritraBleManager.pairingDevice(getContext(), PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())));
                        } else {
                            velritraBleManager.writeData("85034A4601123456789ABCDE", 10);
                        }
                    } else if (PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId()) != null && PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())) != null) {
                        velritraBleManager.removeBond(PrefsUtil.getC39VelritraDiscoveredBluetoothDevice(PrefsUtil.getC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId())));
                    }
                } else if (resultData.startsWith("8509B546")) {
                    // Characters 10 to 21 hold the classic MAC as 12 upper-case hex digits with no
                    // colons. This is the same form case 37 builds from a scan result before
                    // comparing.
                    String bluetoothMac = resultData.substring(10, 22);
                    LogUtil.i("dev_nordicsemi", "--------------------------------- 经典蓝牙MAC: " + bluetoothMac);
                    PrefsUtil.saveC39BluAdress(mHomeViewModel.carControlInfoBeanField.get().getCarId(), bluetoothMac);
                    // Discovery results come back as event 37, which pairs the device once its MAC
                    // matches this saved address.
                    BleHandler.getInstance().startDiscovery();
                }
                break;
            }
            case 402:
                LogUtil.i("dev_change", "--------------------------------- CAR_STATUS_CHANGE_CAR: ");
                LogUtil.i("dev_change", "--------------------------------- CAR_STATUS_CHANGE_CAR: " + ControlTypeUtil.getCurrModelType());
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 8:
                    case 283:
                        //门把手
                        if (connectionViewModel != null) {
                            // On car change, the handle is disconnected and its registration
                            // removed whenever an address is saved, even if the link is not logged
                            // in.
                            if (mySharedPreferences != null && mySharedPreferences.getBluAdress() != null && !"".equals(mySharedPreferences.getBluAdress())) {
                                ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mySharedPreferences.getBluAdress());
                                connectionViewModel.disconnect(scannedDevice);
                                connectionViewModel.remove();
                            }
                        }
                        break;
                    case 3:
                    case 7:
                    case 10:
                    case 14:
                    case 601:
                        //经典蓝牙
                        if (velritraBleManager != null && (velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() == 3 || velritraBleManager.getBleConenctType() == 2 || velritraBleManager.getBleConenctType() == 1)) {
                            velritraBleManager.disconnectDevice();
                        }
                        if (velritraBleManager != null && velritraBleManager.getBleConenctType() == 0) {
                            velritraBleManager.toCancelQueue();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because every branch touches views, shows toasts or builds
     * dialogs. Unknown tags fall through to default and are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(ControlViewModel.Event event) {
        switch (event.getTag()) {
            case 1002:
                // Ends the pull-to-refresh animation started on the list.
                mBinding.srlList.finishRefresh();
                break;
            case 1001:
                IntentMsg userCarMsg = new IntentMsg();
                userCarMsg.userCarExternalBeanList = mViewModel.UserCarExternalBeanList.get();
                ActivityUtils.launchActivity(mActivity, BindCarActivity.class, userCarMsg);
                break;
            case 1004:
                mqttMsgDialog((MqttPayloadBean) event.getObject());
                break;
            case 1005:
                // Both the battery bean and the car control bean must be non-null when tag 1005
                // arrives; allowance and mileage are copied onto the car bean.
                QgjBatteryInfoBean qgjBatteryInfoBean = mViewModel.qgjBatteryInfoBean.get();
                CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                carControlInfoBean.setElectricQuantity(qgjBatteryInfoBean.getAllowance());
                carControlInfoBean.setMileage(qgjBatteryInfoBean.getMileage());
                mHomeViewModel.carControlInfoBeanField.set(carControlInfoBean);
                break;
            case 1006:
                ShareListPageBean shareListPageBean = mViewModel.shareListBean.get();
                List<Long> userIdList = new ArrayList<>();
                // The current user is always the first entry. Shared users are added only for the
                // current car with status "0", and duplicates are not removed. With no share data,
                // only the current user is synced.
                userIdList.add(Long.valueOf(PrefsUtil.getUid()));
                if (shareListPageBean != null && shareListPageBean.getList() != null && shareListPageBean.getList().getPageData() != null && shareListPageBean.getList().getPageData().size() > 0) {
                    for (FamilyListBean familyListBean:shareListPageBean.getList().getPageData()) {
                        if (familyListBean.getCarId() == PrefsUtil.getCarControlInfo().getCarId() || familyListBean.getCarId().equals(PrefsUtil.getCarControlInfo().getCarId())) {
                            if (familyListBean.getStatus() == "0" || "0".equals(familyListBean.getStatus())) {
                                userIdList.add(Long.valueOf(familyListBean.getShareUserId()));
                            }
                        }
                    }
                }
                // Observed with the fragment as owner; the result itself is not used.
                connectionViewModel.syncUsers(userIdList).observe(this, aVoid -> {

                });
                break;
            case 1007:
                SimQueryDetailBean simQueryDetailBean = (SimQueryDetailBean) event.getObject();
                // A null payload ends handling with no dialog and no renewal change.
                if (simQueryDetailBean == null) return;
                // The renewal entrance is set independently of the dialogs below and may combine
                // with either of them.
                if (simQueryDetailBean.getRenewalEntrance()) {
                    mViewModel.renewalEntrance.set(true);
                    mViewModel.flowRenewVisible.set(true);
                    mBinding.lavDataExpira.setImageAssetsFolder("dataexpira");
                    mBinding.lavDataExpira.setAnimation("dataexpira/data.json");
                    mBinding.lavDataExpira.setSpeed(1f);
                    mBinding.lavDataExpira.playAnimation();
                }
                // An expired package takes precedence: the flow-exceeded dialog appears only when
                // the package is not expired and the model is KKS or YJ.
                if (simQueryDetailBean.getPackageExpire()) {
                    mViewModel.isPackageExpire.set(true);
                    PopupCompat.get().asDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_flowiv_flow_become_due)
                            .radius(50)
                            .animStyle(R.style.main_menu_animStyle_dialog)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.iv_content, (pi, view, holder) -> {
                                pi.dismiss();
                                // Car info is read at click time, not when the event was posted.
                                CarControlInfoBean carControlInfoBeanR = mHomeViewModel.carControlInfoBeanField.get();
                                IntentMsg msg = new IntentMsg();
                                msg.carId = carControlInfoBeanR.getCarId();
                                msg.iccId = carControlInfoBeanR.getIccId();
                                msg.simNo = carControlInfoBeanR.getSimNo();
                                ActivityUtils.launchActivity(getContext(), PupFlowQueryActivity.class, msg);
                            })
                            .bindViewListener(holder -> {

                            })
                            .create()
                            .show();
                } else if (simQueryDetailBean.getFlowExceed() && (ControlTypeUtil.isKKS() || ControlTypeUtil.isYJ())) {
                    PopupCompat.get().asDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_flowiv_flow_exceed)
                            .radius(50)
                            .animStyle(R.style.main_menu_animStyle_dialog)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.iv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.iv_content, (pi, view, holder) -> {
                                pi.dismiss();
                                CarControlInfoBean carControlInfoBeanR = mHomeViewModel.carControlInfoBeanField.get();
                                IntentMsg msg = new IntentMsg();
                                msg.carId = carControlInfoBeanR.getCarId();
                                msg.iccId = carControlInfoBeanR.getIccId();
                                msg.simNo = carControlInfoBeanR.getSimNo();
                                ActivityUtils.launchActivity(getContext(), PupFlowQueryActivity.class, msg);
                            })
                            .bindViewListener(holder -> {

                            })
                            .create()
                            .show();
                }
                break;
            case 1008:
                // The payload must be a String, or the cast fails.
                String message = (String) event.getObject();
                VelritraToast.show(getActivity(), message);
                break;
            case 1009:
                BmsBatteryInfoBean bmsBatteryInfoBean = (BmsBatteryInfoBean) event.getObject();
                // At most one 567 event is posted per 1009, for the first detail with a non-empty
                // upgrade id. Null details are skipped, but the detail list itself must not be
                // null.
                for (BmsBatteryInfoBean.DetailData detailData:bmsBatteryInfoBean.getDetails()) {
                    if (detailData != null && !StringUtils.isEmpty(detailData.getUpGradationId())) {
                        EventBus.getDefault().post(new BaseEvent(567, null));
                        break;
                    }
                }
                break;
            case 1010:
                TemperatureInfoBean temBean = (TemperatureInfoBean) event.getObject();
                LogUtil.i("zxuqgj", "--------------------------------- temBean: " + temBean);
                // Only an explicit abnormal flag hides both views; a null bean or a null flag
                // shows them.
                if (temBean != null && temBean.getAbnormal() != null && temBean.getAbnormal()) {
                    mViewModel.tempDeteTipVis.set(false);
                    mViewModel.tempDeteVis.set(false);
                } else {
                    mViewModel.tempDeteTipVis.set(true);
                    mViewModel.tempDeteVis.set(true);
                }
                break;
            case 1011:
                LogUtil.i("zxu_ota", "--------------------------------- OTA_PUP 当前时间: " + Calendar.getInstance().getTimeInMillis());
                LogUtil.i("zxu_ota", "--------------------------------- OTA_PUP 记录时间: " + PrefsUtil.getOtaTime());
                // 选择“稍后”后三天内不再提示
                if (PrefsUtil.getOtaTime() != 0 && (Calendar.getInstance().getTimeInMillis() - PrefsUtil.getOtaTime()) < (3 * 24 * 60 * 60 * 1000)) {
                    return;
                }
                PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_ota_up)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.v_at_once, (pi, view, holder) -> {
                            pi.dismiss();
                            GetAllFirmVersion getAllFirmVersion = mViewModel.qgjFirmWareUpdateBean.get();
                            // Model types 10 and 14 need a non-empty update list. Type 283 passes
                            // the firmware info on without checking it, even if it is null. Types
                            // 3, 601, 7 and 8 branch on whether the car has GPS. Any other type
                            // just closes the dialog.
                            switch (ControlTypeUtil.getCurrModelType()) {
                                case 10:
                                case 14:
                                    if (getAllFirmVersion == null
                                            || getAllFirmVersion.getUpdateList() == null
                                            || getAllFirmVersion.getUpdateList().size() <= 0) {
                                        VelritraToast.show(getActivity(), "获取固件信息为空！");
                                        return;
                                    }
                                    IntentMsg msg2 = new IntentMsg();
                                    msg2.getAllFirmVersion = getAllFirmVersion;
                                    ActivityUtils.launchActivity(mActivity, FirmWareUpgradeC39Activity.class, msg2);
                                    break;
                                case 283:
                                    IntentMsg qgjv3 = new IntentMsg();
                                    qgjv3.getAllFirmVersion = getAllFirmVersion;
                                    ActivityUtils.launchActivity(mActivity, FirmWareUpgradeQgjV3Activity.class, qgjv3);
                                    break;
                                case 3:
                                case 601:
                                case 7:
                                case 8:
                                    // A null isGps counts as no GPS. This path hands the next
                                    // screen only the first update entry, while the GPS path hands
                                    // over the whole firmware info.
                                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() == null || mHomeViewModel.carControlInfoBeanField.get().getIsGps() != 1) {
                                        if (getAllFirmVersion == null
                                                || getAllFirmVersion.getUpdateList() == null
                                                || getAllFirmVersion.getUpdateList().size() <= 0) {
                                            VelritraToast.show(getActivity(), "获取固件信息为空！");
                                            return;
                                        }
                                        switch (ControlTypeUtil.getCurrModelType()) {
                                            case 3:
                                                IntentMsg otaMsg = new IntentMsg();
                                                otaMsg.updateListData = getAllFirmVersion.getUpdateList().get(0);
                                                ActivityUtils.launchActivity(mActivity, OTABeuozbActivity.class, otaMsg);
                                                break;
                                            case 601:
                                            case 7:
                                                VelritraToast.show(getActivity(), "还没写！");
                                                break;
                                            case 8:
                                                final IntentMsg msg = new IntentMsg();
                                                msg.updateListData = getAllFirmVersion.getUpdateList().get(0);
                                                ActivityUtils.launchActivity(mActivity, QgjFirmwareUpdateActivity.class, msg);
                                                break;
                                        }
                                    } else {
                                        if (getAllFirmVersion == null
                                                || getAllFirmVersion.getUpdateList() == null
                                                || getAllFirmVersion.getUpdateList().size() <= 0) {
                                            VelritraToast.show(getActivity(), "获取固件信息为空！");
                                            return;
                                        }
                                        final IntentMsg firmWareUpgradeMsg = new IntentMsg();
                                        firmWareUpgradeMsg.getAllFirmVersion = getAllFirmVersion;
                                        ActivityUtils.launchActivity(mActivity, FirmWareUpgradeActivity.class, firmWareUpgradeMsg);
                                    }
                                    break;
                            }
                        })
                        .clickListener(R.id.v_later, (pi, view, holder) -> {
                            // 取消按钮
                            pi.dismiss();
                            // The time is stored only when the checkbox was ticked; otherwise 0 is
                            // saved, so a later "later" without the tick clears an earlier
                            // suppression.
                            if (mViewModel.isCheckedOtaTip.get()) {
                                PrefsUtil.saveOtaTime(Calendar.getInstance().getTimeInMillis());
                            } else {
                                PrefsUtil.saveOtaTime(0L);
                            }
                        })
                        .bindViewListener(holder -> {
                            // The checkbox state is mirrored into the view model because the
                            // "later" handler reads it after the dialog is gone.
                            CheckBox cbRead = holder.getView(R.id.cb_read);
                            cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                    mViewModel.isCheckedOtaTip.set(isChecked);
                                }
                            });
                        })
                        .create()
                        .show();
                break;
            case 1012:
                AbilityInfoBean abilityInfoBean = (AbilityInfoBean) event.getObject();
                switch (ControlTypeUtil.getCurrModelType()) {
                    case 3:
                        IntentMsg msgDate = new IntentMsg();
                        // A missing mute or GPS status is passed as 0. Only model 3 also receives
                        // the stored ability info.
                        msgDate.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ? mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                        msgDate.isGps = mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null ? mHomeViewModel.carControlInfoBeanField.get().getIsGps() : 0;
                        msgDate.abilityInfoBean = mViewModel.abilityInfoBean.get();
                        // A smart-music value of 1 opens the sound-effect page; any other value
                        // opens the plain sound page. Model types other than 3, 8 and 283 are
                        // ignored.
                        if (abilityInfoBean.getSmartMusicFunc() == 1) {
                            ActivityUtils.launchActivity(getContext(), BbSoundEffectSetActivity.class, msgDate);
                        } else {
                            ActivityUtils.launchActivity(getContext(), BbSoundSetActivity.class, msgDate);
                        }
                        break;
                    case 8:
                    case 283:
                        final IntentMsg intentMsg = new IntentMsg();
                        intentMsg.muteStatus = mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() != null ?
                                mHomeViewModel.carControlInfoBeanField.get().getMuteStatus() : 0;
                        intentMsg.isGps = mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null ?
                                mHomeViewModel.carControlInfoBeanField.get().getIsGps() : 0;
                        if (abilityInfoBean.getSmartMusicFunc() == 1) {
                            ActivityUtils.launchActivity(getContext(), QgjSoundEffectSetActivity.class, intentMsg);
                        } else {
                            ActivityUtils.launchActivity(getContext(), QgjSoundSetActivity.class, intentMsg);
                        }
                        break;
                }
                break;
            case 1013:
                GpsGetByCarId gpsGetByCarId = (GpsGetByCarId) event.getObject();
                setMapBle(gpsGetByCarId);
                break;
            case 1014:
                boolean isGps = (boolean) event.getObject();
                LogUtil.i("velritra_map", "checkGpsByFrame ------------------ isGps:" + isGps);
                // Nothing is shown when the payload is false.
                if (isGps) {
                    PopupCompat.get().asDialog(getContext())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_check_gps)
                            .radius(50)
                            .animStyle(R.style.main_menu_animStyle_dialog)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(false)
                            .cancelableOutside(false)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.v_add_gps, (pi, view, holder) -> {
                                pi.dismiss();
                                // The reminder flag is stored per frame. Ticking the box stores
                                // false, meaning the reminder is not to be repeated for that
                                // frame. Both buttons save it the same way.
                                if (mViewModel.isCheckedAddGps.get()) {
                                    PrefsUtil.saveIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), false);
                                } else {
                                    PrefsUtil.saveIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true);
                                }
                                // Search screens open only when Bluetooth is on. Models 601, 3 and
                                // 7 also need the manager connected with connect type 3, while
                                // model 8 needs a logged-in connection.
                                if (BleUtil.checkBluetoothAndOpen(mActivity)) {
                                    switch (ControlTypeUtil.getCurrModelType()) {
                                        case 601:
                                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                                                return;
                                            }
                                            ActivityUtils.launchActivity(getContext(), RfjdjtGpsSearchActivity.class, null);
                                            break;
                                        case 3:
                                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                                                return;
                                            }
                                            ActivityUtils.launchActivity(getContext(), BeuozbGpsSearchActivity.class, null);
                                            break;
                                        case 7:
                                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                                                return;
                                            }
                                            ActivityUtils.launchActivity(getContext(), AltGpsSearchActivity.class, null);
                                            break;
                                        case 8:
                                            if (!connectionViewModel.getLoginConnectionState().isLogin()) {
                                                VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                                                break;
                                            }
                                            ActivityUtils.launchActivity(getContext(), IntelligenceControlSearchActivity.class, null);
                                            break;
                                    }
                                } else {
                                    VelritraToast.show(getActivity(), "蓝牙未开启");
                                }
                            })
                            .clickListener(R.id.iv_close, (pi, view, holder) -> {
                                // 取消按钮
                                pi.dismiss();
                                if (mViewModel.isCheckedAddGps.get()) {
                                    PrefsUtil.saveIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), false);
                                } else {
                                    PrefsUtil.saveIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true);
                                }
                            })
                            .bindViewListener(holder -> {
                                CheckBox cbRead = holder.getView(R.id.cb_read);
                                cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        mViewModel.isCheckedAddGps.set(isChecked);
                                    }
                                });
                            })
                            .create()
                            .show();
                }
                break;
            case 1100:
                LogUtil.i("velritra_viewModel", "checkLive ------------------ C CHECK_LIVE_PUP");
                ConfigLiveBean configLiveBean = (ConfigLiveBean) event.getObject();
                if (configLiveBean.getStatus() == "1" || "1".equals(configLiveBean.getStatus())) {
                    // The dialog is built only when none exists or its delegate is gone. Otherwise
                    // the cached one is shown again only if hidden, so repeated 1100 events never
                    // stack dialogs. The cached dialog is reused whatever layout it was built
                    // with, so a status change after creation shows the earlier layout again.
                    if (livePup == null || (livePup != null && livePup.getDelegate() == null)) {
                        livePup = PopupCompat.get().asDialog(getContext())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_check_live_living)
                                .radius(50)
                                .animStyle(R.style.main_menu_animStyle_dialog)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(false)
                                .cancelableOutside(false)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.iv_content, (pi, view, holder) -> {
                                    pi.dismiss();
                                    // The three packages are tried in order and the first
                                    // installed one is used, each with its own URI scheme. The hit
                                    // is reported only when one of them is found, before the view
                                    // is opened.
                                    if (com.velritra.run.intelligence.model.util.StringUtils.checkAppInstalled(getContext(), "com.ss.android.ugc.aweme")) {
                                        mViewModel.configLiveHits();
                                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("snssdk1128://live?room_id=" + configLiveBean.getOnLiveRoomId()));
                                        getContext().startActivity(intent);
                                    } else if (com.velritra.run.intelligence.model.util.StringUtils.checkAppInstalled(getContext(), "com.ss.android.ugc.aweme.lite")) {
                                        mViewModel.configLiveHits();
                                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("snssdk2329://live?room_id=" + configLiveBean.getOnLiveRoomId()));
                                        getContext().startActivity(intent);
                                    } else if (com.velritra.run.intelligence.model.util.StringUtils.checkAppInstalled(getContext(), "com.ss.android.ugc.live")) {
                                        mViewModel.configLiveHits();
                                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("snssdk1112://live?room_id=" + configLiveBean.getOnLiveRoomId()));
                                        getContext().startActivity(intent);
                                    } else {
                                        VelritraToast.show(getActivity(), "您的手机未安装抖音应用");
                                    }
                                })
                                .clickListener(R.id.iv_close, (pi, view, holder) -> {
                                    pi.dismiss();
                                })
                                .bindViewListener(holder -> {
                                    ImageView ivLiveing = holder.getView(R.id.iv_content);
                                    // Loading through the application context keeps the image
                                    // request independent of the dialog and fragment lifecycle.
                                    Glide.with(VelritraApplication.getInstance())
                                            .load(configLiveBean.getOnLiveImgUrl())
                                            .placeholder(R.mipmap.iv_banner_erro)
                                            .dontAnimate()
                                            .error(R.mipmap.iv_banner_erro)
                                            .fitCenter().into(ivLiveing);
                                })
                                .create();
                        livePup.show();
                    } else if (livePup != null && livePup.getDelegate() != null) {
                        if (!livePup.getDelegate().isShowing()) {
                            livePup.show();
                        }
                    }
                } else if (configLiveBean.getStatus() == "0" || "0".equals(configLiveBean.getStatus())) {
                    if (livePup == null || (livePup != null && livePup.getDelegate() == null)) {
                        livePup = PopupCompat.get().asDialog(getContext())
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_check_live_withlive)
                                .radius(50)
                                .animStyle(R.style.main_menu_animStyle_dialog)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(false)
                                .cancelableOutside(false)
                                .gravity(Gravity.CENTER)
                                .clickListener(R.id.iv_close, (pi, view, holder) -> {
                                    pi.dismiss();
                                })
                                .bindViewListener(holder -> {
                                    ImageView ivLiveing = holder.getView(R.id.iv_content);
                                    Glide.with(VelritraApplication.getInstance())
                                            .load(configLiveBean.getToLiveImgUrl())
                                            .placeholder(R.mipmap.iv_banner_erro)
                                            .dontAnimate()
                                            .error(R.mipmap.iv_banner_erro)
                                            .fitCenter().into(ivLiveing);
                                })
                                .create();
                        livePup.show();
                    } else if (livePup != null && livePup.getDelegate() != null){
                        if (!livePup.getDelegate().isShowing()) {
                            livePup.show();
                        }
                    }
                }
                break;
            case 1103:
                mViewModel.checkLive();
                break;
            case 1101:
                try {
                    // The payload must be a String; any other type makes the cast fail and is
                    // rethrown.
                    String socStr = (String) event.getObject();
                    LogUtil.i("battery_info", "---------------------------------   SERVICE_BLE_SOC socStr: " + socStr);
                    if (mViewModel.socSetType.get() == 1) {
                        // Only a 24-character reply (12 bytes in hex) with this exact prefix is
                        // used; any other notification leaves the state unchanged so a later reply
                        // can still advance it.
                        if (socStr.length() == 24 && socStr.startsWith("D0010A08")) {
                            // Characters 10 and 11 are the sixth byte; only the first element of
                            // its converted form decides the branch.
                            String sub1 = socStr.substring(10, 12);
                            LogUtil.i("battery_info", "---------------------------------   SERVICE_BLE_SOC sub1: " + sub1);
                            String[] sa1 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(sub1));
                            LogUtil.i("battery_info", "---------------------------------   SERVICE_BLE_SOC sa1[0]: " + sa1[0]);
                            if (sa1[0] == "1" || "1".equals(sa1[0])) {
                                mViewModel.socSetType.set(3);
                                int ah = Integer.parseInt(PrefsUtil.getBatteryAH(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                                // The stored capacity is appended as uppercase hex, two digits for
                                // 0 to 255: a capacity of 20 gives "14", so the command becomes
                                // "D0018A020714". Values above 255 produce more digits and a
                                // longer command.
                                String cmd = "D0018A0207" + String.format("%02X", ah);
                                wirteTt(cmd);
                            } else {
                                mViewModel.socSetType.set(2);
                                wirteTt("D0018A020600");
                            }
                        }
                    } else if (mViewModel.socSetType.get() == 2) {
                        if (socStr.length() == 24 && socStr.startsWith("D0010A08")) {
                            String sub1 = socStr.substring(10, 12);
                            LogUtil.i("battery_info", "---------------------------------   SERVICE_BLE_SOC sub1: " + sub1);
                            String[] sa1 = com.velritra.run.intelligence.model.util.StringUtils.strToArray(AESUtils.hexString2binaryString(sub1));
                            LogUtil.i("battery_info", "---------------------------------   SERVICE_BLE_SOC sa1[0]: " + sa1[0]);
                            if (sa1[0] == "1" || "1".equals(sa1[0])) {
                                mViewModel.socSetType.set(3);
                                int ah = Integer.parseInt(PrefsUtil.getBatteryAH(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                                String cmd = "D0018A0207" + String.format("%02X", ah);
                                wirteTt(cmd);
                            } else {
                                mViewModel.socSetType.set(0);
                            }
                        }
                    } else if (mViewModel.socSetType.get() == 3) {
                        // The state is cleared before the reply is checked, so even a malformed
                        // reply ends the sequence.
                        mViewModel.socSetType.set(0);
                        LogUtil.i("battery_infosocSetType3", "---------------------------------   operate SOC sub1: " + socStr);
                        if (socStr.length() == 24 && socStr.startsWith("D0010A08")) {
                            // Success needs the fifth byte to differ from "FF" and the seventh
                            // byte, read as hex ("3C" gives 60), to equal the stored capacity.
                            // Anything else, including a stored value that no longer matches,
                            // shows the self-learning message.
                            String sub1 = socStr.substring(8, 10);
                            LogUtil.i("battery_infosocSetType3", "---------------------------------   operate SOC sub1: " + sub1);
                            String sub2 = socStr.substring(12, 14);
                            LogUtil.i("battery_infosocSetType3", "---------------------------------   SERVICE_BLE_SOC sub2: " + sub2);
                            int soc = Integer.parseInt(sub2, 16);
                            LogUtil.i("battery_infosocSetType3", "---------------------------------   SERVICE_BLE_SOC soc: " + soc);
                            if (!sub1.equals("FF") && soc == Integer.parseInt(PrefsUtil.getBatteryAH(mHomeViewModel.carControlInfoBeanField.get().getCarId()))) {
                                ToastUtils.showLong("容量设置成功");
                            } else {
                                ToastUtils.showLong("即将开始自学习");
                            }
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case 1102:
                ProtocolVersionBean protocolVersionBean = (ProtocolVersionBean) event.getObject();
                PopupCompat.get().asDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_agree_up)
                        .radius(50)
                        .animStyle(R.style.main_menu_animStyle_dialog)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_no, (pi, view, holder) -> {
                            // 取消按钮
                            pi.dismiss();
                            // Declining cannot be skipped, since the dialog is not cancelable;
                            // this and accepting are the only ways out.
                            restartApp();
                        })
                        .clickListener(R.id.tv_yes, (pi, view, holder) -> {
                            // 确定按钮
                            pi.dismiss();
                            // The version from the event is captured by the lambda, so accepting
                            // reports the version that opened this dialog.
                            mViewModel.versionUpdProtocol(protocolVersionBean.getProtocolVersion().intValue());
                        })
                        .bindViewListener(holder -> {
                            TextView tv1 = holder.getView(R.id.tv_1);
                            String agreeStr = tv1.getText().toString();
                            String policyStr = "《隐私政策》";
                            // tv_1's text must contain "《隐私政策》". indexOf would otherwise return -1
                            // and substring(0, -1) throws. For "请阅读《隐私政策》" the prefix is "请阅读", so
                            // both spans cover 3 to 9.
                            String nonClickableStr = agreeStr.substring(0, agreeStr.indexOf(policyStr));

                            // 为TextView设置可以突出点击部分的方式标识
                            tv1.setMovementMethod(LinkMovementMethod.getInstance());
                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                            stringBuilder.append(agreeStr);
                            ClickableSpan clickableSpan1 = new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    LogUtil.i("velritra_prot_v", "---------------------------------   clickableSpan1");
                                    // The click goes back through the event bus, and this same
                                    // subscriber opens the policy page under tag 1104.
                                    EventBus.getDefault().post(new ControlViewModel.Event(1104, null));
                                }
                            };
                            // 6 is the length of "《隐私政策》", so the span covers exactly the
                            // bracketed title.
                            stringBuilder.setSpan(clickableSpan1,nonClickableStr.length(),nonClickableStr.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1C1B68"));
                            //设置文字的前景色
                            stringBuilder.setSpan(foregroundColorSpan,nonClickableStr.length(),nonClickableStr.length() + 6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv1.setText(stringBuilder);
                            TextView tv3 = holder.getView(R.id.tv_3);
                            tv3.setText(protocolVersionBean.getProtocolContent());
                        })
                        .create()
                        .show();
                break;
            case 1104:
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "隐私政策";
                intentMsg.url = VelritraHost.VELRITRA_PRIVACY_POLICY;
                intentMsg.agreeFrom = 0;
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // sQLogin is a boxed Boolean and is unboxed here and in onResume, so it must be assigned
        // before the first onResume. This removal pairs with the add at the end of onResume under
        // the same check.
        if (sQLogin) {
            SQSdk.getSQInterfaceOperator().removeSQDeviceInfoListener(mothodSqDeviceInfoListener());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.mapLocation.onResume();
        // Bluetooth models reset their connection state when Bluetooth is off;
        // the SQ model stops here until the required permissions are granted.
        switch (ControlTypeUtil.getCurrModelType()) {
            case 3:
            case 7:
            case 10:
            case 14:
            case 601:
                // Only the Bluetooth-off case is handled; otherwise the state is left as it was.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    mViewModel.bbBleConnectState.set(-1);
                }
                break;
            case 8:
            case 283:
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    mViewModel.qgjBleConnectState.set(-1);
                }
                break;
            case 2:
                // From Android 12 (S), Bluetooth scanning and connecting need the runtime
                // permissions BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Earlier versions only need
                // fine location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                        //未开启定位权限
                        if (mHomeViewModel.isHasLocationQgj.get()) {
                            mHomeViewModel.isHasLocationQgj.set(false);
                            PopupCompat.get().asBottomSheetDialog(getActivity()).themeStyle(R.style.MTPopup_Dialog)
                                    .view(R.layout.dialog_pup_bottom_call_phone)
                                    .radiusSideTop(50)
                                    .animStyle(R.style.main_menu_animStyle)
                                    .width(-1)
                                    .height(-2)
                                    .dimAmount(0.5f)
                                    .cancelable(true)
                                    .cancelableOutside(true)
                                    .autoDismissTime(10000)
                                    .gravity(Gravity.CENTER)
                                    .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                        pi.dismiss();
                                    })
                                    .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                        // The result comes back to this fragment under request
                                        // code 324.
                                        requestPermissions(mLocationPerms, 324);
                                        pi.dismiss();
                                    })
                                    .bindViewListener(holder -> {
                                        holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                        holder.setText(R.id.tv_cancel, "取消");
                                        holder.setText(R.id.tv_submit, "确认");
                                    }).create().show();
                        }
                        // Leaving here skips resumeTime, refreshUI and the SQ listener
                        // registration while permissions are missing, though onStop still attempts
                        // the removal.
                        return;
                    }
                } else {

                    if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                        //未开启定位权限
                        if (mHomeViewModel.isHasLocationQgj.get()) {
                            mHomeViewModel.isHasLocationQgj.set(false);
                            PopupCompat.get().asBottomSheetDialog(getActivity()).themeStyle(R.style.MTPopup_Dialog)
                                    .view(R.layout.dialog_pup_bottom_call_phone)
                                    .radiusSideTop(50)
                                    .animStyle(R.style.main_menu_animStyle)
                                    .width(-1)
                                    .height(-2)
                                    .dimAmount(0.5f)
                                    .cancelable(true)
                                    .cancelableOutside(true)
                                    .autoDismissTime(10000)
                                    .gravity(Gravity.CENTER)
                                    .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                        pi.dismiss();
                                    })
                                    .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                        requestPermissions(mLocationPerm, 324);
                                        pi.dismiss();
                                    })
                                    .bindViewListener(holder -> {
                                        holder.setText(R.id.tv_content,"");
                                        holder.setText(R.id.tv_cancel, "取消");
                                        holder.setText(R.id.tv_submit, "确认");
                                    }).create().show();
                        }
                        return;
                    }
                }
                break;
            default:
                break;
        }
        // Recorded only on resumes that get past the permission check.
        mViewModel.resumeTime.set(System.currentTimeMillis());
        LogUtil.i("velritra_control_fragment", "onHiddenChanged ------------------ mViewModel.hidden.get():" + mViewModel.hidden.get());
        // A fragment hidden with hide() still receives onResume, so the UI is refreshed only while
        // it is visible, based on the state tracked in onHiddenChanged.
        if (!mViewModel.hidden.get()) {
            refreshUI();
        }

        if (sQLogin) {
            SQSdk.getSQInterfaceOperator().addSQDeviceInfoListener(mothodSqDeviceInfoListener());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i("velritra_control_fragment", "onHiddenChanged C ------------------ hidden:" + hidden);
        // Kept in the view model so that onResume can tell whether the fragment is visible.
        mViewModel.hidden.set(hidden);
        if (hidden) {
             // Dismissed only when the popup exists and is showing, so a hidden fragment leaves no
             // dialog on screen.
             if (livePup != null && livePup.getDelegate() != null
                    && livePup.getDelegate().isShowing()) {
                livePup.dismiss();
            }
        }
    }

    /**
     * Refreshes the control screen. When offline it initialises from cached car info. When online
     * it syncs car info from the server, then sets up the SDK, MQTT, map, lock/start state and
     * trips according to model type.
     */
    private void refreshUI() {
        // Bail out when the activity is gone or finishing, because the rest of this method touches
        // views and view models.
        if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing())
            return;
        // Offline path. It stops the pull-to-refresh spinner and initialises from the cached car
        // info, because no server sync is possible.
        if (!NetworkUtils.isConnected()) {
            mBinding.srlList.finishRefresh();
            // The offline init runs only for a cached car that is marked as bound.
            if (null != PrefsUtil.getCarControlInfo() && PrefsUtil.getCarControlInfo().getBindingCar()) {
                int currModelType = PrefsUtil.getCarControlInfo().getModelType();
                // Same type groups as the online branches below: 10/14, 601, 283/8, 7 and 3. Types
                // 1 and 2 get no offline init.
                if (currModelType == 10 || currModelType == 14) {
                    initC39();
                } else if (currModelType == 601) {
                    initRdjt();
                } else if (currModelType == 283 || currModelType == 8) {
                    initQgj();
                } else if (currModelType == 7) {
                    initAlt();
                } else if (currModelType == 3) {
                    initBb();
                }
                // This check reads the view model's bean, not the prefs copy used above. A shared
                // car is forced to non-ThinkRide. Any other car drops the cached SQ device model
                // and re-reads SQ status.
                if (mHomeViewModel.carControlInfoBeanField.get() != null && Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                    mHomeViewModel.carControlInfoBeanField.get().setIsThinkRide(0);
                } else {
                    model = null;
                    refreshSqStatue();
                }
            }
            return;
        }
        FragmentActivity activity = activityWeakReference.get();
        // Nothing is loaded unless the view model exists and the fragment is attached.
        if (mHomeViewModel != null && isAdded()) {
            showLoading();
            // This callback runs after the server update, and it reloads the bean from prefs. The
            // updated car info must therefore already be stored in PrefsUtil by the time it fires.
            VelritraUtil.updateCarControlInfo(() -> {

                mHomeViewModel.carControlInfoBeanField.set(PrefsUtil.getCarControlInfo());
                // The widget is synced before the null check below, so it receives whatever the
                // prefs hold, including null.
                VelritraWidgetUtil.syncCar(mHomeViewModel.carControlInfoBeanField.get(), getContext());
                if (mHomeViewModel.carControlInfoBeanField.get() == null)
                    return;
                try {
                    // The ThinkRide SDK is started only for a non-shared car flagged 1. The order
                    // is init, privacy consent, login, then the Wi-Fi check. sQLogin keeps a later
                    // refresh from starting the SDK again. Every other car releases the SDK and
                    // has the flag forced to 0, so later code treats it as non-ThinkRide.
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsThinkRide().intValue() == 1 && !Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                        LogUtils.e("sQLogin:----" + sQLogin);
                        if (!sQLogin) {
                            SQSdk.initBusiness();
                            SQSdk.agreeToPrivacy();
                            loginAndStartSdk();
                            checkWifi();
                        }
                    } else {
                        SQSdk.release();
                        mHomeViewModel.carControlInfoBeanField.get().setIsThinkRide(0);
                    }
                } catch (Exception e) {
                    LogUtil.i("velritra_control_fragment", "refreshUI ------------------ exception:" + e.getMessage());
                }
                // Event 640 is posted after every sync that produced car info, whatever the model
                // type.
                EventBus.getDefault().post(new BaseEvent(640));
                // A car with no model type whose isTelligence is "0" posts event 518 and stops
                // here. None of the model-specific setup runs for it.
                if (mHomeViewModel.carControlInfoBeanField.get().getModelType() == null && !StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getIsTelligence()) && mHomeViewModel.carControlInfoBeanField.get().getIsTelligence().equals("0")) {
                    EventBus.getDefault().post(new BaseEvent(518));
                    return;
                }
                // The online path takes the type from ControlTypeUtil. The offline path reads it
                // from the cached prefs bean.
                int currModelType = ControlTypeUtil.getCurrModelType();
                if (currModelType == 10 || currModelType == 14) {
                    ///c39
                    mViewModel.ecuGet();
                    setMap();
                    // The DemTec query runs for type 10 only, not for type 14.
                    if (ControlTypeUtil.getCurrModelType() == 10) {
                        mViewModel.queryDemTec();
                    }
                    // ACC and defenceStatus are read here and written back onto the bean after
                    // init. The bean therefore ends the pass holding the values from this sync.
                    ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                    defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                    if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                        // Any value other than "0", including an empty string, posts start. A null
                        // ACC posts neither start nor stop.
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                        }
                    }
                    // ---------------------------------------------电池信息
                    if (mViewModel.batteryUpdate.get()) {
                        mViewModel.batteryUpdate.set(false);
                        mViewModel.bmsBatteryInfo();
                    }
                    if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                        }
                    }

                    imei = mHomeViewModel.carControlInfoBeanField.get().getImeiGps();
                    // Reconnect when the client id is still the bare "app_" prefix, does not carry
                    // this car's IMEI, or the shared client is not connected. A refresh for an
                    // unchanged, connected car therefore leaves the MQTT session alone.
                    if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                        // Builds the id as "app_" + GPS IMEI + "_" + uid + "_android_" + the
                        // Util.getRandom(3) suffix. For IMEI 123 and uid 45 that is
                        // "app_123_45_android_" followed by the suffix. The id and host are
                        // assigned before the credential checks, so an early return below leaves
                        // them changed without a connection being made.
                        MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImeiGps() + "_" + PrefsUtil.getUid() + "_android_" + Util.getRandom(3);
                        if (com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqHost()) && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPort())) {
                            MqttUtil.host = "ssl://" + mHomeViewModel.carControlInfoBeanField.get().getMqHost() + ":" + mHomeViewModel.carControlInfoBeanField.get().getMqPort();
                        } else {
                            MqttUtil.host = VelritraHost.MQTT_HOST_URL_C18;
                        }
                        if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqUsername())) {
                            // An empty MQTT username or password returns from the whole callback.
                            // The trip query, the bind check, initC39 and hideLoading in this
                            // branch are then all skipped.
                            VelritraToast.show(getActivity(), "账号不能为空！");
                            return;
                        }
                        if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPassword())) {
                            VelritraToast.show(getActivity(), "密码不能为空！");
                            return;
                        }
                        MqttUtil.userName = mHomeViewModel.carControlInfoBeanField.get().getMqUsername();
                        MqttUtil.passWord = mHomeViewModel.carControlInfoBeanField.get().getMqPassword();
                        initMqtt();
                        // flowQueryFirst limits the SIM detail query to the first MQTT init after
                        // the flag is set.
                        if (mViewModel.flowQueryFirst.get()) {
                            mViewModel.flowQueryFirst.set(false);
                            mViewModel.querySimDetail();
                        }
                    }

                    // Trips are queried only when the car has a frame number.
                    if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                        mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                    }

                    // Only the string "true" (any case) counts as online. null or any other value
                    // sets the voltage flag to true.
                    if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                        isQgjVoltageVal = false;
                    } else {
                        isQgjVoltageVal = true;
                    }

                    // isQgjBindCar makes the bind redirect one-shot per fragment instance. The
                    // first sync with perfectStatus "0" opens the bind flow and skips init. Later
                    // syncs ignore perfectStatus and run init normally.
                    if (isQgjBindCar && (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0" || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus()))) {
                        isQgjBindCar = false;
                        toBindStoreOrCar();
                        return;
                    }
                    // Only the 10/14 group queries firmware versions.
                    mViewModel.getAllFirmVersion();
                    initC39();
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                    hideLoading();
                    // The 10/14 and 601 branches return here instead of falling through to the
                    // shared hideLoading.
                    return;

                } else if (currModelType == 601) {
                    ///rdjt
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps().intValue() == 1) {
                        // Event 520 fires when netAuthSuccess is "0". In this branch no SIM status
                        // is required; the 283/8, 7 and 3 branches also require getSimStatus() to
                        // be true.
                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) && ("0".equals(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) || mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess() == "0")) {
                            EventBus.getDefault().post(new BaseEvent(520));
                        }

                        setMap();
                        ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                        defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                            }
                        }

                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                            }
                        }

                        imei = mHomeViewModel.carControlInfoBeanField.get().getImeiGps();
                        if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                            MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImeiGps() + "_" + PrefsUtil.getUid() + "_android_" + Util.getRandom(3);
                            if (com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqHost()) && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPort())) {
                                MqttUtil.host = "ssl://" + mHomeViewModel.carControlInfoBeanField.get().getMqHost() + ":" + mHomeViewModel.carControlInfoBeanField.get().getMqPort();
                            } else {
                                MqttUtil.host = VelritraHost.MQTT_HOST_URL_C18;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqUsername())) {
                                VelritraToast.show(getActivity(), "账号不能为空！");
                                return;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPassword())) {
                                VelritraToast.show(getActivity(), "密码不能为空！");
                                return;
                            }
                            MqttUtil.userName = mHomeViewModel.carControlInfoBeanField.get().getMqUsername();
                            MqttUtil.passWord = mHomeViewModel.carControlInfoBeanField.get().getMqPassword();
                            initMqtt();
                            if (mViewModel.flowQueryFirst.get()) {
                                mViewModel.flowQueryFirst.set(false);
                                mViewModel.querySimDetail();
                            }
                        }

                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                            mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                        }

                        if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                            isQgjVoltageVal = false;
                        } else {
                            isQgjVoltageVal = true;
                        }
                    } else {
                        isQgjVoltageVal = true;
                        mViewModel.getBleGps();
                    }
                    if (isQgjBindCar && (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0" || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus()))) {
                        isQgjBindCar = false;
                        toBindStoreOrCar();
                        return;
                    }
                    initRdjt();
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                    hideLoading();
                    return;
                } else if (currModelType == 283 || currModelType == 8) {
                    ///qgj
                    mViewModel.ecuGet();
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps().intValue() == 1) {
                        // Within this group, event 520 is posted only for model type 8, never for
                        // 283, and only with a true SIM status.
                        if (mHomeViewModel.carControlInfoBeanField.get().getModelType() == 8 && !StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) && ("0".equals(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) || mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess() == "0")
                                && mHomeViewModel.carControlInfoBeanField.get().getSimStatus() != null && mHomeViewModel.carControlInfoBeanField.get().getSimStatus()) {
                            EventBus.getDefault().post(new BaseEvent(520));
                        }
                        setMap();
                        ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                        defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                            }
                        }

                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                            }
                        }

                        imei = mHomeViewModel.carControlInfoBeanField.get().getImeiGps();
                        if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                            MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImeiGps() + "_" + PrefsUtil.getUid() + "_android_" + Util.getRandom(3);
                            if (com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqHost()) && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPort())) {
                                MqttUtil.host = "ssl://" + mHomeViewModel.carControlInfoBeanField.get().getMqHost() + ":" + mHomeViewModel.carControlInfoBeanField.get().getMqPort();
                            } else {
                                MqttUtil.host = VelritraHost.MQTT_HOST_URL_C18;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqUsername())) {
                                VelritraToast.show(getActivity(), "账号不能为空！");
                                return;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPassword())) {
                                VelritraToast.show(getActivity(), "密码不能为空！");
                                return;
                            }
                            MqttUtil.userName = mHomeViewModel.carControlInfoBeanField.get().getMqUsername();
                            MqttUtil.passWord = mHomeViewModel.carControlInfoBeanField.get().getMqPassword();
                            initMqtt();
                            if (mViewModel.flowQueryFirst.get()) {
                                mViewModel.flowQueryFirst.set(false);
                                mViewModel.querySimDetail();
                            }
                        }

                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                            mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                        }

                        if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                            isQgjVoltageVal = false;
                        } else {
                            isQgjVoltageVal = true;
                        }
                    } else {
                        isQgjVoltageVal = true;
                        mViewModel.getBleGps();
                    }
                    if (isQgjBindCar && (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0" || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus()))) {
                        isQgjBindCar = false;
                        toBindStoreOrCar();
                        return;
                    }
                    initQgj();
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                } else if (currModelType == 7) {
                    ///alt
                    mViewModel.ecuGet();
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps().intValue() == 1) {
                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) && ("0".equals(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) || mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess() == "0")
                                && mHomeViewModel.carControlInfoBeanField.get().getSimStatus() != null && mHomeViewModel.carControlInfoBeanField.get().getSimStatus()) {
                            EventBus.getDefault().post(new BaseEvent(520));
                        }
                        setMap();
                        ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                        defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                            }
                        }

                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                            }
                        }

                        imei = mHomeViewModel.carControlInfoBeanField.get().getImeiGps();
                        if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                            MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImeiGps() + "_" + PrefsUtil.getUid() + "_android_" + Util.getRandom(3);
                            if (com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqHost()) && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPort())) {
                                MqttUtil.host = "ssl://" + mHomeViewModel.carControlInfoBeanField.get().getMqHost() + ":" + mHomeViewModel.carControlInfoBeanField.get().getMqPort();
                            } else {
                                MqttUtil.host = VelritraHost.MQTT_HOST_URL_C18;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqUsername())) {
                                VelritraToast.show(getActivity(), "账号不能为空！");
                                return;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPassword())) {
                                VelritraToast.show(getActivity(), "密码不能为空！");
                                return;
                            }
                            MqttUtil.userName = mHomeViewModel.carControlInfoBeanField.get().getMqUsername();
                            MqttUtil.passWord = mHomeViewModel.carControlInfoBeanField.get().getMqPassword();
                            initMqtt();
                            if (mViewModel.flowQueryFirst.get()) {
                                mViewModel.flowQueryFirst.set(false);
                                mViewModel.querySimDetail();
                            }
                        }

                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                            mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                        }

                        if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                            isQgjVoltageVal = false;
                        } else {
                            isQgjVoltageVal = true;
                        }
                    } else {
                        isQgjVoltageVal = true;
                        mViewModel.getBleGps();
                    }

                    if (isQgjBindCar && (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0" || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus()))) {
                        isQgjBindCar = false;
                        toBindStoreOrCar();
                        return;
                    }
                    initAlt();
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);

                } else if (currModelType == 3) {
                    ///bb
                    mViewModel.ecuGet();
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps().intValue() == 1) {
                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) && ("0".equals(mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess()) || mHomeViewModel.carControlInfoBeanField.get().getNetAuthSuccess() == "0")
                                && mHomeViewModel.carControlInfoBeanField.get().getSimStatus() != null && mHomeViewModel.carControlInfoBeanField.get().getSimStatus()) {
                            EventBus.getDefault().post(new BaseEvent(520));
                        }

                        setMap();
                        ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                        defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                            }
                        }

                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                            } else {
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                            }
                        }

                        imei = mHomeViewModel.carControlInfoBeanField.get().getImeiGps();
                        if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                            MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImeiGps() + "_" + PrefsUtil.getUid() + "_android_" + Util.getRandom(3);
                            if (com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqHost()) && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPort())) {
                                MqttUtil.host = "ssl://" + mHomeViewModel.carControlInfoBeanField.get().getMqHost() + ":" + mHomeViewModel.carControlInfoBeanField.get().getMqPort();
                            } else {
                                MqttUtil.host = VelritraHost.MQTT_HOST_URL_C18;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqUsername())) {
                                VelritraToast.show(getActivity(), "账号不能为空！");
                                return;
                            }
                            if (com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(mHomeViewModel.carControlInfoBeanField.get().getMqPassword())) {
                                VelritraToast.show(getActivity(), "密码不能为空！");
                                return;
                            }
                            MqttUtil.userName = mHomeViewModel.carControlInfoBeanField.get().getMqUsername();
                            MqttUtil.passWord = mHomeViewModel.carControlInfoBeanField.get().getMqPassword();
                            initMqtt();
                            if (mViewModel.flowQueryFirst.get()) {
                                mViewModel.flowQueryFirst.set(false);
                                mViewModel.querySimDetail();
                            }
                        }

                        if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                            mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                        }

                        if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                            isQgjVoltageVal = false;
                        } else {
                            isQgjVoltageVal = true;
                        }
                    } else {
                        isQgjVoltageVal = true;
                        mViewModel.getBleGps();
                    }
                    if (isQgjBindCar && (mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus() == "0" || "0".equals(mHomeViewModel.carControlInfoBeanField.get().getPerfectStatus()))) {
                        isQgjBindCar = false;
                        toBindStoreOrCar();
                        return;
                    }
                    initBb();
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);

                } else if (currModelType == 2) {
                    setMap();
                    ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                    defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                    //---------------------------------------------车辆信息
                    if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                        }
                    }
                    if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                        }
                    }
                    //---------------------------------------------车辆信息
                    imei = mHomeViewModel.carControlInfoBeanField.get().getImei();
                    // Type 2 uses the plain IMEI rather than the GPS IMEI. Its client id is "app_"
                    // + IMEI + random suffix, with no uid. Its host is fixed and it sends no
                    // credentials. It starts no SIM query, unlike type 1.
                    if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                        MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImei() + Util.getRandom(3);
                        MqttUtil.host = VelritraHost.MQTT_HOST_URL_KKS_YJ;
                        initMqtt();
                    }
                    // ----------------------------------------------蓝牙处理
                    BluetoothDevice btDevice = BleUtil.getConnectedBtDevice(activity);
                    if (btDevice != null) {
                        Log.d("mac", btDevice.getAddress());
                        // The address must equal the stored btmac exactly. A different connected
                        // device leaves bleIsConnectedField unchanged. Only the case with no
                        // connected device sets it to false.
                        if (btDevice.getAddress().equals(mHomeViewModel.carControlInfoBeanField.get().getBtmac())) {
                            mHomeViewModel.bleIsConnectedField.set(true);
                        }
                    } else {
                        mHomeViewModel.bleIsConnectedField.set(false);
                    }
                    //----------------------------------------------------------
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                    //---------------------------------------------- 行程
                    if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                        mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                    }

                } else if (currModelType == 1) {
                    setMap();
                    ACC = mHomeViewModel.carControlInfoBeanField.get().getAcc();
                    defenceStatus = mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus();
                    //---------------------------------------------车辆信息
                    if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != null) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getAcc() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getAcc())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                        }
                    }
                    if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != null) {
                        if (mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus() != "0" && !"0".equals(mHomeViewModel.carControlInfoBeanField.get().getDefenceStatus())) {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                        } else {
                            EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                        }
                    }
                    //---------------------------------------------车辆信息
                    imei = mHomeViewModel.carControlInfoBeanField.get().getImei();
                    if (imei != null && (MqttUtil.clientId == "app_" || "app_".equals(MqttUtil.clientId) || !MqttUtil.clientId.contains("app_" + imei) || !MqttUtil.getInstance().isConnected())) {
                        MqttUtil.clientId = "app_" + mHomeViewModel.carControlInfoBeanField.get().getImei() + Util.getRandom(3);
                        MqttUtil.host = VelritraHost.MQTT_HOST_URL_KKS_YJ;
                        initMqtt();
                        if (mViewModel.flowQueryFirst.get()) {
                            mViewModel.flowQueryFirst.set(false);
                            mViewModel.querySimDetail();
                        }
                    }
                    mHomeViewModel.carControlInfoBeanField.get().setAcc(ACC);
                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus(defenceStatus);
                    //---------------------------------------------- 行程
                    if (!StringUtils.isEmpty(mHomeViewModel.carControlInfoBeanField.get().getFrame())) {
                        mHomeViewModel.deviceTravel(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                    }

                } else {
                    // unknown model type: nothing to set up
                    hideLoading();
                    return;
                }
                // Reached by the 283/8, 7, 3, 2 and 1 branches. The 10/14 and 601 branches hide
                // loading and return on their own.
                hideLoading();
            }, activityWeakReference);
            // This runs as soon as the update has been started, not when it finishes. The callback
            // hides loading again once its own work is done.
            hideLoading();
        }
    }

    private void setMap() {
        MyLocationService.getInstant().initControlAMap(aMap);

        mBinding.tvLocationTip.setText("车辆位置");
        mBinding.tvTime.setText("");

        // Both coordinates must be non-null and non-empty, or the map is hidden and the placeholder
        // background is shown instead. A value that is present but not numeric will still make
        // Double.valueOf throw.
        if (mHomeViewModel.carControlInfoBeanField.get().getLongitude() != null
                && mHomeViewModel.carControlInfoBeanField.get().getLongitude().length() > 0
                && mHomeViewModel.carControlInfoBeanField.get().getLatitude() != null
                && mHomeViewModel.carControlInfoBeanField.get().getLatitude().length() > 0) {

            // Stored coordinates are converted from GPS to the map's coordinate system before use. The
            // longitude is passed before the latitude here.
            LatLng aMapLatLng = MyLocationService.getInstant().coordinateToGaodeByType(
                    Double.valueOf(mHomeViewModel.carControlInfoBeanField.get().getLongitude()),
                    Double.valueOf(mHomeViewModel.carControlInfoBeanField.get().getLatitude()),
                    CoordinateConverter.CoordType.GPS);

            mBinding.ivLocationImg.setVisibility(View.VISIBLE);
            mBinding.ivLocationImg
                    .setImageDrawable(getResources().getDrawable(R.mipmap.ic_location_img, null));

            mBinding.mapLocation.setVisibility(View.VISIBLE);
            mBinding.ivMapBg.setVisibility(View.GONE);

            MyLocationService.getInstant().locationLatLng(aMapLatLng);

        } else {
            mBinding.ivLocationImg.setVisibility(View.GONE);

            mBinding.mapLocation.setVisibility(View.GONE);
            mBinding.ivMapBg.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Bluetooth-reported position replaces the stored one. Both its latitude and longitude must be
     * non-empty for the map to show.
     */
    void setMapBle(GpsGetByCarId item) {
        LogUtil.i("velritra_map", "------------------------setMapBle");
        //不显示原gps定位，只显示蓝牙传过来的地址
        MyLocationService.getInstant().initControlAMap(aMap);

        if (item != null && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(item.getBleConnectLat()) && com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(item.getBleConnectLng())) {

            // reportGPS is consumed on the first call, so only that call gets the current-position label
            // with an hour:minute time. Later calls get the last-connection label with month-day time.
            if (mViewModel.reportGPS.get()) {
                mViewModel.reportGPS.set(false);
                mBinding.tvLocationTip.setText("当前位置");
                mBinding.tvTime.setText(com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(item.getBleConnectTime()) ? TimeUtil
                        .mapBleymdhmsTohm(item.getBleConnectTime()) : "");
            } else {
                mBinding.tvLocationTip.setText("上次连接蓝牙位置");
                mBinding.tvTime.setText(
                        com.velritra.run.intelligence.model.util.StringUtils.isNotEmptyString(item.getBleConnectTime()) ? "更新 " + TimeUtil
                                .mapBleymdhmsTomdhm(item.getBleConnectTime()) : "");
            }

            // Unlike setMap, these coordinates are used as-is with no conversion. LatLng takes latitude
            // first.
            LatLng aMapLatLng = new LatLng(Double.valueOf(item.getBleConnectLat()),
                    Double.valueOf(item.getBleConnectLng()));

            mBinding.ivLocationImg.setVisibility(View.VISIBLE);
            mBinding.ivLocationImg
                    .setImageDrawable(getResources().getDrawable(R.mipmap.ic_location_img_ble, null));

            mBinding.mapLocation.setVisibility(View.VISIBLE);
            mBinding.ivMapBg.setVisibility(View.GONE);

            MyLocationService.getInstant().locationLatLng(aMapLatLng);

            // The mutated bean is saved, then reloaded from prefs. Calling set with the same instance
            // already held would not notify observers.
            CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
            carControlInfoBean.setCarLocationAddress(item.getBleConnectAddress());
            //保存车辆信息
            PrefsUtil.saveCarControlInfo(carControlInfoBean);
            //刷新数据
            mHomeViewModel.carControlInfoBeanField.set(PrefsUtil.getCarControlInfo());

        } else {
            mBinding.ivLocationImg.setVisibility(View.GONE);

            mBinding.mapLocation.setVisibility(View.GONE);
            mBinding.ivMapBg.setVisibility(View.VISIBLE);
        }
    }

    private boolean isLineTips() {
        //判断车辆是否在线
        if (!"true".equals(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
            new DialogTipsNoW(mActivity)
                    .show(mActivity.getSupportFragmentManager());
            return false;
        }
        return true;
    }

    // Switches the vehicle power on or off, over Bluetooth or MQTT depending on the model type and connection state
    private void start(){
        // Without the home view model, nothing is sent and no event is posted.
        if (null == mHomeViewModel){
            return;
        }
        // The bean is read once here and captured by every delayed task and response callback
        // below, so they work on this instance. Only the lines that call
        // carControlInfoBeanField.get() again read the field's current value.
        CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
        String acc = carControlInfoBean.getAcc();
        int currModelType = ControlTypeUtil.getCurrModelType();

        // Model types not listed fall to default: nothing is sent and no event is posted.
        switch (currModelType) {
            case 1:
                if (acc==null) {
                    EventBus.getDefault().post(new BaseEvent(128));
                    VelritraToast.show(getActivity(), "无法获取到车辆是否通电的状态");
                    return;
                }else if (mHomeViewModel.bleIsConnectedField.get()){
                    // Only acc "0" sends a start. Any other value, such as "1", sends a stop. acc
                    // is known to be non-null at this point.
                    if ("0".equals(acc)){
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                        // Power-on is issued one second after event 112 is posted, through
                        // HandlerUtil with activityWeakReference. Power-off below is sent right
                        // after its 112 event, with no delay.
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                setCurrHandler(VelritraMqttUtil.MqttCmd.start);
                                BleHandler.getInstance().getCmdInstance().executeRemotePowerOn();
                                if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                                    // Types 1 and 2 report the operator on both start ("1") and
                                    // stop ("0") whenever carId is non-empty. shareCarFlag is not
                                    // consulted.
                                    mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                }
                            }
                        }, 1000L);
                    }else {
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                        setCurrHandler(VelritraMqttUtil.MqttCmd.stop);
                        BleHandler.getInstance().getCmdInstance().executeRemotePowerOff();
                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "0");
                        }
                    }
                }else {
                    // Checks run in this order: network, then isLineTips, then the MQTT
                    // connection. Every early return posts event 128 before leaving. The other
                    // MQTT paths in this method follow the same order.
                    if (!NetworkUtils.isConnected()){
                        EventBus.getDefault().post(new BaseEvent(128));
                        showDialogNetCheck();
                        return;
                    }
                    if(!isLineTips()){
                        EventBus.getDefault().post(new BaseEvent(128));
                        return;
                    }
                    // While MQTT is down, nothing is sent now. refreshUI runs, and one second
                    // later event 101 is posted from the Timer's background thread. That event
                    // always carries "start", even when acc would have meant a stop.
                    if (!MqttUtil.getInstance().isConnected()){
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "start"));
                            }
                        }, 1000L);
                    }else {
                        if ("0".equals(acc)){
                            EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                            HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                @Override
                                public void todo() {
                                    mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                    if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                                        mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                    }
                                }
                            }, 1000L);
                        }else {
                            EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                            mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                                mViewModel.setCarOperator(carControlInfoBean.getCarId(), "0");
                            }
                        }
                    }
                }
                break;
            case 2:
                // Type 2 has no Bluetooth path. Once acc is known, the command always goes through
                // MQTT.
                if (acc==null) {
                    EventBus.getDefault().post(new BaseEvent(128));
                    VelritraToast.show(getActivity(), "无法获取到车辆是否通电的状态");
                    return;
                }
                if (!NetworkUtils.isConnected()){
                    EventBus.getDefault().post(new BaseEvent(128));
                    showDialogNetCheck();
                    return;
                }
                if(!isLineTips()){
                    EventBus.getDefault().post(new BaseEvent(128));
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()){
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "start"));
                        }
                    }, 1000L);
                }else {
                    if ("0".equals(acc)){
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                        HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                            @Override
                            public void todo() {
                                mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                                    mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                }
                            }
                        }, 1000L);
                    }else {
                        EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                        mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId())){
                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "0");
                        }
                    }
                }
                break;
            case 8:
            case 283:
                // getIsGps() is null-checked first because comparing it with 1 unboxes it. When it
                // is 1 and there is no Bluetooth login, the command goes over MQTT and the method
                // returns. Otherwise only the Bluetooth path below is tried.
                if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                        && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1){
                    if (connectionViewModel == null || !connectionViewModel.getLoginConnectionState().isLogin()) {
                        if (!NetworkUtils.isConnected()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            showDialogNetCheck();
                            return;
                        }
                        if(!isLineTips()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            return;
                        }
                        if (!MqttUtil.getInstance().isConnected()){
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "start"));
                                }
                            }, 1000L);
                        }else {
                            if ("0".equals(acc)){
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                        // setCarOperator needs a non-empty carId and a
                                        // shareCarFlag that Boolean.valueOf reads as true, which
                                        // means "true" in any letter case. "1", "yes" or any other
                                        // text count as false. In this branch a stop never reports
                                        // the operator, unlike types 1 and 2.
                                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                        }
                                    }
                                }, 1000L);
                            }else {
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                                mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            }
                        }
                        return;
                    }
                }
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                // Here a missing login posts event 128 as well as showing the toast. The
                // Bluetooth-off return above posts no event.
                if (connectionViewModel == null || !connectionViewModel.getLoginConnectionState().isLogin()) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    EventBus.getDefault().post(new BaseEvent(128));

                    return;
                }
                // These types do no null check on acc. Because "0".equals(null) is false, a null
                // acc takes the stop branch.
                if ("0".equals(acc)){
                    // The start background is shown and svStart is hidden before the command is
                    // sent. They are set this way whatever the outcome of the command.
                    mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            // The start response is observed with the activity as lifecycle owner.
                            // The stop response below uses this fragment as owner.
                            connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceOpenEleDoor).observe(ControlFragment.this.getActivity(), response -> {
                                // Whatever the response, the bean is written back to
                                // carControlInfoBeanField and event 32 is posted. Only a
                                // successful response sets acc to "1" and defenceStatus to "0", so
                                // a failed start republishes the earlier state with the start
                                // event.
                                if (response.isCommonOK()) {
                                    carControlInfoBean.setDefenceStatus("0");
                                    carControlInfoBean.setAcc("1");
                                    // carId is read from carControlInfoBeanField, not from the
                                    // captured bean. The two match unless the field was replaced
                                    // during the one-second delay.
                                    LogUtil.i("battery_info", "---------------------------------   velritra_ah_set_:" + PrefsUtil.getBatteryAHSet(mHomeViewModel.carControlInfoBeanField.get().getCarId()));
                                    // This block runs once per flag: saveBatteryAHSet(carId,
                                    // false) clears the flag, so later successful starts skip it
                                    // until the flag is set again. It also requires bmsTlvType
                                    // "208".
                                    if (PrefsUtil.getBatteryAHSet(mHomeViewModel.carControlInfoBeanField.get().getCarId()) && mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                        PrefsUtil.saveBatteryAHSet(mHomeViewModel.carControlInfoBeanField.get().getCarId(), false);
                                        mViewModel.socSetType.set(0);
                                        initQgjService(1);
                                    }
                                } else {
                                    VelritraToast.show(getActivity(), "命令发送失败");
                                }
                                // The operator is reported after every start response, successful
                                // or failed, provided the car is shared.
                                if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                    mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                }
                                mHomeViewModel.carControlInfoBeanField.set(carControlInfoBean);
                                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                            });
                        }
                    }, 1000L);
                }else {
                    mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                    connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceCloseEleDoor).observe(this, response -> {
                        // As with start, the bean is written back and event 32 is posted in both
                        // outcomes. acc becomes "0" only on success.
                        if (response.isCommonOK()) {
                            carControlInfoBean.setDefenceStatus("0");
                            carControlInfoBean.setAcc("0");
                        } else {
                            VelritraToast.show(getActivity(), "命令发送失败");
                        }
                        mHomeViewModel.carControlInfoBeanField.set(carControlInfoBean);
                        EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                    });
                }
                break;
            case 10:
            case 14:
                if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                        && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1){
                    // The Bluetooth link counts as ready only when it is connected and
                    // getBleConenctType() is 3. A connection of any other type is treated as
                    // disconnected, so with isGps 1 the command goes over MQTT.
                    if (velritraBleManager == null || !velritraBleManager.isConnected()
                            || velritraBleManager.getBleConenctType() != 3) {
                        if (!NetworkUtils.isConnected()) {
                            EventBus.getDefault().post(new BaseEvent(128));
                            showDialogNetCheck();
                            return;
                        }
                        if(!isLineTips()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            return;
                        }
                        if (!MqttUtil.getInstance().isConnected()){
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "start"));
                                }
                            }, 1000L);
                        }else {
                            if ("0".equals(acc)){
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                        }
                                    }
                                }, 1000L);
                            }else {
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                                mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            }
                        }
                        return;
                    }
                }
                // Neither the Bluetooth-off return nor the not-connected return below posts event
                // 128.
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected()
                        || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }else{
                    // qgjLockCount is reset only when the link is ready, before either the start
                    // or the stop command is written.
                    mViewModel.qgjLockCount.set(0);
                }
                if ("0".equals(acc)){
                    mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            // The second argument follows the model type, except that types 10 and
                            // 14 both pass 10.
                            velritraBleManager.writeData("85034A2200123456789ABCDE", 10);
                        }
                    }, 1000L);
                }else {
                    mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                    velritraBleManager.writeData("85034A2300123456789ABCDE", 10);

                }
                break;
            case 7:
                if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                        && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1){
                    if (velritraBleManager == null || !velritraBleManager.isConnected()
                            || velritraBleManager.getBleConenctType() != 3) {
                        if (!NetworkUtils.isConnected()) {
                            EventBus.getDefault().post(new BaseEvent(128));
                            showDialogNetCheck();
                            return;
                        }
                        if(!isLineTips()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            return;
                        }
                        if (!MqttUtil.getInstance().isConnected()){
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "start"));
                                }
                            }, 1000L);
                        }else {
                            if ("0".equals(acc)){
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                        }
                                    }
                                }, 1000L);
                            }else {
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                                mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            }
                        }
                        return;
                    }
                }
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected()
                        || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }else{
                    mViewModel.qgjLockCount.set(0);
                }
                if ("0".equals(acc)){
                    mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.writeData("85034A2200123456789ABCDE", 7);
                        }
                    }, 1000L);
                }else {
                    mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                    velritraBleManager.writeData("85034A2300123456789ABCDE", 7);

                }
                break;
            case 3:
                if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                        && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1){
                    if (velritraBleManager == null || !velritraBleManager.isConnected()
                            || velritraBleManager.getBleConenctType() != 3) {
                        if (!NetworkUtils.isConnected()) {
                            EventBus.getDefault().post(new BaseEvent(128));
                            showDialogNetCheck();
                            return;
                        }
                        if(!isLineTips()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            return;
                        }
                        if (!MqttUtil.getInstance().isConnected()){
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "start"));
                                }
                            }, 1000L);
                        }else {
                            if ("0".equals(acc)){
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                        }
                                    }
                                }, 1000L);
                            }else {
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                                mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            }
                        }
                        return;
                    }
                }
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected()
                        || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }else{
                    mViewModel.qgjLockCount.set(0);
                }
                if ("0".equals(acc)){
                    mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.writeData("85034A2200123456789ABCDE", 3);
                        }
                    }, 1000L);
                }else {
                    mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                    velritraBleManager.writeData("85034A2300123456789ABCDE", 3);

                }
                break;
            case 601:
                if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null
                        && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1){
                    if (velritraBleManager == null || !velritraBleManager.isConnected()
                            || velritraBleManager.getBleConenctType() != 3) {
                        if (!NetworkUtils.isConnected()) {
                            EventBus.getDefault().post(new BaseEvent(128));
                            showDialogNetCheck();
                            return;
                        }
                        if(!isLineTips()){
                            EventBus.getDefault().post(new BaseEvent(128));
                            return;
                        }
                        if (!MqttUtil.getInstance().isConnected()){
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "start"));
                                }
                            }, 1000L);
                        }else {
                            if ("0".equals(acc)){
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                                HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                                    @Override
                                    public void todo() {
                                        mqttPublish(VelritraMqttUtil.MqttCmd.start);
                                        if (!StringUtils.isEmpty(carControlInfoBean.getCarId()) && !StringUtils.isEmpty(carControlInfoBean.getShareCarFlag()) && Boolean.valueOf(carControlInfoBean.getShareCarFlag())){
                                            mViewModel.setCarOperator(carControlInfoBean.getCarId(), "1");
                                        }
                                    }
                                }, 1000L);
                            }else {
                                EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                                mqttPublish(VelritraMqttUtil.MqttCmd.stop);
                            }
                        }
                        return;
                    }
                }
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)){
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager == null || !velritraBleManager.isConnected()
                        || velritraBleManager.getBleConenctType() != 3) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }else{
                    mViewModel.qgjLockCount.set(0);
                }
                if ("0".equals(acc)){
                    mBinding.ivControlStartDrwBg.setVisibility(View.VISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.svStart.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.start));
                    HandlerUtil.getInstant().postDelayed(activityWeakReference, new HandlerUtil.ITodo() {
                        @Override
                        public void todo() {
                            velritraBleManager.writeData("85034A2200123456789ABCDE", 601);
                        }
                    }, 1000L);
                }else {
                    mBinding.ivControlStartDrwBg.setVisibility(View.INVISIBLE);
                    mBinding.ivControlStopDrwBg.setVisibility(View.VISIBLE);
                    mBinding.svStop.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new BaseEvent(112, VelritraMqttUtil.MqttCmd.stop));
                    velritraBleManager.writeData("85034A2300123456789ABCDE", 601);

                }
                break;
            default:
                break;
        }
    }

    // Arms or disarms the bound vehicle over MQTT or Bluetooth, depending on the current control model type.
    private void lock() {
        // With no home view model, nothing is sent and no event is posted.
        if (mHomeViewModel == null) return;
        CarControlInfoBean bean = mHomeViewModel.carControlInfoBeanField.get();
        if (bean != null && bean.getBindingCar()) {
            // Only "0" sends lock. Any other non-null value, not just "1", sends unlock in the
            // branches below.
            String defenceStatus = bean.getDefenceStatus();
            int modelType = ControlTypeUtil.getCurrModelType();
            // Model types not listed here fall through the switch and do nothing.
            switch (modelType) {
                // Type 2 always goes over the network and MQTT, never Bluetooth.
                case 2:
                    if (defenceStatus == null) {
                        VelritraToast.show(getActivity(), "无法获取到车辆是否设防或解防的状态");
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        showDialogNetCheck();
                        return;
                    }
                    // When isLineTips returns false, the call stops before any command or timer.
                    if (!isLineTips()) return;

                    //如果mqtt未连接，就先连接mqtt
                    if (!MqttUtil.getInstance().isConnected()) {
                        // While MQTT is down, no command goes out in this call. After 1000 ms,
                        // event 101 carrying "lock" is posted from the Timer's thread, whatever
                        // the current defence state. Each such call creates a new Timer and
                        // replaces the field.
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "lock"));
                            }
                        }, 1000);
                    } else {
                        // Event 103 is posted before the command is published, so it reflects the
                        // request, not the result.
                        if ("0".equals(defenceStatus)) {
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                            mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                        } else {
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                            mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                        }
                    }
                    break;
                case 1:
                    if (defenceStatus == null) {
                        VelritraToast.show(getActivity(), "无法获取到车辆是否设防或解防的状态");
                        return;
                    }
                    // Type 1 uses Bluetooth only when bleIsConnectedField is true. Otherwise it
                    // takes the same network and MQTT path as type 2.
                    if (!mHomeViewModel.bleIsConnectedField.get()) {
                        if (!NetworkUtils.isConnected()) {
                            showDialogNetCheck();
                            return;
                        }
                        if (!isLineTips()) return;

                        //如果mqtt未连接，就先连接mqtt
                        if (!MqttUtil.getInstance().isConnected()) {
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "lock"));
                                }
                            }, 1000);
                        } else {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                            }
                        }
                    } else {
                        if ("0".equals(defenceStatus)) {
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                            // The handler is set first, so it is in place when executeLock runs.
                            setCurrHandler(VelritraMqttUtil.MqttCmd.lock);
                            BleHandler.getInstance().getCmdInstance().executeLock();
                        } else {
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                            setCurrHandler(VelritraMqttUtil.MqttCmd.unlock);
                            BleHandler.getInstance().getCmdInstance().executeUnLock();
                        }
                    }
                    break;
                case 7:
                case 3:
                    // MQTT is used only when isGps is 1 and the Bluetooth manager is missing,
                    // disconnected or of a connect type other than 3. A null isGps counts as
                    // non-GPS, so such vehicles need a type-3 Bluetooth link or get a toast.
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1
                            && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)) {
                        if (!NetworkUtils.isConnected()) {
                            showDialogNetCheck();
                            return;
                        }
                        if (!isLineTips()) return;

                        //如果mqtt未连接，就先连接mqtt
                        if (!MqttUtil.getInstance().isConnected()) {
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "lock"));
                                }
                            }, 1000);
                        } else {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                            }
                        }
                    } else {
                        // Bluetooth must be switched on before the link is checked, so a disabled
                        // adapter gets its own message.
                        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                            VelritraToast.show(getActivity(), "蓝牙未开启");
                            return;
                        }
                        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                            return;
                        }
                        if ("0".equals(defenceStatus)) {//设防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                            // The frame is written with the current model type, 7 or 3.
                            velritraBleManager.writeData("85034A2000123456789ABCDE", modelType);
                        } else {//解防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                            velritraBleManager.writeData("85034A2100123456789ABCDE", modelType);
                        }
                    }
                    break;
                case 10:
                case 14:
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1
                            && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)) {
                        if (!NetworkUtils.isConnected()) {
                            showDialogNetCheck();
                            return;
                        }
                        if (!isLineTips()) return;

                        //如果mqtt未连接，就先连接mqtt
                        if (!MqttUtil.getInstance().isConnected()) {
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "lock"));
                                }
                            }, 1000);
                        } else {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                            }
                        }
                    } else {
                        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                            VelritraToast.show(getActivity(), "蓝牙未开启");
                            return;
                        }
                        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                            return;
                        }
                        if ("0".equals(defenceStatus)) {//设防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                            // Both 10 and 14 write with type 10, not with modelType.
                            velritraBleManager.writeData("85034A2000123456789ABCDE", 10);
                        } else {//解防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                            velritraBleManager.writeData("85034A2100123456789ABCDE", 10);
                        }
                    }
                    break;
                case 601:
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1
                            && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)) {
                        if (!NetworkUtils.isConnected()) {
                            showDialogNetCheck();
                            return;
                        }
                        if (!isLineTips()) return;

                        //如果mqtt未连接，就先连接mqtt
                        if (!MqttUtil.getInstance().isConnected()) {
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "lock"));
                                }
                            }, 1000);
                        } else {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                            }
                        }
                    } else {
                        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                            VelritraToast.show(getActivity(), "蓝牙未开启");
                            return;
                        }
                        if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                            return;
                        }
                        if ("0".equals(defenceStatus)) {//设防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                            velritraBleManager.writeData("85034A2000123456789ABCDE", 601);
                        } else {//解防
                            EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                            velritraBleManager.writeData("85034A2100123456789ABCDE", 601);
                        }
                    }
                    break;
                case 283:
                case 8:
                    // For 283 and 8, the Bluetooth test is the login state of connectionViewModel,
                    // not velritraBleManager. A null connectionViewModel sends GPS vehicles to MQTT.
                    if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 1
                            && (connectionViewModel == null || !connectionViewModel.getLoginConnectionState().isLogin())) {
                        if (!NetworkUtils.isConnected()) {
                            showDialogNetCheck();
                            return;
                        }
                        if (!isLineTips()) return;

                        //如果mqtt未连接，就先连接mqtt
                        if (!MqttUtil.getInstance().isConnected()) {
                            refreshUI();
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new BaseEvent(101, "lock"));
                                }
                            }, 1000);
                        } else {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.lock);
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                mqttPublish(VelritraMqttUtil.MqttCmd.unlock);
                            }
                        }
                    } else {
                        // The counter is reset before the Bluetooth checks, so it is zeroed even
                        // when this call returns early.
                        mViewModel.qgjLockCount.set(0);
                        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                            VelritraToast.show(getActivity(), "蓝牙未开启");
                            return;
                        }
                        // Non-GPS vehicles reach here with a possibly null connectionViewModel and
                        // stop with a toast.
                        if (connectionViewModel == null) {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                            return;
                        }

                        if (connectionViewModel.getLoginConnectionState().isLogin()) {
                            if ("0".equals(defenceStatus)) {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.lock));
                                // The bean changes only on a successful response, to defence "1"
                                // and acc "0". It is still set back into the field, and event 32
                                // is still posted, after a failed one.
                                connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceSetSafe).observe(this, response -> {
                                    if (!response.isCommonOK()) {
                                        VelritraToast.show(getActivity(), "命令发送失败");
                                    } else {
                                        bean.setDefenceStatus("1");
                                        bean.setAcc("0");
                                    }
                                    mHomeViewModel.carControlInfoBeanField.set(bean);
                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                                });
                            } else {
                                EventBus.getDefault().post(new BaseEvent(103, VelritraMqttUtil.MqttCmd.unlock));
                                // Same as the lock case, but success sets defence "0".
                                connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceOutSafe).observe(this, response -> {
                                    if (!response.isCommonOK()) {
                                        VelritraToast.show(getActivity(), "命令发送失败");
                                    } else {
                                        bean.setDefenceStatus("0");
                                        bean.setAcc("0");
                                    }
                                    mHomeViewModel.carControlInfoBeanField.set(bean);
                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                                });
                            }
                        } else {
                            VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        }
                    }
                    break;
            }
        } else {
            // With no bean or no bound vehicle, only event 82 is posted.
            EventBus.getDefault().post(new BaseEvent(82));
        }
    }

    /**
     * Sends the find-vehicle command for the current model type over Bluetooth or MQTT. It returns
     * silently when there is no view model, and posts event 82 when no car is bound. Model types
     * without a case do nothing.
     */
    private void find() {
        if (null == mHomeViewModel) {
            return;
        }
        CarControlInfoBean model = mHomeViewModel.carControlInfoBeanField.get();
        if (model == null || !model.getBindingCar()) {
            EventBus.getDefault().post(new BaseEvent(82));
            return;
        }
        int modelCode = ControlTypeUtil.getCurrModelType(); //当前车辆类型
        switch (modelCode) {

            case 1:
                // When ACC is "1", the command is refused before any transport is chosen, on both
                // routes.
                if ("1".equals(ACC)) {
                    VelritraToast.show(getActivity(), getString(R.string.control8));
                    return;
                }
                // Type 1 prefers Bluetooth. When it is connected, no network or MQTT check is
                // made.
                if (!mHomeViewModel.bleIsConnectedField.get()) {
                    if (!NetworkUtils.isConnected()) {
                        showDialogNetCheck();
                        return;
                    }
                    if (!isLineTips()) {
                        return;
                    }
                    // When MQTT is not connected, nothing is published in this call. The UI is
                    // refreshed, and after 1000 ms event 101 with "find" is posted from the
                    // Timer's own thread, not the main thread.
                    if (!MqttUtil.getInstance().isConnected()) {
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "find"));
                            }
                        }, 1000);
                    } else {
                        // Event 105 is posted before the command goes out.
                        EventBus.getDefault().post(new BaseEvent(105));
                        mqttPublish(VelritraMqttUtil.MqttCmd.search);
                    }
                } else {
                    EventBus.getDefault().post(new BaseEvent(105));
                    BleHandler.getInstance().getCmdInstance().executeCarSearch();// 蓝牙寻车
                }
                break;

            // Type 2 has no Bluetooth route and no ACC check, so it always needs network and MQTT.
            case 2:
                if (!NetworkUtils.isConnected()) {
                    showDialogNetCheck();
                    return;
                }
                if (!isLineTips()) {
                    return;
                }
                if (!MqttUtil.getInstance().isConnected()) {
                    refreshUI();
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent(101, "find"));
                        }
                    }, 1000);
                } else {
                    EventBus.getDefault().post(new BaseEvent(105));
                    mqttPublish(VelritraMqttUtil.MqttCmd.search);
                }
                break;

            case 8:
            case 283: {
                Integer gps = mHomeViewModel.carControlInfoBeanField.get().getIsGps();
                // With GPS and no logged-in Bluetooth connection the command goes over MQTT
                if (gps != null && gps.intValue() == 1
                        && (null == connectionViewModel || !connectionViewModel.getLoginConnectionState().isLogin())) {
                    if ("1".equals(ACC)) {
                        VelritraToast.show(getActivity(), getString(R.string.control8));
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        showDialogNetCheck();
                        return;
                    }
                    if (!isLineTips()) {
                        return;
                    }
                    if (!MqttUtil.getInstance().isConnected()) {
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "find"));
                            }
                        }, 1000);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(105));
                        mqttPublish(VelritraMqttUtil.MqttCmd.search);
                    }
                    // This uses return rather than break so the Bluetooth checks below never run
                    // once the MQTT route is taken.
                    return;
                }
                // 如果是蓝牙命令
                if ("1".equals(ACC)) {
                    VelritraToast.show(getActivity(), getString(R.string.control8));
                    return;
                }
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                // This check is still needed because the MQTT route is skipped whenever gps is
                // null or not 1. In that case Bluetooth is the only route and requires a logged-in
                // connection.
                if (null == connectionViewModel || !connectionViewModel.getLoginConnectionState().isLogin()) {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    return;
                }
                // Event 105 is posted only when the response arrives and is observed with this
                // fragment as lifecycle owner. Every other branch posts 105 before sending.
                connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceFindBike).observe(this, response -> {
                    EventBus.getDefault().post(new BaseEvent(105));
                });
                // 蓝牙寻车
                break;
            }

            case 3:
            case 7:
            case 601: {
                Integer gps = mHomeViewModel.carControlInfoBeanField.get().getIsGps();
                // With GPS and no active Bluetooth connection the command goes over MQTT
                if (gps != null && gps.intValue() == 1
                        && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)) {
                    if ("1".equals(ACC)) {
                        VelritraToast.show(getActivity(), getString(R.string.control8));
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        showDialogNetCheck();
                        return;
                    }
                    if (!isLineTips()) {
                        return;
                    }
                    if (!MqttUtil.getInstance().isConnected()) {
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "find"));
                            }
                        }, 1000);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(105));
                        mqttPublish(VelritraMqttUtil.MqttCmd.search);
                    }
                    return;
                }
                // The ACC block is repeated here because the MQTT branch above returns only when
                // its own conditions hold.
                if ("1".equals(ACC)) {
                    VelritraToast.show(getActivity(), getString(R.string.control8));
                    return;
                }
                // 如果是蓝牙命令
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                    EventBus.getDefault().post(new BaseEvent(105));
                    // The second argument is the current model code, so types 3, 7 and 601 each
                    // send their own value.
                    velritraBleManager.writeData("85034A2500123456789ABCDE", modelCode);
                    // 蓝牙寻车
                } else {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                }
                break;
            }

            case 10:
            case 14: {
                Integer gps = mHomeViewModel.carControlInfoBeanField.get().getIsGps();
                // With GPS and no active Bluetooth connection the command goes over MQTT
                if (gps != null && gps.intValue() == 1
                        && (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3)) {
                    if ("1".equals(ACC)) {
                        VelritraToast.show(getActivity(), getString(R.string.control8));
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        showDialogNetCheck();
                        return;
                    }
                    if (!isLineTips()) {
                        return;
                    }
                    if (!MqttUtil.getInstance().isConnected()) {
                        refreshUI();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new BaseEvent(101, "find"));
                            }
                        }, 1000);
                    } else {
                        EventBus.getDefault().post(new BaseEvent(105));
                        mqttPublish(VelritraMqttUtil.MqttCmd.search);
                    }
                    return;
                }
                if ("1".equals(ACC)) {
                    VelritraToast.show(getActivity(), getString(R.string.control8));
                    return;
                }
                // 如果是蓝牙命令
                if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                    VelritraToast.show(getActivity(), "蓝牙未开启");
                    return;
                }
                if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                    EventBus.getDefault().post(new BaseEvent(105));
                    // Both 10 and 14 pass 10, not modelCode, so the write is identical for either
                    // type.
                    velritraBleManager.writeData("85034A2500123456789ABCDE", 10);
                    // 蓝牙寻车
                } else {
                    VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                }
                break;
            }
        }

    }

    /**
     * Opens the seat lock, over Bluetooth only, with no MQTT route. It requires a bound car and a
     * non-null, non-zero cushion-lock flag; otherwise control_msg1 is shown.
     */
    private void chair() {
        if (null == mHomeViewModel) {
            return;
        }
        CarControlInfoBean model = mHomeViewModel.carControlInfoBeanField.get();
        if (model == null || !model.getBindingCar()) {
            EventBus.getDefault().post(new BaseEvent(82));
            return;
        }
        // The null test must come first. Comparing the Integer with 0 unboxes it, which throws on
        // null.
        if (null != model.getIsCushionLock() && model.getIsCushionLock() != 0) {
            int modelCode = ControlTypeUtil.getCurrModelType(); //当前车辆类型
            switch (modelCode) {
                // Type 1 checks only bleIsConnectedField, with no separate Bluetooth-on check.
                case 1:
                    if (mHomeViewModel.bleIsConnectedField.get()) {
                        // Each model group tags event 117 with its own string: "kks", "qgj", "bb",
                        // "c39" or "alt".
                        EventBus.getDefault().post(new BaseEvent(117, "kks"));
                        BleHandler.getInstance().getCmdInstance().executeOpenCushion();// 打开坐包
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_control_chair_must_be_connect_ble));
                    }
                    break;
                case 8:
                case 283:
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    if (null == connectionViewModel || !connectionViewModel.getLoginConnectionState().isLogin()) {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                        return;
                    }

                    // The seat command is sent only if the support query reports OK status and
                    // true data. Each failure shows its own toast.
                    connectionViewModel.checkSeatFuncSupport().observe(this, response -> {
                        if (!response.isStatusOK()) {
                            VelritraToast.show(getActivity(), "命令发送错误");
                        } else if (!response.getData()) {
                            VelritraToast.show(getActivity(), "不支持座筒锁");
                        } else {
                            // Event 117 is posted before the open command, and the command's own
                            // response is ignored.
                            EventBus.getDefault().post(new BaseEvent(117, "qgj"));
                            connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceOpenSeat).observe(this, response1 -> {
                            });
                        }

                    });
                    break;

                case 3:
                case 601:
                    // 如果是蓝牙命令
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                        EventBus.getDefault().post(new BaseEvent(117, "bb"));
                        // This uses the same writeData call as find with a different payload,
                        // passing modelCode for 3 and 601.
                        velritraBleManager.writeData("85034A2400123456789ABCDE", modelCode);
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                    break;

                case 10:
                case 14:
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    // 如果是蓝牙命令
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                        EventBus.getDefault().post(new BaseEvent(117, "c39"));
                        // As in find, 10 and 14 both pass 10.
                        velritraBleManager.writeData("85034A2400123456789ABCDE", 10);
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                    break;
                case 7:
                    if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
                        VelritraToast.show(getActivity(), "蓝牙未开启");
                        return;
                    }
                    // 如果是蓝牙命令
                    if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                        EventBus.getDefault().post(new BaseEvent(117, "alt"));
                        velritraBleManager.writeData("85034A2400123456789ABCDE", modelCode);
                    } else {
                        VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
                    }
                    break;
            }
        } else {
            VelritraToast.show(getActivity(), getString(R.string.control_msg1));
        }
    }

    /**
     * 车辆位置
     */
    private void doCarLocationEvent() {
        CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
        if (carControlInfoBean != null && carControlInfoBean.getBindingCar()
                && !StringUtils.isEmpty(carControlInfoBean.getLongitude())
                && !StringUtils.isEmpty(carControlInfoBean.getLatitude())) {
            // If the location service is not running it is started before the geocode search. The
            // result is tagged "ControlFragment".
            if (ServiceManager.init(VelritraApplication.getInstance()).isMyLocationServiceRunning()) {
                MyLocationService.getInstant().doGeoCodeSearch(carControlInfoBean.getGaodeLatLng(), "ControlFragment");
            } else {
                ServiceManager.init(VelritraApplication.getInstance()).startMyLocationService();
                MyLocationService.getInstant().doGeoCodeSearch(carControlInfoBean.getGaodeLatLng(), "ControlFragment");
            }
        } else {
            carControlInfoBean.setCarLocationAddress(getString(R.string.tv_not_yet_address));
            PrefsUtil.saveCarControlInfo(carControlInfoBean);
            mHomeViewModel.carControlInfoBeanField.set(PrefsUtil.getCarControlInfo());
        }
    }

    //ble连接状态改变
    private void doBleConnectChange(int newState) {
        switch (newState) {
            // 2 means connected and 0 means disconnected. Any other state is ignored. The bound
            // fields are always set on the UI thread.
            case 2: {
                ThreadUtils.runOnUiThread(() -> {
                    mHomeViewModel.bleIsConnectedField.set(true);
                    mHomeViewModel.carBtConnectStateField.set("1");
                });
                break;
            }
            case 0: {
                ThreadUtils.runOnUiThread(() -> {
                    mHomeViewModel.bleIsConnectedField.set(false);
                    mHomeViewModel.carBtConnectStateField.set("0");
                });
                break;
            }
            default:
                break;
        }
    }

    //蓝牙返回数据
    private void doBleReplyData(String data) {
        // The reply is a hex string with two characters per byte, so characters 6 to 9 are bytes 3
        // and 4 and the first two are the command type. A string shorter than 10 characters throws
        // here.
        String controlCode = data.substring(6, 10);
        LogUtils.e("ble", "蓝牙返回数据---》控制码：" + controlCode);
        String controlType = controlCode.substring(0, 2);
        switch (controlType) {
            case "01": {//设防
                Log.e("ble", "设防成功");
                // Each confirmed command updates the bean, saves it, posts event 32 with the
                // matching MQTT command, and mirrors ACC and defenceStatus for the heartbeat.
                // Disarm leaves ACC as it was, and stop leaves the defence state as it was.
                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                PrefsUtil.saveCarControlInfo(mHomeViewModel.carControlInfoBeanField.get());
                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));
                defenceStatus = "1";
                ACC = "0";
                break;
            }
            case "02": {//解防
                Log.e("ble", "解防成功");
                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                PrefsUtil.saveCarControlInfo(mHomeViewModel.carControlInfoBeanField.get());
                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));
                defenceStatus = "0";
                break;
            }
            case "06": {//启动
                Log.e("ble", "启动成功");
                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                PrefsUtil.saveCarControlInfo(mHomeViewModel.carControlInfoBeanField.get());
                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));
                defenceStatus = "0";
                ACC = "1";
                break;
            }
            case "07": {//熄火
                Log.e("ble", "熄火成功");
                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                PrefsUtil.saveCarControlInfo(mHomeViewModel.carControlInfoBeanField.get());
                EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));
                ACC = "0";
                break;
            }
        }
        // The "0C" whole-vehicle status report is handled apart from the command replies. The
        // voltage parse below runs for every reply whatever its type.
        switch (controlType) {
            case "0C":
                parsePackage(data);
                break;
        }
        //电压解析
        parsePackageVoltageVal(data);
    }

    private void parsePackage(String data) {
        if (data == null) {
            return;
        }
        // Integer.toHexString sign-extends the byte, so 0x01 gives "1" but any byte of 0x80 or
        // more gives "ffffff..", which matches no branch and leaves the state unchanged.
        String byte5 = Integer.toHexString(HexUtil.parseHexStr2Byte(data)[5]);
        LogUtils.d("整车状态指令 byte5:" + byte5);
        // 1 is armed with ACC off, 2 is disarmed with ACC off, and 3 and 4 both mean disarmed with
        // ACC on.
        if ("1".equals(byte5)) {
            mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
            mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
            defenceStatus = "1";
            ACC = "0";
        } else if ("2".equals(byte5)) {
            mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
            mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
            defenceStatus = "0";
            ACC = "0";
        } else if ("3".equals(byte5)) {
            mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
            mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
            defenceStatus = "0";
            ACC = "1";
        } else if ("4".equals(byte5)) {
            mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
            mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
            defenceStatus = "0";
            ACC = "1";
        }
    }

    private String parsePackageVoltageVal(String data) {
        if (!data.startsWith("780EB310")) {
            return null;
        }
        if (data == null) {
            return null;
        }
        byte[] byte1 = HexUtil.parseHexStr2Byte(data);
        // Only a 16-byte frame, which is 32 hex characters, carries the voltage.
        if (byte1.length != 16) {
            return null;
        }
        String res = "";
        try {
            // Bytes 4 and 5 form a big-endian 16-bit value in hundredths of a volt. The low byte
            // is masked so its sign bit does not spread into the high byte. For example, 0x13 0x88
            // gives 5000, which becomes "50.00".
            short s1 = (short) (byte1[4] << 8);
            short s2 = (short) byte1[5];
            s2 = (short) (s2 & 0xff);
            short s3 = (short) (s1 | s2);
            DecimalFormat f = new DecimalFormat("0.00");
            String str = f.format((float) s3 / 100);
            res = "电压：" + str + "V";
            res = res + "\n\r";
            // voltageVal changes only when a frame parses here. Until then the heartbeat sends the
            // default "49".
            voltageVal = str;
            LogUtils.d("电压：" + res);
        } catch (Exception e) {
        }
        // Returns null when the prefix or the length does not match, and "" if the parsing throws.
        return res;
    }

    /**
     * 上报gps位置
     */
    private void reportGps() {
        // Nothing is reported until a location has been stored in lastLatLng.
        if (lastLatLng == null) {
            return;
        }
        // The stored location is GCJ-02 and is converted to WGS-84 before reporting. The
        // hemisphere flags below are taken from the unconverted values.
        CoordinateUtils.LocateInfo loc = CoordinateUtils.gcj02_To_Wgs84(lastLatLng.latitude, lastLatLng.longitude);
        Map<String, String> data = new HashMap<>();
        data.put("imei", imei);
        data.put("ACC", ACC);
        data.put("speed", Speed + "");
        data.put("lat", loc.getLatitude() + "");
        data.put("lng", loc.getLongitude() + "");
        // East gives "0" and north gives "1". A longitude of exactly 0 is reported as "1" and a
        // latitude of exactly 0 as "0".
        data.put("westOrEast", lastLatLng.longitude > 0 ? "0" : "1");
        data.put("northOrSouth", lastLatLng.latitude > 0 ? "1" : "0");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(UTCTimeUtil.getUTCTime());
        String year = calendar.get(Calendar.YEAR) + "";
        // A four-digit year is cut to two digits, so 2024 becomes "24". The month is shifted by
        // one because Calendar months start at 0. No field is zero-padded, so May is "5".
        data.put("year", year.length() == 4 ? year.substring(2) : year);
        data.put("month", (calendar.get(Calendar.MONTH) + 1) + "");
        data.put("day", calendar.get(Calendar.DAY_OF_MONTH) + "");
        data.put("hour", calendar.get(Calendar.HOUR) + "");
        data.put("min", calendar.get(Calendar.MINUTE) + "");
        data.put("sec", calendar.get(Calendar.SECOND) + "");
        mViewModel.reportGps(data);
    }

    /**
     * 上报心跳包
     */
    private void reportBeat() {
        // The heartbeat is skipped if either state string is empty.
        if (StringUtils.isEmpty(ACC) || StringUtils.isEmpty(defenceStatus)) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("imei", imei);
        data.put("ACC", ACC);
        data.put("defenceStatus", defenceStatus);
        data.put("voltageVal", voltageVal);
        data.put("reportTime", Util.getDateStamp() + "");
        mViewModel.reportBeat(data);
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.mapLocation.onPause();
        mViewModel.pauseTime.set(System.currentTimeMillis());
        mViewModel.insert("中控");
        // All scans are stopped while the fragment is not visible.
        if (scannerViewModel != null && scannerViewModel.getScannerState().isScanning()) {
            scannerViewModel.stopScan();
        }
        if (velritraBleManager != null) {
            velritraBleManager.stopScan();
        }
        BleHandler.getInstance().cancelDiscovery();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance == this) {
            mInstance = null;
        }
        // If any step throws, the steps after it are skipped and the exception is only printed.
        try {
            mBinding.mapLocation.onDestroy();
            // Model types are grouped by the BLE stack they use: VelritraBleManager for the first
            // group and SingleConnectionViewModel for the second.
            switch (ControlTypeUtil.getCurrModelType()) {
                case 3:
                case 10:
                case 14:
                case 601:
                case 7:
                    if (velritraBleManager != null) {
                        velritraBleManager.disconnectDevice();
                        velritraBleManager.toCancelQueue();
                    }
                    break;

                case 283:
                case 8:
                    // Disconnects only a connected, logged-in session, and only a device found by
                    // the car's stored MAC.
                    if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                        ScannedDevice scannedDevice = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mHomeViewModel.carControlInfoBeanField.get().getMac());
                        if (scannedDevice != null) {
                            connectionViewModel.disconnect(scannedDevice);
                        }
                    }
                    break;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            MyLocationService.getInstant().stopLocation();
            // The ThinkRide SDK is released only when the activity itself is finishing, not when
            // the fragment is destroyed for recreation. System.exit(0) then ends the whole
            // process.
            if (mHomeViewModel.carControlInfoBeanField.get() != null && mHomeViewModel.carControlInfoBeanField.get().getIsThinkRide() == 1) {
                if (mActivity.isFinishing()) {
                    SQSdk.getSQInterfaceOperator().removeSQDeviceInfoListener(mothodSqDeviceInfoListener());
                    SQSdk.release();
                    System.exit(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapLocation.onSaveInstanceState(outState);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mHomeViewModel.getFunctionSettingData();
        isQgjBindCar = true;
        refreshUI();
    }

    private void dialogCommUtil(String s) {
        // Once the activity has been collected, no dialog is shown.
        if (activityWeakReference.get() == null) return;
        new DialogComm(getContext(), s).show(activityWeakReference.get().getSupportFragmentManager());
    }

    private void showDialogNetCheck() {
        new DialogCommNetConnect(mActivity, "当前环境网络不佳，您可手动开启\n系统蓝牙，使用蓝牙连接控车", new DialogCommTwoBtn.IView() {
            @Override
            public void todo(View viewRoot, Dialog dialog) {
                TextView tv_ok = viewRoot.findViewById(R.id.tv_ok);
                tv_ok.setText("确定");
                tv_ok.setOnClickListener(view -> {
                    dialog.dismiss();
                    bleIconClickEvent();
                });
            }
        }).show(mActivity.getSupportFragmentManager());
    }

    private void mqttMsgDialog(MqttPayloadBean data) {
        if (activityWeakReference.get() == null) return;
        // These checks are independent, so one payload can open more than one dialog.
        if (data.getAccErrorStatus() == 4) {
            if (ControlTypeUtil.isYJ()) {
                EventBus.getDefault().post(new BaseEvent(102));
            }
            dialogCommUtil(getString(R.string.accErrorStatus4));
        }
        if (data.getAccErrorStatus() == 5 || data.getAccErrorStatus() == 6 || data.getAccErrorStatus() == 7 || data.getAccErrorStatus() == 20) {
            // Which message is shown depends on the last command in mqttCurrHandler. No dialog
            // opens if that was neither start nor stop.
            if (VelritraMqttUtil.MqttCmd.start.equals(mqttCurrHandler)) {
                dialogCommUtil(getString(R.string.accErrorStatus5_1));
            }
            if (VelritraMqttUtil.MqttCmd.stop.equals(mqttCurrHandler)) {
                dialogCommUtil(getString(R.string.accErrorStatus5_2));
            }
        }
        if (data.getAccErrorStatus() == 8) {
            dialogCommUtil(getString(R.string.accErrorStatus8));
        }
        if (data.getDefenceErrorStatus() == 2) {
            if (ControlTypeUtil.isYJ()) {
                EventBus.getDefault().post(new BaseEvent(102));
            }
            dialogCommUtil(getString(R.string.accErrorStatus4));
        }
        boolean oneClick = data.getBikeSetSourceValue() == 2 || data.getBikeSetSourceValue() == 0 || data.getBikeSetSourceValue() == 5 || data.getBikeSetSourceValue() == 6;
        // Defence error 3 shows no dialog when the set source is 0, 2, 5 or 6.
        if (data.getDefenceErrorStatus() == 3 && oneClick) {
        } else if (data.getDefenceErrorStatus() == 3) {
            dialogCommUtil(getString(R.string.accErrorStatus3));
        }
    }

    /**
     * 初始化MQTT服务
     */
    private void initMqtt() {
        // If the activity is gone or finishing, the method returns before the MQTT client is
        // touched.
        if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
            return;
        }
        //初始化
        MqttUtil.getInstance().init(VelritraApplication.getInstance());
        // 断开连接
        MqttUtil.getInstance().disconnect();
        // 重新连接
        MqttUtil.getInstance().connect(new MqttUtil.IMqttHandler() {
            // Routes each message by current model type. Unknown types fall to default and are
            // ignored.
            @Override
            public void messageArrived(String topicName, MqttMessage message) {
                LogUtil.i("app_MQTT", "--------------------------------- mqtt收到 topicName:" + topicName);
                LogUtil.i("app_MQTT", "--------------------------------- mqtt收到 message:" + message);
                // The model type is read again on every message, not taken from the value passed
                // to connect. The branch therefore follows the current model, even if it changed
                // after the connection was made.
                int modelType = ControlTypeUtil.getCurrModelType();
                switch (modelType) {
                    case 1:
                        // Model 1 handles MQTT only when car info is present and BLE is not
                        // connected. Otherwise the whole message is dropped, including the widget
                        // sync.
                        if (mHomeViewModel.carControlInfoBeanField.get() != null && !mHomeViewModel.bleIsConnectedField.get()) {
                            try {
                                String msgAll = new String(message.getPayload(), "UTF-8");
                                MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                                // Gson returns null for an empty payload, so an empty message is
                                // ignored.
                                if (mqttPayloadBean == null) {
                                    return;
                                }
                                // For model 1 the widget is synced only after the payload has
                                // parsed into a bean. Models 3, 8, 10 and 14 sync before parsing.
                                VelritraWidgetUtil.syncCar(message, getContext());//灯光/小部件根据MQTT刷新
                                // mqttCurrHandler is compared with each MqttCmd value to pick the
                                // confirmation to wait for. Event 32 is posted only when the
                                // payload shows the expected state, for example ACC "1" after
                                // start. A null or unmatched handler skips this block, but the
                                // general sync below still runs.
                                if (MqttCmd.start.equals(mqttCurrHandler)) {
                                    if ("1".equals(mqttPayloadBean.getACC())) {
                                        mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                        // A confirmed start also clears defence, and a confirmed
                                        // lock also clears ACC. The field copies are kept in step
                                        // with the view model bean.
                                        mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                        EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                        ACC = "1";
                                        defenceStatus = "0";
                                    }
                                } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                    if ("0".equals(mqttPayloadBean.getACC())) {
                                        mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                        EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                        ACC = "0";
                                    }
                                } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                    if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                        mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                        mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                        EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                        defenceStatus = "1";
                                        ACC = "0";
                                    }
                                } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                    if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                        mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                        EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                        defenceStatus = "0";
                                    }
                                }

                                // This sync runs whatever command is pending, so pushed status
                                // also updates the car. ACC is applied before defence, so defence
                                // wins. For example, ACC "1" with DefenceStatus "1" ends with ACC
                                // "1" and defenceStatus "1", even though the ACC branch first set
                                // defence to "0". Values other than "0" or "1", or null, leave
                                // both fields unchanged.
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                    ACC = "0";
                                }
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    defenceStatus = "1";
                                }
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                    defenceStatus = "0";
                                }
                                // Event 1004 is posted for every parsed status payload that
                                // reaches this point, whether or not it matched the pending
                                // command.
                                EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                            } catch (Exception e) {
                                VelritraToast.show(getActivity(), "操作失败");
                            }
                        }
                        break;
                    case 2:
                        // Return ends the callback. Nothing follows the switch, so it acts the
                        // same as break.
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.sendPinCode.equals(mqttCurrHandler)) {
                                // 蓝牙配对码设置结果
                                if (mqttPayloadBean.getBlePairingCodeSetResult() == 1) {
                                    dialogCommUtil(getString(R.string.control_msg3));
                                } else if (mqttPayloadBean.getBlePairingCodeSetResult() == 2) {
                                    dialogCommUtil(getString(R.string.control_msg4));
                                } else {
                                    // Results other than 1 and 2 show no dialog here.
                                    mqttPayloadBean.getBlePairingCodeSetResult();
                                }
                            }
                            // Any pairing result other than -1 sends the payload to event 148 and
                            // returns early. That skips the ACC and defence sync and event 1004,
                            // so only payloads whose pairing result reads -1 update car state.
                            if (mqttPayloadBean.getBlePairingCodeSetResult() != -1) {
                                EventBus.getDefault().post(new BaseEvent(148, mqttPayloadBean));
                                return;
                            }

                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    case 3:
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        // OTA messages are forwarded raw as event 338 and return before any status
                        // parsing, so they never change ACC, defence or the widget. The topic is
                        // compared first by reference and then by equals, so an equal string also
                        // matches.
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getC18OTASubName(imei) || VelritraMqttUtil.getC18OTASubName(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(338, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is a charset every Java platform must support, so this
                                // wrap is not expected to run. If it did, the exception would
                                // leave messageArrived.
                                throw new RuntimeException(e);
                            }
                            return;
                        }

                        // Runs for every non-OTA message, including ones later skipped because BLE
                        // is connected.
                        VelritraWidgetUtil.syncCar(message, getContext());//灯光/小部件根据MQTT刷新
                        // While a BLE connection of type 3 is up, MQTT status is not applied to
                        // car state. The widget sync above has already run for this message.
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            }
                            // Event 516 is posted after the command match but before the general
                            // sync. Its receivers get the bean itself, not the updated fields.
                            // Models 10 and 14 never post it.
                            EventBus.getDefault().post(new BaseEvent(516, mqttPayloadBean));

                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    // Model 7 never syncs the widget from MQTT. Apart from that it follows model
                    // 3.
                    case 7:
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getC18OTASubName(imei) || VelritraMqttUtil.getC18OTASubName(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(338, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            }
                            EventBus.getDefault().post(new BaseEvent(516, mqttPayloadBean));

                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    case 8:
                    case 283:
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getC18OTASubName(imei) || VelritraMqttUtil.getC18OTASubName(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(338, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }

                        VelritraWidgetUtil.syncCar(message, getContext());//灯光/小部件根据MQTT刷新
                        // Models 8 and 283 check the login state of connectionViewModel instead of
                        // velritraBleManager. While logged in, MQTT status is ignored after the
                        // widget sync.
                        if (connectionViewModel != null && connectionViewModel.getLoginConnectionState().isLogin()) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            }
                            EventBus.getDefault().post(new BaseEvent(516, mqttPayloadBean));

                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    case 10:
                    case 14:
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getC18OTASubName(imei) || VelritraMqttUtil.getC18OTASubName(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(338, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }
                        // Charger messages are forwarded raw as event 593. Only models 10 and 14
                        // subscribe to this topic and check it.
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getCharger(imei) || VelritraMqttUtil.getCharger(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(593, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }
                        // Check-topic messages are forwarded raw as event 594. Like the charger
                        // topic, only models 10 and 14 subscribe to it and check it.
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getCheck(imei) || VelritraMqttUtil.getCheck(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(594, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }

                        VelritraWidgetUtil.syncCar(message, getContext());//灯光/小部件根据MQTT刷新
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            }
                            // Models 10 and 14 go straight from the command match to the general
                            // sync, without event 516.
                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    case 601:
                        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
                            return;
                        }
                        if (!StringUtils.isEmpty(topicName) && (topicName == VelritraMqttUtil.getC18OTASubName(imei) || VelritraMqttUtil.getC18OTASubName(imei).equals(topicName))) {
                            try {
                                EventBus.getDefault().post(new BaseEvent(338, new String(message.getPayload(), "UTF-8")));
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            return;
                        }
                        // Model 601 has no widget sync. It skips MQTT status while a type 3 BLE
                        // connection is up.
                        if (velritraBleManager != null && velritraBleManager.isConnected() && velritraBleManager.getBleConenctType() == 3) {
                            return;
                        }
                        try {
                            String msgAll = new String(message.getPayload(), "UTF-8");
                            MqttPayloadBean mqttPayloadBean = new Gson().fromJson(msgAll, MqttPayloadBean.class);
                            if (mqttPayloadBean == null) {
                                return;
                            }
                            if (MqttCmd.start.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.start));

                                    ACC = "1";
                                    defenceStatus = "0";
                                }
                            } else if (MqttCmd.stop.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getACC())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.stop));

                                    ACC = "0";
                                }
                            } else if (MqttCmd.lock.equals(mqttCurrHandler)) {
                                if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                    mHomeViewModel.carControlInfoBeanField.get().setAcc("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.lock));

                                    defenceStatus = "1";
                                    ACC = "0";
                                }
                            } else if (MqttCmd.unlock.equals(mqttCurrHandler)) {
                                if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                    mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");

                                    EventBus.getDefault().post(new BaseEvent(32, VelritraMqttUtil.MqttCmd.unlock));

                                    defenceStatus = "0";
                                }
                            }
                            EventBus.getDefault().post(new BaseEvent(516, mqttPayloadBean));

                            if ("1".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("1");
                                ACC = "1";
                                defenceStatus = "0";
                            }
                            if ("0".equals(mqttPayloadBean.getACC())) {
                                mHomeViewModel.carControlInfoBeanField.get().setAcc("0");
                                ACC = "0";
                            }
                            if ("1".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("1");
                                defenceStatus = "1";
                            }
                            if ("0".equals(mqttPayloadBean.getDefenceStatus())) {
                                mHomeViewModel.carControlInfoBeanField.get().setDefenceStatus("0");
                                defenceStatus = "0";
                            }
                            EventBus.getDefault().post(new ControlViewModel.Event(1004, mqttPayloadBean));
                        } catch (Exception e) {
                            VelritraToast.show(getActivity(), "操作失败");
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void reConn() {
                // The topics subscribed here must match the topics that messageArrived tests for
                // each model. Keep this switch the same as the one in conSuccess.
                int modelType = ControlTypeUtil.getCurrModelType();
                switch (modelType) {
                    case 1:
                    case 2:
                        // Models 1 and 2 subscribe only to the status topic, so their branches
                        // never see OTA, charger or check messages.
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getMqttSubName(imei), qos);
                        break;

                    case 3:
                    case 7:
                    case 8:
                    case 283:
                    case 601:
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getQgjMqttSubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getC18OTASubName(imei), qos);
                        break;

                    case 10:
                    case 14:
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getQgjMqttSubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getC18OTASubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getCharger(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getCheck(imei), qos);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void conSuccess() {
                int modelType = ControlTypeUtil.getCurrModelType();
                switch (modelType) {
                    case 1:
                    case 2:
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getMqttSubName(imei), qos);
                        break;

                    case 3:
                    case 7:
                    case 8:
                    case 283:
                    case 601:
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getQgjMqttSubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getC18OTASubName(imei), qos);
                        break;

                    case 10:
                    case 14:
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getQgjMqttSubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getC18OTASubName(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getCharger(imei), qos);
                        MqttUtil.getInstance().subscribe(VelritraMqttUtil.getCheck(imei), qos);
                        break;

                    default:
                        break;
                }
                // Device info is requested only after a first successful connection, not after
                // reConn.
                mqttPublish(MqttCmd.searchDeviceInfo);
            }

            @Override
            public void conFail() {
                LogUtil.i("appMQTT", "--------------------------------- conFail :");
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                LogUtil.i("appMQTT", "--------------------------------- deliveryComplete token :" + token.toString());
            }
        }, ControlTypeUtil.getCurrModelType());
    }

    /**
     * 设置下行指令
     */
    private void setCurrHandler(String currHandler) {
        mqttCurrHandler = VelritraMqttUtil.setCurrHandler(currHandler);
    }

    /**
     * 发送mqtt消息
     */
    private void mqttPublish(String msgId) {
        // The current handler is stored from msgId first, so it is already in place when the
        // message goes out.
        setCurrHandler(msgId);
        String controlDto = new Gson().toJson(new MqttCmdBean(imei, msgId));
        int currModelType = ControlTypeUtil.getCurrModelType();
        // Types 1 and 2 publish to getMqttPubName. Types 3, 7, 8, 10, 14, 283 and 601 publish to
        // getQgjMqttPubName. Any other type publishes nothing, with no log or error.
        switch (currModelType) {
            case 1:
            case 2:
                MqttUtil.getInstance().publish(VelritraMqttUtil.getMqttPubName(imei), controlDto, qos);
                break;
            case 3:
                MqttUtil.getInstance().publish(VelritraMqttUtil.getQgjMqttPubName(imei), controlDto, qos);
                break;
            case 7:
            case 8:
            case 283:
                MqttUtil.getInstance().publish(VelritraMqttUtil.getQgjMqttPubName(imei), controlDto, qos);
                break;
            case 10:
            case 14:
                MqttUtil.getInstance().publish(VelritraMqttUtil.getQgjMqttPubName(imei), controlDto, qos);
                break;
            case 601:
                MqttUtil.getInstance().publish(VelritraMqttUtil.getQgjMqttPubName(imei), controlDto, qos);
                break;
        }
    }

    /**
     * 初始车辆状态
     */
    public void initQgj() {

        LogUtil.i("zxuqgj", "--------------------------------- initQgj : ");

        // From API 31 (Android 12), Bluetooth scanning and connecting need BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT at runtime as well as fine location. Below that, only fine location is
        // asked for.
        if (Build.VERSION.SDK_INT >= 31) {
            if (EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                //有权限，因为Android12 蓝牙的使用需要定位权限和蓝牙权限
            } else {
                // isHasLocationQgj is cleared before the dialog opens, so the prompt shows at most
                // once while the flag stays false. Later calls without permission return silently.
                // The dialog closes by itself after 10 seconds.
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat
                            .get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> pi.dismiss())
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                requestPermissions(mLocationPerms, 324);
                                pi.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create()
                            .show();
                }
                // Without the permissions, nothing below runs: no observers are registered and no
                // scan or connect starts.
                return;
            }
        } else {
            if (EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                //有权限
            } else {
                // Same one-time prompt as above, for fine location only.
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat
                            .get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> pi.dismiss())
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                requestPermissions(mLocationPerm, 324);
                                pi.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_content, "连接车辆需要打开定位权限");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create()
                            .show();
                }
                return;
            }
        }


        // isInitQgj makes the observer setup below run once per time the flag is set, so repeated
        // calls do not stack observers on this lifecycle owner.
        if (mHomeViewModel.isInitQgj.get()) {
            mHomeViewModel.isInitQgj.set(false);

            // This still uses the previous connectionViewModel and mySharedPreferences. It must
            // run before they are replaced below, or the old logged-in device would not be
            // disconnected.
            if (connectionViewModel != null && connectionViewModel.isConnected() && connectionViewModel.getLoginConnectionState().isLogin()) {
                if (mySharedPreferences != null) {
                    ScannedDevice device = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mHomeViewModel.carControlInfoBeanField.get().getMac());
                    if (device != null) {
                        connectionViewModel.disconnect(device);
                    }
                }
            }

            mySharedPreferences = MySharedPreferences.getInstance(getContext());
            distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
            connectionViewModel = distributionServices.getGlobalConnectionViewModel();
            scannerViewModel = new BleScannerViewModel(VelritraApplication.getInstance());

            scannerViewModel.getDevices().observe(this, scannedDevices -> {
                if (scannedDevices == null || scannedDevices.isEmpty() || scannedDevices == null)
                    return;
                if (scannedDevices.size() > 0) {
                    for (ScannedDevice scannedDevice : scannedDevices) {
                        // Harmony devices are matched by the connection's system id, not by the
                        // identity MAC they advertise.
                        String identityMac = scannedDevice.isHarmony() ? connectionViewModel.getSystemId() : scannedDevice.getIdentityMac();
                        if (identityMac == null || mHomeViewModel.carControlInfoBeanField.get().getMac() == null) continue;
                        if (identityMac == mHomeViewModel.carControlInfoBeanField.get().getMac() || mHomeViewModel.carControlInfoBeanField.get().getMac().equals(identityMac)) {
                            LogUtil.i("zxu_qgj", "--------------------------------- startScan: ");

                            // Scanning stops before connecting, so later scan batches cannot start
                            // a second connect. The break also keeps it to the first match.
                            scannerViewModel.stopScan();

                            // The device is cached under the car's MAC, so the next initQgj
                            // connects directly without scanning.
                            mySharedPreferences.saveScannedBluetoothDeviceByMac(mHomeViewModel.carControlInfoBeanField.get().getMac(), scannedDevice);
                            connectDevice(scannedDevice);
                            break;
                        }
                    }
                }
            });


            connectionViewModel.getLoginConnectionState().observe(this, connection -> {

                connection.getState();
                switch (connection.getState()) {
                    case LOGIN:
                        // qgjBleConnectState codes used here: 0 connecting, 3 logged in, 4
                        // disconnecting, 5 disconnected.
                        mViewModel.qgjBleConnectState.set(3);

                        // Phone location starts only when isGps is exactly 0. A null isGps skips
                        // it.
                        if (mHomeViewModel.carControlInfoBeanField.get().getIsGps() != null && mHomeViewModel.carControlInfoBeanField.get().getIsGps() == 0) {
                            mViewModel.startLocation.set(true);
                            MyLocationService.getInstant().startLocation();

                            if (PrefsUtil.getIsGpsRemind(mHomeViewModel.carControlInfoBeanField.get().getFrame(), true)) {
                                mViewModel.checkGpsByFrame(mHomeViewModel.carControlInfoBeanField.get().getFrame());
                            }
                        }

                        initQgjService(2);
                        EventBus.getDefault().post(new BaseEvent(130));

                        break;
                    case CONNECTING:
                        mViewModel.qgjBleConnectState.set(0);
                        break;
                    case DISCONNECTED:
                        mViewModel.qgjBleConnectState.set(5);
                        break;
                    case DISCONNECTING:
                        mViewModel.qgjBleConnectState.set(4);
                        break;
                    // READY means the link is up but not authenticated. A shared car sends its
                    // first child password and the owner sends the main password. If the needed
                    // password is missing, the connection is removed instead.
                    case READY:
                        // Boolean.valueOf counts only "true", ignoring case, as shared. Null or
                        // any other text takes the owner path.
                        if (Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() == null || mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren() == null || mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().size() <= 0) {
                                connectionViewModel.remove();
                            } else {
                                sendDevicePwd(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getChildren().get(0));
                            }
                        } else {
                            if (mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo() == null || mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain() == null) {
                                connectionViewModel.remove();
                            } else {
                                sendDevicePwd(mHomeViewModel.carControlInfoBeanField.get().getPasswordInfo().getMain());
                            }
                        }

                        break;

                }

            });
            connectionViewModel.getEcuStatus().observe(this, model -> {
                if (connectionViewModel != null && connectionViewModel.getLoginConnectionState().isLogin()) {

                    LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus : " + model.isLock + ":" + model.isGranted + ":" + model.isElectricDoorOpen);

                    // The first two reports after login only bump qgjLockCount and return. Lock
                    // state and battery are taken from the third report onward.
                    if (mViewModel.qgjLockCount.get() < 2) {
                        mViewModel.qgjLockCount.set(mViewModel.qgjLockCount.get() + 1);
                        return;
                    }

                    LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus isQgjRepair: " + String.valueOf(mViewModel.isQgjRepair.get()));

                    // In the isQgjRepair branch, isLock always shows "lock" with defence "1" and
                    // ignores isGranted. In the other branch, isLock with isGranted shows "unlock"
                    // with defence "0".
                    if (mViewModel.isQgjRepair.get()) {
                        if (model.isLock) {
                            ACC = "0";
                            CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                            tempCarInfoBean.setAcc(ACC);
                            defenceStatus = "1";
                            tempCarInfoBean.setDefenceStatus(defenceStatus);
                            mViewModel.lockTypeStr.set("lock");
                            mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                        } else {
                            // When not locked, ACC follows the electric door ("1" when open) and
                            // defence is always "0".
                            if (model.isElectricDoorOpen) {
                                ACC = "1";
                                defenceStatus = "0";
                                CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                                tempCarInfoBean.setAcc(ACC);
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                mViewModel.lockTypeStr.set("unlock");
                                mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                            } else {
                                ACC = "0";
                                defenceStatus = "0";
                                CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                tempCarInfoBean.setAcc(ACC);
                                mViewModel.lockTypeStr.set("unlock");
                                mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                            }

                        }
                    } else {
                        if (model.isLock) {
                            ACC = "0";
                            CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                            tempCarInfoBean.setAcc(ACC);
                            if (model.isGranted) {
                                defenceStatus = "0";
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                mViewModel.lockTypeStr.set("unlock");
                            } else {
                                defenceStatus = "1";
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                mViewModel.lockTypeStr.set("lock");
                            }
                            mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                        } else {
                            if (model.isElectricDoorOpen) {
                                ACC = "1";
                                defenceStatus = "0";
                                CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                                tempCarInfoBean.setAcc(ACC);
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                mViewModel.lockTypeStr.set("unlock");
                                mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                            } else {
                                ACC = "0";
                                defenceStatus = "0";
                                CarControlInfoBean tempCarInfoBean = mHomeViewModel.carControlInfoBeanField.get();
                                tempCarInfoBean.setDefenceStatus(defenceStatus);
                                tempCarInfoBean.setAcc(ACC);
                                mViewModel.lockTypeStr.set("unlock");
                                mHomeViewModel.carControlInfoBeanField.set(tempCarInfoBean);
                            }
                        }
                    }


                    LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus voltageValue: " + model.voltageValue);

                    LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus voltagePercentage: " + model.voltagePercentage);

                    // Percentage is preferred over raw voltage. Voltage is used only when the
                    // percentage is 0 or less. Values above 100 are clamped, so 130 becomes 100.
                    if (model.voltagePercentage > 0) {
                        if (model.voltagePercentage > 100) {
                            model.voltagePercentage = 100;
                        }
                        // One-shot flag: only the first qualifying report after it is set builds
                        // the battery info and posts event 1005. Later reports skip this block.
                        if (isQgjVoltageVal) {
                            isQgjVoltageVal = false;
                            QgjBatteryInfoBean tempQgjBatteryInfoBean = new QgjBatteryInfoBean();
                            tempQgjBatteryInfoBean.setAllowance(String.valueOf(model.voltagePercentage));
                            // Estimated mileage is maximum mileage times the percentage. For
                            // example, maxMileage 60 at 80% gives 48.0 before formatting.
                            tempQgjBatteryInfoBean.setMileage(com.velritra.run.intelligence.model.util.Utils.formatDecimalIfNeeded(String.valueOf(mHomeViewModel.carControlInfoBeanField.get().getMaxMileage() * model.voltagePercentage / 100.0)));

                            mViewModel.qgjBatteryInfoBean.set(tempQgjBatteryInfoBean);

                            EventBus.getDefault().post(new ControlViewModel.Event(1005, null));
                        }

                        // The locally read percentage is used only while the car reports itself
                        // offline. An "online" value that is anything other than "true" counts as
                        // offline.
                        if (mHomeViewModel.carControlInfoBeanField != null && mHomeViewModel.carControlInfoBeanField.get().getBatteryTypeId() != null && mHomeViewModel.carControlInfoBeanField.get().getOnline() != null && !Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                            // Battery types "176"/"208", or type ids "2"/"3", take the Bluetooth
                            // percentage and mileage. Other types set isServiceQuantity so the
                            // server value is kept.
                            if (mViewModel.batteryType.get().equals("176") || mViewModel.batteryType.get().equals("208") || mHomeViewModel.carControlInfoBeanField.get().getBatteryTypeId().equals("2") || mHomeViewModel.carControlInfoBeanField.get().getBatteryTypeId().equals("3")) {
                                mViewModel.isServiceQuantity.set(false);

                                mHomeViewModel.carControlInfoBeanField.get().setElectricQuantity(String.valueOf(model.voltagePercentage));
                                mHomeViewModel.carControlInfoBeanField.get().setMileage(com.velritra.run.intelligence.model.util.Utils.formatDecimalIfNeeded(String.valueOf(mHomeViewModel.carControlInfoBeanField.get().getMaxMileage() * model.voltagePercentage / 100.0)));
                            } else {
                                mViewModel.isServiceQuantity.set(true);
                            }
                        }
                    } else if (model.voltageValue > 0f) {
                        if (isQgjVoltageVal) {
                            isQgjVoltageVal = false;

                            // The raw voltage is passed as text for the view model to convert.
                            mViewModel.getBatteryInfo(model.voltageValue + "");
                        }
                    }

                    LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus batteryChargerState: " + model.batteryChargerState);
//                    充电状态 1为充电 4为故障 其余为空闲
                    if (!Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getOnline())) {
                        if (mViewModel.batteryType.get().equals("176") || mViewModel.batteryType.get().equals("208")) {
                            // 4 maps to "4", 1 maps to "1", and every other value, including 0 and
                            // negatives, maps to "0". Only battery types "176" and "208" update
                            // this.
                            if (model.batteryChargerState > 0) {
                                if (model.batteryChargerState == 4) {
                                    mViewModel.batteryStaute.set("4");
                                } else if (model.batteryChargerState == 1) {
                                    mViewModel.batteryStaute.set("1");
                                } else {
                                    mViewModel.batteryStaute.set("0");
                                }
                            } else {
                                mViewModel.batteryStaute.set("0");
                            }
                        }
                    }

                }
            });
        }

        // These fallbacks cover calls where the setup block was skipped, reusing fields from an
        // earlier run where they exist.
        if (distributionServices == null) distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        if (connectionViewModel == null)
            connectionViewModel = distributionServices.getGlobalConnectionViewModel();

        // Already logged in: only reflect state 3. Scanning or reconnecting would disturb the live
        // session.
        if (connectionViewModel.getLoginConnectionState().isLogin()) {
            mViewModel.qgjBleConnectState.set(3);
            return;
        }

        // Without a MAC there is nothing to look up or match a scan against.
        if (mHomeViewModel.carControlInfoBeanField.get().getMac() == null) return;

        if (mySharedPreferences == null) mySharedPreferences = MySharedPreferences.getInstance(getContext());

        // A cached device is connected directly. Otherwise an ECU scan starts unless one is
        // already running, and the scan observer connects on the first match.
        ScannedDevice device = mySharedPreferences.getScannedBluetoothDeviceByIdentity(mHomeViewModel.carControlInfoBeanField.get().getMac());
        if (device == null) {
            if (scannerViewModel == null) scannerViewModel = new BleScannerViewModel(VelritraApplication.getInstance());
            if (!scannerViewModel.getScannerState().isScanning()) scannerViewModel.startScan(BleScanner.Type.ECU);
        } else {
            connectDevice(device);
        }
    }

    /**
     * Connects only to the car saved in PrefsUtil. If nothing is saved or its MAC is empty, it
     * returns without a toast.
     */
    void connectDevice(ScannedDevice device) {
        String macAddress;
        // Determine MAC address based on device type
        macAddress = device.isHarmony() ? connectionViewModel.getSystemId() : device.getIdentityMac();

        // Check if car control info exists
        if (PrefsUtil.getCarControlInfo() == null || com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getMac())) {
            return;
        }

        // Validate MAC matches saved car info
        if (PrefsUtil.getCarControlInfo().getMac() != macAddress && !macAddress.equals(PrefsUtil.getCarControlInfo().getMac())) {
            VelritraToast.show(getActivity(), "车辆不匹配");
            return;
        }

        // The address is stored only after the match check, so a mismatched device never
        // overwrites it.
        mySharedPreferences.saveBluAdress(PrefsUtil.getCarControlInfo().getMac());

        // Check Bluetooth
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            // -1 marks the state as "Bluetooth off", separate from a failed connection.
            mViewModel.qgjBleConnectState.set(-1);
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }

        LogUtil.i("zxuqgj", "--------------------------------- device: " + device.getDevice().getAddress());
        // The observer is bound to this fragment's lifecycle. A failed connect posts event 129 and
        // stops. On success the repair flag is set before getSupport runs.
        connectionViewModel.connect(device, false).observe(this, connected -> {
            if (!connected) {
                EventBus.getDefault().post(new BaseEvent(129));
                return;
            }

            String firmwareVersion = connectionViewModel.getFirmwareVersion();
            LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus firmwareVersion: " + firmwareVersion);

            mViewModel.isQgjRepair.set(com.velritra.run.intelligence.model.util.StringUtils.isQgjRepair(firmwareVersion));
            LogUtil.i("zxuqgj", "--------------------------------- getEcuStatus mViewModel.isQgjRepair: " + mViewModel.isQgjRepair.get());
            getSupport();
        });
    }

    /**
     * Builds the ability set from the ECU support data. A non-OK status is ignored. A shared car
     * (share flag "true") gets no ability update. Boolean.valueOf treats a null or any other text
     * as false, so those count as the user's own car.
     */
    void getSupport() {
        connectionViewModel.getEcuSupportData().observe(this, deviceConfigurationServerBaseModel -> {

            if (!deviceConfigurationServerBaseModel.isStatusOK()) return;

            configurationModel = deviceConfigurationServerBaseModel.getData();

            LogUtil.i("zxu_qgj", "--------------------------------- getSupport configurationModel:" + configurationModel);

            if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {

                // 解析支持的功能
                boolean vibration = false, tpms = false, gps = false, nfc = false;
                // antiCpNum is never changed here, so fingerprint configuration times is always
                // sent as 0.
                int remoteControllerFuncInt = 0, antiCpNum = 0;
                boolean remoteControlRFID = false, remoteControlBLE = false;  // Keys

                int smartMusicFuncInt = 0, handlebarLockFuncInt = 0, seatSensorFuncInt = 0, lightSensorFuncInt = 0, postureDetectionInt = 0;
                int passwordUnlockFuncInt = 0, ledEffectInt = 0, supportEnhancedKickstandInt = 0, supportSoundOnOffAdjust = 0, supportKickstand = 0;

                // With no configuration model every flag stays 0/false, and an all-zero ability
                // bean is still sent.
                if (configurationModel != null) {

                    vibration = configurationModel.supportVibrationSensor;
                    tpms = configurationModel.supportTirePressure;
                    gps = configurationModel.supportGPS;
                    nfc = configurationModel.supportNFC;

                    boolean supportAutoLockTimeSet = configurationModel.supportAutoLockTimeSet;
                    boolean supportFaceRrecognition = configurationModel.supportFaceRrecognition;
                    boolean supportHelmet = configurationModel.supportHelmet;
                    boolean supportSpeedAlarm = configurationModel.supportSpeedAlarm;
                    boolean supportHID = configurationModel.supportHID;
                    boolean supportAutoPowerOff = configurationModel.supportAutoPowerOff;
                    boolean supportDashboard = configurationModel.supportDashboard;

                    LogUtil.i("zxu_qgj", "--------------------------------- 钥匙:" + configurationModel.supportRemoteControllerConfig);

                    // Any positive value enables the key function, including values that set
                    // neither key type below.
                    remoteControllerFuncInt = configurationModel.supportRemoteControllerConfig > 0 ? 1 : 0;

                    // 1 = RFID key, 2 = BLE key, 3 = both. For example, 4 gives key function 1 but
                    // keyRfid 0 and keyBle 0.
                    if (configurationModel.supportRemoteControllerConfig == 1) {
                        remoteControlRFID = true;
                    } else if (configurationModel.supportRemoteControllerConfig == 2) {
                        remoteControlBLE = true;
                    } else if (configurationModel.supportRemoteControllerConfig == 3) {
                        remoteControlRFID = true;
                        remoteControlBLE = true;
                    }

                    boolean supportProMode = configurationModel.supportSafeLock;

                    supportSoundOnOffAdjust = configurationModel.supportSoundOnOffAdjust ? 1 : 0;
                    smartMusicFuncInt = configurationModel.supportSmartMusic ? 1 : 0;
                    handlebarLockFuncInt = configurationModel.supportHandlebarLock ? 1 : 0;
                    // Plain kickstand is reported only when the enhanced kickstand is absent. If
                    // both are true, kickstand is 0 and enhanced is 1.
                    if (configurationModel.supportKickstand && !configurationModel.supportEnhancedKickstand) {
                        supportKickstand = 1;
                    }
                    seatSensorFuncInt = configurationModel.supportSeatSensor ? 1 : 0;
                    lightSensorFuncInt = configurationModel.supportLightSensor ? 1 : 0;
                    postureDetectionInt = configurationModel.supportPostureDetection ? 1 : 0;
                    passwordUnlockFuncInt = configurationModel.supportPasswordUnlock ? 1 : 0;
                    ledEffectInt = configurationModel.supportLedEffect ? 1 : 0;
                    supportEnhancedKickstandInt = configurationModel.supportEnhancedKickstand ? 1 : 0;

                } else {
                    LogUtil.i("zxu_qgj", "--------------------------------- configurationModel == null:");
                }

                AbilityInfoBean infoBean = new AbilityInfoBean();
                // The MAC comes from the home view model's car field, while the IMEI below comes
                // from PrefsUtil.
                infoBean.setMac(mHomeViewModel.carControlInfoBeanField.get().getMac());
                infoBean.setFingerprintConfigurationTimes(antiCpNum);
                // NFC goes straight onto the view model and is not part of the ability bean.
                this.mViewModel.nfcAblity.set(nfc ? 1 : 0);

                String imei = PrefsUtil.getCarControlInfo().getImei();
                infoBean.setImei(imei);
                infoBean.setFirmVersion(connectionViewModel.getFirmwareVersion());
                LogUtil.i("zxu_qgj", "--------------------------------- connectionViewModel.getFirmwareVersion():" + connectionViewModel.getFirmwareVersion());

                // 钥匙
                infoBean.setRemoteControllerConfigFunc(remoteControllerFuncInt);

                // 声音开关调节
                infoBean.setSupportSoundOnOffAdjust(supportSoundOnOffAdjust);

                // 智能音乐
                infoBean.setSmartMusicFunc(smartMusicFuncInt);
                // 车锁
                infoBean.setHandlebarLockFunc(handlebarLockFuncInt);
                infoBean.setKickstandFunc(supportKickstand);
                infoBean.setSeatSensorFunc(seatSensorFuncInt);
                infoBean.setLightSensorFunc(lightSensorFuncInt);
                infoBean.setPostureDetectionFunc(postureDetectionInt);
                infoBean.setPasswordUnlockFunc(passwordUnlockFuncInt);
                infoBean.setLedEffect(ledEffectInt);
                infoBean.setEnhancedKickstand(supportEnhancedKickstandInt);

                infoBean.setKeyRfid(remoteControlRFID ? 1 : 0);
                infoBean.setKeyBle(remoteControlBLE ? 1 : 0);

                mViewModel.setAbility(infoBean);

            }

        });

    }

    /**
     * Logs in to the ECU with the password and the stored uid. Long.valueOf throws
     * NumberFormatException for a null or non-numeric uid.
     */
    void sendDevicePwd(String pwd) {

        String uid = PrefsUtil.getUid();

        this.connectionViewModel.ecuLogin(pwd, Long.valueOf(uid)).observe(this, authResult -> {
            // Any non-common-OK result drops the connection. An OK status with a failed common
            // result means the password was rejected. Otherwise the code could not be sent.
            if (!authResult.isCommonOK()) {
                // 鉴权失败,断开连接
                connectionViewModel.remove();
                if (authResult.isStatusOK()) {
                    VelritraToast.show(getActivity(), "鉴权失败");
                } else {
                    VelritraToast.show(getActivity(), "发送鉴权码失败");
                }
                return;
            } else {
                // The firmware version is saved only when car info and a share flag exist. Event
                // 146 is posted only for the user's own car.
                if (PrefsUtil.getCarControlInfo() != null && !com.velritra.run.intelligence.model.util.StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                    PrefsUtil.saveQgjFirmwareVersion(connectionViewModel.getFirmwareVersion());
                    if (!Boolean.valueOf(PrefsUtil.getCarControlInfo().getShareCarFlag())) {
                        EventBus.getDefault().post(new BaseEvent(146));
                    }
                }
            }
        });

    }

    /**
     * Connects through VelritraBleManager after permission and Bluetooth checks. Missing permissions
     * always end the call. The prompt is shown only while isHasLocationQgj is true, which is
     * cleared first so it appears once until reset.
     */
    public void initBb() {
        LogUtil.i("zxu_bb", "--------------------------------- initBb");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(MATCH_PARENT)
                            .height(WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (popup, v1, holder) -> {
                                popup.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (popup, v1, holder) -> {
                                // The result comes back to this fragment under request code 324.
                                requestPermissions(mLocationPerms, 324);
                                popup.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create()
                            .show();
                }
                return;
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);

                    PopupCompat.get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(MATCH_PARENT)
                            .height(WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (popup, v1, holder) -> {
                                popup.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (popup, v1, holder) -> {
                                requestPermissions(mLocationPerm, 324);
                                popup.dismiss();
                            })
                            .bindViewListener(holder -> {
                                holder.setText(R.id.tv_content, "连接车辆需要打开定位权限");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create()
                            .show();
                }
                return;
            }
        }
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            mViewModel.bbBleConnectState.set(-1);
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }

        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        // On a first load of the user's own car (first-load "true", share flag not "true"), no
        // connection is attempted.
        if (mHomeViewModel.carControlInfoBeanField.get() != null && mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad() != null && Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad()) && mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null && !Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
            return;
        }

        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
            return;
        }
        if (mHomeViewModel.carControlInfoBeanField.get().getMac() == null) {
            return;
        }

        // The car MAC is stored as the Bluetooth address before the cached-device lookup keyed by
        // it.
        PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());

        if (PrefsUtil.getBluAdress() != null && PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()) != null) {

            LogUtil.i("zxu_bb", "--------------------------------- initBb  velritraBleManager.isConnected():" + velritraBleManager.isConnected());
            LogUtil.i("zxu_bb", "--------------------------------- initBb  velritraBleManager.getConnectionState():" + velritraBleManager.getConnectionState());
            LogUtil.i("zxu_bb", "--------------------------------- initBb  velritraBleManager.getBleConenctType():" + velritraBleManager.getBleConenctType());
            LogUtil.i("zxu_bb", "--------------------------------- initBb  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getAddress());
            LogUtil.i("zxu_bb", "--------------------------------- initBb  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getName());


            // When already connected with connect type 3, only the state and event 377 are
            // updated, with no reconnect.
            if (velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTED && velritraBleManager.getBleConenctType() == 3) {
                this.mViewModel.bbBleConnectState.set(3);
                EventBus.getDefault().post(new BaseEvent(377, 2));
            } else {
                int state = velritraBleManager.getConnectionState();
                // STATE_DISCONNECTING is the only state that skips reconnecting.
                if (state == BluetoothProfile.STATE_DISCONNECTED || state == BluetoothProfile.STATE_CONNECTING || state == BluetoothProfile.STATE_CONNECTED) {
                    velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                }
            }
        } else {
            LogUtil.i("zxu_bb", "--------------------------------- initBb  null");
            // With no cached device, one is built from the converted MAC, then cached under the
            // raw MAC together with the address before connecting, so the next call takes the
            // cached path.
            BluetoothDevice bluetoothDevice = velritraBleManager.getBluetoothDeviceByMac(com.velritra.run.intelligence.model.util.StringUtils.getRealMacForMac(mHomeViewModel.carControlInfoBeanField.get().getMac()));
            if (bluetoothDevice != null && bluetoothDevice.getAddress() != null) {
                LogUtil.i("zxu_bb", "--------------------------------- bluetoothDeviceByMac  getName:" + bluetoothDevice.getName());
                LogUtil.i("zxu_bb", "--------------------------------- bluetoothDeviceByMac  getAddress:" + bluetoothDevice.getAddress());
                VelritraDiscoveredBluetoothDevice bd = new VelritraDiscoveredBluetoothDevice(bluetoothDevice);
                if (bd.getDevice() != null) {
                    PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mHomeViewModel.carControlInfoBeanField.get().getMac(), bd);
                    PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());
                    velritraBleManager.connectDevice(bd);
                }
            }
        }
    }

    /**
     * C39 系列
     */
    public void initC39() {

        LogUtil.i("zxu_bb", "--------------------------------- initC39");
        LogUtil.i("zxu_bb", "--------------------------------- initC39 Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);

        //这里先根据系统版本判断需不需要位置权限
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                // The flag is cleared before the dialog shows, so it appears once until something
                // sets the flag true again. The return below runs either way, so later calls
                // without permission exit silently.
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get().asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                // Request code 324 sends the result to this fragment's
                                // onRequestPermissionsResult. Nothing here connects after a grant;
                                // the connection happens on a later call to this method.
                                requestPermissions(mLocationPerms, 324);
                                pi.dismiss();
                            })
                            .bindViewListener((holder) -> {
                                holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create().show();
                }
                return;
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get().asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                requestPermissions(mLocationPerm, 324);
                                pi.dismiss();
                            })
                            .bindViewListener((holder) -> {
                                holder.setText(R.id.tv_content, "连接车辆需要定位权限");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create().show();
                }
                return;
            }
        }

        // With Bluetooth off, the UI state becomes -1 and the method stops before any connect. No
        // prompt to turn Bluetooth on is shown here.
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            mViewModel.bbBleConnectState.set(-1);
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        // The manager is fetched from the application once and kept for later calls.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }

        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
            return;
        }
        if (mHomeViewModel.carControlInfoBeanField.get().getMac() == null) {
            return;
        }
        // The car's MAC is saved first because the cache lookup below keys on getBluAdress(). It
        // replaces the address of any earlier car.
        PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());


        if (PrefsUtil.getBluAdress() != null && PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()) != null) {
            LogUtil.i("zxu_bb", "--------------------------------- initC39  velritraBleManager.isConnected():" + velritraBleManager.isConnected());
            LogUtil.i("zxu_bb", "--------------------------------- initC39  velritraBleManager.getConnectionState():" + velritraBleManager.getConnectionState());
            LogUtil.i("zxu_bb", "--------------------------------- initC39  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getAddress());
            LogUtil.i("zxu_bb", "--------------------------------- initC39  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getName());

            // Only a live link with state 2 and connect type 3 is taken as done. It sets the UI
            // state to 3 and posts event 377 without reconnecting.
            if (velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2 && velritraBleManager.getBleConenctType() == 3) {
                mViewModel.bbBleConnectState.set(3);
                EventBus.getDefault().post(new BaseEvent(377, 2));
            } else {
                // States 0, 1 and 2 start a new connect with the cached device. State 2 lands here
                // when isConnected() is false or the connect type is not 3. Any other state does
                // nothing.
                int connectionState = velritraBleManager.getConnectionState();
                switch (connectionState) {
                    case 0:
                    case 1:
                    case 2:
                        velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                        break;
                }
            }
        } else {
            LogUtil.i("zxu_bb", "--------------------------------- initC39  null");

            // The stored MAC goes through getRealMacForMac before lookup. The scan path in initAlt
            // compares addresses with colons removed and upper-cased, so the stored form looks
            // like "AABBCCDDEEFF".
            BluetoothDevice bluetoothDeviceByMac = velritraBleManager.getBluetoothDeviceByMac(com.velritra.run.intelligence.model.util.StringUtils.getRealMacForMac(mHomeViewModel.carControlInfoBeanField.get().getMac()));
            if (bluetoothDeviceByMac != null && bluetoothDeviceByMac.getAddress() != null) {
                LogUtil.i("zxu_bb", "--------------------------------- bluetoothDeviceByMac  getName:" + bluetoothDeviceByMac.getName());
                LogUtil.i("zxu_bb", "--------------------------------- bluetoothDeviceByMac  getAddress:" + bluetoothDeviceByMac.getAddress());
                VelritraDiscoveredBluetoothDevice velritraDiscoveredBluetoothDevice = new VelritraDiscoveredBluetoothDevice(bluetoothDeviceByMac);
                if (velritraDiscoveredBluetoothDevice.getDevice() != null) {
                    // The device is cached under the stored MAC, so the next call takes the cached
                    // branch.
                    PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mHomeViewModel.carControlInfoBeanField.get().getMac(), velritraDiscoveredBluetoothDevice);
                    PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());
                    velritraBleManager.connectDevice(velritraDiscoveredBluetoothDevice);
                }
            }


        }

    }

    /**
     * 初始蓝牙设备连接
     */
    public void initAlt() {


        LogUtil.i("zxu_alt", "--------------------------------- initAlt");

        //这里先根据系统版本判断需不需要位置权限
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get().asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                requestPermissions(mLocationPerms, 324);
                                pi.dismiss();
                            })
                            .bindViewListener((holder) -> {
                                holder.setText(R.id.tv_content, "连接车辆需要定位权限以及\n允许访问附近的设备");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create().show();
                }
                return;
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get().asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (pi, view, holder) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                                requestPermissions(mLocationPerm, 324);
                                pi.dismiss();
                            })
                            .bindViewListener((holder) -> {
                                holder.setText(R.id.tv_content, "连接车辆需要打开定位权限");
                                holder.setText(R.id.tv_cancel, "取消");
                                holder.setText(R.id.tv_submit, "确认");
                            })
                            .create().show();
                }
                return;
            }
        }

        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            mViewModel.bbBleConnectState.set(-1);
            VelritraToast.show(getActivity(), "蓝牙未开启");
            return;
        }
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        if (mHomeViewModel.carControlInfoBeanField.get() != null) {
            //首次加载 (getIsFirstLoad 为 true) 时判断车辆来源
            if (mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad() != null && Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad())) {

                //getShareCarFlag 为 false 时不走蓝牙连接
                if (mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null && !Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())) {
                    return;
                }
            }
        }
        // This check is needed even after the block above, because that block is skipped when the
        // bean is null.
        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
            return;
        }
        if (mHomeViewModel.carControlInfoBeanField.get().getMac() == null) {
            return;
        }
        PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());


        if (PrefsUtil.getBluAdress() != null && PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()) != null) {
            LogUtil.i("zxu_alt", "--------------------------------- initAlt  velritraBleManager.isConnected():" + velritraBleManager.isConnected());
            LogUtil.i("zxu_alt", "--------------------------------- initAlt  velritraBleManager.getConnectionState():" + velritraBleManager.getConnectionState());
            LogUtil.i("zxu_alt", "--------------------------------- initAlt  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getAddress());
            LogUtil.i("zxu_alt", "--------------------------------- initAlt  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getName());


            if (velritraBleManager.isConnected() && velritraBleManager.getConnectionState() == 2 && velritraBleManager.getBleConenctType() == 3) {
                mViewModel.bbBleConnectState.set(3);
                EventBus.getDefault().post(new BaseEvent(377, 2));
            } else {
                int connectionState = velritraBleManager.getConnectionState();
                switch (connectionState) {
                    case 0:
                    case 1:
                    case 2:
                        velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                        break;
                }
            }
        } else {
            LogUtil.i("zxu_alt", "--------------------------------- initAlt  null");

            // The observer is tied to the activity's lifecycle, not the fragment's. It runs on
            // every list update from the scan.
            velritraBleManager.getDevices().observe(getActivity(), list -> {
                if (list != null) {
                    if (list.size() > 0) {
                        for (VelritraDiscoveredBluetoothDevice device : list) {
                            // Normalises the scanned address so it matches the stored MAC, for
                            // example "aa:bb:cc:dd:ee:ff" becomes "AABBCCDDEEFF".
                            String mac = device.getDevice().getAddress().replace(":", "").toUpperCase();
                            if (mac.equals(mHomeViewModel.carControlInfoBeanField.get().getMac()) || mac == mHomeViewModel.carControlInfoBeanField.get().getMac()) {
                                // Scanning stops before connecting, and the break makes only the
                                // first matching device connect.
                                velritraBleManager.stopScan();

                                LogUtil.i("zxu_nordicsemi", "--------------------------------- 普通 广播  device: " + device.getDevice().getAddress());
                                // The device is cached under the normalised MAC, so a later call
                                // finds it through getBluAdress() and skips scanning.
                                PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mac, device);
                                PrefsUtil.saveBluAdress(mac);
                                velritraBleManager.connectDevice(device);
                                break;
                            }
                        }
                    }
                }
            });
            // The scan starts after the observer is attached, so every result list published by
            // the manager is checked.
            velritraBleManager.startScan(VelritraBleManager.Type.ECU);
        }
    }

    /**
     * 设置 BannerView 的加载器
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // FIT_CENTER is set here and again on the request, so the whole banner image fits in
            // the view.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Loading with the application instance means the request is not tied to this
            // fragment's lifecycle.
            Glide.with(VelritraApplication.getInstance())
                    .load(path)
                    .placeholder(R.mipmap.iv_banner_erro)
                    .dontAnimate()
                    .error(R.mipmap.iv_banner_erro)
                    .fitCenter()
                    .into(imageView);
        }
    }

    /**
     * Connects to the car's Bluetooth device, in this order: permissions, Bluetooth switched on,
     * car info with a MAC, then a cached or freshly resolved device. Every failed step returns
     * without connecting, so the caller must call this again once the cause is cleared.
     */
    public void initRdjt() {
        LogUtil.i("ble_rdjt", "--------------------------------- initRdjt");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerms)) {
                // The flag is cleared before the dialog opens. Repeated calls therefore show the
                // prompt at most once until something sets the flag again.
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (pi,v,pop) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi,v,pop) -> {
                                // 324 identifies this permission request in the fragment's
                                // permission-result callback.
                                requestPermissions(mLocationPerms, 324);
                                pi.dismiss();
                            })
                            .bindViewListener(v -> {
                                v.setText(R.id.tv_content,"连接车辆需要定位权限以及\n允许访问附近的设备");
                                v.setText(R.id.tv_cancel,"取消");
                                v.setText(R.id.tv_submit,"确认");
                            })
                            .create()
                            .show();
                }
                // Returns whether or not the dialog was shown. Nothing below runs until the
                // permissions are granted.
                return;
            }
        } else {
            if (!EasyPermissions.hasPermissions(mActivity, mLocationPerm)) {
                if (mHomeViewModel.isHasLocationQgj.get()) {
                    mHomeViewModel.isHasLocationQgj.set(false);
                    PopupCompat.get()
                            .asBottomSheetDialog(getActivity())
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_call_phone)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(Gravity.CENTER)
                            .clickListener(R.id.tv_cancel, (pi,v,pop) -> {
                                pi.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (pi,v,pop) -> {
                                // Same request code as the Android 12 branch, so one result
                                // handler serves both branches.
                                requestPermissions(mLocationPerm, 324);
                                pi.dismiss();
                            })
                            .bindViewListener(v -> {
                                v.setText(R.id.tv_content,"连接车辆需要打开定位权限");
                                v.setText(R.id.tv_cancel,"取消");
                                v.setText(R.id.tv_submit,"确认");
                            })
                            .create()
                            .show();
                }
                return;
            }
        }

        if(!BleUtil.checkBluetoothAndIsOpen(mActivity)){
            // -1 marks Bluetooth as off in the connect state the view model exposes.
            mViewModel.bbBleConnectState.set(-1);
            VelritraToast.show(getActivity(),"蓝牙未开启");
            return;
        }
        // The manager comes from the application, so every screen shares one connection.
        if (velritraBleManager == null) {
            velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        // Boolean.valueOf(String) is true only for "true", ignoring case. Any other text counts as
        // false. This branch skips connecting on a first load of a car that is not shared.
        if (mHomeViewModel.carControlInfoBeanField.get() != null
                && mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad() != null
                && Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getIsFirstLoad())
                && mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag() != null
                && !Boolean.valueOf(mHomeViewModel.carControlInfoBeanField.get().getShareCarFlag())
        ) {
            return;
        }

        if (mHomeViewModel.carControlInfoBeanField.get() == null) {
            return;
        }
        if (mHomeViewModel.carControlInfoBeanField.get().getMac() == null) {
            return;
        }
        // The MAC is stored first because the lookup below is keyed by the stored address. The
        // cache branch then always refers to the current car.
        PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());
        if (PrefsUtil.getBluAdress() != null
                && PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()) != null) {
            LogUtil.i("ble_rdjt", "--------------------------------- initRdjt  velritraBleManager.isConnected():" + velritraBleManager.isConnected());
            LogUtil.i("ble_rdjt", "--------------------------------- initRdjt  velritraBleManager.getConnectionState():" + velritraBleManager.getConnectionState());
            LogUtil.i("ble_rdjt", "--------------------------------- initRdjt  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getAddress());
            LogUtil.i("ble_rdjt", "--------------------------------- initRdjt  :" + PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()).getDevice().getName());
            // Only a live connection of type 3 counts as done. A connected link of any other type
            // falls through and is connected again.
            if (velritraBleManager.isConnected()
                    && velritraBleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTED
                    && velritraBleManager.getBleConenctType() == 3) {
                mViewModel.bbBleConnectState.set(3);
                EventBus.getDefault().post(new BaseEvent(377, 2));
            } else {
                int connectionState = velritraBleManager.getConnectionState();
                // STATE_DISCONNECTING is the only standard state left out. No connect is issued
                // while a link is being torn down.
                if (connectionState == BluetoothProfile.STATE_DISCONNECTED
                        || connectionState == BluetoothProfile.STATE_CONNECTING
                        || connectionState == BluetoothProfile.STATE_CONNECTED) {
                    velritraBleManager.connectDevice(PrefsUtil.getVelritraDiscoveredBluetoothDevice(PrefsUtil.getBluAdress()));
                }
            }

        } else {
            LogUtil.i("ble_rdjt", "--------------------------------- initRdjt  null");
            // No cached device for this MAC. The stored MAC is converted with getRealMacForMac
            // before the lookup, while the cache entry stays under the unconverted MAC. The next
            // call then takes the cached branch above.
            BluetoothDevice bluetoothDevice = velritraBleManager.getBluetoothDeviceByMac(com.velritra.run.intelligence.model.util.StringUtils.getRealMacForMac(mHomeViewModel.carControlInfoBeanField.get().getMac()));
            if (bluetoothDevice != null && bluetoothDevice.getAddress() != null) {
                LogUtil.i("ble_rdjt", "--------------------------------- bluetoothDeviceByMac  getName:" + bluetoothDevice.getName());
                LogUtil.i("ble_rdjt", "--------------------------------- bluetoothDeviceByMac  getAddress:" + bluetoothDevice.getAddress());
                VelritraDiscoveredBluetoothDevice discoveredBluetoothDevice = new VelritraDiscoveredBluetoothDevice(bluetoothDevice);
                if (discoveredBluetoothDevice.getDevice() != null) {
                    PrefsUtil.saveVelritraDiscoveredBluetoothDevice(mHomeViewModel.carControlInfoBeanField.get().getMac(), discoveredBluetoothDevice);
                    PrefsUtil.saveBluAdress(mHomeViewModel.carControlInfoBeanField.get().getMac());
                    velritraBleManager.connectDevice(discoveredBluetoothDevice);

                }
            }

        }
    }

    private void initView() {
        //设置样式
        mBinding.banner.setBannerStyle(1);
        //设置图片加载器
        mBinding.banner.setImageLoader(new MyLoader());
        //设置图片集合
        mBinding.banner.setImages(mViewModel.bannerListUrls.get());
        //设置banner动画效果
        mBinding.banner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        mBinding.banner.setBannerTitles(null);
        //设置轮播时间
        mBinding.banner.setDelayTime(3000);
        //设置自动轮播
        mBinding.banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        mBinding.banner.setIndicatorGravity(6).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 404 is the request code of the scan screen. Only RESULT_OK with a non-empty scanned
        // value goes on to connect.
        if (requestCode == 404) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    String text = obj.getOriginalValue();
                    if (text != null && text.length() > 0){
                        connectUrl(text);
                    }
                }
            }
        }
    }

    private void connectUrl(String url) {
        // The manager is initialized before every connect attempt.
        EcManager.getManager().init();
        // Only the percent-encoded colon is decoded. For example "a%3Ab" becomes "a:b", and any
        // other escape stays as it is.
        String uri = url.replace("%3A", ":");
        EcManager.getManager().connectDevice(uri, new WifiDirectConnectHelper.OnQrConnectResultListener() {
            @Override
            public void onFindDevice(String name) {
            }

            @Override
            public void onStart() {
                // Connection callbacks may arrive off the main thread, so view changes are posted
                // to the UI thread.
                ControlFragment.this.getActivity().runOnUiThread(() -> {
                    connecting();
                });
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public boolean showPairDialog() {
                return false;
            }

            @Override
            public void onConnectSuccess() {
                ControlFragment.this.getActivity().runOnUiThread(() -> {
                    connected();
                });
                // Posted after the connected() update, so the panel switch runs before the link
                // screen opens.
                ControlFragment.this.getActivity().runOnUiThread(() -> {
                    EcManager.getManager().toEcActivity(ControlFragment.this.getActivity(),
                            ControlFragment.this.getActivity().getIntent());
                });

            }

            @Override
            public void onError(int code, String msg) {
                ControlFragment.this.getActivity().runOnUiThread(() -> {
                    // The loading view is always hidden. The panels are reset and the message
                    // shown only when no link is up, so a failure that arrives after connecting
                    // keeps the connected state.
                    hideLoading();
                });
                if (!EcManager.getManager().isPxcConnected()) {
                    ControlFragment.this.getActivity().runOnUiThread(() -> {
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    });
                    disConnect();
                }
            }
        });
    }

    /**
     * The three panels are exclusive: each state method makes exactly one visible. Both animations
     * load from the same assets folder at 1.4 times normal speed.
     */
    private void connecting(){
        mBinding.clEsConnected.setVisibility(View.GONE);
        mBinding.clEsDisconnect.setVisibility(View.GONE);
        mBinding.clEsDisconnecting.setVisibility(View.VISIBLE);

        mBinding.lavIvConnecting.setVisibility(View.VISIBLE);
        mBinding.lavIvConnecting.setImageAssetsFolder("esconnecting");
        mBinding.lavIvConnecting.setAnimation("esconnecting/data.json");
        mBinding.lavIvConnecting.setSpeed(1.4f);
        mBinding.lavIvConnecting.playAnimation();

        mBinding.lavDisconnectingEcplise.setVisibility(View.VISIBLE);
        mBinding.lavDisconnectingEcplise.setImageAssetsFolder("esconnecting");
        mBinding.lavDisconnectingEcplise.setAnimation("esconnecting/eclipse_data.json");
        mBinding.lavDisconnectingEcplise.setSpeed(1.4f);
        mBinding.lavDisconnectingEcplise.playAnimation();
    }

    private void connected(){
        mBinding.clEsConnected.setVisibility(View.VISIBLE);
        mBinding.clEsDisconnect.setVisibility(View.GONE);
        mBinding.clEsDisconnecting.setVisibility(View.GONE);
    }

    private void disConnect(){
        mBinding.clEsDisconnecting.setVisibility(View.GONE);
        mBinding.clEsConnected.setVisibility(View.GONE);
        mBinding.clEsDisconnect.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the panels from the current link state first, because the callback reports only later
     * changes. States 1 to 4 map to connecting, disconnected, connected and mirroring. Any other
     * value is ignored.
     */
    private void getEsStaute() {
        if (EcManager.getManager().isPxcConnected()){
            connected();
        }else {
            disConnect();
        }
        EcManager.getManager().setEcStatusCallback(state -> {
            switch (state) {
                case 2:
                    disConnect();
                    ToastUtils.showLong("互联断开");
                    break;
                case 4:
                    connected();
                    ToastUtils.showLong("镜像投屏成功");
                    break;
                case 1:
                    ToastUtils.showLong("互联中");
                    connecting();
                    break;
                case 3:
                    ToastUtils.showLong("已互联");
                    connected();
                    break;
            }
        });

    }

    /**
     * 通过PowerManager对象调用
     *
     * @return true 电池管理策略被忽略（可以在后台运行）或无法请求忽略，false表示受限制（影响后台运行）
     */
    public static boolean hasIgnoreBatteryOptimization(Context context){
        // The array is never captured by a lambda. It only holds the result across the branches.
        String packageName = context.getPackageName();
        final boolean[] hasIgnore = {true};
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // With no power service the method keeps true and does not ask.
        if (powerManager != null){
            hasIgnore[0] = powerManager.isIgnoringBatteryOptimizations(packageName);
        }
        if (!hasIgnore[0]) {
            @SuppressLint("BatteryLife") Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + packageName));
            // If no screen handles the request, the user cannot be asked. It counts as granted, so
            // callers never show a prompt that leads nowhere.
            if (intent.resolveActivity(context.getPackageManager()) == null) { // 并不是所有机型都支持这个动作
                hasIgnore[0] = true;
            }
        }
        return hasIgnore[0];
    }

    /**
     * <uses-permission android:name="android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS" />
     * 弹出  允许忽略电池优化吗
     */
    public static boolean requestIgnoreBatteryOptimization(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent,10013);
            return true;
        }
        return false;
    }

    /**
     * Returns true when no prompt is needed. Otherwise it shows the dialog and returns false at
     * once, before the user chooses. Callers must treat false as "asked", not as "refused".
     */
    private Boolean checkRequestIgnoreBatteryOptimization() {
        final boolean hasIgnore = hasIgnoreBatteryOptimization(getContext());
        if (hasIgnore) {
            return true;
        }
        PopupCompat.get()
                .asBottomSheetDialog(getActivity())
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_pup_bottom_call_phone)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(-1)
                .height(-2)
                .dimAmount(0.5f)
                .cancelable(true)
                .cancelableOutside(true)
                .autoDismissTime(10000)
                .gravity(Gravity.CENTER)
                .clickListener(R.id.tv_cancel, (pi,v,pop) -> {
                    pi.dismiss();
                })
                .clickListener(R.id.tv_submit, (pi,v,pop) -> {
                    requestIgnoreBatteryOptimization(getActivity());
                    pi.dismiss();
                })
                .bindViewListener(v -> {
                    v.setText(R.id.tv_content,"用于车辆导航时后台定位");
                    v.setText(R.id.tv_cancel,"取消");
                    v.setText(R.id.tv_submit,"确认");
                })
                .create()
                .show();

        return false;
    }

    void initQgjService(int version) {
        try {
            LogUtil.i("battery_info", "---------------------------------   initQgjService");
            List<BluetoothGattCharacteristic> extras = connectionViewModel.getExtraCharacteristics();
            LogUtil.i("battery_info", "---------------------------------   initQgjService  extras:" + (extras == null ? 0 : extras.size()));
            if (extras != null && extras.size() > 0) {
                for (BluetoothGattCharacteristic extra : extras) {
                    LogUtil.i("battery_info", "---------------------------------   initQgjService  extra.getUuid().toString():" + extra.getUuid().toString());
                    // Both UUIDs are tested for each characteristic. If both are present, the one
                    // later in the list wins, because ch and deviceModel are overwritten.
                    if (extra.getUuid().toString().equals("0000fcc2-0000-1000-8000-00805f9b34fb")) {//老设备
                        ch = connectionViewModel.createExtraCharacteristicHandler(extra);
                        mViewModel.deviceModel.set(1);
                        LogUtil.i("battery_info", "---------------------------------   initQgjService FCC2");
                    }
                    if (extra.getUuid().toString().equals("0000fbb2-0000-1000-8000-00805f9b34fb")) {//新设备
                        ch = connectionViewModel.createExtraCharacteristicHandler(extra);
                        mViewModel.deviceModel.set(2);
                        LogUtil.i("battery_info", "---------------------------------   initQgjService FBB2");
                    }
                }
            } else {
                LogUtil.i("battery_info", "---------------------------------   initQgjService extras == null || extras.size() <= 0");
            }
            // ch is a field, so a handler made by an earlier call is still used when this scan
            // finds no match.
            if (ch != null) {
                switch (mViewModel.deviceModel.get()) {
                    case 1:
                        //接收服务器返回的数据，所以用indicate
                        ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                            @Override
                            public void onReceived(byte[] data) {
                                LogUtil.i("battery_info", "---------------------------------   qgj 老设备 FCC2 indicate s: " + com.ixvera.blesdk.utils.Utils.byteToHex(data));
                            }
                        });
                        // UuidType records which characteristic is subscribed, and readBatteryQgj
                        // checks it.
                        UuidType = 1;
                        break;
                    case 2:
                        ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                            @Override
                            public void onReceived(byte[] data) {
                                //接收服务器返回的数据，所以用indicate
                                hideLoading();
                                resultSoc = com.ixvera.blesdk.utils.Utils.byteToHex(data);
                                LogUtil.i("battery_info", "---------------------------------   qgj 新设备 FBB2 indicate: " + com.ixvera.blesdk.utils.Utils.byteToHex(data));
                                // In mode 3 the post waits 2 seconds. resultSoc is read when the
                                // post runs, so a newer indication within that time replaces the
                                // value that gets sent.
                                if (mViewModel.socSetType.get() == 3) {
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                        //通知车控页面获取返回数据
                                        EventBus.getDefault().post(new ControlViewModel.Event(1101, resultSoc));
                                        LogUtil.i("battery_info", "---------------mViewModel.socSetType.get() == 3 FBB2 indicate: " + resultSoc);
                                    }, 2000);
                                } else {
                                    //通知车控页面获取返回数据
                                    EventBus.getDefault().post(new ControlViewModel.Event(1101, resultSoc));
                                }
                                // Clearing the handler drops the pending 3-second notice, because
                                // the device has already answered. The handler stays, since the
                                // next command's write callback posts its notice to it.
                                if (delayHandler != null) {
                                    delayHandler.removeCallbacksAndMessages(null);
                                    delayTask = null;
                                }
                            }
                        });
                        UuidType = 2;
                        break;
                }
                // Version 1 writes the forced-SOC command only for a "208" pack, and only while
                // socSetType is 0.
                switch (version) {
                    case 1:
                        if (mViewModel.batteryType.get().equals("208")) {
                            if (mViewModel.socSetType.get() == 0) {
                                //强制设置电池电量
                                mViewModel.socSetType.set(1);
                                wirteTt("D0018A00");
                            }
                        }
                        break;
                    case 2:
                        // readBatteryQgj only reads when UuidType is 2, so this only has an effect
                        // for an FBB2 device.
                        readBatteryQgj();
                        break;
                }
            } else {
                LogUtil.i("battery_info", "---------------------------------   ch == null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void wirteTt(String s) {
        LogUtil.i("battery_info", "---------------------------------   write value: " + s);
        // delayHandler must be non-null before a write completes, because the callback posts to it
        // directly.
        switch (mViewModel.deviceModel.get()) {
            case 1:
                // The hex text is turned into raw bytes: "D0018A00" becomes 4 bytes.
                byte[] data = com.ixvera.blesdk.utils.Utils.hexToByte(s);
                ch.write(data, new ExtraCharacteristicHandler.WriteCallback() {
                    @Override
                    public void done(int i) {
                        LogUtil.i("battery_info", "---------------------------------   FCC2 write 老设备i: " + i);
                        // Each completed write cancels the previous notice and schedules a new
                        // one, so only one notice appears 3 seconds after the last write.
                        if (delayTask != null) {
                            delayHandler.removeCallbacks(delayTask);
                        }
                        delayTask = new Runnable() {
                            @Override
                            public void run() {
                                // 需要延时执行的操作
                                LogUtil.i("battery_info", "---------------------------------   延时3秒后执行的操作");
                                ToastUtils.showLong("即将开始自学习");
                            }
                        };
                        // 延时3秒执行
                        delayHandler.postDelayed(delayTask, 3000);//3秒延时
                    }
                });
                break;
            case 2:
                data = com.ixvera.blesdk.utils.Utils.hexToByte(s);
                ch.write(data, new ExtraCharacteristicHandler.WriteCallback() {
                    @Override
                    public void done(int i) {
                        //显示弹框
                        showLoading();
                        if (delayTask != null) {
                            delayHandler.removeCallbacks(delayTask);
                        }

                        delayTask = new Runnable() {
                            @Override
                            public void run() {
                                // 需要延时执行的操作
                                LogUtil.i("battery_info", "---------------------------------   延时3秒后执行的操作");
                                ToastUtils.showLong("即将开始自学习");
                                hideLoading();
                            }
                        };
                        // 延时3秒执行
                        delayHandler.postDelayed(delayTask, 3000);//3秒延时
                        LogUtil.i("battery_info", "---------------------------------   FBB2 write 新设备ii: " + i);
                    }
                });
                break;
        }
    }

    void readBatteryQgj() {
        LogUtil.i("battery_info", "---------------------------------   readTt");
        if (UuidType == 2 && ch != null) {
            ch.read(new ExtraCharacteristicHandler.ReadCallback() {

                @Override
                public void done(int i, byte[] bytes) {
                    String s = com.ixvera.blesdk.utils.Utils.byteToHex(bytes);
                    LogUtil.i("battery_info", "---------------------------------  readBatteryQgj s: " + s);
                    // A reply is 64 or 68 hex characters, that is 32 or 34 bytes. Anything else is
                    // ignored. Characters 54..56 are byte 27, kept as the battery status.
                    if (s.length() == 68 || s.length() == 64) {
                        batteryStaute = s.substring(54, 56);
                        // The first two bytes of the reply give the pack type: D001 maps to "208"
                        // and B001 maps to "176". A001 is recognised but does nothing.
                        if (s.startsWith("D001")) {
                            //208
                            if (mHomeViewModel.carControlInfoBeanField != null && !mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("208")) {
                                mViewModel.batterySave(mHomeViewModel.carControlInfoBeanField.get().getCarId(), "208");
                                mHomeViewModel.carControlInfoBeanField.get().setBmsTlvType("208");
                            }
                        } else if (s.startsWith("B001")) {
                            //176
                            if (mHomeViewModel.carControlInfoBeanField != null && !mHomeViewModel.carControlInfoBeanField.get().getBmsTlvType().equals("176")) {
                                mViewModel.batterySave(mHomeViewModel.carControlInfoBeanField.get().getCarId(), "176");
                                mHomeViewModel.carControlInfoBeanField.get().setBmsTlvType("176");
                                // The values are parsed from hex: characters 10..12 are one byte,
                                // and 12..16 and 16..20 are two bytes each, divided by 10 with
                                // integer division. For example "0FA0" is 4000 and becomes "400".
                                mViewModel.bmsTlvBatterySetUp(mHomeViewModel.carControlInfoBeanField.get().getCarId()
                                        , String.valueOf(Integer.parseInt(s.substring(10, 12), 16))
                                        , String.valueOf(Integer.parseInt(s.substring(12, 16), 16) / 10)
                                        , String.valueOf(Integer.parseInt(s.substring(16, 20), 16) / 10)
                                );
                            }
                        } else if (s.startsWith("A001")) {
                        }
                    }
                }

            });
        }
    }

    private void startSdk() {
        addSqFragment();
    }

    /**
     * 这个 fragment 才是真正显示的UI界面
     */
    private void addSqFragment() {
        sqFrameFragment = new CustomLorrilinFragment();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, sqFrameFragment)
                .commitAllowingStateLoss();
        // The token listener is set before the SDK fragment starts doing work.
        sQlistener();
        // The current device model may be null. refreshSqStatue shows the logged-out layout in
        // that case.
        model = SQSdk.getSQDataOperator().getCurrentDeviceModel();
        mViewModel.sqModel.set(model);
        // 刷新状态
        ThreadUtils.runOnUiThread(() -> refreshSqStatue());
        LogUtils.e( "SQDeviceModel", GsonUtils.toJson(model));
        // The cached listener means the same instance is handed to the SDK on every call.
        SQSdk.getSQInterfaceOperator().addSQDeviceInfoListener(mothodSqDeviceInfoListener());
        SQSdk.setDebug(false);
        SQSdk.setLogCallback(new SQSdk.LogCallBack() {
            @Override
            public void log(String tag, String msg) {
                Log.e(tag, msg);
            }
        });

    }
    /**
     * The listener is built once and reused afterwards.
     */
    private SQDeviceInfoListener mothodSqDeviceInfoListener() {
        try {
            if (mothodSqDeviceInfoListener != null) {
                return mothodSqDeviceInfoListener;
            }
            mothodSqDeviceInfoListener = new SQDeviceInfoListener() {
                @Override
                public void onDeviceInfoChanged() {
                    model = SQSdk.getSQDataOperator().getCurrentDeviceModel();
                    mViewModel.sqModel.set(model);
                    // SDK callbacks may arrive on another thread, so the views are updated on the
                    // UI thread.
                    ThreadUtils.runOnUiThread(() -> refreshSqStatue());
                }
            };
            return mothodSqDeviceInfoListener;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mothodSqDeviceInfoListener;
    }
    /**
     * token 失效监听
     */
    private void sQlistener() {
        SQSdk.getSQInterfaceOperator().setSQUserTokenInvalidityListener(new SQUserTokenInvalidityListener() {
            @Override
            public void onTokenInvalidity(Activity activity) {
                // Marks the screen-casting session as logged out and closes the SDK pages that are
                // open on mActivity.
                sQLogin = false;
                Toasty.show(getContext(), "投屏功能登录失效");
                //失效需要重新登录如果走loginAndStartSdk则先关闭当前页面
                SQSdk.getSQPagesOperator().finishActivitySpecifyClasStop(mActivity);
            }
        });
    }

    /**
     * 登录SDK
     */
    private void loginAndStartSdk() {
        // Login runs 1 second later on the handler of the thread that called this method.
        new Handler().postDelayed(() -> {
            UserInfoBean user = PrefsUtil.getUserInfoBean();
            if (user == null || user.getId() == null) {
                ToastUtils.showLong("请先登录");
                return;
            }
            String account = PrefsUtil.getAccount();
            if (account != null && account.length() == 11) {
                nickName = "";
                // An 11-character account is masked at positions 3..6: "13812345678" becomes
                // "138****5678". For other lengths nickName keeps its previous value.
                StringBuilder sb = new StringBuilder(account);
                int startIndex = 3; // 开始位置
                int endIndex = 7; // 结束位置
                sb.replace(startIndex, endIndex, "****"); // 使用星号代替指定位置的字符
                nickName = sb.toString();
            }
            // The user id is padded with '0' to at least 11 characters: "12345" becomes
            // "12345000000". Longer ids are passed unchanged.
            StringBuilder sb = new StringBuilder(user.getId());
            // 当字符串长度小于11时，在末尾追加0
            while (sb.length() < 11) {
                sb.append('0');
            }
            LogUtils.e("DemoApplication.LOG_TAG","loginAndStartSdk: " + sb.toString());
            SQSdk.login(sb.toString(), nickName, new SQLoginListener() {
                @Override
                public void onSuccess() {
                    //登录成功
                    startSdk();
                    sQLogin = true;
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                    //登录失败处理
                    Log.e("DemoApplication.LOG_TAG","login onFailed： " + errorCode);
                    showError(errorCode);
                    sQLogin = false;

                }
            });
        }, 1000);
    }

    /**
     * 刷新状态
     */
    private void refreshSqStatue() {
        try {
            if (model != null) {
                mBinding.sqDes.setVisibility(View.GONE);
                mBinding.clSqWifiBle.setVisibility(View.VISIBLE);
                mBinding.clSqMap.setVisibility(View.VISIBLE);
                // Bluetooth status values: 0 means not connected, 1 means connecting, 2 means
                // connected. Other values leave the text unchanged.
                switch (model.getStatusBluetooth()) {
                    case 0:
                        mBinding.desBle.setText("未连接");
                        break;
                    case 2:
                        mBinding.desBle.setText("已连接");
                        break;
                    case 1:
                        mBinding.desBle.setText("连接中");
                        break;
                }
                if (model.isSupportWifiFun()) {
                    switch (model.getStatusWifi()) {
                        case 0:
                            mBinding.desWifi.setText("未连接");
                            break;
                        // Wi-Fi status 1 is shown the same as 0.
                        case 1:
                            mBinding.desWifi.setText("未连接");
                            break;
                        case 2:
                            mBinding.desWifi.setText("已连接");
                    }
                } else {
                    //不支持无线投屏
                    mBinding.sqWifi.setVisibility(View.GONE);
                }
            } else {
                // 未登陆状态
                mBinding.sqDes.setVisibility(View.VISIBLE);
                mBinding.clSqWifiBle.setVisibility(View.GONE);
                mBinding.clSqMap.setVisibility(View.GONE);
                mBinding.desBle.setText("未连接");
                mBinding.desWifi.setText("未连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkWifi() {
        WifiManager wifiManager = (WifiManager) mActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The network is bound only once the supplicant has finished associating. Any other state
        // does nothing.
        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            NetworkConnectionUtil.bindNetwork(getContext()); // 连接上WiFi后再执行操作
        }
    }

    private void showError(int errorCode) {
        // Maps the SDK login error codes to messages. Unknown codes show the raw number.
        if (2 == errorCode) {
            Toasty.show(mActivity, "网络异常");
        } else if (errorCode == 0) {
            Toasty.show(mActivity, "鉴权失败");
        } else if (3 == errorCode) {
            Toasty.show(mActivity, "参数不正确");
        } else if (4 == errorCode) {
            Toasty.show(mActivity, "未登录");
        } else {
            Toasty.show(mActivity, "错误码：" + errorCode);
        }
    }
}
