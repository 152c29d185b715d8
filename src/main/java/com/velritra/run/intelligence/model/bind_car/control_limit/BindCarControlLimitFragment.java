/*
 * Runs the control-limit activation exchange for a car being bound, then opens the next screen. A
 * limitEvent opens the popup and checks that power is on, turning it on first when needed.
 * checkControlStatus then arms two delayed steps: a battery read and a limit-state query. Replies
 * come back as EventBus BaseEvent tags or, for model types 8 and 283, through indicate callbacks
 * on an extra characteristic, and all of them reach controlLimitIndicate. mViewModel's limitType
 * and controlLimitType decide which replies are acted on, and the Handler's numbered messages
 * carry every timeout and retry.
 */
package com.velritra.run.intelligence.model.bind_car.control_limit;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivo.enummanager.NomalCommand;
import com.pelvivo.manager.CommandDistributionServices;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.model.ExtraCharacteristicHandler;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBindCarControlLimitBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchBeforeActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.networking.BeuozbGpsSearchBeforeActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchBeforeActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchBeforeActivity;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.view.dialog.ControlLimitPup;
import com.velritra.run.intelligence.view.dialog.ControlLimitViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for the control-limit step of binding a car. It shows ControlLimitPup, checks that power
 * is on, queries the limit state, sends activation if needed, saves the result through the
 * ViewModel and then routes to the next screen. Model types 3, 7, 10, 14 and 601 talk through
 * velritraBleManager; model types 8 and 283 talk through connectionViewModel's extra characteristics.
 */
public class BindCarControlLimitFragment extends BaseFragment {

    /**
     * Holds the car bean, the binding flag and the limitType, controlLimitType, deviceModel and
     * deviceBatteryModel states that every handler below reads and writes. ViewModelProvider(this)
     * scopes it to this fragment.
     */
    private BindCarControlLimitViewModel mViewModel;
    /**
     * Shared with controlLimitPup. This code moves its controlLimitType through 0, 2, 3 and 4 as
     * the exchange advances. It is separate from mViewModel.controlLimitType, which gates how
     * replies are handled.
     */
    private ControlLimitViewModel controlLimitViewModel;
    private ControlLimitPup controlLimitPup;
    private ActivityBindCarControlLimitBinding mBinding;

    /**
     * Takes no arguments. The fragment reads its input from the host activity's intent in
     * onCreateView.
     */
    public static BindCarControlLimitFragment getInstance() {
        return new BindCarControlLimitFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBindCarControlLimitBinding.inflate(inflater, container, false);
        // Both view models are scoped to this fragment. The popup is built on
        // controlLimitViewModel, so the state values set below reach it.
        mViewModel = new ViewModelProvider(this).get(BindCarControlLimitViewModel.class);
        controlLimitViewModel = new ViewModelProvider(this).get(ControlLimitViewModel.class);
        controlLimitPup = new ControlLimitPup(mActivity, controlLimitViewModel);
        mBinding.setViewModel(mViewModel);

        // An existing velritraBleManager is kept. distributionServices and connectionViewModel are
        // fetched again each time the view is created.
        if (this.velritraBleManager == null) {
            this.velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
        }
        this.distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
        this.connectionViewModel = this.distributionServices.getGlobalConnectionViewModel();

        // The IntentMsg comes from the host activity's intent under the key "IntentMsg". Its
        // bean's model type drives every switch in this class, and isBindControlLimit decides
        // between routing onward and just finishing.
        this.intentMsg = (IntentMsg) getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.updateQgjCarInfoBean.set(this.intentMsg.updateQgjCarInfoBean);
        mViewModel.isBindControlLimit.set(this.intentMsg.isBindControlLimit);

        // Registered here and unregistered in onDestroy. The @Subscribe handler runs on the main
        // thread, including for tags 645 and 625, which this fragment posts to itself.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Chooses how the transport is prepared. The manager-based model types read the ECU type
        // into deviceModel. Types 8 and 283 look up the fcc1 or fbb1 characteristic and subscribe
        // to it. Any other model type does neither, so deviceModel keeps whatever value it already
        // had.
        switch (mViewModel.updateQgjCarInfoBean.get().getModelType()) {
            case "3":
            case "7":
            case "10":
            case "14":
            case "601":
                initDeviceType();
                break;
            case "8":
            case "283":
                initReadTtView();
                break;
        }
    }

