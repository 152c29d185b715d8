/*
 * Defines the request side of the BLE command model: every command carries a Tag naming the
 * operation and an optional request value of type T, and gets its outcome of type V through the
 * CommandHandler.result method it inherits. Each nested abstract subclass fixes one Tag and builds
 * the request value from plain arguments, so callers subclass it to supply result. Commands
 * without parameters pass no request and keep it null. Where one tag is shared, as with
 * ECU_SENSING_DISTANCE, the classes differ only in whether a request is present.
 */
package com.ixvera.blesdk.common;

import com.pelvivo.entry.DeviceConfigurationModel;
import com.pelvivo.enummanager.FingerPrintType;
import com.pelvivo.enummanager.GpsOpCode;
import com.pelvivo.enummanager.NomalCommand;
import com.pelvivo.enummanager.ShockState;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.FuncSettings;
import com.ixvera.blesdk.common.value.GpsSetupParams;
import com.ixvera.blesdk.common.value.Int8Value;
import com.ixvera.blesdk.common.value.OpBleKey;
import com.ixvera.blesdk.common.value.OpBlePeripheral;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.common.value.OpEcuLogin;
import com.ixvera.blesdk.common.value.OpHID;
import com.ixvera.blesdk.common.value.OpNFC;
import com.ixvera.blesdk.common.value.StatusParams;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.common.value.UInt16Value;
import com.ixvera.blesdk.common.value.UInt8Value;
import com.ixvera.blesdk.utils.Utils;

import java.util.ArrayList;

/**
 * 命令实体
 */
public abstract class Command<T, V> implements CommandHandler<V> {
    /**
     * Fixed at construction; CustomCommand and CustomLiveCommand always pass Tag.NULL.
     */
    public final Tag tag;
    /**
     * Declared as Object but assigned only from a T-typed constructor argument, which is what lets
     * getRequest cast it back; null when the one-argument constructor is used.
     */
    public final Object request;

    public Command(final Tag tag) {
        // Delegates with a null request, the form used by every parameterless query class below.
        this(tag, null);
    }

