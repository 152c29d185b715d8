package com.velritra.run.intelligence.model.home.fragment;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.huangxiaoliang.popup.PopupCompat;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.renmelor.tailingdvrsdk.activity.EntranceActivity;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.common.value.OpHID;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.model.battery.BatteryInfoTlvActivity;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanCarActivity;
import com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitActivity;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.browser.activity.FullScreenBrowserActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlAddActivity;
import com.velritra.run.intelligence.model.control_check.FaultCheckActivity;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeInfoDetailActivity;
import com.velritra.run.intelligence.model.control_temp.charger.ChargerCheckActivity;
import com.velritra.run.intelligence.model.control_temp.temp.TempCheckActivity;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryInfoActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryInfoC39Activity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity;
import com.velritra.run.intelligence.model.mine_beuozb_setting.EVBikeBeuozbSettingActivity;
import com.velritra.run.intelligence.model.mine_electric_fence.activity.ElectricFenceActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.FunctionSettingsActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.FamilyListRevisionActivity;
import com.velritra.run.intelligence.model.mine_historical_track.activity.MineHistoricalTrackActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.EVBikeJlfbxwSettingActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.jlfbxw_sound.JlfbxwSoundSetActivity;
import com.velritra.run.intelligence.model.mine_message_notification.activity.MessageNotificationActivity;
import com.velritra.run.intelligence.model.mine_my_garage.GarageV2Activity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.EVBikeRfjdjtSettingActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.sound_setting.RfjdjtSoundSetActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.EVBikeAltSettingActivity;
import com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity;
import com.velritra.run.intelligence.model.qgj.activity.QgjNfcListActivity;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.tailgservice.flow.activity.PupFlowQueryActivity;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.activity.BleMapLocationActivity;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.activity.SecurityLocationActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.sqsdk.SqManagerActivity;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.view.dialog.DialogCommTwoBtn;
import com.cytefen.thinkride.ft.link.SQCustomLinkActivity;
import com.cytefen.thinkride.sdk.SQSdk;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import net.fennora.sytaren.ec.EcManager;

import ng.max.slideview.SlideViewStart;
import ng.max.slideview.SlideViewStop;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @function 首页-智能控车
 */
public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {

    /**
     * Set before setEventListener runs; the listeners use it without null checks.
     */
    private FragmentControlBinding mBinding;
    private HomeViewModel mHomeViewModel;
    private ControlViewModel mViewModel;
    /**
     * Read by the model 283 and 8 branches, which treat null as not connected.
     */
    public SingleConnectionViewModel connectionViewModel;
    /**
     * May be null. Every use checks it is non-null, connected and of connect type 3 before writing
     * or treating the link as present.
     */
    VelritraBleManager velritraBleManager;
    /**
     * Holds the most recent delayed-post Timer from closing the proximity pairing.
     */
    private Timer timer;
    /**
     * "0" shows the start slider after the start or stop animation; any other value shows the stop
     * slider.
     */
    private String ACC="0";

    //获取摄像头权限
    String[] esPerms = {
            Manifest.permission.CAMERA
    };

    //适配Android13获取定位，摄像头权限
    String[] esPermsTarget33 = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.NEARBY_WIFI_DEVICES
    };

    String batteryStaute;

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

}
