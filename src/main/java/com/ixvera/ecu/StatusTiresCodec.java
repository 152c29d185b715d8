/*
 * Builds the lookup table from Command.Tag to the CommandEntity that handles it, filled once in
 * the constructor. Tags with a dedicated codec class map to that class. Simple commands use a
 * ValueCommandEntity holding a number, a flag and a result type. Each of the 32 tags is put once,
 * and a repeated put would silently replace the earlier entity.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandEntity;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.CommonResult0;
import com.ixvera.blesdk.common.value.Int8Value;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.common.value.UInt8Value;

import java.util.HashMap;

public class StatusTiresCodec extends HashMap<Command.Tag, CommandEntity> {

    public StatusTiresCodec() {
        put(Command.Tag.ECU_GET_STATUS, new StatusDecoder());
        put(Command.Tag.ECU_LOGIN, new LoginCodec());
        put(Command.Tag.ECU_BIND, new BindCodec());
        put(Command.Tag.ECU_SET_STATUS, new OpCodeCodec());
        // Generic entries pass a number, a flag and the result type, here UInt8Value.
        // CapabilityCodec shows the pattern, since its decode returns the DeviceConfigurationModel
        // it registers.
        put(Command.Tag.ECU_QUERY_KEY_VERSION, new ValueCommandEntity(0x1005, true, UInt8Value.class));
        put(Command.Tag.ECU_AUTO_LOCK_GET, new SwitchStateCodec());
        put(Command.Tag.ECU_AUTO_LOCK_SET, new ValueCommandEntity(0x3003, true, SwitchState.class));
        put(Command.Tag.ECU_FUNC_SETTINGS, new FuncSettingsCodec());
        put(Command.Tag.ECU_QUERY_BIKE_INFO, new ValueCommandEntity(0x1006, true, byte[].class));
        // 利用到这条指令，再额外的判断一些指令的存在与否
        put(Command.Tag.ECU_QUERY_CAPABILITY, new CapabilityCodec());

        // These two only override encode and build their payloads from OpBlePeripheral and
        // OpBleKey arguments.
        put(Command.Tag.ECU_OP_BLE_PERIPHERAL, new BlePeripheralOpEncoder());
        put(Command.Tag.ECU_OP_BLE_KEY, new BleKeyOpEncoder());

        // 速度报警
        put(Command.Tag.ECU_SPEED_ALARM, new ValueCommandEntity(0x2004, false, Void.class));
        // 添加指纹
        put(Command.Tag.ECU_ADD_FINGERPRINT_3, new ValueCommandEntity(0x3004, false, Void.class));
        // 0x3004 and 0x3008 are also the values that Fingerprint3ResultDecoder and
        // Fingerprint5ResultDecoder are registered with.
        put(Command.Tag.ECU_ADD_FINGERPRINT_5, new ValueCommandEntity(0x3008, false, Void.class));
        put(Command.Tag.ECU_DEL_FINGERPRINT, new ValueCommandEntity(0x3005, true, CommonResult.class));


        // 体感距离获取设置
        put(Command.Tag.ECU_SENSING_DISTANCE, new ValueCommandEntity(0x2003, true, Int8Value.class));
        // Every entry built with false (0x2004, 0x3004, 0x3008, 0x2002 and 0x1010) has Void.class
        // as its result type, while the entries built with true name another result class.
        put(Command.Tag.ECU_SHOCK_STATUS, new ValueCommandEntity(0x2002, false, Void.class));

        // 进入OTA模式
        put(Command.Tag.ECU_ENTER_OTA_MODE, new ValueCommandEntity(0x1004, true, CommonResult.class));

        put(Command.Tag.ECU_SN_GET, new ValueCommandEntity(0x1012, true, byte[].class));

        // NFC
        put(Command.Tag.ECU_NFC_ADD, new NfcWriteCodec());
        put(Command.Tag.ECU_NFC_DEL, new NfcResultCodec());
        put(Command.Tag.ECU_NFC_GET, new NfcCommandCodec());
        put(Command.Tag.ECU_NFC_ID_GET, new HexStringCodec());
        put(Command.Tag.ECU_NFC_FACTORY_VALID_GET, new ValueCommandEntity(0x300D, true, UInt8Value.class));
        put(Command.Tag.ECU_NFC_FACTORY_VALID_SET, new ValueCommandEntity(0x300E, true, CommonResult0.class));

        put(Command.Tag.ECU_AUTO_LOCK_TIME_GET, new ZeroResetCodec());
        put(Command.Tag.ECU_AUTO_LOCK_TIME_SET, new ShockSensitivityCodec());
        put(Command.Tag.ECU_OP_SIDE_BRACE_AUTO_LOCK_TIME, new AutoLockTimeCodec());
        put(Command.Tag.ECU_GPS_CONNECT, new ValueCommandEntity(0x1010, false, Void.class));

        // 蓝牙头盔
        put(Command.Tag.ECU_HELMET_ADD, new RawBytesCodec());
        // TireConverter builds one shared instance of this map in its static initializer.
        put(Command.Tag.ECU_HELMET_DEL, new ZeroAddressCodec());
    }
}
