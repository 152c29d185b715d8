/*
 * Manages one Bluetooth LE link to a vehicle controller. It connects with stored credentials, logs
 * in once the link reports READY, binds four extra GATT characteristics, and turns their byte
 * replies into bit-level status and ability beans. Connection progress flows from the shared
 * connection view model's LiveData into loginState, and most public calls return early unless that
 * state reports a login. Results go out as one-shot events on the ecuState and capacityDataState
 * LiveData, and each event is followed at once by an idle value. connectDevice must run before
 * READY so that onBleReady and ecuBind find the device, credentials and connect type it stores,
 * and a parse from readEcu or a notification must fill an EcuStatusBean before writeEcu can edit
 * and resend its bits.
 */
package com.velritra.run.intelligence.tlink_ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvivo.entry.BikeStatusModel;
import com.pelvivo.entry.DeviceConfigurationModel;
import com.pelvivo.manager.CommandDistributionServices;
import com.ixvera.blesdk.model.ExtraCharacteristicHandler;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.util.AESUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.tlink_ble.bean.AlarmAbilityBeanQgj;
import com.velritra.run.intelligence.tlink_ble.bean.EcuAbilityBean;
import com.velritra.run.intelligence.tlink_ble.bean.EcuStatusBean;
import com.velritra.run.intelligence.tlink_ble.util.BleUtil;

import java.util.List;

/**
 * Holds mutable connection state (device, credentials, handlers and limit mode) in plain fields
 * with no locking. Every result is published with MutableLiveData.setValue, which the library
 * allows only on the main thread, so the callbacks that publish results must be delivered there.
 */
public class TLinkBleManagerQgj {

    private Context context;

    /**
     * Each of the four handlers stays null until initEcu finds a characteristic with the matching
     * UUID on a READY state, and initEcu clears all of them again on every READY. The read and
     * write paths try fcc1 first and fall back to fbb1, so a controller that exposes both is
     * always handled in the fcc1 layout.
     */
    ExtraCharacteristicHandler gattfcc1 = null; //写入特征，可以设置ecu
    ExtraCharacteristicHandler gattfbb1 = null; //写入特征，可以设置ecu
    /**
     * fcc2 is only subscribed for logging. fbb2 feeds raw hex to observers through readFbb2,
     * writeFbb2 and its notification callback.
     */
    ExtraCharacteristicHandler gattfcc2 = null; //写入特征，可以设置ecu
    ExtraCharacteristicHandler gattfbb2 = null; //写入特征，可以设置ecu


    /**
     * Not created here: it is taken from the service returned by the application instance in the
     * constructor. Every connect, login, bind, disconnect and characteristic call in this class
     * goes through it.
     */
    public SingleConnectionViewModel connectionViewModel;
    public CommandDistributionServices distributionServices;

    /**
     * Mode read by the fcc1 and fbb1 notification callbacks to decide whether a limit reply
     * becomes an ecuCheck or an ecuLimit event. checkEcuLimit and limitEcu set it before they
     * write, and this class never sets it back to ECU_IDEL, so a later limit reply is reported
     * under the last mode chosen. While it is still ECU_IDEL, a limit reply only produces the idle
     * value.
     */
    public EcuStatus ECU = EcuStatus.ECU_IDEL;

    /**
     * Built with the adapter's enabled flag at construction time, then moved through the
     * connection states by updateLoginState. Its isLogin, isConnecting and related checks gate
     * most public operations, so a stale state here blocks or allows calls accordingly.
     */
    LoginState loginState = new LoginState(BleUtil.isBleEnabled());

    // 车辆状态
    private final MutableLiveData<BikeStatusModel> _bikeState =
            new MutableLiveData<>(new BikeStatusModel());
    /**
     * Receives controller status only while loginState reports a login. Until then observers keep
     * the initial empty BikeStatusModel.
     */
    public final LiveData<BikeStatusModel> bikeState = _bikeState;

    /**
     * Event channel for the results of readCapacityData and readFirmwareVersion. Each result is
     * followed by Idel because LiveData hands its latest value to any new observer, and without
     * the reset a late subscriber would receive an old result as if it were new.
     */
    private final MutableLiveData<CapacityDataState> _capacityDataState =
            new MutableLiveData<>(CapacityDataState.Idel.INSTANCE);
    public final LiveData<CapacityDataState> capacityDataState = _capacityDataState;

    /**
     * Event channel for every characteristic outcome: read results, notification frames, limit
     * replies and GattNull. The same result-then-Idel pattern applies, so observers must act on
     * each value as it arrives rather than read getValue later, which is normally Idel.
     */
    private final MutableLiveData<EcuState> _ecuState =
            new MutableLiveData<>(EcuState.Idel.INSTANCE);
    public final LiveData<EcuState> ecuState = _ecuState;


    /**
     * Set by connectDevice and kept after the link drops, so disconnectDevice can still target it.
     * It stays null until the first accepted connect.
     */
    private ScannedDevice device = null;
    /**
     * Defaults to BLE_AUTH, so onBleReady sends a login unless connectDevice passed another type.
     * BLE_RESET also enables the model-type remap in connectDevice.
     */
    private BleConnectType BLE_CONNECT_TO = BleConnectType.BLE_AUTH;

    /**
     * Stays -1 until connectDevice stores the caller's type. Under BLE_RESET, a 0 may be replaced
     * by one of two fixed values chosen from the device name.
     */
    private int modelType = -1;
    /**
     * Credentials kept from connectDevice for later steps. onBleReady logs in with the first child
     * password when isShared is true and with mainPawd otherwise, together with uid parsed as a
     * long. ecuBind builds its password list from both password fields.
     */
    private boolean isShared = false;
    private String mainPawd = null;
    private List<String> childrenPswd = null;
    private String uid = null;


    /**
     * Wires the manager to the application's BLE service and registers the connection and status
     * observers at once through init. The object reacts to state changes from construction on,
     * with no lifecycle owner to stop it.
     */
    public TLinkBleManagerQgj(Context context) {
        this.context = context;
        VelritraApplication application = VelritraApplication.getInstance();
        distributionServices = application.getBleServiceInstance();
        connectionViewModel = distributionServices.getGlobalConnectionViewModel();
        init();


    }

    /**
     * Single place that moves loginState. The connection observer and the connect and bind result
     * callbacks all pass through here, so checks such as isLogin see the last reported status.
     */
    void updateLoginState(LoginStatus newState) {
        LogUtil.i("ble_qgj", "--> updateLoginState loginStatus:" + newState);
        loginState.updateState(newState);
    }

    /**
     * Uses observeForever, which has no owner, so these observers stay registered until removed
     * elsewhere. Calling init a second time adds another pair of observers, and each state change
     * is then handled twice, including a second login and a second characteristic setup on READY.
     */
    public void init() {
        LogUtil.i("ble_qgj", "--> init ");
        connectionViewModel.getLoginConnectionState()
                .observeForever(connectionState -> {
                    LogUtil.i("ble_qgj", "--> init state:" + connectionState.getState());
                    // States not listed here leave loginState unchanged.
                    switch (connectionState.getState()) {
                        case CONNECTING:
                            updateLoginState(LoginStatus.CONNECTING);
                            break;
                        // READY is the only state with side effects beyond the status update.
                        // onBleReady starts the login request first, and initEcu binds the extra
                        // characteristics right after it without waiting for the login reply.
                        case READY:
                            updateLoginState(LoginStatus.READY);
                            onBleReady();
                            initEcu();
                            break;
                        case LOGIN:
                            updateLoginState(LoginStatus.LOGIN);
                            break;
                        case DISCONNECTING:
                            updateLoginState(LoginStatus.DISCONNECTING);
                            break;
                        case DISCONNECTED:
                            updateLoginState(LoginStatus.DISCONNECTED);
                            break;

                    }
                });

        // Status updates that arrive before login are dropped, not held for later. The first value
        // observers see after login is the next update the view model delivers.
        connectionViewModel.getEcuStatus().observeForever(
                bikeStatusModel -> {
                    if (!loginState.isLogin()) {
                        return;
                    }
                    _bikeState.setValue(bikeStatusModel);
                });

    }


