package com.velritra.run.intelligence.tlink_ble;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.home.util.ControlTypeUtil;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.tlink_ble.util.BleUtil;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙设置页（电池、胎压、四代升级）的状态管理。
 * It holds no connection of its own: frames go out over the link that VelritraBleManager holds
 * (feb5 with the saved token, fbb2), and the decrypted feb6 replies that it posts as BaseEvents
 * are turned into the LiveData states below; the fourth-generation OTA frames go over 2001. The
 * link counts as LOGIN once it is ready and authenticated (bleConenctType 3).
 */
public class TLinkBleManager {

    private final VelritraBleManager bleManager;

    private final LoginState loginState = new LoginState(BleUtil.isBleEnabled());

    private final MutableLiveData<EcuState> _ecuState =
            new MutableLiveData<>(EcuState.Idel.INSTANCE);

    private final MutableLiveData<TPSState> _tpsState =
            new MutableLiveData<>(TPSState.Idel.INSTANCE);

    private final MutableLiveData<BleOtaState4G> _bleOtaState4G =
            new MutableLiveData<>(BleOtaState4G.Idel.INSTANCE);

    private final MutableLiveData<Gatt2001NotificationState> _gatt2001NotificationState =
            new MutableLiveData<>(Gatt2001NotificationState.Idel.INSTANCE);

    private final MutableLiveData<PawdState> _pawdState =
            new MutableLiveData<>(PawdState.Idel.INSTANCE);

    public TLinkBleManager() {
        bleManager = VelritraApplication.getInstance().getVelritraBleManager();
        EventBus.getDefault().register(this);
    }

    void updateLoginState(LoginStatus newState) {
        // Only a change is posted, so observers that start a read on LOGIN run once per login.
        if (loginState.getLoginState().getValue() == newState) {
            return;
        }
        LogUtil.i("velritra_tbm", "--> updateLoginState loginStatus:" + newState);
        loginState.updateState(newState);
    }