    @Override
    public void addEventListener() {
        // Any change on backEvent closes the host activity, whatever the exchange is doing.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 返回
                getActivity().finish();
            }
        });

        mViewModel.jumpEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // With isBindControlLimit false, a jump just finishes the host activity. With it
                // true, the model type picks the target. A model type missing from the switch
                // starts nothing and leaves this screen open.
                if (mViewModel.isBindControlLimit.get()) { // 绑定来的
                    UpdateQgjCarInfoBean updateQgjCarInfoBeanData = mViewModel.updateQgjCarInfoBean.get();
                    // 车架号、gps 开关（0 开）与 gps 号都有时进入 gps 页面，否则进入绑定成功页面
                    switch (updateQgjCarInfoBeanData.getModelType()) {
                        case "3":
                            // The GPS page needs all of these: a non-empty imei, isGps equal to
                            // "0" and a non-empty imeiGps. For example, imei "A1", isGps "0" and
                            // imeiGps "G9" open BeuozbGpsSearchBeforeActivity with both numbers
                            // and the nickname. The same car with isGps "1" opens
                            // CarInfoBindSuccessActivity with only the nickname.
                            if (StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImei()) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getIsGps()) && (updateQgjCarInfoBeanData.getIsGps() == "0" || "0".equals(updateQgjCarInfoBeanData.getIsGps())) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImeiGps())) {
                                IntentMsg msg = new IntentMsg();
                                msg.imeiGpsBefore = updateQgjCarInfoBeanData.getImeiGps();
                                msg.imeiBefore = updateQgjCarInfoBeanData.getImei();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, BeuozbGpsSearchBeforeActivity.class, msg);
                                mActivity.finish();
                            } else {
                                IntentMsg msg = new IntentMsg();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                                mActivity.finish();
                            }
                            break;
                        case "7":
                            // Uses the same three-part GPS test as model type 3, but the GPS
                            // target is AltGpsSearchBeforeActivity.
                            if (StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImei()) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getIsGps()) && (updateQgjCarInfoBeanData.getIsGps() == "0" || "0".equals(updateQgjCarInfoBeanData.getIsGps())) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImeiGps())) {
                                IntentMsg msg = new IntentMsg();
                                msg.imeiGpsBefore = updateQgjCarInfoBeanData.getImeiGps();
                                msg.imeiBefore = updateQgjCarInfoBeanData.getImei();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, AltGpsSearchBeforeActivity.class, msg);
                                mActivity.finish();
                            } else {
                                IntentMsg msg = new IntentMsg();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                                mActivity.finish();
                            }
                            break;
                        case "8":
                        case "283":
                            // Inside the shared case, model type 8 applies the GPS test and
                            // targets IntelligenceControlSearchBeforeActivity. Model type 283
                            // skips the test and always opens the success page.
                            if (updateQgjCarInfoBeanData.getModelType() == "8" || updateQgjCarInfoBeanData.getModelType().equals("8")) {
                                if (StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImei()) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getIsGps()) && (updateQgjCarInfoBeanData.getIsGps() == "0" || "0".equals(updateQgjCarInfoBeanData.getIsGps())) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImeiGps())) {
                                    IntentMsg msg = new IntentMsg();
                                    msg.imeiGpsBefore = updateQgjCarInfoBeanData.getImeiGps();
                                    msg.imeiBefore = updateQgjCarInfoBeanData.getImei();
                                    msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                    ActivityUtils.launchActivity(mActivity, IntelligenceControlSearchBeforeActivity.class, msg);
                                    mActivity.finish();
                                } else {
                                    IntentMsg msg = new IntentMsg();
                                    msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                    ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                                    mActivity.finish();
                                }
                            } else if (updateQgjCarInfoBeanData.getModelType() == "283" || updateQgjCarInfoBeanData.getModelType().equals("283")) {
                                IntentMsg msg = new IntentMsg();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                                mActivity.finish();
                            }
                            break;
                        case "10":
                        // Model types 10 and 14 never check GPS fields and always open the success
                        // page with the nickname.
                        case "14": {
                            IntentMsg msg = new IntentMsg();
                            msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                            ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                            mActivity.finish();
                            break;
                        }
                        case "601":
                            // Uses the same GPS test, with RfjdjtGpsSearchBeforeActivity as the
                            // GPS target.
                            if (StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImei()) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getIsGps()) && (updateQgjCarInfoBeanData.getIsGps() == "0" || "0".equals(updateQgjCarInfoBeanData.getIsGps())) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImeiGps())) {
                                IntentMsg msg = new IntentMsg();
                                msg.imeiGpsBefore = updateQgjCarInfoBeanData.getImeiGps();
                                msg.imeiBefore = updateQgjCarInfoBeanData.getImei();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, RfjdjtGpsSearchBeforeActivity.class, msg);
                                mActivity.finish();
                            } else {
                                IntentMsg msg = new IntentMsg();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                                mActivity.finish();
                            }
                            break;
                    }
                } else {  // 直接返回
                    getActivity().finish();
                }
            }
        });

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Shows the content taken from the event wrapper through getContentIfNotHandled
                // rather than the wrapper itself.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        // startLoadingEvent and endLoadingEvent only toggle the base fragment's loading indicator
        // and hold no state here.
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        // 弹出限电组件，并根据车型查询上电状态
        mViewModel.limitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                LogUtil.i("zxu_limit", "---------------------------------  updateQgjCarInfoBean:" + mViewModel.updateQgjCarInfoBean.get().toString());
                // Both controlLimitType fields are reset to 0 before the popup shows. Any fcc1 or
                // fbb1 reply from an earlier attempt is therefore dropped until a new query sets
                // mViewModel's value to 1.
                mViewModel.controlLimitType.set(0);
                controlLimitViewModel.controlLimitType.set(0);
                controlLimitPup.show(); // 弹出控制限电组件
                switch (mViewModel.updateQgjCarInfoBean.get().getModelType()) {
                    case "3":
                    case "7":
                    case "10":
                    case "14":
                    case "601":
                        // limitType 1 opens the window in which the tag 384 handler parses power
                        // data. Outside that value the tag is ignored.
                        mViewModel.limitType.set(1);
                        velritraBleManager.readHotData();
                        break;
                    case "8":
                    case "283":
                        mViewModel.limitType.set(1);
                        // The returned observable is observed with the host activity as lifecycle
                        // owner. If the door is already open, the code goes straight to
                        // checkControlStatus. If not, it sends DeviceOpenEleDoor and continues
                        // only when isCommonOK holds; otherwise it shows a toast and dismisses the
                        // popup.
                        connectionViewModel.getEcuStatusOnce().observe(getActivity(), response -> {
                            LogUtil.i("zxu_limit", "-------------------- getEcuStatus : " + response.getData().isElectricDoorOpen);
                            if (response.getData().isElectricDoorOpen) {
                                // 电门已开启，直接查询状态
                                checkControlStatus();
                            } else {
                                // limitType 2 marks the power command as in flight. It also takes
                                // the value out of 1, so tag 384 data is no longer parsed.
                                mViewModel.limitType.set(2);
                                // 电门未开启，先开启电门再查询状态
                                connectionViewModel.setBikeBasicStatus(NomalCommand.DeviceOpenEleDoor).observe(getActivity(), response12 -> {
                                    if (response12.isCommonOK()) {
                                        checkControlStatus();
                                    } else {
                                        VelritraToast.show(getActivity(), "上电指令发送失败");
                                        controlLimitPup.dismiss();
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });
        // 限电状态保存成功
        mViewModel.ecuSaveEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Uses the same routing as jumpEvent, except that the popup is dismissed and a
                // success toast shown first. When not binding, it dismisses the popup, shows the
                // toast and finishes.
                if (mViewModel.isBindControlLimit.get()) { // 绑定来的
                    UpdateQgjCarInfoBean updateQgjCarInfoBeanData = mViewModel.updateQgjCarInfoBean.get();
                    controlLimitPup.dismiss();
                    VelritraToast.show(mActivity, "激活成功");
                    // 车架号、gps 开关（0 开）与 gps 号都有时进入 gps 页面，否则进入绑定成功页面
                    switch (updateQgjCarInfoBeanData.getModelType()) {
                        case "3":
                            if (StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImei()) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getIsGps()) && (updateQgjCarInfoBeanData.getIsGps() == "0" || "0".equals(updateQgjCarInfoBeanData.getIsGps())) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImeiGps())) {
                                IntentMsg msg = new IntentMsg();
                                msg.imeiGpsBefore = updateQgjCarInfoBeanData.getImeiGps();
                                msg.imeiBefore = updateQgjCarInfoBeanData.getImei();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, BeuozbGpsSearchBeforeActivity.class, msg);
                                mActivity.finish();
                            } else {
                                IntentMsg msg = new IntentMsg();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                                mActivity.finish();
                            }
                            break;
                        case "7":
                            if (StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImei()) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getIsGps()) && (updateQgjCarInfoBeanData.getIsGps() == "0" || "0".equals(updateQgjCarInfoBeanData.getIsGps())) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImeiGps())) {
                                IntentMsg msg = new IntentMsg();
                                msg.imeiGpsBefore = updateQgjCarInfoBeanData.getImeiGps();
                                msg.imeiBefore = updateQgjCarInfoBeanData.getImei();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, AltGpsSearchBeforeActivity.class, msg);
                                mActivity.finish();
                            } else {
                                IntentMsg msg = new IntentMsg();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                                mActivity.finish();
                            }
                            break;
                        case "8":
                        case "283":
                            if (updateQgjCarInfoBeanData.getModelType() == "8" || updateQgjCarInfoBeanData.getModelType().equals("8")) {
                                if (StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImei()) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getIsGps()) && (updateQgjCarInfoBeanData.getIsGps() == "0" || "0".equals(updateQgjCarInfoBeanData.getIsGps())) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImeiGps())) {
                                    IntentMsg msg = new IntentMsg();
                                    msg.imeiGpsBefore = updateQgjCarInfoBeanData.getImeiGps();
                                    msg.imeiBefore = updateQgjCarInfoBeanData.getImei();
                                    msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                    ActivityUtils.launchActivity(mActivity, IntelligenceControlSearchBeforeActivity.class, msg);
                                    mActivity.finish();
                                } else {
                                    IntentMsg msg = new IntentMsg();
                                    msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                    ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                                    mActivity.finish();
                                }
                            } else if (updateQgjCarInfoBeanData.getModelType() == "283" || updateQgjCarInfoBeanData.getModelType().equals("283")) {
                                IntentMsg msg = new IntentMsg();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                                mActivity.finish();
                            }
                            break;
                        case "10":
                        case "14": {
                            IntentMsg msg = new IntentMsg();
                            msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                            ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                            mActivity.finish();
                            break;
                        }
                        case "601":
                            if (StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImei()) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getIsGps()) && (updateQgjCarInfoBeanData.getIsGps() == "0" || "0".equals(updateQgjCarInfoBeanData.getIsGps())) && StringUtils.isNotEmptyString(updateQgjCarInfoBeanData.getImeiGps())) {
                                IntentMsg msg = new IntentMsg();
                                msg.imeiGpsBefore = updateQgjCarInfoBeanData.getImeiGps();
                                msg.imeiBefore = updateQgjCarInfoBeanData.getImei();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, RfjdjtGpsSearchBeforeActivity.class, msg);
                                mActivity.finish();
                            } else {
                                IntentMsg msg = new IntentMsg();
                                msg.bindSuccCarName = updateQgjCarInfoBeanData.getCarNickName();
                                ActivityUtils.launchActivity(mActivity, CarInfoBindSuccessActivity.class, msg);
                                mActivity.finish();
                            }
                            break;
                    }
                } else { // 直接返回
                    controlLimitPup.dismiss();
                    VelritraToast.show(mActivity, "激活成功");
                    mActivity.finish();
                }
            }
        });
    }

    // 延时查询电池信息和激活状态
    void checkControlStatus() {
        // limitType 3 closes the power stage, so later tag 384 data is ignored. Both delays run
        // from this call. Starting at t=0, message 6 (battery) fires at 3000 ms and message 7
        // (query) at 5000 ms. The first query timeout then fires at 8000 ms and the second at
        // 11000 ms, ending in checkErroTimeOut.
        mViewModel.limitType.set(3);
        index = 0;
        controlLimitViewModel.controlLimitType.set(2);
        handler.postDelayed(runnableCheckBattery, 3000);
        handler.postDelayed(runnableCheckStatus, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置statusBar透明
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        // Tags are BaseEvent numbers. 645 and 625 come from this fragment's own handler messages 6
        // and 7, and 9089 and 9091 carry fcc1 and fbb1 replies as hex strings.
        switch (event.getTag()) {
            case 384: // 读上电获取的数据
                String hotStr = (String) event.getObject();
                LogUtil.i("zxu_limit", "--------------------------------- hot: " + hotStr);
                if (mViewModel.limitType.get() == 1) {
                    // Data under 20 hex characters counts as a failed read and ends the exchange.
                    // The loop steps by 6 but only acts when i is 0, so only the first byte
                    // (characters 0 and 1) is examined.
                    if (hotStr.length() < 20) {
                        VelritraToast.show(getActivity(), "查询上电失败");
                        controlLimitPup.dismiss();
                    } else {
                        for (int i = 0; i < hotStr.length(); i = i + 6) {
                            if (i == 0) {
                                // The first byte becomes an eight-character, zero-padded binary
                                // string. For example, "02" parses to 2, gives "10", is padded to
                                // "      10" and becomes "00000010". With a per-character split,
                                // entry 6 is "1" and power counts as on. "40" gives "01000000",
                                // whose entry 6 is "0", so the power command is sent.
                                String string = String.format("%8s", Integer.toBinaryString(Integer.parseInt(hotStr.substring(i, i + 2), 16) & 0xFF)).replace(' ', '0');
                                String[] strings = StringUtils.strToArray(string);
                                if (strings != null && strings.length == 8) {
                                    LogUtil.i("zxu_limit", "--------------------------------- 上电/下电  s6: " + strings[6]);
                                    if (strings[6] == "1" || "1".equals(strings[6])) {
                                        checkControlStatus();
                                    } else {
                                        // limitType 2 stops further tag 384 parsing while the
                                        // command is out. The model type string is parsed to int
                                        // for writeData, so the switch above only reaches this for
                                        // numeric types.
                                        mViewModel.limitType.set(2);
                                        velritraBleManager.writeData("85034A2200123456789ABCDE", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 376:
            case 401:
            case 553:
            case 628:
                String resultData2 = (String) event.getObject();
                LogUtil.i("zxu_limit", "--------------------------------- resultData: " + resultData2);
                // Replies with any other prefix are ignored without a toast. Character 9, the
                // second hex digit of the fifth byte, must be "1" to continue. These tags are not
                // gated by limitType.
                if (resultData2.startsWith("8503B522")) {
                    String string = resultData2.substring(9, 10);
                    if (string.equals("1") || "1".equals(string)) {
                        checkControlStatus();
                    } else {
                        VelritraToast.show(getActivity(), "上电指令发送失败");
                        controlLimitPup.dismiss();
                    }
                }
                break;
            case 625: // 限电状态查询
                LogUtil.i("zxu_limit", "--------------------------------- CONTROL_LIMIT_CHECK:");
                switch (mViewModel.updateQgjCarInfoBean.get().getModelType()) {
                    case "3":
                        // The query needs the velritra manager to be connected with connect type 3.
                        // Otherwise the popup closes and no timeout is armed.
                        if (this.velritraBleManager == null || !this.velritraBleManager.isConnected() || this.velritraBleManager.getBleConenctType() != 3) {
                            controlLimitPup.dismiss();
                            VelritraToast.show(getActivity(), "蓝牙未连接");
                            return;
                        }
                        // Setting 1 makes the next 0B reply count as a query answer. The timeout
                        // is armed before the write, so controlLimitIndicate can cancel it when
                        // the reply arrives. A deviceModel other than 1 or 2 writes nothing, but
                        // the timeout still fires and leads to the retry.
                        mViewModel.controlLimitType.set(1);
                        handler.postDelayed(runnableCheckTimeOut, 3000);
                        switch (mViewModel.deviceModel.get()) {
                            case 1:
                                this.velritraBleManager.writeDataFcc1("020A0002D001028B005E", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                                break;
                            case 2:
                                this.velritraBleManager.writeDataFbb1("D0018B00", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                                break;
                        }
                        break;
                    case "7":
                    case "10":
                    case "14":
                    case "601":
                        // These model types always use the fcc1 write, whatever deviceModel holds.
                        if (this.velritraBleManager == null || !this.velritraBleManager.isConnected() || this.velritraBleManager.getBleConenctType() != 3) {
                            controlLimitPup.dismiss();
                            VelritraToast.show(getActivity(), "蓝牙未连接");
                            return;
                        }
                        mViewModel.controlLimitType.set(1);
                        // 发送指令
                        handler.postDelayed(runnableCheckTimeOut, 3000);
                        this.velritraBleManager.writeDataFcc1("020A0002D001028B005E", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                        break;
                    case "8":
                    case "283":
                        // This path checks connection and login on connectionViewModel instead of
                        // the manager's connect type. The write goes through wirteTt to the
                        // characteristic found in initReadTtView.
                        if (this.connectionViewModel == null || !this.connectionViewModel.isConnected() || !this.connectionViewModel.getLoginConnectionState().isLogin()) {
                            controlLimitPup.dismiss();
                            VelritraToast.show(getActivity(), "蓝牙未连接");
                            return;
                        }
                        mViewModel.controlLimitType.set(1);
                        // 发送指令
                        handler.postDelayed(runnableCheckTimeOut, 3000);
                        switch (mViewModel.deviceModel.get()) {
                            case 1:
                                wirteTt("020A0002D001028B005E");
                                break;
                            case 2:
                                wirteTt("D0018B00");
                                break;
                        }
                        break;
                }
                break;
            case 645:  // 查询电池信息
                LogUtil.i("zxu_limit", "--------------------------------- CHECK_BATTERY_MSG:");
                // Picks the battery read by transport: the manager for the first group, extra
                // characteristics for 8 and 283.
                switch (mViewModel.updateQgjCarInfoBean.get().getModelType()) {
                    case "3":
                    case "7":
                    case "10":
                    case "14":
                    case "601":
                        initVelritraBatteryData();
                        break;
                    case "8":
                    case "283":
                        initQgjBatteryData();
                        break;
                }
                break;
            case 9089: // fcc1 返回的数据
                String fcc1Str = (String) event.getObject();
                LogUtil.i("zxu_limit", "--------------------------------- fcc1Str: " + fcc1Str);
                // A value of 0 means no query or activation is pending, so the reply is dropped.
                // Otherwise it needs at least 24 hex characters (12 bytes), and characters 14 to
                // 15 (byte 7) must be "0B". Non-0B replies and short or null ones only reach the
                // logging helpers, so the armed timeout decides what happens next.
                if (mViewModel.controlLimitType.get() == 0) {
                    return;
                } else if (fcc1Str != null && fcc1Str.length() >= 24) {
                    if (fcc1Str.substring(14, 16).equals("0B") || "0B" == fcc1Str.substring(14, 16)) { // 限电指令返回
                        controlLimitIndicate(fcc1Str);
                    } else { // 异常指令返回
                        limitOtherErro(fcc1Str);
                    }
                } else {
                    limitLengthErro(fcc1Str);
                }
                break;
            case 9091: // fbb1 返回的数据
                String s = (String) event.getObject();
                LogUtil.i("velritra_ble_indicate", "---------------------------------   新设备 fbb1Str: " + s);
                // fbb1 replies are shorter. At least 12 hex characters (6 bytes) are needed, and
                // the 0B marker sits at characters 4 to 5 (byte 2).
                if (mViewModel.controlLimitType.get() == 0) {
                    return;
                } else if (StringUtils.isNotEmptyString(s) && s.length() >= 12) {
                    if (s.substring(4, 6).equals("0B") || "0B" == s.substring(4, 6)) { // 限电指令返回
                        controlLimitIndicate(s);
                    } else { // 异常指令返回
                        limitOtherErro(s);
                    }
                } else {
                    limitLengthErro(s);
                }
                break;
        }
    }

    /**
     * Bound to the looper of the thread that builds the fragment. Each runnable below only sends a
     * numbered message, so all retries and timeouts run here. Messages 1 and 2 are the query
     * timeouts, 3 and 4 the activation sends, 5 the final activation timeout, and 6 and 7 the
     * delayed battery and status steps.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: // 第一次查询超时，再次查询
                    // Removing the runnable that just fired drops any other pending copy before
                    // the second query and its own timeout are armed.
                    handler.removeCallbacks(runnableCheckTimeOut);
                    switch (mViewModel.updateQgjCarInfoBean.get().getModelType()) {
                        case "3":
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            // The second query repeats the first, but its timeout is
                            // runnableCheckAgainTimeOut. If that also expires, message 2 gives up.
                            // A failed connection check ends the exchange with a toast instead.
                            mViewModel.controlLimitType.set(1);
                            handler.postDelayed(runnableCheckAgainTimeOut, 3000);
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    velritraBleManager.writeDataFcc1("020A0002D001028B005E", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                                    break;
                                case 2:
                                    velritraBleManager.writeDataFbb1("D0018B00", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                                    break;
                            }
                            break;
                        case "7":
                        case "10":
                        case "14":
                        case "601":
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            mViewModel.controlLimitType.set(1);
                            // 发送指令
                            handler.postDelayed(runnableCheckAgainTimeOut, 3000);
                            velritraBleManager.writeDataFcc1("020A0002D001028B005E", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                            break;
                        case "8":
                        case "283":
                            if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            mViewModel.controlLimitType.set(1);
                            // 发送指令
                            handler.postDelayed(runnableCheckAgainTimeOut, 3000);
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    wirteTt("020A0002D001028B005E");
                                    break;
                                case 2:
                                    wirteTt("D0018B00");
                                    break;
                            }
                            break;
                    }
                    break;
                case 2: // 第二次查询也超时
                    handler.removeCallbacks(runnableCheckAgainTimeOut);
                    // Ends the query stage through checkErroTimeOut, which saves -1 where a
                    // confirmed state saves 1.
                    checkErroTimeOut("查询-超时了");
                    break;
                case 3: // 发送激活指令
                    // Reached from controlLimitIndicate when the reply does not show the active
                    // digit. runnableActAgain is armed 5 s before the write, so silence leads to
                    // message 4. controlLimitType 2 is set after the write, so the next 0B reply
                    // is read as an activation answer. Unlike message 4, no connection check runs
                    // first.
                    handler.removeCallbacks(runnableAct);
                    switch (mViewModel.updateQgjCarInfoBean.get().getModelType()) {
                        case "3":
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    handler.postDelayed(runnableActAgain, 5000);
                                    velritraBleManager.writeDataFcc1("020C0002D001048B0206FF67", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                                    mViewModel.controlLimitType.set(2);
                                    break;
                                case 2:
                                    handler.postDelayed(runnableActAgain, 5000);
                                    velritraBleManager.writeDataFbb1("D0018B0206FF", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                                    mViewModel.controlLimitType.set(2);
                                    break;
                            }
                            break;
                        case "7":
                        case "10":
                        case "14":
                        case "601":
                            handler.postDelayed(runnableActAgain, 5000);
                            velritraBleManager.writeDataFcc1("020C0002D001048B0206FF67", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                            mViewModel.controlLimitType.set(2);
                            break;
                        case "8":
                        case "283":
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    handler.postDelayed(runnableActAgain, 5000);
                                    wirteTt("02000001D001048B0206FF67");
                                    mViewModel.controlLimitType.set(2);
                                    break;
                                case 2:
                                    handler.postDelayed(runnableActAgain, 5000);
                                    wirteTt("D0018B0206FF");
                                    mViewModel.controlLimitType.set(2);
                                    break;
                            }
                            break;
                    }
                    break;
                case 4: // 激活指令没有响应 再次激活
                    // This is the second and last activation attempt. Its timer is
                    // runnableActAgainTimeOut, whose message 5 ends the exchange.
                    handler.removeCallbacks(runnableActAgain);
                    switch (mViewModel.updateQgjCarInfoBean.get().getModelType()) {
                        case "3":
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    handler.postDelayed(runnableActAgainTimeOut, 5000);
                                    velritraBleManager.writeDataFcc1("020C0002D001048B0206FF67", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                                    mViewModel.controlLimitType.set(2);
                                    break;
                                case 2:
                                    handler.postDelayed(runnableActAgainTimeOut, 5000);
                                    velritraBleManager.writeDataFbb1("D0018B0206FF", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                                    mViewModel.controlLimitType.set(2);
                                    break;
                            }
                            break;
                        case "7":
                        case "10":
                        case "14":
                        case "601":
                            if (velritraBleManager == null || !velritraBleManager.isConnected() || velritraBleManager.getBleConenctType() != 3) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            handler.postDelayed(runnableActAgainTimeOut, 5000);
                            velritraBleManager.writeDataFcc1("020C0002D001048B0206FF67", Integer.parseInt(mViewModel.updateQgjCarInfoBean.get().getModelType()));
                            mViewModel.controlLimitType.set(2);
                            break;
                        case "8":
                        case "283":
                            if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
                                controlLimitPup.dismiss();
                                VelritraToast.show(getActivity(), "蓝牙未连接");
                                return;
                            }
                            switch (mViewModel.deviceModel.get()) {
                                case 1:
                                    handler.postDelayed(runnableActAgainTimeOut, 5000);
                                    wirteTt("02000001D001048B0206FF67");
                                    mViewModel.controlLimitType.set(2);
                                    break;
                                case 2:
                                    handler.postDelayed(runnableActAgainTimeOut, 5000);
                                    wirteTt("D0018B0206FF");
                                    mViewModel.controlLimitType.set(2);
                                    break;
                            }
                            break;
                    }
                    break;
                case 5: // 再次激活也超时
                    // After two unanswered activation writes, limitErroTimeOut closes the popup
                    // without any save.
                    handler.removeCallbacks(runnableActAgainTimeOut);
                    limitErroTimeOut("激活-超时了");
                    break;
                case 6: // 查询电池信息
                    // Each delayed step sets the popup state to 3 and posts its tag to EventBus,
                    // where onSubscribe picks the per-model branch on the main thread.
                    handler.removeCallbacks(runnableCheckBattery);
                    controlLimitViewModel.controlLimitType.set(3);
                    EventBus.getDefault().post(new BaseEvent(645));
                    break;
                case 7: // 查询限电状态
                    // Message 7 turns into tag 625, which sends the first limit-state query and
                    // arms its 3 s timeout.
                    handler.removeCallbacks(runnableCheckStatus);
                    controlLimitViewModel.controlLimitType.set(3);
                    EventBus.getDefault().post(new BaseEvent(625));
                    break;
            }
        }
    };

    // 限电指令返回结果的判断
    void controlLimitIndicate(String value) {
        // Handles 0B replies from both the EventBus tags and the indicate callbacks.
        LogUtil.i("zxu_fcc1", "--------------------------------- controlLimitIndicate value: " + value);
        // Query answer: both query timeouts are cancelled. fcc1-format replies are read at
        // character 19 (second digit of byte 9), and fbb1-format replies at character 9 (second
        // digit of byte 4). A "6" stops further replies and saves state 1 directly. Any other
        // digit posts runnableAct, immediately for fcc1 and after 2000 ms for fbb1. For example,
        // an fcc1 reply with byte 9 "06" saves, while "02" starts activation.
        if (mViewModel.controlLimitType.get() == 1) { // 上电状态查询
            handler.removeCallbacks(runnableCheckTimeOut);
            handler.removeCallbacks(runnableCheckAgainTimeOut);
            switch (mViewModel.updateQgjCarInfoBean.get().getModelType()) {
                case "3":
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                            String s1 = value.substring(19, 20);
                            controlLimitViewModel.controlLimitType.set(4);
                            if (s1 == "6" || "6".equals(s1)) {
                                mViewModel.controlLimitType.set(0);
                                mViewModel.ecuSave(mViewModel.updateQgjCarInfoBean.get().getFrame(), 1);
                            } else {
                                handler.postDelayed(runnableAct, 0);
                            }
                            break;
                        case 2:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                            String s13 = value.substring(9, 10);
                            if (s13 == "6" || "6".equals(s13)) {
                                mViewModel.controlLimitType.set(0);
                                mViewModel.ecuSave(mViewModel.updateQgjCarInfoBean.get().getFrame(), 1);
                            } else {
                                handler.postDelayed(runnableAct, 2000);
                            }
                            break;
                    }
                    break;
                case "7":
                case "10":
                case "14":
                case "601":
                    LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                    String s2 = value.substring(19, 20);
                    controlLimitViewModel.controlLimitType.set(4);
                    if (s2 == "6" || "6".equals(s2)) {
                        mViewModel.controlLimitType.set(0);
                        mViewModel.ecuSave(mViewModel.updateQgjCarInfoBean.get().getFrame(), 1);
                    } else {
                        handler.postDelayed(runnableAct, 0);
                    }
                    break;
                case "8":
                case "283":
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 老设备 value: " + value);
                            String s = value.substring(19, 20);
                            controlLimitViewModel.controlLimitType.set(4);
                            if (s == "6" || "6".equals(s)) {
                                mViewModel.controlLimitType.set(0);
                                mViewModel.ecuSave(mViewModel.updateQgjCarInfoBean.get().getFrame(), 1);
                            } else {
                                handler.postDelayed(runnableAct, 0);
                            }
                            break;
                        case 2:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                            String s12 = value.substring(9, 10);
                            if (s12 == "6" || "6".equals(s12)) {
                                mViewModel.controlLimitType.set(0);
                                mViewModel.ecuSave(mViewModel.updateQgjCarInfoBean.get().getFrame(), 1);
                            } else {
                                handler.postDelayed(runnableAct, 2000);
                            }
                            break;
                    }
            }
        } else if (mViewModel.controlLimitType.get() == 2) { // 激活指令返回
            mViewModel.controlLimitType.set(0);
            handler.removeCallbacks(runnableActAgain);
            handler.removeCallbacks(runnableActAgainTimeOut);

            switch (mViewModel.updateQgjCarInfoBean.get().getModelType()) {
                case "3":
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                            String s1 = value.substring(19, 20);
                            if (s1 == "6" || "6".equals(s1)) {
                                mViewModel.ecuSave(mViewModel.updateQgjCarInfoBean.get().getFrame(), 1);
                            }
                            break;
                        case 2:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                            String s13 = value.substring(9, 10);
                            if (s13 == "6" || "6".equals(s13)) {
                                mViewModel.ecuSave(mViewModel.updateQgjCarInfoBean.get().getFrame(), 1);
                            }
                            break;
                    }
                    break;
                case "7":
                case "10":
                case "14":
                case "601":
                    LogUtil.i("zxu_fcc1", "--------------------------------- velritra value: " + value);
                    String s2 = value.substring(19, 20);
                    if (s2 == "6" || "6".equals(s2)) {
                        mViewModel.ecuSave(mViewModel.updateQgjCarInfoBean.get().getFrame(), 1);
                    }
                    break;
                case "8":
                case "283":
                    switch (mViewModel.deviceModel.get()) {
                        case 1:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 老设备 value: " + value);
                            String s = value.substring(19, 20);
                            if (s == "6" || "6".equals(s)) {
                                mViewModel.ecuSave(mViewModel.updateQgjCarInfoBean.get().getFrame(), 1);
                            }
                            break;
                        case 2:
                            LogUtil.i("zxu_fcc1", "--------------------------------- 新设备 value: " + value);
                            String s12 = value.substring(9, 10);
                            if (s12 == "6" || "6".equals(s12)) {
                                mViewModel.ecuSave(mViewModel.updateQgjCarInfoBean.get().getFrame(), 1);
                            }
                            break;
                    }
            }
        }
    }


    /**
     * Only logs. The pending timeout, not this method, decides what follows a short reply.
     */
    void limitLengthErro(String value) { // 通知结果的长度错误 不处理
        LogUtil.i("zxu_limit", "--------------------------------- limitLengthErro value: " + value);
    }

    /**
     * Only logs a reply whose marker byte is not 0B, so a pending timeout still runs.
     */
    void limitOtherErro(String value) { // 通知结果  不处理
        LogUtil.i("zxu_limit", "--------------------------------- limitOtherErro value: " + value);
    }


    /**
     * The query gave up. The popup state goes to 4, replies are switched off, and ecuSave still
     * runs, with -1 for the frame.
     */
    void checkErroTimeOut(String value) { // 查询超时
        LogUtil.i("zxu_limit", "--------------------------------- limitLengthErro value: " + value);
        controlLimitViewModel.controlLimitType.set(4);
        mViewModel.controlLimitType.set(0);
        mViewModel.ecuSave(mViewModel.updateQgjCarInfoBean.get().getFrame(), -1);
    }

    /**
     * The activation gave up. Replies are switched off and the popup closes, but nothing is saved
     * and the screen stays open.
     */
    void limitErroTimeOut(String value) { // 激活超时
        LogUtil.i("zxu_limit", "--------------------------------- limitErro value: " + value);
        controlLimitViewModel.controlLimitType.set(4);
        mViewModel.controlLimitType.set(0);
        controlLimitPup.dismiss();
    }


    /**
     * ch is the fcc1 or fbb1 handler for model types 8 and 283 and serves both indications and
     * writes. chFbb2OrFcc2 is the battery handler. Both stay null until the init methods find a
     * matching UUID.
     */
    ExtraCharacteristicHandler ch = null;
    ExtraCharacteristicHandler chFbb2OrFcc2 = null;
    /**
     * velritraBleManager serves model types 3, 7, 10, 14 and 601. connectionViewModel serves 8 and
     * 283 and is re-fetched in onCreateView.
     */
    VelritraBleManager velritraBleManager;
    protected SingleConnectionViewModel connectionViewModel;
    protected CommandDistributionServices distributionServices;

    /**
     * Every runnable here only logs and sends its message number. Because of that, removeCallbacks
     * cancels a timer that has not fired yet, but not a message already sent.
     */
    Runnable runnableCheckTimeOut = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnableCheckTimeOut: 查询当前模式超时了    第一次");
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };

    Runnable runnableCheckAgainTimeOut = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnableCheckTimeOut: 查询当前模式超时了    第二次");
            Message msg = Message.obtain();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    };

    Runnable runnableAct = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnableAct: 激活");
            Message msg = Message.obtain();
            msg.what = 3;
            handler.sendMessage(msg);
        }
    };

    Runnable runnableActAgain = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnableActAgain: 再次激活");
            Message msg = Message.obtain();
            msg.what = 4;
            handler.sendMessage(msg);
        }
    };

    Runnable runnableActAgainTimeOut = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnableActAgainTimeOut: 激活超时");
            Message msg = Message.obtain();
            msg.what = 5;
            handler.sendMessage(msg);
        }
    };

    Runnable runnableCheckBattery = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnableCheckBattery: 查询电池信息");
            Message msg = Message.obtain();
            msg.what = 6;
            handler.sendMessage(msg);
        }
    };

    Runnable runnableCheckStatus = new Runnable() {
        @Override
        public void run() {
            LogUtil.i("zxu_limit", "--------------------------------- runnableCheckStatus: 查询激活状态");
            Message msg = Message.obtain();
            msg.what = 7;
            handler.sendMessage(msg);
        }
    };


    private Integer index = 0;


    // 获取 fcc1 / fbb1 特征并监听通知
    void initReadTtView() {
        // An early return leaves ch null and deviceModel unchanged. With Bluetooth off or no
        // logged-in connection, later wirteTt calls have no handler.
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return;
        }
        if (this.connectionViewModel == null || !this.connectionViewModel.isConnected() || !this.connectionViewModel.getLoginConnectionState().isLogin()) {
            return;
        }
        List<BluetoothGattCharacteristic> extras = this.connectionViewModel.getExtraCharacteristics();
        // The loop does not stop at a match. If both fcc1 and fbb1 are present, the one later in
        // the list sets ch and deviceModel.
        if (extras != null && extras.size() > 0) {
            for (BluetoothGattCharacteristic extra : extras) {
                if (extra.getUuid().toString().equals("0000fcc1-0000-1000-8000-00805f9b34fb")) { // fcc1
                    ch = this.connectionViewModel.createExtraCharacteristicHandler(extra);
                    mViewModel.deviceModel.set(1);
                }
                if (extra.getUuid().toString().equals("0000fbb1-0000-1000-8000-00805f9b34fb")) { // fbb1
                    ch = this.connectionViewModel.createExtraCharacteristicHandler(extra);
                    mViewModel.deviceModel.set(2);
                }
            }
        }

        if (ch != null) {
            switch (mViewModel.deviceModel.get()) {
                case 1: // fcc1
                    // The indicate callback applies the same length, marker and controlLimitType
                    // checks as tags 9089 and 9091, so both transports reach controlLimitIndicate
                    // the same way.
                    ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                        @Override
                        public void onReceived(byte[] value) {
                            String s = Utils.byteToHex(value);
                            LogUtil.i("velritra_ble_indicate", "---------------------------------   bike indicate s: " + s);
                            if (mViewModel.controlLimitType.get() == 0) {
                                return;
                            } else if (StringUtils.isNotEmptyString(s) && s.length() >= 24) {
                                if (s.substring(14, 16).equals("0B") || "0B" == s.substring(14, 16)) { // 限电指令返回
                                    controlLimitIndicate(s);
                                } else { // 异常指令返回
                                    limitOtherErro(s);
                                }
                            } else {
                                limitLengthErro(s);
                            }
                        }
                    });
                    break;
                case 2: // fbb1
                    ch.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                        @Override
                        public void onReceived(byte[] value) {
                            String s = Utils.byteToHex(value);
                            LogUtil.i("velritra_ble_indicate", "---------------------------------   qgj 新设备 s: " + s);
                            if (mViewModel.controlLimitType.get() == 0) {
                                return;
                            } else if (StringUtils.isNotEmptyString(s) && s.length() >= 12) {
                                if (s.substring(4, 6).equals("0B") || "0B" == s.substring(4, 6)) { // 限电指令返回
                                    controlLimitIndicate(s);
                                } else { // 异常指令返回
                                    limitOtherErro(s);
                                }
                            } else {
                                limitLengthErro(s);
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Needs ch, which only initReadTtView assigns. The hex string is converted to bytes, and the
     * write status is only logged, so a failed write shows up only as a timeout.
     */
    void wirteTt(String value) {
        LogUtil.i("velritra_ble", "---------------------------------   write dataStr: " + value);
        byte[] bytes = Utils.hexToByte(value);
        ch.write(bytes, new ExtraCharacteristicHandler.WriteCallback() {
            @Override
            public void done(int status) {
                LogUtil.i("velritra_ble", "---------------------------------   write 写入状态: " + status);
            }
        });
    }

    private IntentMsg intentMsg;

    /**
     * Runs for model types 8 and 283 on tag 645. A handler found on an earlier call stays in
     * chFbb2OrFcc2 even if this call finds none.
     */
    private void initQgjBatteryData() {// 获取 fcc2 / fbb2 特征并读取电池信息
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return;
        }
        if (this.connectionViewModel == null || !this.connectionViewModel.isConnected() || !this.connectionViewModel.getLoginConnectionState().isLogin()) {
            return;
        }
        LogUtil.i("battery_info", "---------------------------------   initQgjBatteryData");
        List<BluetoothGattCharacteristic> extras = this.connectionViewModel.getExtraCharacteristics();
        LogUtil.i("battery_info", "---------------------------------   initQgjBatteryData  extras:" + (extras == null ? 0 : extras.size()));
        if (extras != null && extras.size() > 0) {
            for (BluetoothGattCharacteristic extra : extras) {
                LogUtil.i("battery_info", "---------------------------------   initData  extra.getUuid().toString():" + extra.getUuid().toString());
                // fcc2 sets deviceBatteryModel to 1 and fbb2 sets it to 2. If both are present,
                // the later one in the list wins.
                if (extra.getUuid().toString().equals("0000fcc2-0000-1000-8000-00805f9b34fb")) { // fcc2
                    chFbb2OrFcc2 = this.connectionViewModel.createExtraCharacteristicHandler(extra);
                    mViewModel.deviceBatteryModel.set(1);
                    LogUtil.i("battery_info", "---------------------------------   initData FCC2");
                }
                if (extra.getUuid().toString().equals("0000fbb2-0000-1000-8000-00805f9b34fb")) { // fbb2
                    chFbb2OrFcc2 = this.connectionViewModel.createExtraCharacteristicHandler(extra);
                    mViewModel.deviceBatteryModel.set(2);
                    LogUtil.i("battery_info", "---------------------------------   initData FBB2");
                }
            }
        } else {
            LogUtil.i("battery_info", "---------------------------------   initData extras == null || extras.size() <= 0");
        }

        // With no battery characteristic, setBatteryTypeData(0) runs, and it only logs.
        if (chFbb2OrFcc2 != null) {
            readBatteryQgj();
        } else {
            LogUtil.i("battery_info", "---------------------------------   ch == null");
            setBatteryTypeData(0);
        }
    }

    void readBatteryQgj() { // 读取电池数据
        LogUtil.i("battery_info", "---------------------------------   readTt");
        // Only value 2 (fbb2) reads anything. Value 1 from fcc2 falls through with no read.
        switch (mViewModel.deviceBatteryModel.get()) {
            case 2: // fbb2
                if (chFbb2OrFcc2 != null) {
                    chFbb2OrFcc2.read(new ExtraCharacteristicHandler.ReadCallback() {
                        @Override
                        public void done(int status, byte[] value) {
                            String s = Utils.byteToHex(value);
                            LogUtil.i("battery_info", "---------------------------------   s: " + s);
                            // The read status is ignored and only 64 or 68 hex characters (32 or
                            // 34 bytes) are accepted. The first byte of the prefix, parsed as hex,
                            // is saved as the type, so "B0" becomes "176". For B001, SOC is byte
                            // 5, SOH bytes 6 to 7 and cycles bytes 8 to 9, and the last two are
                            // divided by 10 with integer division. An SOH of "03E8" gives 1000,
                            // saved as "100".
                            if (s.length() == 68 || s.length() == 64) {
                                if (s.startsWith("D001")) {
                                    int bleConstantsBattType = Integer.parseInt("D0", 16);
                                    mViewModel.batterySave(mViewModel.updateQgjCarInfoBean.get().getCarId(), String.valueOf(bleConstantsBattType));
                                } else if (s.startsWith("B001")) {
                                    int bleConstantsBattType = Integer.parseInt("B0", 16);
                                    mViewModel.batterySave(mViewModel.updateQgjCarInfoBean.get().getCarId(), bleConstantsBattType + "");
                                    int qgjSoc = Integer.parseInt(s.substring(10, 12), 16);
                                    int qgjSoh = Integer.parseInt(s.substring(12, 16), 16);
                                    int qgjCycle = Integer.parseInt(s.substring(16, 20), 16);
                                    mViewModel.bmsTlvBatterySetUp(mViewModel.updateQgjCarInfoBean.get().getCarId(), qgjSoc + "", qgjSoh / 10 + "", qgjCycle / 10 + "");
                                } else if (s.startsWith("A001")) {
                                    int bleConstantsBattType = Integer.parseInt("A0", 16);
                                    mViewModel.batterySave(mViewModel.updateQgjCarInfoBean.get().getCarId(), bleConstantsBattType + "");
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Runs for the velritra model types on tag 645. A getFBB2Type of 0 means no battery read.
     */
    private void initVelritraBatteryData() {
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return;
        }
        if (this.velritraBleManager == null || !this.velritraBleManager.isConnected() || this.velritraBleManager.getBleConenctType() != 3) {
            return;
        }

        // A nonzero getFBB2Type goes to readBatteryVelritra, which reads only when the value is 2.
        mViewModel.deviceBatteryModel.set(velritraBleManager.getFBB2Type());
        LogUtil.i("zxu_fcc1", "--------------------------------- initVelritraBatteryData  mViewModel.deviceBatteryModel.get(): " + mViewModel.deviceBatteryModel.get());
        if (mViewModel.deviceBatteryModel.get() == 0) {
            setBatteryTypeData(0);
        } else {
            readBatteryVelritra();
        }
    }

    void readBatteryVelritra() { // 读取电池数据
        switch (mViewModel.deviceBatteryModel.get()) {
            case 2: // fbb2
                // The returned value is only logged, so on this path nothing is saved through
                // batterySave.
                velritraBleManager.readFbb2(new VelritraBleManager.ReadCallback() {
                    @Override
                    public void done(final String value) {
                        LogUtil.i("battery_info", "---------------------------------   value: " + value);
                    }
                });
                break;
        }
    }


    /**
     * Only logs the type it receives.
     */
    void setBatteryTypeData(int type) {
        LogUtil.i("battery_info", "---------------------------------   setBatteryTypeData type: " + type);
    }

    /**
     * For the velritra model types, getECUType sets deviceModel, which decides between fcc1 and fbb1
     * commands for model type 3. With Bluetooth off or the manager disconnected, deviceModel keeps
     * its earlier value.
     */
    void initDeviceType() { // 获取设备类型
        LogUtil.i("zxu_fcc1", "--------------------------------- initDeviceType :" + mViewModel.deviceModel.get());
        if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
            return;
        }
        if (this.velritraBleManager == null || !this.velritraBleManager.isConnected() || this.velritraBleManager.getBleConenctType() != 3) {
            return;
        }

        // getECUType's result becomes deviceModel. For model type 3, 1 selects the fcc1 writes and
        // 2 the fbb1 writes in the query and activation steps.
        mViewModel.deviceModel.set(velritraBleManager.getECUType());
        LogUtil.i("zxu_fcc1", "--------------------------------- initDeviceType  mViewModel.deviceModel.get(): " + mViewModel.deviceModel.get());
    }

    @Override
    public void onStop() {
        // Cancels all seven pending timers, so no retry or timeout fires while stopped. Messages
        // already sent stay queued, and nothing re-arms on resume, so a stopped exchange needs a
        // new limitEvent.
        super.onStop();
        handler.removeCallbacks(runnableCheckTimeOut);
        handler.removeCallbacks(runnableCheckAgainTimeOut);
        handler.removeCallbacks(runnableAct);
        handler.removeCallbacks(runnableActAgain);
        handler.removeCallbacks(runnableActAgainTimeOut);
        handler.removeCallbacks(runnableCheckBattery);
        handler.removeCallbacks(runnableCheckStatus);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so tags stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