    public Command(final Tag tag, final T request) {
        this.tag = tag;
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    public T getRequest() {
        // Unchecked cast back to T; returns null for commands built without a request, so Void
        // commands have nothing to read here.
        return (T) request;
    }

    public Tag getTag() {
        return tag;
    }

    /**
     * Operation identifiers; most nested classes below fix one of these, while VehicleInformation,
     * Helmet and HelmetDel take theirs from the caller, and NULL is the tag of custom commands.
     */
    public enum Tag {
        NULL,
        ECU_LOGIN,
        ECU_BIND,
        ECU_BIND_EXT,
        ECU_SYNC_USERS,
        ECU_GET_STATUS,
        ECU_SET_STATUS,
        ECU_QUERY_KEY_VERSION,
        ECU_AUTO_LOCK_SET,
        ECU_AUTO_LOCK_GET,
        ECU_AUTO_LOCK_TIME_GET,
        ECU_AUTO_LOCK_TIME_SET,
        ECU_POWER_ON_AUTO_LOCK_TIME_GET,
        ECU_POWER_ON_AUTO_LOCK_TIME_SET,
        ECU_OP_SIDE_BRACE_AUTO_LOCK_TIME,
        ECU_FUNC_SETTINGS,
        @Deprecated
        ECU_QUERY_BIKE_INFO,
        ECU_QUERY_CAPABILITY,
        ECU_OP_BLE_PERIPHERAL,
        ECU_OP_BLE_KEY,
        ECU_SPEED_ALARM,
        ECU_ADD_FINGERPRINT_3,
        ECU_ADD_FINGERPRINT_5,
        ECU_DEL_FINGERPRINT,
        ECU_SENSING_DISTANCE,
        /**
         * Marked deprecated, yet it is still the tag EcuShockState sends.
         */
        @Deprecated
        ECU_SHOCK_STATUS,
        ECU_ENTER_OTA_MODE,
        ECU_SN_GET,
        ECU_SAFE_LOCK_GET,
        ECU_SAFE_LOCK_SET,
        ECU_NFC_ADD,
        ECU_NFC_DEL,
        ECU_NFC_GET,
        ECU_NFC_ID_GET,
        ECU_NFC_FACTORY_VALID_GET,
        ECU_NFC_FACTORY_VALID_SET,
        ECU_SEAT_SENSOR_ENABLED_GET,
        ECU_SEAT_SENSOR_ENABLED_SET,
        ECU_KICKSTAND_ENABLED_GET,
        ECU_KICKSTAND_ENABLED_SET,
        ECU_HANDLEBAR_LOCK_ENABLED_GET,
        ECU_HANDLEBAR_LOCK_ENABLED_SET,
        ECU_LIGHT_SENSOR_ENABLED_GET,
        ECU_LIGHT_SENSOR_ENABLED_SET,
        ECU_CURRENT_TIME_SET,
        ECU_HID_SET_STATUS,
        ECU_HID_GET_STATUS,
        ECU_PROXIMITY_SET_STATUS,
        ECU_PROXIMITY_GET_STATUS,
        ECU_PROXIMITY_SET_DISTANCE,
        ECU_PROXIMITY_GET_DISTANCE,
        ECU_SIMPLE_MUSIC_TRANSFER,
        ECU_SIMPLE_MUSIC_CLEAR,
        ECU_SIMPLE_MUSIC_PREVIEW,
        ECU_EMBED_SOUND_GET,
        ECU_EMBED_SOUND_SET,
        ECU_HELMET_ADD,
        ECU_HELMET_DEL,
        ECU_ACCESSORY_BIND,
        ECU_ACCESSORY_UNBIND,
        ECU_ACCESSORY_QUERY,
        ECU_REMOTE_CONTROLLER_ADD,
        ECU_REMOTE_CONTROLLER_DEL,
        ECU_REMOTE_CONTROLLER_QUERY,
        ECU_REMOTE_CONTROLLER_CONFIG,
        ECU_SOUND_ADJUST_GET,
        ECU_SOUND_ADJUST_SET,
        ECU_VIBRATE_SENSITIVITY_GET,
        ECU_VIBRATE_SENSITIVITY_SET,
        ECU_CONTROLLER_SCHEME,
        ECU_CONTROLLER_READ,
        ECU_CONTROLLER_WRITE,
        ECU_CONTROLLER_VERSION,
        ECU_GPS_CONNECT,
        ECU_GPS_CONNECT_LOCAL,
        ECU_SMART_MUSIC_INFO,
        ECU_SMART_MUSIC_GET_DIR,
        ECU_SMART_MUSIC_GET_FILE,
        ECU_SMART_MUSIC_UPDATE_START,
        ECU_SMART_MUSIC_UPDATE_TRANSMIT,
        ECU_SMART_MUSIC_UPDATE_END,
        ECU_SMART_MUSIC_ERASE,
        ECU_SMART_MUSIC_PREVIEW,
        ECU_POSTURE_DETECTION_GET,
        ECU_POSTURE_DETECTION_SET,
        ECU_PASSWORD_UNLOCK_GET,
        ECU_PASSWORD_UNLOCK_SET,
        ECU_TPS_MANIPULATE,
        ECU_TPS_INFO,
        ECU_LED_EFFECT_GET_MODULE_INFO,
        ECU_LED_EFFECT_SET_CHANNEL,
        ECU_LED_EFFECT_GET_EFFECT,
        ECU_LED_EFFECT_INSTALL_EFFECT,
        ECU_LED_EFFECT_DELETE_EFFECT,
        ECU_LED_EFFECT_PREVIEW_EFFECT,
        ECU_LED_EFFECT_STOP_EFFECT,
        ECU_LED_EFFECT_GET_EFFECT_SETTING,
        ECU_LED_EFFECT_SET_EFFECT_SETTING,
        ECU_LED_EFFECT_RESET_EFFECT_SETTING,
        /**
         * GPS_ prefixed constants, used by the Gps* classes below.
         */
        GPS_AUTH,
        GPS_GET_STATUS,
        GPS_SET_STATUS,
        GPS_REBOOT,
        GPS_QUERY_SATELLITE,
        GPS_QUERY_GSM_SIGNAL_LEVEL,
        GPS_QUERY_CAPABILITY,
        GPS_ENTER_OTA_MODE,
        GPS_QUERY_IMEI,
        GPS_QUERY_IMSI,
        GPS_QUERY_ICCID,
        GPS_QUERY_SW_VERSION,
        GPS_QUERY_FW_VERSION,
        GPS_QUERY_HW_VERSION,
        GPS_QUERY_SN,
        GPS_QUERY_NETWORK_STATE,
        GPS_CUSTOM_DATA_EXIST,
        GPS_CUSTOM_DATA_GET,
        GPS_CUSTOM_DATA_DELETE,
    }

    /**
     * ======================================== ECU LOGIN ========================================
     */
    public static abstract class EcuLogin extends Command<OpEcuLogin, CommonResult> {

        public EcuLogin(long userId, long key) {
            // Both identifiers are packed into a single OpEcuLogin request; the reply decodes to a
            // CommonResult.
            super(Tag.ECU_LOGIN, new OpEcuLogin(userId, key));
        }
    }


    /**
     * ======================================== ECU STATUS ========================================
     */
    public static abstract class EcuSetStatus extends Command<NomalCommand, CommonResult> {
        public EcuSetStatus(NomalCommand statusCommand) {
            // The NomalCommand value itself is the request, with no wrapping.
            super(Tag.ECU_SET_STATUS, statusCommand);
        }
    }

    public static abstract class EcuGetStatus extends Command<Void, StatusParams> {
        public EcuGetStatus() {
            // No request; the reply decodes to a StatusParams.
            super(Tag.ECU_GET_STATUS);
        }
    }

    public static abstract class EcuQuerKeyVersion  extends Command<Void, Integer>{
        public EcuQuerKeyVersion() {
            // Parameterless query whose reply is an Integer.
            super(Tag.ECU_QUERY_KEY_VERSION);
        }

    }


    /**
     * ======================================== ECU AUTO LOCK ========================================
     */
    public static abstract class EcuSetAutoLock extends Command<SwitchState, SwitchState> {
        public EcuSetAutoLock(SwitchState switchState) {
            // SwitchState is both the request type and the reply type.
            super(Tag.ECU_AUTO_LOCK_SET, switchState);
        }
    }

    public static abstract class EcuQueryAutoLock extends Command<Void, SwitchState> {
        public EcuQueryAutoLock() {
            super(Tag.ECU_AUTO_LOCK_GET);
        }
    }

    public static abstract class EcuAutoLockTimeGet extends Command<Void, Integer> {
        public EcuAutoLockTimeGet() {
            super(Tag.ECU_AUTO_LOCK_TIME_GET);
        }
    }

    public static abstract class EcuAutoLockTimeSet extends Command<UInt16Value, CommonResult> {
        public EcuAutoLockTimeSet(int second) {
            // The seconds value is wrapped in a UInt16Value; any range handling happens there, not
            // here.
            super(Tag.ECU_AUTO_LOCK_TIME_SET, new UInt16Value(second));
        }
    }

    public static abstract class EcuPowerOnAutoLockTimeGet extends Command<Void, Integer> {
        public EcuPowerOnAutoLockTimeGet() {
            super(Tag.ECU_POWER_ON_AUTO_LOCK_TIME_GET);
        }
    }

    public static abstract class EcuPowerOnAutoLockTimeSet extends Command<UInt16Value, CommonResult> {
        public EcuPowerOnAutoLockTimeSet(int second) {
            // Same UInt16Value wrapping as EcuAutoLockTimeSet, under its own tag.
            super(Tag.ECU_POWER_ON_AUTO_LOCK_TIME_SET, new UInt16Value(second));
        }
    }

    /**
     * ======================================== ECU FUNC SETTINGS ========================================
     */
    public static abstract class EcuFunctionSettings extends Command<FuncSettings, FuncSettings> {
        public EcuFunctionSettings(FuncSettings value) {
            // FuncSettings is both the request type and the decoded reply type.
            super(Tag.ECU_FUNC_SETTINGS, value);
        }
    }

    /**
     * ======================================== ECU QUERY CAPABILITY ========================================
     */
    public static abstract class EcuQueryCapability extends Command<Void, DeviceConfigurationModel> {
        public EcuQueryCapability() {
            // No request; the reply decodes to a DeviceConfigurationModel.
            super(Tag.ECU_QUERY_CAPABILITY);
        }
    }

    /**
     * ======================================== ECU BLE OPERATION ========================================
     */
    public static abstract class EcuOpBlePeripheral extends Command<OpBlePeripheral, CommonResult> {
        public EcuOpBlePeripheral(OpBlePeripheral.BleType bleType, OpCode op, int addressType, String address) {
            // The address string goes through Utils.hexToByte before it is stored, so the request
            // holds the converted form rather than the text; bleType, op and addressType pass
            // through unchanged.
            super(Tag.ECU_OP_BLE_PERIPHERAL, new OpBlePeripheral(bleType, op, addressType, Utils.hexToByte(address)));
        }
    }

    public static abstract class EcuOpBleKey extends Command<OpBleKey, CommonResult> {
        public EcuOpBleKey(OpCode op, int keyId) {
            // The operation code and key id are bundled into one OpBleKey.
            super(Tag.ECU_OP_BLE_KEY, new OpBleKey(op, keyId));
        }
    }

    /**
     * ======================================== ECU SPEED ALARM ========================================
     */
    public static abstract class EcuSpeedAlarm extends Command<OpCode, CommonResult> {
        public EcuSpeedAlarm(OpCode op) {
            // The OpCode itself is the request.
            super(Tag.ECU_SPEED_ALARM, op);
        }
    }

    /**
     * ======================================== ECU ADD FINGERPRINT ========================================
     */
    public static abstract class EcuAddFingerPrint extends Command<UInt8Value, CommonResult> {
        public EcuAddFingerPrint(FingerPrintType type, int keyId) {
            // The tag comes from the type: only FingerPrintType_Three selects
            // ECU_ADD_FINGERPRINT_3, and every other value selects ECU_ADD_FINGERPRINT_5, null
            // included because the check is a reference comparison. The key id is wrapped in a
            // UInt8Value either way.
            super(type == FingerPrintType.FingerPrintType_Three ? Tag.ECU_ADD_FINGERPRINT_3 : Tag.ECU_ADD_FINGERPRINT_5, new UInt8Value(keyId));
        }
    }

    /**
     * ======================================== ECU DEL FINGERPRINT ========================================
     */
    public static abstract class EcuDelFingerPrint extends Command<UInt8Value, CommonResult> {
        public EcuDelFingerPrint(int keyId) {
            // Deleting needs only the key id, wrapped in a UInt8Value; no fingerprint type is
            // involved.
            super(Tag.ECU_DEL_FINGERPRINT, new UInt8Value(keyId));
        }
    }

    /**
     * ======================================== ECU SENSING DISTANCE ========================================
     */
    public static abstract class EcuSensingDistance extends Command<Int8Value, Integer> {
        public EcuSensingDistance(int distance) {
            // Setter form: the distance is wrapped as a signed Int8Value. It shares
            // ECU_SENSING_DISTANCE with EcuGetSensingDistance, which differs only by leaving the
            // request null, and both decode an Integer.
            super(Tag.ECU_SENSING_DISTANCE, new Int8Value(distance));
        }
    }

    public static abstract class EcuGetSensingDistance extends Command<Void, Integer> {
        public EcuGetSensingDistance() {
            // Getter form of ECU_SENSING_DISTANCE: no request.
            super(Tag.ECU_SENSING_DISTANCE);
        }
    }

    public static abstract class EcuSetRssiDeviceDistance extends Command<UInt8Value, Integer> {
        public EcuSetRssiDeviceDistance(int distance) {
            // Unlike EcuSensingDistance, this wraps the distance as an unsigned UInt8Value and
            // uses the separate proximity tag.
            super(Tag.ECU_PROXIMITY_SET_DISTANCE, new UInt8Value(distance));
        }
    }

    public static abstract class EcuGetRssiDeviceDistance extends Command<Void, Integer> {
        public EcuGetRssiDeviceDistance() {
            // Reads the proximity distance with no request; the reply is an Integer.
            super(Tag.ECU_PROXIMITY_GET_DISTANCE);
        }
    }

    /**
     * ======================================== ECU SHOCK STATUS ========================================
     */
    public static abstract class EcuShockState extends Command<UInt8Value, CommonResult> {
        public EcuShockState(ShockState state) {
            // Sends the enum's ordinal, so reordering the ShockState constants changes the value
            // in the request; for example, the first constant is sent as 0.
            super(Tag.ECU_SHOCK_STATUS, new UInt8Value(state.ordinal()));
        }
    }

    /**
     * ======================================== ECU OTA MODE ========================================
     */
    public static abstract class EcuEnterOTAMode extends Command<Void, CommonResult> {
        public EcuEnterOTAMode() {
            // No request; the reply is a CommonResult.
            super(Tag.ECU_ENTER_OTA_MODE);
        }
    }

    public static abstract class EcuGetSN extends Command<Void, byte[]> {
        public EcuGetSN() {
            // The reply is kept as raw bytes, and the handler decides how to read them.
            super(Tag.ECU_SN_GET);
        }
    }

    /**
     * ======================================== ECU HANDLE NFC ========================================
     */
    public static abstract class EcuNFCAdd extends Command<OpNFC, CommonResult> {
        public EcuNFCAdd(OpNFC opNFC) {
            // The OpNFC request is passed through as is; EcuNFCGet and EcuNFCDel follow the same
            // pattern under their own tags.
            super(Tag.ECU_NFC_ADD, opNFC);
        }
    }

    public static abstract class EcuNFCGet extends Command<OpNFC, OpNFC> {
        /**
         * OpNFC serves as both the request and the decoded reply.
         */
        public EcuNFCGet(OpNFC opNFC) {
            super(Tag.ECU_NFC_GET, opNFC);
        }
    }

    public static abstract class EcuNFCDel extends Command<OpNFC, CommonResult> {
        public EcuNFCDel(OpNFC opNFC) {
            super(Tag.ECU_NFC_DEL, opNFC);
        }
    }

    public static abstract class EcuQueryNFCId extends Command<Void, String> {
        public EcuQueryNFCId() {
            // No request; the reply decodes to a String.
            super(Tag.ECU_NFC_ID_GET);
        }

    }

    public static abstract class EcuQueryNFCFactoryValid extends Command<Void, Integer> {
        public EcuQueryNFCFactoryValid() {
            super(Tag.ECU_NFC_FACTORY_VALID_GET);
        }
    }

    public static abstract class EcuSetNFCFactoryValid extends Command<UInt8Value, CommonResult> {
        public EcuSetNFCFactoryValid(int valid) {
            // The validity flag is wrapped in a UInt8Value.
            super(Tag.ECU_NFC_FACTORY_VALID_SET, new UInt8Value(valid));
        }
    }

    public static abstract  class EcuHidSetStatus extends Command<OpHID, CommonResult>{
        public EcuHidSetStatus(OpHID opHID) {
            // Forwards the OpHID request unchanged under ECU_HID_SET_STATUS.
            super(Tag.ECU_HID_SET_STATUS, opHID);
        }
    }

    public static abstract class EcuGpsConnect extends Command<byte[], CommonResult> {
        public EcuGpsConnect(byte[] data) {
            // The caller's raw bytes form the whole request with no wrapping; GpsAuth below does
            // the same under GPS_AUTH.
            super(Tag.ECU_GPS_CONNECT, data);
        }

    }

    public static abstract class GpsAuth extends Command<byte[], CommonResult> {
        public GpsAuth(byte[] data) {
            super(Tag.GPS_AUTH, data);
        }

    }

    public static abstract class GpsQueryStatus extends Command<GpsOpCode, Integer> {
        public GpsQueryStatus(GpsOpCode gpsOpCode) {
            // The GpsOpCode selects which status to read; the reply is an Integer.
            super(Tag.GPS_GET_STATUS, gpsOpCode);
        }
    }

    public static abstract class GpsSetupStatus extends Command<GpsSetupParams, CommonResult> {
        public GpsSetupStatus(GpsSetupParams gpsSetupParams) {
            // GpsSetupParams is passed through unchanged.
            super(Tag.GPS_SET_STATUS, gpsSetupParams);
        }

    }

    public static abstract class GpsReboot extends Command<Void, CommonResult> {
        public GpsReboot() {
            super(Tag.GPS_REBOOT);
        }

    }

    public static abstract class GpsQuerySatellite extends Command<Void, ArrayList<Integer>> {
        /**
         * No request; the reply decodes to a list of integers.
         */
        public GpsQuerySatellite() {
            super(Tag.GPS_QUERY_SATELLITE);
        }
    }

    public static abstract class GpsQueryGsmSignalLevel extends Command<Void, Integer> {
        public GpsQueryGsmSignalLevel() {
            super(Tag.GPS_QUERY_GSM_SIGNAL_LEVEL);
        }

    }

    public static abstract class VehicleInformation extends Command<Void, byte[]> {
        public VehicleInformation(Tag tag) {
            // The tag comes from the caller, so this one class covers any request-less query whose
            // reply stays raw bytes.
            super(tag);
        }
    }

    public static abstract class Helmet extends Command<byte[], CommonResult> {
        public Helmet(Tag tag, byte[] data) {
            // The caller chooses both the tag and the raw payload; the reply is a CommonResult.
            super(tag, data);
        }
    }

    public static abstract class HelmetDel extends Command<Void, CommonResult> {
        public HelmetDel(Tag tag) {
            // Takes its tag from the caller like Helmet, but carries no payload.
            super(tag);
        }
    }
}