    private void refreshLoginState() {
        if (!BleUtil.isBleEnabled()) {
            updateLoginState(LoginStatus.BLE_STATE_OFF);
        } else if (bleManager.isReady()) {
            updateLoginState(bleManager.getBleConenctType() == 3 ? LoginStatus.LOGIN : LoginStatus.READY);
        } else if (bleManager.isConnected()) {
            updateLoginState(LoginStatus.CONNECTED);
        } else {
            updateLoginState(LoginStatus.DISCONNECTED);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleEvent(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 323:
                updateLoginState(LoginStatus.FAILEDTOCONNECT);
                break;
            case 373:
            case 375:
                refreshLoginState();
                break;
            case 376:
            case 401:
            case 553:
            case 628:
                refreshLoginState();
                if (baseEvent.getObject() instanceof String) {
                    onReceive((String) baseEvent.getObject());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 解析 feb6 回复；密码回复只发一次，随后回到 Idel（之后打开的页面不再收到旧回复）
     */
    private void onReceive(String resultData) {
        LogUtil.i("velritra_tbm", "--> onReceive resultData:" + resultData);
        if (resultData.startsWith(VelritraBleConfig.HEADER_RECEIVE_FG_OTA_END)
                && resultData.length() >= 14) {
            _bleOtaState4G.setValue(new BleOtaState4G.endOta(resultData.substring(12, 14)));
        } else if (resultData.startsWith(VelritraBleConfig.HEADER_RECEIVE_FG_OTA)
                && resultData.length() >= 12) {
            _bleOtaState4G.setValue(new BleOtaState4G.readyOta(resultData.substring(10, 12)));
        } else if (resultData.startsWith(VelritraBleConfig.HEADER_RECEIVE_PAWD_SET, 4)) {
            String bean = resultData.length() >= 12 ? resultData.substring(10, 12) : "";
            _pawdState.setValue(new PawdState.setPawd(!bean.isEmpty(), bean));
            _pawdState.setValue(PawdState.Idel.INSTANCE);
        } else if (resultData.startsWith(VelritraBleConfig.HEADER_RECEIVE_PAWD_CHECK, 4)) {
            String bean = resultData.length() >= 12 ? resultData.substring(10, 12) : "";
            _pawdState.setValue(new PawdState.checkPawd(!bean.isEmpty(), bean));
            _pawdState.setValue(PawdState.Idel.INSTANCE);
        }
    }

    public LoginState getLoginConnectState() {
        refreshLoginState();
        return loginState;
    }

    public LiveData<EcuState> getEcuState() {
        return _ecuState;
    }

    public LiveData<TPSState> getTpsState() {
        return _tpsState;
    }

    public LiveData<BleOtaState4G> getBleOtaState4G() {
        return _bleOtaState4G;
    }

    public LiveData<Gatt2001NotificationState> getGatt2001NotificationState() {
        return _gatt2001NotificationState;
    }

    public LiveData<PawdState> getPawdState() {
        return _pawdState;
    }

    /**
     * 读取电池信息（fbb2），结果以 readFbb2Str 发出，随后回到 Idel
     */
    public void readFbb2() {
        LogUtil.i("velritra_tbm", "--> readFbb2");
        if (!loginState.isLogin()) return;
        bleManager.readFbb2(value -> {
            LogUtil.i("velritra_tbm", "--> readFbb2 result:" + value);
            _ecuState.setValue(new EcuState.readFbb2Str(value));
            _ecuState.setValue(EcuState.Idel.INSTANCE);
        });
    }

    /**
     * 查询胎压传感器
     */
    public void tpsList(String type) {
        LogUtil.i("velritra_tbm", "--> tpsList type:" + type);
        bleManager.writeData(VelritraBleConfig.HEADER_SEND_TPS_LIST + type + "123456789ABCDE", ControlTypeUtil.getCurrModelType());
    }

    /**
     * 添加胎压传感器，command 为槽位、mac 与阈值
     */
    public void AddTps(String command) {
        tPSSet(command);
    }

    /**
     * 添加、设置或删除胎压传感器（4A47 子命令 01）
     */
    public void tPSSet(String command) {
        LogUtil.i("velritra_tbm", "--> tPSSet command:" + command);
        bleManager.writeData(VelritraBleConfig.HEADER_SEND_TPS_SET + command, ControlTypeUtil.getCurrModelType());
    }

    /**
     * 四代升级广告，length 为固件长度（8 位 16 进制）
     */
    public void readyOta4G(String length) {
        LogUtil.i("velritra_tbm", "--> readyOta4G length:" + length);
        bleManager.writeData(VelritraBleConfig.HEADER_SEND_FG_OTA + length, ControlTypeUtil.getCurrModelType());
    }

    /**
     * 结束四代升级广告
     */
    public void endOta4G() {
        LogUtil.i("velritra_tbm", "--> endOta4G");
        bleManager.writeData(VelritraBleConfig.HEADER_SEND_FG_OTA_END + "0056789ABCDE", ControlTypeUtil.getCurrModelType());
    }

    /**
     * 四代升级数据经 2001 写入，回复以 getGatt2001NotificationStateBean 发出
     */
    public void writeListen(byte[] data) {
        bleManager.writeData2001(data, value -> {
            LogUtil.i("velritra_tbm", "--> 2001 notify:" + value);
            _gatt2001NotificationState.setValue(new Gatt2001NotificationState.getGatt2001NotificationStateBean(value));
        });
    }

    /**
     * 设置密码（4A35 子命令 02），command 为开关、长度与密码
     */
    public void setPassword(String command) {
        LogUtil.i("velritra_tbm", "--> setPassword");
        bleManager.writeData(VelritraBleConfig.HEADER_SEND_PAWD_SET + command, ControlTypeUtil.getCurrModelType());
    }

    public void pairingDevice() {
        BluetoothDevice device = bleManager.getBluetoothDevice();
        if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
            device.createBond();
        }
    }
}