    /**
     * This needs the READY state so the extra characteristics are known. Every handler is cleared
     * first, so on a null or empty list all stay null. Indications are enabled on each handler found.
     */
    void initEcu() {
        gattfcc1 = null;
        gattfbb1 = null;
        gattfcc2 = null;
        gattfbb2 = null;
        List<BluetoothGattCharacteristic> extras = connectionViewModel.getExtraCharacteristics();
        if (extras == null || extras.isEmpty()) {
            LogUtil.i("ble_qgj", "--> init  extras == null ");
            return;
        }
        // 寻找目标特征
        for (BluetoothGattCharacteristic ch : extras) {
            // UUID.toString yields lower-case hex in the standard dashed form, so these exact
            // string comparisons match. If the same UUID appears twice in the list, the later
            // characteristic replaces the earlier handler.
            if (ch.getUuid().toString().equals("0000fcc1-0000-1000-8000-00805f9b34fb")) {
                gattfcc1 = connectionViewModel.createExtraCharacteristicHandler(ch);
            }
            if (ch.getUuid().toString().equals("0000fbb1-0000-1000-8000-00805f9b34fb")) {
                gattfbb1 = connectionViewModel.createExtraCharacteristicHandler(ch);
            }
            if (ch.getUuid().toString().equals("0000fcc2-0000-1000-8000-00805f9b34fb")) {
                gattfcc2 = connectionViewModel.createExtraCharacteristicHandler(ch);
            }
            if (ch.getUuid().toString().equals("0000fbb2-0000-1000-8000-00805f9b34fb")) {
                gattfbb2 = connectionViewModel.createExtraCharacteristicHandler(ch);
            }
        }

        //订阅读写
        if (gattfcc1 != null) {
            // Each fcc1 notification is either a status frame or a limit reply, told apart by the
            // byte at hex characters 14 to 16. Frames shorter than 24 hex characters (twelve
            // bytes) are ignored, because the last status byte ends at character 24.
            gattfcc1.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                @Override
                public void onReceived(byte[] resultData) {
                    String resultDataHex = Utils.byteToHex(resultData);
                    LogUtil.i("ble", "--> gattfcc1 onReceived resultData: " + resultDataHex);
                    if (resultDataHex != null && !resultDataHex.isEmpty() && resultDataHex.length() >= 24) {
                        String b7 = resultDataHex.substring(14, 16);
                        // The comparison with 0B is case-sensitive, so it relies on
                        // Utils.byteToHex producing upper-case digits. Any other value in that
                        // byte is parsed as a status frame.
                        if (!"0B".equals(b7)) {
                            EcuAbilityBean ecuAbilityBean = new EcuAbilityBean();

                            String b8 = resultDataHex.substring(16, 18);
                            String b9 = resultDataHex.substring(18, 20);
                            String b10 = resultDataHex.substring(20, 22);
                            String b11 = resultDataHex.substring(22, 24);

                            LogUtil.i("ble", "---------------------------------  b8: " + b8);
                            LogUtil.i("ble", "---------------------------------  b9: " + b9);
                            LogUtil.i("ble", "---------------------------------  b10: " + b10);
                            LogUtil.i("ble", "---------------------------------  b11: " + b11);


                            // Each byte is turned into a bit string and split into single
                            // characters. The code below indexes positions 0 to 7, so it relies on
                            // each string having eight characters with leading zeros kept.
                            String[] s8 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b8)));
                            String[] s9 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b9)));
                            String[] s10 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b10)));
                            String[] s11 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b11)));


                            LogUtil.i("ble", "---------------------------------  s8: " + String.join(",", s8));
                            LogUtil.i("ble", "---------------------------------  s9: " + String.join(",", s9));
                            LogUtil.i("ble", "---------------------------------  s10: " + String.join(",", s10));
                            LogUtil.i("ble", "---------------------------------  s11: " + String.join(",", s11));


                            // The raw bit strings of bytes 8 to 10 are stored alongside the
                            // decoded flags because writeEcu later edits single positions in them
                            // and sends them back. These three strings must therefore stay eight
                            // characters long.
                            EcuStatusBean ecuStatusBean = new EcuStatusBean();
                            ecuStatusBean.setFcc1State1(AESUtils.hexString2binaryString(b8));//Ecu状态码1
                            ecuStatusBean.setFcc1State2(AESUtils.hexString2binaryString(b9));//Ecu状态码2
                            ecuStatusBean.setFcc1State3(AESUtils.hexString2binaryString(b10));//Ecu状态码3
                            // Byte 8 is decoded by position: 0 TCS, 2 SFS, 3 SFR, 4 PCP, 5 CC and
                            // 6 reverse. For example, bits 10100000 turn on TCS and SFS only.
                            ecuStatusBean.setEcuSFSStatus("1".equals(s8[2]));//起步辅助
                            ecuStatusBean.setEcuCCStatus("1".equals(s8[5]));//定速巡航
                            ecuStatusBean.setEcuReverseStatus("1".equals(s8[6]));//倒车
                            ecuStatusBean.setEcuTCSStatus("1".equals(s8[0]));//牵引力控制
                            // HDC stays as two characters of bit text from positions 0 and 1 of
                            // byte 10, not as a boolean. writeEcu type 4 writes exactly those two
                            // positions back.
                            ecuStatusBean.setEcuHDCStatus(s10[0] + s10[1]);//陡坡控制
                            // Energy recovery is positions 3 and 4 of byte 9, taken by
                            // substring(3, 5). For example, bits 00011000 give 11.
                            ecuStatusBean.setEcuERStatus(AESUtils.hexString2binaryString(b9).substring(3, 5)); //能量回收
                            ecuStatusBean.setEcuHillParkingStatus("1".equals(s10[3]));//电子坡道驻车
                            ecuStatusBean.setEcuSlipSlopeStatus("1".equals(s10[2]));//坡道防溜车
                            // Off-road status is positions 5 to 7 of byte 9 kept as three
                            // characters. For example, bits 00000101 give 101.
                            ecuStatusBean.setEcuPodgStatus(s9[5] + s9[6] + s9[7]);//越野模式
                            ecuStatusBean.setEcuLBCMStatus("1".equals(s9[0]));//电池保护和制动能量封包
                            ecuStatusBean.setEcuSFRStatus("1".equals(s8[3]));//尾灯补光提示
                            ecuStatusBean.setEcuPCPStatus("1".equals(s8[4]));//转向灯联动
                            // fcc1 frames carry no nitro bit in this parse, so the status is fixed
                            // at false. The gatt value records which characteristic filled the
                            // bean: 1 for fcc1 and 2 for fbb1.
                            ecuStatusBean.setEcuNitroStatus(false); //氮气
                            ecuStatusBean.setGatt(1);

                            _ecuState.setValue(new EcuState.writefcc1Sataus(ecuStatusBean));
                            _ecuState.setValue(EcuState.Idel.INSTANCE);

                        } else {
                            // 限速开关
                            String b8 = resultDataHex.substring(19, 20);

                            // The event sent depends on the mode set by the last checkEcuLimit or
                            // limitEcu call. With ECU_IDEL, only the idle value is published.
                            if (ECU == EcuStatus.ECU_CHECK) {
                                _ecuState.setValue(new EcuState.ecuCheck(b8.equals("6") || b8 == "6" ? SwitchState.ON : SwitchState.OFF));
                            } else if (ECU == EcuStatus.ECU_LIMIT) {
                                _ecuState.setValue(new EcuState.ecuLimit(b8.equals("6") || b8 == "6" ? SwitchState.ON : SwitchState.OFF));
                            }

                            _ecuState.setValue(EcuState.Idel.INSTANCE);

                        }
                    }

                }
            });
        }

        if (gattfbb1 != null) {
            gattfbb1.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                @Override
                public void onReceived(byte[] resultData) {
                    String resultDataHex = Utils.byteToHex(resultData);
                    LogUtil.i("ble", "--> gattfbb1 onReceived resultData: " + resultDataHex);
                    // fbb1 notifications are routed by their first three bytes. The D0010E prefix
                    // carries status, D0010B carries a limit reply, and any other prefix is only
                    // logged.
                    if (resultDataHex.startsWith("D0010E")) {
                        // Status frames need at least 18 hex characters (nine bytes), because the
                        // last field read ends at character 18.
                        if (resultDataHex == null || resultDataHex.isEmpty() || resultDataHex.length() < 18) {
                            return;
                        }
                        // This frame holds value1 at byte 4, three status bytes at bytes 5 to 7,
                        // and value2 at byte 8. value1 and value2 are kept as hex text and written
                        // back unchanged by writeEcu.
                        String b10 = resultDataHex.substring(8, 10);
                        String b11 = resultDataHex.substring(10, 12);
                        String b12 = resultDataHex.substring(12, 14);
                        String b13 = resultDataHex.substring(14, 16);
                        String b14 = resultDataHex.substring(16, 18);

                        LogUtil.i("ble", "---------------------------------  b10: " + b10);
                        LogUtil.i("ble", "---------------------------------  b11: " + b11);
                        LogUtil.i("ble", "---------------------------------  b12: " + b12);
                        LogUtil.i("ble", "---------------------------------  b13: " + b13);
                        LogUtil.i("ble", "---------------------------------  b14: " + b14);

                        String[] s11 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b11)));
                        String[] s12 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b12)));
                        String[] s13 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b13)));
                        String[] s14 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b14)));

                        LogUtil.i("ble", "---------------------------------  s11: " + String.join(",", s11));
                        LogUtil.i("ble", "---------------------------------  s12: " + String.join(",", s12));
                        LogUtil.i("ble", "---------------------------------  s13: " + String.join(",", s13));
                        LogUtil.i("ble", "---------------------------------  s14: " + String.join(",", s14));


                        // Unlike the fcc1 layout, fbb1 status carries nitro at position 1 of the
                        // second status byte and two temperature flags at positions 6 and 7 of the
                        // third. Energy recovery comes from positions 3 and 4 of s12.
                        EcuStatusBean ecuStatusBean = new EcuStatusBean();
                        ecuStatusBean.setFbb1State1(AESUtils.hexString2binaryString(b11));//Ecu状态码1
                        ecuStatusBean.setFbb1State2(AESUtils.hexString2binaryString(b12));//Ecu状态码2
                        ecuStatusBean.setFbb1State3(AESUtils.hexString2binaryString(b13));//Ecu状态码3
                        ecuStatusBean.setFbb1Value1(b10);  //Ecu值1
                        ecuStatusBean.setFbb1Value2(b14);  //Ecu值2
                        ecuStatusBean.setEcuSFSStatus("1".equals(s11[2]));//起步辅助
                        ecuStatusBean.setEcuCCStatus("1".equals(s11[5]));//定速巡航
                        ecuStatusBean.setEcuReverseStatus("1".equals(s11[6]));//倒车
                        ecuStatusBean.setEcuTCSStatus("1".equals(s11[0]));//牵引力控制
                        ecuStatusBean.setEcuHDCStatus(s13[0] + s13[1]);//陡坡控制
                        ecuStatusBean.setEcuERStatus(s12[3] + s12[4]); //能量回收
                        ecuStatusBean.setEcuHillParkingStatus("1".equals(s13[3]));//电子坡道驻车
                        ecuStatusBean.setEcuSlipSlopeStatus("1".equals(s13[2]));//坡道防溜车
                        ecuStatusBean.setEcuPodgStatus(s12[5] + s12[6] + s12[7]);//越野模式
                        ecuStatusBean.setEcuLBCMStatus("1".equals(s12[0]));//电池保护和制动能量封包
                        ecuStatusBean.setEcuSFRStatus("1".equals(s11[3]));//尾灯补光提示
                        ecuStatusBean.setEcuPCPStatus("1".equals(s11[4]));//转向灯联动
                        ecuStatusBean.setEcuNitroStatus("1".equals(s12[1])); //氮气
                        ecuStatusBean.setEcuTempFuncStatus("1".equals(s13[6]));//温度证件
                        ecuStatusBean.setEcuMotorTempFuncStatus("1".equals(s13[7]));//电机温度证件
                        ecuStatusBean.setGatt(2);


                        _ecuState.setValue(new EcuState.writefbb1Sataus(ecuStatusBean));
                        _ecuState.setValue(EcuState.Idel.INSTANCE);


                    } else if (resultDataHex.startsWith("D0010B")) {
                        // The switch digit is character 9, the second hex digit of byte 4, and a 6
                        // there means ON. For example, a reply beginning D0010B0006 gives ON, and
                        // D0010B0002 gives OFF.
                        String b9 = resultDataHex.substring(9, 10);
                        if (ECU == EcuStatus.ECU_CHECK) {
                            _ecuState.setValue(new EcuState.ecuCheck(b9.equals("6") || b9 == "6" ? SwitchState.ON : SwitchState.OFF));
                        } else if (ECU == EcuStatus.ECU_LIMIT) {
                            _ecuState.setValue(new EcuState.ecuLimit(b9.equals("6") || b9 == "6" ? SwitchState.ON : SwitchState.OFF));
                        }
                        _ecuState.setValue(EcuState.Idel.INSTANCE);

                    }


                }
            });
        }

        // fcc2 notifications are subscribed but only logged, so no event reaches observers.
        if (gattfcc2 != null) {
            gattfcc2.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                @Override
                public void onReceived(byte[] resultData) {
                    String resultDataHex = Utils.byteToHex(resultData);
                    LogUtil.i("ble", "--> gattfcc2 onReceived resultData: " + resultDataHex);
                }
            });
        }

        if (gattfbb2 != null) {
            gattfbb2.indicate(new ExtraCharacteristicHandler.DataReceivedCallback() {
                @Override
                public void onReceived(byte[] resultData) {
                    String resultDataHex = Utils.byteToHex(resultData);
                    LogUtil.i("ble", "--> gattfbb2 onReceived resultData: " + resultDataHex);
                    // Every fbb2 notification is forwarded as raw hex with no length or prefix
                    // check, so observers of writeFbb2Str must parse it themselves.
                    _ecuState.setValue(new EcuState.writeFbb2Str(resultDataHex));
                    _ecuState.setValue(EcuState.Idel.INSTANCE);
                }
            });
        }

    }

    /**
     * Starts a connection only when none is active or under way. It returns silently when
     * Bluetooth is off, a connect is in progress, or the link is already connected or logged in,
     * and in those cases the stored device and credentials are not replaced.
     */
    public void connectDevice(LifecycleOwner owner, ScannedDevice mDevice, BleConnectType bleConnectType, int type, boolean isShared, String pawd, List<String> childPawdDic, String uidCode) {
        LogUtil.i("ble_qgj", "--> connectDevice ");

        if (loginState.isBleStateOff()) {
            return;
        }

        if (loginState.isConnecting()) {
            return;
        }

        if (loginState.isConnected() || loginState.isLogin()) {
            return;
        }

        // These fields are written before connect is called. onBleReady, which runs later on
        // READY, and ecuBind then read the values for this device rather than for a previous one.
        this.device = mDevice;
        BLE_CONNECT_TO = bleConnectType;
        this.modelType = type;
        this.mainPawd = pawd;
        this.childrenPswd = childPawdDic;
        this.isShared = isShared;
        this.uid = uidCode;

        // Only for BLE_RESET with model type 0, the advertised name picks one of two fixed model
        // types by prefix, and a name matching neither list keeps 0. mDevice.getName() must not be
        // null on this path, since startsWith is called on it directly.
        if (BLE_CONNECT_TO == BleConnectType.BLE_RESET) {
            if (modelType == 0) {
                if (mDevice.getName().startsWith("Hi-TAILING") ||
                        mDevice.getName().startsWith("Q_BASH") ||
                        mDevice.getName().startsWith("QBIKE_2002") ||
                        mDevice.getName().startsWith("QDemo_2002") ||
                        mDevice.getName().startsWith("TL_2002")) {
                    modelType = 8;
                } else if (mDevice.getName().startsWith("QDemo_2012") ||
                        mDevice.getName().startsWith("TL_2012") ||
                        mDevice.getName().startsWith("TL_2022")) {
                    modelType = 283;
                }
            }
        }

        // The LiveData returned by connect is observed with the caller's lifecycle owner, and only
        // a false result is acted on, by setting FAILEDTOCONNECT. Progress after a successful
        // connect arrives through the connection observer registered in init.
        connectionViewModel.connect(mDevice, false).observe(owner, isSuccess -> {
            LogUtil.i("ble_qgj", "--------------------------------- connect: " + isSuccess);
            if (!isSuccess) {
                updateLoginState(LoginStatus.FAILEDTOCONNECT);
            }
        });
    }

    public void readCapacityData(LifecycleOwner owner) {
        LogUtil.i("ble_qgj", "--> readCapacityData ");

        if (!loginState.isLogin()) return;

        // Requires login, then observes the controller's support data with the caller's owner and
        // translates each OK response into 0/1 flags on an AlarmAbilityBeanQgj. A response that is
        // not OK produces no event at all.
        connectionViewModel.getEcuSupportData().observe(owner, response -> {
            if (!response.isStatusOK()) return;

            DeviceConfigurationModel configurationModel = response.getData();
            LogUtil.i("ble_qgj", "--------------------------------- getSupport configurationModel:" + configurationModel);
            // Every flag starts at 0, so a null configuration still publishes a bean with each
            // feature off, plus the firmware version. The fingerprint count is always sent as 0.
            int tpm_func = 0; // 胎压
            int nfc_func = 0; // nfc
            int ble_key_func = 0;
            int rfid_func = 0;

            int fingerprint_count = 0;


            int remoteControllerConfigFunc = 0; //钥匙配置
            int soundOnOffAdjustFunc = 0; //音效
            int smartMusicFunc = 0; //音调
            int handlebarLockFunc = 0; //车把锁(暂定)
            int kickstandFunc = 0; //脚撑 (暂定)
            int seatSensorFunc = 0; //座椅传感器(暂定)
            int lightSensorFunc = 0; //光强传感器(暂定)
            int postureDetectionFunc = 0; // 姿态感应(暂定)
            int passwordUnlockFunc = 0; //密码开锁(暂定)
            int ledEffectFunc = 0; //(灯效设置暂定)
            int enhancedKickstandFunc = 0; //增强型脚撑(暂定)

            if (configurationModel != null) {
                boolean isShock = configurationModel.supportVibrationSensor;
                boolean tpm_support = configurationModel.supportTirePressure;
                tpm_func = tpm_support ? 1 : 0;
                boolean gps_support = configurationModel.supportGPS;
                boolean nfc_support = configurationModel.supportNFC;
                nfc_func = nfc_support ? 1 : 0;
                boolean auto_support = configurationModel.supportAutoLockTimeSet;
                boolean face_support = configurationModel.supportFaceRrecognition;
                boolean helmet_support = configurationModel.supportHelmet;
                boolean speed_limitAlarm_support = configurationModel.supportSpeedAlarm;
                boolean supportHid = configurationModel.supportHID;
                boolean supportAutoPowerOff = configurationModel.supportAutoPowerOff;
                boolean supportDashboard = configurationModel.supportDashboard;
                LogUtil.i("ble_qgj", "--------------------------------- 钥匙:" + configurationModel.supportRemoteControllerConfig);
                //需要上报设置的值
                remoteControllerConfigFunc = configurationModel.supportRemoteControllerConfig > 0 ? 1 : 0; //钥匙配置
                if (configurationModel.supportRemoteControllerConfig == 1) {
                    rfid_func = 1;
                    ble_key_func = 0;
                } else if (configurationModel.supportRemoteControllerConfig == 2) {
                    ble_key_func = 1;
                    rfid_func = 0;
                } else if (configurationModel.supportRemoteControllerConfig == 3) {
                    rfid_func = 1;
                    ble_key_func = 1;
                } else {
                    rfid_func = 0;
                    ble_key_func = 0;
                }
                boolean supportSafeLock = configurationModel.supportSafeLock;
                soundOnOffAdjustFunc = configurationModel.supportSoundOnOffAdjust ? 1 : 0; //音效
                smartMusicFunc = configurationModel.supportSmartMusic ? 1 : 0; //音调
                handlebarLockFunc = configurationModel.supportHandlebarLock ? 1 : 0; //车把锁(暂定)

                // The plain kickstand flag is 1 only when a kickstand is supported and the
                // enhanced one is not, so the two flags are never both 1. For example, support for
                // both gives kickstand 0 and enhanced 1.
                kickstandFunc = !configurationModel.supportKickstand || configurationModel.supportEnhancedKickstand ? 0 : 1; //脚撑
                enhancedKickstandFunc = configurationModel.supportEnhancedKickstand ? 1 : 0; //增强型脚撑

                seatSensorFunc = configurationModel.supportSeatSensor ? 1 : 0; //座椅传感器(暂定)
                lightSensorFunc = configurationModel.supportLightSensor ? 1 : 0; //光强传感器(暂定)
                postureDetectionFunc = configurationModel.supportPostureDetection ? 1 : 0; // 姿态感应
                passwordUnlockFunc = configurationModel.supportPasswordUnlock ? 1 : 0; //密码开锁
                ledEffectFunc = configurationModel.supportLedEffect ? 1 : 0; // 灯效决策

            } else {
                LogUtil.i("ble_qgj", "--------------------------------- configurationModel == null:");
            }
            LogUtil.i("ble_qgj", "--------------------------------- tpm_func : " + tpm_func);
            AlarmAbilityBeanQgj model = new AlarmAbilityBeanQgj();
            model.setFingerprintConfigurationTimes(fingerprint_count);
            model.setNfc(nfc_func);
            model.setSupportTirePressure(tpm_func);
            // The firmware version is taken from the view model when the response arrives, not
            // from the configuration model.
            model.setFirmVersion(connectionViewModel.getFirmwareVersion());
            model.setRemoteControllerConfigFunc(remoteControllerConfigFunc);
            model.setSupportSoundOnOffAdjust(soundOnOffAdjustFunc); //音效
            model.setSmartMusicFunc(smartMusicFunc); //音调
            model.setHandlebarLockFunc(handlebarLockFunc); //车把锁(暂定)
            model.setKickstandFunc(kickstandFunc); //脚撑 (暂定)
            model.setSeatSensorFunc(seatSensorFunc); //座椅传感器(暂定)
            model.setLightSensorFunc(lightSensorFunc); //光强传感器(暂定)
            model.setPostureDetectionFunc(postureDetectionFunc); //姿态感应(暂定)
            model.setPasswordUnlockFunc(passwordUnlockFunc); //密码开锁(暂定)
            model.setLedEffect(ledEffectFunc);  //(灯效设置暂定)
            model.setEnhancedKickstand(enhancedKickstandFunc); //增强型脚撑
            model.setKeyRfid(rfid_func);
            model.setKeyBle(ble_key_func);

            LogUtil.i("ble_qgj", "--------------------------------- setValue");
            // This runs inside the observer, so each later OK emission of the support LiveData
            // publishes a fresh bean followed by Idel.
            _capacityDataState.setValue(new CapacityDataState.readAbilityQgj(model));
            _capacityDataState.setValue(CapacityDataState.Idel.INSTANCE);

        });
    }


    public void readFirmwareVersion() {
        LogUtil.i("ble_qgj", "--> readFirmwareVersion ");
        if (!loginState.isLogin()) return;

        // Synchronous: the version string currently held by the view model, possibly null, is
        // published as a one-shot event before the method returns.
        String firmwareVersion = connectionViewModel.getFirmwareVersion();
        _capacityDataState.setValue(new CapacityDataState.readFirmwareVersionQgj(firmwareVersion));
        _capacityDataState.setValue(CapacityDataState.Idel.INSTANCE);
    }


    public String getMac(ScannedDevice scannedDevice) {
        LogUtil.i("ble_qgj", "--> getMac ");
        // For Harmony-flagged devices, the identifier comes from the connection view model's
        // system id, not from scannedDevice. Other devices report their own identity MAC.
        if (scannedDevice.isHarmony()) {

            return connectionViewModel.getSystemId();
        } else {
            return scannedDevice.getIdentityMac();
        }
    }


    /**
     * 重置then绑定
     *
     * @param owner
     */

    public void ecuBind(LifecycleOwner owner) {
        LogUtil.i("ble_qgj", "--> ecuBind ");
        // The password list is derived from childrenPswd and mainPawd as stored by connectDevice,
        // so connectDevice must have run for this device first. A failed bind sets RESET_FAILED. A
        // successful one records RESET before calling remove on the connection.
        List<Long> passwordFactory = com.velritra.run.intelligence.model.util.Utils.automaticPwdByPassworcDic(childrenPswd, mainPawd);

        connectionViewModel.ecuBind(passwordFactory)
                .observe(owner, commonResponse -> {
                    if (!commonResponse.isCommonOK()) {
                        updateLoginState(LoginStatus.RESET_FAILED);
                    } else {
                        updateLoginState(LoginStatus.RESET);
                        connectionViewModel.remove();
                    }
                });
    }

    /**
     * Sends the login only for BLE_AUTH, and any other connect type leaves the link at READY
     * without logging in. A shared user logs in with the first child password, so childrenPswd
     * must hold at least one entry. uid must be decimal text, because Long.valueOf throws
     * NumberFormatException on null or non-numeric input.
     */
    void onBleReady() {
        LogUtil.i("ble_qgj", "--> onBleReady this.BLE_CONNECT_TO:" + BLE_CONNECT_TO);

        if (BLE_CONNECT_TO == BleConnectType.BLE_AUTH) {

            String passWord = isShared ? childrenPswd.get(0) : mainPawd;
            long uidLong = Long.valueOf(uid);

            // The login result is observed forever, and only failure is handled, by removing the
            // connection. Success is seen through the LOGIN state in the init observer.
            connectionViewModel
                    .ecuLogin(passWord, uidLong)
                    .observeForever(
                            commonResponse -> {
                                if (!commonResponse.isCommonOK()) {
                                    //登录失败，就断开连接
                                    connectionViewModel.remove();
                                }
                            });

        }
    }

    public void disconnectDevice() {
        LogUtil.i("ble_qgj", "--> disconnectDevice ");

        // Does nothing if connectDevice has never stored a device. Otherwise it disconnects the
        // last stored device, even if a later connect attempt was refused by the guards.
        if (device != null) connectionViewModel.disconnect(device);

    }


    public void writeDataFcc1(String dataStr) {
        LogUtil.i("ble_qgj", "--> writeDataFcc1 dataStr:" + dataStr);
        // Converts the hex text to bytes and writes it to fcc1 without a login check. If fcc1 was
        // not found, the bytes are dropped silently, and the write status is only logged, so
        // callers get no success signal.
        byte[] bytes = Utils.hexToByte(dataStr);

        if (gattfcc1 != null) {
            gattfcc1.write(bytes, new ExtraCharacteristicHandler.WriteCallback() {
                @Override
                public void done(int  status) {
                    LogUtil.i("ble_qgj", "---------------------------------   write 写入状态: " + status);
                }
            });
        }
    }

    public void writeDataFbb1(String dataStr) {
        LogUtil.i("ble_qgj", "--> writeDataFbb1 dataStr:" + dataStr);
        // Same contract as writeDataFcc1 for the fbb1 characteristic: no login check, silent drop
        // when unbound, and a status that is only logged.
        byte[] bytes = Utils.hexToByte(dataStr);

        if (gattfbb1 != null) {
            gattfbb1.write(bytes, new ExtraCharacteristicHandler.WriteCallback() {
                @Override
                public void done(int status) {
                    LogUtil.i("ble_qgj", "---------------------------------   write 写入状态: " + status);
                }
            });
        }
    }


    /**
     * 能力检测
     */
    public void readEcu() {
        // Reads ability and status from fcc1 if present, otherwise from fbb1, and publishes
        // GattNull when neither exists. A full reply publishes an ability event, a status event
        // and Idel, in that order. A short reply publishes an empty ability bean and Idel only.
        LogUtil.i("ble_qgj", "--> readEcu");
        if (!loginState.isLogin()) {
            LogUtil.i("ble_qgj", "--> readEcu return");
            return;
        }

        if (gattfcc1 != null) {
            LogUtil.i("ble_qgj", "--> gattfcc1");
            gattfcc1.read(new ExtraCharacteristicHandler.ReadCallback() {
                @Override
                public void done(int status, byte[] resultData) {
                    String resultDataHex = Utils.byteToHex(resultData);
                    LogUtil.i("ble_qgj", "---------------------------------   read result: " + resultDataHex);
                    // Twelve bytes (24 hex characters) are required, because b11 ends at character
                    // 24.
                    if (resultDataHex != null && !resultDataHex.isEmpty() && resultDataHex.length() >= 24) {
                        EcuAbilityBean ecuAbilityBean = new EcuAbilityBean();

                        // Bytes 4 to 6 and byte 11 feed the ability bean, and bytes 8 to 10 feed
                        // the status bean at the same positions the fcc1 notification uses.
                        String b4 = resultDataHex.substring(8, 10);
                        String b5 = resultDataHex.substring(10, 12);
                        String b6 = resultDataHex.substring(12, 14);
                        String b7 = resultDataHex.substring(14, 16);
                        String b8 = resultDataHex.substring(16, 18);
                        String b9 = resultDataHex.substring(18, 20);
                        String b10 = resultDataHex.substring(20, 22);
                        String b11 = resultDataHex.substring(22, 24);

                        //8个字节的16进制数据转换一个数组，每个字节对应一个子数组
                        LogUtil.i("ble", "---------------------------------  b4: " + b4);
                        LogUtil.i("ble", "---------------------------------  b5: " + b5);
                        LogUtil.i("ble", "---------------------------------  b6: " + b6);
                        LogUtil.i("ble", "---------------------------------  b7: " + b7);
                        LogUtil.i("ble", "---------------------------------  b8: " + b8);
                        LogUtil.i("ble", "---------------------------------  b9: " + b9);
                        LogUtil.i("ble", "---------------------------------  b10: " + b10);
                        LogUtil.i("ble", "---------------------------------  b11: " + b11);

                        String[] s4 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b4)));
                        String[] s5 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b5)));
                        String[] s6 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b6)));
                        String[] s7 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b7)));
                        String[] s8 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b8)));
                        String[] s9 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b9)));
                        String[] s10 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b10)));
                        String[] s11 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b11)));

                        LogUtil.i("ble", "---------------------------------  s4: " + String.join(",", s4));
                        LogUtil.i("ble", "---------------------------------  s5: " + String.join(",", s5));
                        LogUtil.i("ble", "---------------------------------  s6: " + String.join(",", s6));
                        LogUtil.i("ble", "---------------------------------  s7: " + String.join(",", s7));
                        LogUtil.i("ble", "---------------------------------  s8: " + String.join(",", s8));
                        LogUtil.i("ble", "---------------------------------  s9: " + String.join(",", s9));
                        LogUtil.i("ble", "---------------------------------  s10: " + String.join(",", s10));
                        LogUtil.i("ble", "---------------------------------  s11: " + String.join(",", s11));

                        // Integer.parseInt on a single bit character yields 0 or 1, and it throws
                        // NumberFormatException if the bit string holds anything else.
                        ecuAbilityBean.setEcuSFSFunc(Integer.parseInt(s4[2])); //起步辅助
                        ecuAbilityBean.setEcuCCFunc(Integer.parseInt(s4[5])); //定速巡航
                        ecuAbilityBean.setEcuReverseFunc(Integer.parseInt(s4[6])); //倒车
                        ecuAbilityBean.setEcuTCSFunc(Integer.parseInt(s4[0])); //牵引力控制
                        ecuAbilityBean.setEcuHDCFunc(Integer.parseInt(s6[0])); //陡坡控制
                        ecuAbilityBean.setEcuERFunc(Integer.parseInt(s5[5])); //能量回收
                        ecuAbilityBean.setEcuHillParkingFunc(Integer.parseInt(s6[3])); //电子坡道驻车
                        ecuAbilityBean.setEcuSlipSlopeFunc(Integer.parseInt(s6[2])); //坡道防溜车

                        // Off-road ability is 0 only when byte 11 has position 4 set and position
                        // 6 clear. For example, 00001000 gives 0, while 00001010 or 00000000 gives
                        // 1.
                        if (s11[4].equals("1") && s11[6].equals("0")) {
                            ecuAbilityBean.setEcuPodgFunc(0);
                        } else {
                            ecuAbilityBean.setEcuPodgFunc(1); //越野模式
                        }

                        ecuAbilityBean.setEcuLBCMFunc(Integer.parseInt(s5[2])); //电池保护和制动能量封包
                        ecuAbilityBean.setEcuSFRFunc(Integer.parseInt(s4[3])); //尾灯补光提示
                        ecuAbilityBean.setEcuPCPFunc(Integer.parseInt(s4[4])); //转向灯联动
                        ecuAbilityBean.setEcuNitroFunc(0); //氮气感知

                        // Type 3 is set after type 4, so when byte 5 has both positions 6 and 7
                        // set, the bean ends with 3. When neither is set, the type is left at the
                        // bean's default.
                        if (Integer.parseInt(s5[6]) == 1) {
                            ecuAbilityBean.setEcuPodgFuncType(4);
                        }
                        if (Integer.parseInt(s5[7]) == 1) {
                            ecuAbilityBean.setEcuPodgFuncType(3);
                        }

                        // The ability event is sent before the status bean is built, so an
                        // observer sees readfcc1Ability first and readfcc1Sataus right after it.
                        _ecuState.setValue(new EcuState.readfcc1Ability(ecuAbilityBean));


                        EcuStatusBean ecuStatusBean = new EcuStatusBean();
                        ecuStatusBean.setFcc1State1(AESUtils.hexString2binaryString(b8));//Ecu状态码1
                        ecuStatusBean.setFcc1State2(AESUtils.hexString2binaryString(b9));//Ecu状态码2
                        ecuStatusBean.setFcc1State3(AESUtils.hexString2binaryString(b10));//Ecu状态码3
                        ecuStatusBean.setEcuSFSStatus(s8[2].equals("1")); //起步辅助
                        ecuStatusBean.setEcuCCStatus(s8[5].equals("1")); //定速巡航
                        ecuStatusBean.setEcuReverseStatus(s8[6].equals("1")); //倒车
                        ecuStatusBean.setEcuTCSStatus(s8[0].equals("1")); //牵引力控制
                        ecuStatusBean.setEcuHDCStatus(s10[0] + s10[1]); //陡坡控制
                        String ecuER = AESUtils.hexString2binaryString(b9);
                        // If the bit string is shorter than five characters, the energy recovery
                        // status becomes empty text, and writeEcu type 8 would then splice in
                        // nothing and shorten state2. For 00011000, positions 3 and 4 give 11.
                        ecuStatusBean.setEcuERStatus(ecuER.length() >= 5 ? ecuER.substring(3, 5) : ""); //能量回收
                        ecuStatusBean.setEcuHillParkingStatus(s10[3].equals("1")); //电子坡道驻车
                        ecuStatusBean.setEcuSlipSlopeStatus(s10[2].equals("1")); //坡道防溜车
                        ecuStatusBean.setEcuPodgStatus(s9[5] + s9[6] + s9[7]); //越野模式
                        ecuStatusBean.setEcuLBCMStatus(s9[0].equals("1")); //电池保护和制动能量封包
                        ecuStatusBean.setEcuSFRStatus(s8[3].equals("1")); //尾灯补光提示
                        ecuStatusBean.setEcuPCPStatus(s8[4].equals("1")); //转向灯联动
                        ecuStatusBean.setEcuNitroStatus(false); //氮气感知
                        ecuStatusBean.setGatt(1);

                        _ecuState.setValue(new EcuState.readfcc1Sataus(ecuStatusBean));
                    } else {
                        // A reply under twelve bytes still answers the caller, with a default
                        // ability bean and no status event, so observers waiting on
                        // readfcc1Ability always receive something.
                        _ecuState.setValue(new EcuState.readfcc1Ability(new EcuAbilityBean()));
                    }

                    _ecuState.setValue(EcuState.Idel.INSTANCE);


                }
            });
        } else if (gattfbb1 != null) {
            LogUtil.i("ble_qgj", "--> gattfbb1");
            gattfbb1.read(new ExtraCharacteristicHandler.ReadCallback() {
                @Override
                public void done(int status, byte[] resultData) {
                    String s = Utils.byteToHex(resultData);
                    LogUtil.i("ble_qgj", "---------------------------------   read s: " + s);
                    // Fifteen bytes (30 hex characters) are required before any field is cut out.
                    if (s != null && !s.isEmpty() && s.length() >= 30) {

                        EcuAbilityBean ecuAbilityBean = new EcuAbilityBean();


                        // Bytes 3 to 7 sit at fixed positions, while the value and status block
                        // after them moves with b3.
                        String b3 = s.substring(6, 8);
                        String b4 = s.substring(8, 10);
                        String b5 = s.substring(10, 12);
                        String b6 = s.substring(12, 14);
                        String b7 = s.substring(14, 16);
                        // b3 is parsed as a hexadecimal byte and doubled into a character offset,
                        // because each byte takes two hex characters. For example, b3 "04" gives
                        // offset 8, so b10 is read from characters 20 to 22 and b14 from
                        // characters 28 to 30.
                        int b3Int = Integer.parseInt(b3, 16);
                        // 后续状态字节的位置随b3偏移
                        int offset = b3Int * 2;
                        // b10 and b14 stay as hex text. Only b11 to b13 are split into bits for
                        // status, and b14's bits also feed the off-road ability check.
                        String b10 = s.substring(offset + 12, offset + 14);
                        String b11 = s.substring(offset + 14, offset + 16);
                        String b12 = s.substring(offset + 16, offset + 18);
                        String b13 = s.substring(offset + 18, offset + 20);
                        String b14 = s.substring(offset + 20, offset + 22);

                        //8个字节的16进制数据转换一个数组，每个字节对应一个子数组
                        LogUtil.i("ble", "---------------------------------  b3: " + b3 + "  toInt:" + b3Int);
                        LogUtil.i("ble", "---------------------------------  b4: " + b4);
                        LogUtil.i("ble", "---------------------------------  b5: " + b5);
                        LogUtil.i("ble", "---------------------------------  b6: " + b6);
                        LogUtil.i("ble", "---------------------------------  b7: " + b7);
                        LogUtil.i("ble", "---------------------------------  b11 " + b11);
                        LogUtil.i("ble", "---------------------------------  b12: " + b12);
                        LogUtil.i("ble", "---------------------------------  b13: " + b13);
                        LogUtil.i("ble", "---------------------------------  b14: " + b14);
                        String[] s4 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b4)));
                        String[] s5 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b5)));
                        String[] s6 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b6)));
                        String[] s7 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b7)));
                        String[] s11 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b11)));
                        String[] s12 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b12)));
                        String[] s13 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b13)));
                        String[] s14 = (StringUtils.strToArray(AESUtils.hexString2binaryString(b14)));

                        LogUtil.i("ble", "---------------------------------  s4: " + String.join(",", s4));
                        LogUtil.i("ble", "---------------------------------  s5: " + String.join(",", s5));
                        LogUtil.i("ble", "---------------------------------  s6: " + String.join(",", s6));
                        LogUtil.i("ble", "---------------------------------  s7: " + String.join(",", s7));
                        LogUtil.i("ble", "---------------------------------  s11: " + String.join(",", s11));
                        LogUtil.i("ble", "---------------------------------  s12: " + String.join(",", s12));
                        LogUtil.i("ble", "---------------------------------  s13: " + String.join(",", s13));
                        LogUtil.i("ble", "---------------------------------  s14: " + String.join(",", s14));

                        ecuAbilityBean.setEcuSFSFunc(Integer.parseInt(s4[2])); //起步辅助
                        ecuAbilityBean.setEcuCCFunc(Integer.parseInt(s4[5])); //定速巡航
                        ecuAbilityBean.setEcuReverseFunc(Integer.parseInt(s4[6])); //倒车
                        ecuAbilityBean.setEcuTCSFunc(Integer.parseInt(s4[0])); //牵引力控制
                        ecuAbilityBean.setEcuHDCFunc(Integer.parseInt(s6[0])); //陡坡控制
                        ecuAbilityBean.setEcuERFunc(Integer.parseInt(s5[5])); //能量回收
                        ecuAbilityBean.setEcuHillParkingFunc(Integer.parseInt(s6[3])); //电子坡道驻车
                        ecuAbilityBean.setEcuSlipSlopeFunc(Integer.parseInt(s6[2])); //坡道防溜车

                        // On this path, off-road ability uses the bits of b14, the value2 byte,
                        // rather than a separate ability byte. Position 4 set with position 6
                        // clear gives 0, as in the fcc1 read.
                        if ("1".equals(s14[4]) && "0".equals(s14[6])) {
                            ecuAbilityBean.setEcuPodgFunc(0);
                        } else {
                            ecuAbilityBean.setEcuPodgFunc(1); //越野模式
                        }

                        // This path fixes LBCM ability at 0 but reads nitro from position 1 of b5
                        // and the two temperature abilities from positions 6 and 7 of b6, which
                        // the fcc1 read does not do.
                        ecuAbilityBean.setEcuLBCMFunc(0); //电池保护和制动能量封包
                        ecuAbilityBean.setEcuSFRFunc(Integer.parseInt(s4[3])); //尾灯补光提示
                        ecuAbilityBean.setEcuPCPFunc(Integer.parseInt(s4[4])); //转向灯联动
                        ecuAbilityBean.setEcuNitroFunc(Integer.parseInt(s5[1])); //氮气感知
                        ecuAbilityBean.setEcuTempFunc(Integer.parseInt(s6[6]));
                        ecuAbilityBean.setEcuMotorTempFunc(Integer.parseInt(s6[7]));


                        if (Integer.parseInt(s5[6]) == 1) {
                            ecuAbilityBean.setEcuPodgFuncType(4);
                        }
                        if (Integer.parseInt(s5[7]) == 1) {
                            ecuAbilityBean.setEcuPodgFuncType(3);
                        }
                        // Same order as the fcc1 path: ability event, then status event, then
                        // Idel. The status bean carries the Fbb1 fields that the fbb1 branch of
                        // writeEcu requires.
                        _ecuState.setValue(new EcuState.readfbb1Ability(ecuAbilityBean));

                        EcuStatusBean ecuStatusBean = new EcuStatusBean();
                        ecuStatusBean.setFbb1State1(AESUtils.hexString2binaryString(b11));//Ecu状态码1
                        ecuStatusBean.setFbb1State2(AESUtils.hexString2binaryString(b12));//Ecu状态码2
                        ecuStatusBean.setFbb1State3(AESUtils.hexString2binaryString(b13));//Ecu状态码3
                        ecuStatusBean.setFbb1Value1(b10);  //Ecu值1
                        ecuStatusBean.setFbb1Value2(b14);  //Ecu值2

                        ecuStatusBean.setEcuSFSStatus("1".equals(s11[2])); //起步辅助
                        ecuStatusBean.setEcuCCStatus("1".equals(s11[5])); //定速巡航
                        ecuStatusBean.setEcuReverseStatus("1".equals(s11[6])); //倒车
                        ecuStatusBean.setEcuTCSStatus("1".equals(s11[0])); //牵引力控制
                        ecuStatusBean.setEcuHDCStatus(s13[0] + s13[1]); //陡坡控制
                        ecuStatusBean.setEcuERStatus(s12[3] + s12[4]); //能量回收
                        ecuStatusBean.setEcuHillParkingStatus("1".equals(s13[3])); //电子坡道驻车
                        ecuStatusBean.setEcuSlipSlopeStatus("1".equals(s13[2])); //坡道防溜车
                        ecuStatusBean.setEcuPodgStatus(s12[5] + s12[6] + s12[7]); //越野模式
                        ecuStatusBean.setEcuLBCMStatus("1".equals(s12[0])); //电池保护和制动能量封包
                        ecuStatusBean.setEcuSFRStatus("1".equals(s11[3])); //尾灯补光提示
                        ecuStatusBean.setEcuPCPStatus("1".equals(s11[4])); //转向灯联动
                        ecuStatusBean.setEcuNitroStatus("1".equals(s12[1])); //氮气感知
                        ecuStatusBean.setEcuTempFuncStatus("1".equals(s13[6])); //温度证件
                        ecuStatusBean.setEcuMotorTempFuncStatus("1".equals(s13[7])); //电机温度证件
                        ecuStatusBean.setGatt(2);

                        _ecuState.setValue(new EcuState.readfbb1Sataus(ecuStatusBean));
                    } else {
                        _ecuState.setValue(new EcuState.readfbb1Ability(new EcuAbilityBean()));
                    }

                    _ecuState.setValue(EcuState.Idel.INSTANCE);

                }
            });
        } else {
            LogUtil.i("ble_qgj", "--> readEcu GattNull");
            // Reached when initEcu found neither fcc1 nor fbb1, and observers are told the read
            // cannot run.
            _ecuState.setValue(EcuState.GattNull.INSTANCE);
            _ecuState.setValue(EcuState.Idel.INSTANCE);
        }

    }


    /**
     * type 1 tcs牵引力控制
     * 2 sfr尾灯补光提示
     * 3 pcp转向灯联动
     * 4 hdc陡坡控制
     * 5 cc定速巡航
     * 6 倒车
     * 7 sfs起步辅助
     * 8 er能量回收
     * 9 lbcm电池保护和制动能量封包
     * 10 podg越野模式
     * 11 hpa电子坡道驻车
     * 12 ssa坡道防溜车
     * 13 nos氮气感知
     * 14 fbb1 TEMP温度证件
     * 15 fbb1 meto电机温度证件
     */
    public void writeEcu(EcuStatusBean ecuStatusBean, int type) {
        // Edits one bit group of the bean's stored status strings in place, chosen by type, and
        // resends all three status bytes. The bean must come from a parse of the same
        // characteristic: the fcc1 branch needs the Fcc1State strings, the fbb1 branch also needs
        // both value fields, and if any are missing the call returns with no event. Because fcc1
        // is checked first, a bean filled only from fbb1 is ignored whenever fcc1 is bound.
        LogUtil.i("ble_qgj", "--> writeEcu type:" + type);
        LogUtil.i("ble_qgj", "--> writeEcu ecuStatusBean:" + ecuStatusBean);
        if (!loginState.isLogin()) return;

        if (gattfcc1 != null) {
            if (ecuStatusBean == null || ecuStatusBean.getFcc1State1() == null || ecuStatusBean.getFcc1State1().isEmpty()
                    || ecuStatusBean.getFcc1State2() == null || ecuStatusBean.getFcc1State2().isEmpty()
                    || ecuStatusBean.getFcc1State3() == null || ecuStatusBean.getFcc1State3().isEmpty()) {
                return;
            }

            // The positions edited here mirror the ones the parsers read. For example, type 1 sets
            // position 0 of state1 from TCS, and the fcc1 parsers read TCS from s8[0]. An unknown
            // type, including 14 and 15 on this branch, resends the bits unchanged.
            switch (type) {
                case 1:
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -start:" + ecuStatusBean.getFcc1State1());
                    StringBuilder sb1 = new StringBuilder(ecuStatusBean.getFcc1State1());
                    // replace(0, 1, ...) swaps exactly one character. For example, state1 10000000
                    // with TCS off becomes 00000000, and the length stays eight.
                    sb1.replace(0, 1, ecuStatusBean.getEcuTCSStatus() ? "1" : "0");
                    ecuStatusBean.setFcc1State1(sb1.toString());
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -end:" + ecuStatusBean.getFcc1State1());
                    break;
                case 2:
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -start:" + ecuStatusBean.getFcc1State1());
                    StringBuilder sb2 = new StringBuilder(ecuStatusBean.getFcc1State1());
                    sb2.replace(3, 4, ecuStatusBean.getEcuSFRStatus() ? "1" : "0");
                    ecuStatusBean.setFcc1State1(sb2.toString());
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -end:" + ecuStatusBean.getFcc1State1());
                    break;
                case 3:
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -start:" + ecuStatusBean.getFcc1State1());
                    StringBuilder sb3 = new StringBuilder(ecuStatusBean.getFcc1State1());
                    sb3.replace(4, 5, ecuStatusBean.getEcuPCPStatus() ? "1" : "0");
                    ecuStatusBean.setFcc1State1(sb3.toString());
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -end:" + ecuStatusBean.getFcc1State1());
                    break;
                case 4:
                    LogUtil.i("ble", "--> writeEcu fcc1State3 -start:" + ecuStatusBean.getFcc1State3());
                    StringBuilder sb4 = new StringBuilder(ecuStatusBean.getFcc1State3());
                    // HDC replaces positions 0 and 1. An HDC value of any length other than two
                    // changes the string's length and shifts every later bit of state3.
                    sb4.replace(0, 2, ecuStatusBean.getEcuHDCStatus());
                    ecuStatusBean.setFcc1State3(sb4.toString());
                    LogUtil.i("ble", "--> writeEcu fcc1State3 -end:" + ecuStatusBean.getFcc1State3());
                    break;
                case 5:
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -start:" + ecuStatusBean.getFcc1State1());
                    StringBuilder sb5 = new StringBuilder(ecuStatusBean.getFcc1State1());
                    sb5.replace(5, 6, ecuStatusBean.getEcuCCStatus() ? "1" : "0");
                    ecuStatusBean.setFcc1State1(sb5.toString());
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -end:" + ecuStatusBean.getFcc1State1());
                    break;
                case 6:
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -start:" + ecuStatusBean.getFcc1State1());
                    StringBuilder sb6 = new StringBuilder(ecuStatusBean.getFcc1State1());
                    sb6.replace(6, 7, ecuStatusBean.getEcuReverseStatus() ? "1" : "0");
                    ecuStatusBean.setFcc1State1(sb6.toString());
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -end:" + ecuStatusBean.getFcc1State1());
                    break;
                case 7:
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -start:" + ecuStatusBean.getFcc1State1());
                    StringBuilder sb7 = new StringBuilder(ecuStatusBean.getFcc1State1());
                    sb7.replace(2, 3, ecuStatusBean.getEcuSFSStatus() ? "1" : "0");
                    ecuStatusBean.setFcc1State1(sb7.toString());
                    LogUtil.i("ble", "--> writeEcu fcc1State1 -end:" + ecuStatusBean.getFcc1State1());
                    break;
                case 8:
                    LogUtil.i("ble", "--> writeEcu fcc1State2 -start:" + ecuStatusBean.getFcc1State2());
                    // Energy recovery is spliced into positions 3 and 4. For example, state2
                    // 10000110 with ER 11 gives 100 + 11 + 110 = 10011110.
                    ecuStatusBean.setFcc1State2(ecuStatusBean.getFcc1State2().substring(0, 3) + ecuStatusBean.getEcuERStatus() + ecuStatusBean.getFcc1State2().substring(5));
                    LogUtil.i("ble", "--> writeEcu fcc1State2 -end:" + ecuStatusBean.getFcc1State2());
                    break;
                case 9:
                    LogUtil.i("ble", "--> writeEcu fcc1State2 -start:" + ecuStatusBean.getFcc1State2());
                    StringBuilder sb9 = new StringBuilder(ecuStatusBean.getFcc1State2());
                    sb9.replace(0, 1, ecuStatusBean.getEcuLBCMStatus() ? "1" : "0");
                    ecuStatusBean.setFcc1State2(sb9.toString());
                    LogUtil.i("ble", "--> writeEcu fcc1State2 -end:" + ecuStatusBean.getFcc1State2());
                    break;
                case 10:
                    LogUtil.i("ble", "--> writeEcu fcc1State2 -start:" + ecuStatusBean.getFcc1State2());
                    // The three off-road characters replace positions 5 to 7. For example, state2
                    // 10011000 with off-road 101 gives 10011 + 101 = 10011101.
                    ecuStatusBean.setFcc1State2(ecuStatusBean.getFcc1State2().substring(0, 5) + ecuStatusBean.getEcuPodgStatus());
                    LogUtil.i("ble", "--> writeEcu fcc1State2 -end:" + ecuStatusBean.getFcc1State2());
                    break;
                case 11: //电子坡道驻车
                    LogUtil.i("ble", "--> writeEcu fcc1State3 -start:" + ecuStatusBean.getFcc1State3());
                    StringBuilder sb11 = new StringBuilder(ecuStatusBean.getFcc1State3());
                    sb11.replace(3, 4, ecuStatusBean.getEcuHillParkingStatus() ? "1" : "0");
                    ecuStatusBean.setFcc1State3(sb11.toString());
                    LogUtil.i("ble", "--> writeEcu fcc1State3 -end:" + ecuStatusBean.getFcc1State3());
                    break;
                case 12: // 坡道防溜车
                    LogUtil.i("ble", "--> writeEcu fcc1State3 -start:" + ecuStatusBean.getFcc1State3());
                    StringBuilder sb12 = new StringBuilder(ecuStatusBean.getFcc1State3());
                    sb12.replace(2, 3, ecuStatusBean.getEcuSlipSlopeStatus() ? "1" : "0");
                    ecuStatusBean.setFcc1State3(sb12.toString());
                    LogUtil.i("ble", "--> writeEcu fcc1State3 -end:" + ecuStatusBean.getFcc1State3());
                    break;
                case 13: // 氮气感知
                    LogUtil.i("ble", "--> writeEcu fcc1State2 -start:" + ecuStatusBean.getFcc1State2());
                    StringBuilder sb13 = new StringBuilder(ecuStatusBean.getFcc1State2());
                    sb13.replace(1, 2, ecuStatusBean.getEcuNitroStatus() ? "1" : "0");
                    ecuStatusBean.setFcc1State2(sb13.toString());
                    LogUtil.i("ble", "--> writeEcu fcc1State2 -end:" + ecuStatusBean.getFcc1State2());
                    break;

                default:
                    break;
            }

            // Each edited bit string goes through AESUtils.parseByteStr2HexStr, and the three
            // results follow a fixed header text. The bean was already changed in place, so the
            // caller's object holds the new bits even if the write never reaches the device.
            String fcc1State1 = AESUtils.parseByteStr2HexStr(ecuStatusBean.getFcc1State1());//Ecu状态码1
            String fcc1State2 = AESUtils.parseByteStr2HexStr(ecuStatusBean.getFcc1State2());//Ecu状态码2
            String fcc1State3 = AESUtils.parseByteStr2HexStr(ecuStatusBean.getFcc1State3());//Ecu状态码3
            writeDataFcc1("000700" + "02" + fcc1State1 + fcc1State2 + fcc1State3);

        } else if (gattfbb1 != null) {
            if (ecuStatusBean == null
                    || ecuStatusBean.getFbb1State1() == null || ecuStatusBean.getFbb1State1().isEmpty()
                    || ecuStatusBean.getFbb1State2() == null || ecuStatusBean.getFbb1State2().isEmpty()
                    || ecuStatusBean.getFbb1State3() == null || ecuStatusBean.getFbb1State3().isEmpty()
                    || ecuStatusBean.getFbb1Value1() == null || ecuStatusBean.getFbb1Value1().isEmpty()
                    || ecuStatusBean.getFbb1Value2() == null || ecuStatusBean.getFbb1Value2().isEmpty()) {
                return;
            }

            switch (type) {
                case 1:
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -start:" + ecuStatusBean.getFbb1State1());
                    StringBuilder sb1 = new StringBuilder(ecuStatusBean.getFbb1State1());
                    sb1.replace(0, 1, ecuStatusBean.getEcuTCSStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State1(sb1.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -end:" + ecuStatusBean.getFbb1State1());
                    break;
                case 2:
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -start:" + ecuStatusBean.getFbb1State1());
                    StringBuilder sb2 = new StringBuilder(ecuStatusBean.getFbb1State1());
                    sb2.replace(3, 4, ecuStatusBean.getEcuSFRStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State1(sb2.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -end:" + ecuStatusBean.getFbb1State1());
                    break;
                case 3:
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -start:" + ecuStatusBean.getFbb1State1());
                    StringBuilder sb3 = new StringBuilder(ecuStatusBean.getFbb1State1());
                    sb3.replace(4, 5, ecuStatusBean.getEcuPCPStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State1(sb3.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -end:" + ecuStatusBean.getFbb1State1());
                    break;
                case 4:
                    LogUtil.i("ble", "--> writeEcu fbb1State3 -start:" + ecuStatusBean.getFbb1State3());
                    StringBuilder sb4 = new StringBuilder(ecuStatusBean.getFbb1State3());
                    sb4.replace(0, 2, ecuStatusBean.getEcuHDCStatus());
                    ecuStatusBean.setFbb1State3(sb4.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State3 -end:" + ecuStatusBean.getFbb1State3());
                    break;
                case 5:
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -start:" + ecuStatusBean.getFbb1State1());
                    StringBuilder sb5 = new StringBuilder(ecuStatusBean.getFbb1State1());
                    sb5.replace(5, 6, ecuStatusBean.getEcuCCStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State1(sb5.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -end:" + ecuStatusBean.getFbb1State1());
                    break;
                case 6:
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -start:" + ecuStatusBean.getFbb1State1());
                    StringBuilder sb6 = new StringBuilder(ecuStatusBean.getFbb1State1());
                    sb6.replace(6, 7, ecuStatusBean.getEcuReverseStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State1(sb6.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -end:" + ecuStatusBean.getFbb1State1());
                    break;
                case 7:
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -start:" + ecuStatusBean.getFbb1State1());
                    StringBuilder sb7 = new StringBuilder(ecuStatusBean.getFbb1State1());
                    sb7.replace(2, 3, ecuStatusBean.getEcuSFSStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State1(sb7.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State1 -end:" + ecuStatusBean.getFbb1State1());
                    break;
                case 8:
                    LogUtil.i("ble", "--> writeEcu fbb1State2 -start:" + ecuStatusBean.getFbb1State2());
                    ecuStatusBean.setFbb1State2(ecuStatusBean.getFbb1State2().substring(0, 3) + ecuStatusBean.getEcuERStatus() + ecuStatusBean.getFbb1State2().substring(5));
                    LogUtil.i("ble", "--> writeEcu fbb1State2 -end:" + ecuStatusBean.getFbb1State2());
                    break;
                case 9:
                    LogUtil.i("ble", "--> writeEcu fbb1State2 -start:" + ecuStatusBean.getFbb1State2());
                    StringBuilder sb9 = new StringBuilder(ecuStatusBean.getFbb1State2());
                    sb9.replace(0, 1, ecuStatusBean.getEcuLBCMStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State2(sb9.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State2 -end:" + ecuStatusBean.getFbb1State2());
                    break;
                case 10:
                    LogUtil.i("ble", "--> writeEcu fbb1State2 -start:" + ecuStatusBean.getFbb1State2());
                    ecuStatusBean.setFbb1State2(ecuStatusBean.getFbb1State2().substring(0, 5) + ecuStatusBean.getEcuPodgStatus());
                    LogUtil.i("ble", "--> writeEcu fbb1State2 -end:" + ecuStatusBean.getFbb1State2());
                    break;
                case 11: //电子坡道驻车
                    LogUtil.i("ble", "--> writeEcu fbb1State3 -start:" + ecuStatusBean.getFbb1State3());
                    StringBuilder sb11 = new StringBuilder(ecuStatusBean.getFbb1State3());
                    sb11.replace(3, 4, ecuStatusBean.getEcuHillParkingStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State3(sb11.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State3 -end:" + ecuStatusBean.getFbb1State3());
                    break;
                case 12: // 坡道防溜车
                    LogUtil.i("ble", "--> writeEcu fbb1State3 -start:" + ecuStatusBean.getFbb1State3());
                    StringBuilder sb12 = new StringBuilder(ecuStatusBean.getFbb1State3());
                    sb12.replace(2, 3, ecuStatusBean.getEcuSlipSlopeStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State3(sb12.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State3 -end:" + ecuStatusBean.getFbb1State3());
                    break;
                case 13: // 氮气感知
                    LogUtil.i("ble", "--> writeEcu fbb1State2 -start:" + ecuStatusBean.getFbb1State2());
                    StringBuilder sb13 = new StringBuilder(ecuStatusBean.getFbb1State2());
                    sb13.replace(1, 2, ecuStatusBean.getEcuNitroStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State2(sb13.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State2 -end:" + ecuStatusBean.getFbb1State2());
                    break;
                case 14: // 温度证件
                    LogUtil.i("ble", "--> writeEcu fbb1State3 -start:" + ecuStatusBean.getFbb1State3());
                    StringBuilder sb14 = new StringBuilder(ecuStatusBean.getFbb1State3());
                    // Temperature flags exist only in the fbb1 layout, at positions 6 and 7 of
                    // state3, matching s13[6] and s13[7] in the parsers.
                    sb14.replace(6, 7, ecuStatusBean.getEcuTempFuncStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State3(sb14.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State3 -end:" + ecuStatusBean.getFbb1State3());
                    break;
                case 15: // 电机温度证件
                    LogUtil.i("ble", "--> writeEcu fbb1State3 -start:" + ecuStatusBean.getFbb1State3());
                    StringBuilder sb15 = new StringBuilder(ecuStatusBean.getFbb1State3());
                    sb15.replace(7, 8, ecuStatusBean.getEcuMotorTempFuncStatus() ? "1" : "0");
                    ecuStatusBean.setFbb1State3(sb15.toString());
                    LogUtil.i("ble", "--> writeEcu fbb1State3 -end:" + ecuStatusBean.getFbb1State3());
                    break;
                default:
                    break;

            }

            String fbb1State1 = AESUtils.parseByteStr2HexStr(ecuStatusBean.getFbb1State1());//Ecu状态码1
            String fbb1State2 = AESUtils.parseByteStr2HexStr(ecuStatusBean.getFbb1State2());//Ecu状态码2
            String fbb1State3 = AESUtils.parseByteStr2HexStr(ecuStatusBean.getFbb1State3());//Ecu状态码3
            // The frame wraps the status bytes with value1 before them and value2 after them, in
            // the same order the fbb1 status frame was read. Both values are resent as the hex
            // text captured from the last parse.
            writeDataFbb1("D0018E" + "0A" + "00FFFFFF" + "00" + ecuStatusBean.getFbb1Value1() + fbb1State1 + fbb1State2 + fbb1State3 + ecuStatusBean.getFbb1Value2());


        } else {
            // Unlike the missing-field case above, a missing characteristic is reported to
            // observers as GattNull.
            LogUtil.i("ble_qgj", "--> writeEcu GattNull");
            _ecuState.setValue(EcuState.GattNull.INSTANCE);
            _ecuState.setValue(EcuState.Idel.INSTANCE);
        }
    }

    /**
     * 检测能力
     */

    public void isCheck() {
        LogUtil.i("ble_qgj", "--> isCheck ");

        // Sends a fixed fbb1 frame and publishes nothing itself. Without fbb1 it does nothing,
        // even when fcc1 exists, and no GattNull is sent.
        if (!loginState.isLogin()) return;
        if (gattfbb1 != null) {
            writeDataFbb1("D0018E0AFF00000001AA00000000");
        }

    }

    public void checkEcuLimit() {//检测限速状态
        LogUtil.i("ble_qgj", "--> checkEcuLimit ");

        if (!loginState.isLogin()) return;

        // The mode is set before writing because the reply arrives later through a notification
        // callback, which reads ECU to choose the ecuCheck event. It is set even when neither
        // characteristic exists, in which case only GattNull and Idel are published.
        ECU = EcuStatus.ECU_CHECK;
        if (gattfcc1 != null) {
            writeDataFcc1("020A0002D001028B005E");
        } else if (gattfbb1 != null) {
            writeDataFbb1("D0018B00");
        } else {
            LogUtil.i("ble_qgj", "--> checkEcuLimit GattNull");
            _ecuState.setValue(EcuState.GattNull.INSTANCE);
            _ecuState.setValue(EcuState.Idel.INSTANCE);
        }
    }

    public void limitEcu() {//限速
        LogUtil.i("ble_qgj", "--> limitEcu ");

        if (!loginState.isLogin()) return;

        // Same pattern as checkEcuLimit but with ECU_LIMIT, so the reply is reported as ecuLimit.
        // Each characteristic gets its own frame, and each callback reads the switch digit from
        // its own position.
        ECU = EcuStatus.ECU_LIMIT;
        if (gattfcc1 != null) {
            writeDataFcc1("02000001D001048B0206FF67");
        } else if (gattfbb1 != null) {
            writeDataFbb1("D0018B0206FF");
        } else {
            LogUtil.i("ble_qgj", "--> limitEcu GattNull");
            _ecuState.setValue(EcuState.GattNull.INSTANCE);
            _ecuState.setValue(EcuState.Idel.INSTANCE);
        }

    }


    public void readFbb2() {
        LogUtil.i("ble_qgj", "--> readFbb2");
        // Requires login, and the raw reply is published as readFbb2Str followed by Idel. Without
        // fbb2 nothing is published, unlike readEcu, which reports GattNull.
        if (!loginState.isLogin()) return;

        if (gattfbb2 != null) {
            gattfbb2.read(new ExtraCharacteristicHandler.ReadCallback() {
                @Override
                public void done(int status, byte[] resultData) {
                    String resultDataHex = Utils.byteToHex(resultData);
                    LogUtil.i("ble_qgj", "---------------------------------   gattfbb2 read result: " + resultDataHex);
                    _ecuState.setValue(new EcuState.readFbb2Str(resultDataHex));
                    _ecuState.setValue(EcuState.Idel.INSTANCE);
                }
            });
        }
    }

    public void writeFbb2(String dataStr) {
        LogUtil.i("ble_qgj", "--> writeFbb2 dataStr:" + dataStr);

        // The hex text is converted before the login check, so the conversion runs even when the
        // write is then skipped. Without login or fbb2, nothing is written and nothing is
        // published.
        byte[] bytes = Utils.hexToByte(dataStr);

        if (!loginState.isLogin()) return;
        if (gattfbb2 != null) {
            gattfbb2.write(bytes, new ExtraCharacteristicHandler.WriteCallback() {
                @Override
                public void done(int status) {
                    LogUtil.i("ble_qgj", "---------------------------------   gattfbb2 write 写入状态: " + status);
                }
            });
        }
    }


    /**
     * Returns the same LoginState object that updateLoginState changes, so callers see later
     * updates through this reference.
     */
    public LoginState getLoginConnectState() {
        return loginState;
    }


}
