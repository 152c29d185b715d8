package com.velritra.run.intelligence.model.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.HexUtil;
import com.renlatec.util.UTCTimeUtil;
import com.renlatec.util.Util;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.BleScannerViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.mqtt.MqttPayloadBean;
import com.velritra.run.intelligence.model.home.mqtt.VelritraMqttUtil;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.util.CoordinateUtils;
import com.velritra.run.intelligence.model.util.MySharedPreferences;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.service.ServiceManager;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;
import com.velritra.run.intelligence.view.dialog.DialogComm;
import com.velritra.run.intelligence.view.dialog.DialogCommNetConnect;
import com.velritra.run.intelligence.view.dialog.DialogCommTwoBtn;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQDeviceInfoListener;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import org.greenrobot.eventbus.EventBus;

/**
 * 中控
 */
public class ControlFragment extends BaseFragmentNew implements OnRefreshListener {
    private HomeViewModel mHomeViewModel;
    private ControlViewModel mViewModel;
    private FragmentControlBinding mBinding;
    public BleScannerViewModel scannerViewModel;
    public SingleConnectionViewModel connectionViewModel;
    VelritraBleManager velritraBleManager;
    private Timer timer;
    private SQDeviceInfoListener mothodSqDeviceInfoListener;
    private int Speed;
    private String ACC = "0";
    private String defenceStatus = "0";
    private String voltageVal = "49";
    private String imei, mqttCurrHandler;
    public MySharedPreferences mySharedPreferences;
    private LatLng lastLatLng = null;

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

    private Boolean isQgjBindCar = isQgjVoltageVal = true;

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

}
