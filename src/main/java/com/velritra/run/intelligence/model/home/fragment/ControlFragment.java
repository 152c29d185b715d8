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

public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {
    private static ControlFragment mInstance;
    private int Speed;
    private AMap aMap;
    DeviceConfigurationModel configurationModel;
    public SingleConnectionViewModel connectionViewModel;
    private Runnable delayTask;
    public CommandDistributionServices distributionServices;
    private String imei;
    private FragmentControlBinding mBinding;
    private HomeViewModel mHomeViewModel;
    private MyLocationStyle mMyLocationStyle;
    private ControlViewModel mViewModel;
    SQDeviceModel model;
    private String mqttCurrHandler;
    public MySharedPreferences mySharedPreferences;
    public BleScannerViewModel scannerViewModel;
    private CustomLorrilinFragment sqFrameFragment;
    VelritraBleManager velritraBleManager;
    private Timer timer;
    private int qos = 0;
    private LatLng lastLatLng = null;
    private String ACC = "0";
    private String defenceStatus = "0";
    private String voltageVal = "49";
    private Boolean isQgjVoltageVal;
    /**
     * Chained assignment: isQgjVoltageVal is set to true first, then isQgjBindCar takes the same
     * value, so both start as true.
     */
    private Boolean isQgjBindCar = isQgjVoltageVal = true;
    String[] mLocationPerm = {"android.permission.ACCESS_FINE_LOCATION"};
    String[] mLocationPerms = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_SCAN"};
    String[] esPerms = {"android.permission.CAMERA"};
    String[] esPermsTarget33 = {"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.NEARBY_WIFI_DEVICES"};
    Popup<DialogDelegate> netFailPup = null;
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
     * Lazily creates one shared instance; every later call returns that same fragment object.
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
}
