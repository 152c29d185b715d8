/*
 * Maps each command tag to the codec entity that encodes its request and decodes its reply. The
 * table is filled entirely in the constructor. Tags with custom byte layouts get a dedicated
 * subclass through put. Simpler tags get a plain DefaultCommandEntity, built inline or through
 * CommandRegistrar.register. The registrar is handed the id, a second number, the result class,
 * this table and the tag. Because this is a HashMap, a tag stored twice keeps only the later
 * entity.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.SwitchState;
import com.ixvera.blesdk.common.value.UInt16Value;
import com.ixvera.blesdk.common.value.UInt8Value;

import java.util.HashMap;

public
class CommandCodecTable
        extends HashMap<Command.Tag, DefaultCommandEntity> {
    /**
     * Entities are created once per table. A codec with fields, such as AutoLockSetCodec,
     * therefore shares that state across every lookup, including lookups through the static table
     * in CodecHub.
     */
    public CommandCodecTable() {
        put(Command.Tag.ECU_BIND, new EcuBindCodec());
        put(Command.Tag.ECU_BIND_EXT, new EcuBindEntity());
        put(Command.Tag.ECU_LOGIN, new EcuLoginCodec());
        put(Command.Tag.ECU_SET_STATUS, new OpCodeCodec());
        put(Command.Tag.ECU_SYNC_USERS, new LongListCodec());
        // Ids appear in decimal here and in hex further down. 8192 and 8193 are 0x2000 and 0x2001:
        // the get takes the even id and its set the next odd id.
        CommandRegistrar.register(8192, 0, UInt16Value.class, this, Command.Tag.ECU_AUTO_LOCK_TIME_GET);
        CommandRegistrar.register(8193, 0, CommonResult.class, this, Command.Tag.ECU_AUTO_LOCK_TIME_SET);
        // Auto-lock on/off uses dedicated codecs. The set codec remembers the last state it
        // encoded so that its decode can return it.
        put(Command.Tag.ECU_AUTO_LOCK_GET, new SwitchStateCodec());
        put(Command.Tag.ECU_AUTO_LOCK_SET, new AutoLockSetCodec());
        // 8208 and 8209 are 0x2010 and 0x2011, following the same even-get, odd-set pattern.
        CommandRegistrar.register(8208, 0, UInt16Value.class, this, Command.Tag.ECU_POWER_ON_AUTO_LOCK_TIME_GET);
        CommandRegistrar.register(8209, 0, CommonResult.class, this, Command.Tag.ECU_POWER_ON_AUTO_LOCK_TIME_SET);
        // NFC ids run from 8224 to 8230 (0x2020 to 0x2026). The factory-valid set (8228) and get
        // (8230) go through the registrar; the others use dedicated codecs or NfcCommandEntity.
        put(Command.Tag.ECU_NFC_ID_GET, new NfcIdGetCodec());
        put(Command.Tag.ECU_NFC_ADD, new NfcAddCodec());
        put(Command.Tag.ECU_NFC_DEL, new NfcCommandEntity());
        CommandRegistrar.register(8228, 0, CommonResult.class, this, Command.Tag.ECU_NFC_FACTORY_VALID_SET);
        put(Command.Tag.ECU_NFC_GET, new NfcCodec());
        CommandRegistrar.register(8230, 0, UInt8Value.class, this, Command.Tag.ECU_NFC_FACTORY_VALID_GET);
        CommandRegistrar.register(8496, 0, CommonResult.class, this, Command.Tag.ECU_CURRENT_TIME_SET);
        put(Command.Tag.ECU_HID_GET_STATUS, new HidIndicationCodec());
        put(Command.Tag.ECU_HID_SET_STATUS, new HidCommandCodec());
        // The proximity status get is built inline with id 8240 (0x2030) and a SwitchState result.
        // Its set, distance get and distance set follow at 8241 to 8243.
        put(Command.Tag.ECU_PROXIMITY_GET_STATUS, new DefaultCommandEntity(8240, 0, SwitchState.class));
        CommandRegistrar.register(8241, 0, CommonResult.class, this, Command.Tag.ECU_PROXIMITY_SET_STATUS);
        CommandRegistrar.register(8242, 0, UInt8Value.class, this, Command.Tag.ECU_PROXIMITY_GET_DISTANCE);
        CommandRegistrar.register(8243, 0, CommonResult.class, this, Command.Tag.ECU_PROXIMITY_SET_DISTANCE);
        // Simple music transfer, clear and preview take consecutive ids 8560 to 8562 (0x2170 to
        // 0x2172), each answered with CommonResult.
        CommandRegistrar.register(8560, 0, CommonResult.class, this, Command.Tag.ECU_SIMPLE_MUSIC_TRANSFER);
        CommandRegistrar.register(8561, 0, CommonResult.class, this, Command.Tag.ECU_SIMPLE_MUSIC_CLEAR);
        CommandRegistrar.register(8562, 0, CommonResult.class, this, Command.Tag.ECU_SIMPLE_MUSIC_PREVIEW);
        put(Command.Tag.ECU_EMBED_SOUND_GET, new EmbedSoundParamsCodec());
        put(Command.Tag.ECU_EMBED_SOUND_SET, new SetEmbedSoundCodec());
        put(Command.Tag.ECU_ACCESSORY_BIND, new AccessoryBindCodec());
        put(Command.Tag.ECU_ACCESSORY_UNBIND, new AccessoryUnbindCodec());
        put(Command.Tag.ECU_ACCESSORY_QUERY, new AccessoryStateCodec());
        // GPS connect uses 8480 (0x2120) with second argument 0, while the local variant at 8482
        // (0x2122) passes 4.
        CommandRegistrar.register(8480, 0, CommonResult.class, this, Command.Tag.ECU_GPS_CONNECT);
        CommandRegistrar.register(8482, 4, CommonResult.class, this, Command.Tag.ECU_GPS_CONNECT_LOCAL);
        put(Command.Tag.ECU_CONTROLLER_SCHEME, new ControllerSchemeCodec());
        put(Command.Tag.ECU_CONTROLLER_WRITE, new ControllerWriteCodec());
        put(Command.Tag.ECU_CONTROLLER_READ, new ControllerReadCodec());
        put(Command.Tag.ECU_CONTROLLER_VERSION, new StringCodec());
        // 0x5004 is 20484 in decimal.
        CommandRegistrar.register(0x5004, 0, CommonResult.class, this, Command.Tag.ECU_ENTER_OTA_MODE);
        put(Command.Tag.ECU_REMOTE_CONTROLLER_ADD, new RemoteKeyAddCodec());
        // The remote controller delete entity is built inline at 9041 (0x2351). The query and
        // config codecs use 9042 and 9043.
        put(Command.Tag.ECU_REMOTE_CONTROLLER_DEL, new DefaultCommandEntity(9041, 0, CommonResult.class));
        put(Command.Tag.ECU_REMOTE_CONTROLLER_QUERY, new RemoteControllerQueryCodec());
        put(Command.Tag.ECU_REMOTE_CONTROLLER_CONFIG, new RemoteControllerConfigCodec());
        // In the safe lock, seat sensor, kickstand, handlebar lock and light sensor pairs, the set
        // takes the even id and the get the odd id. This is the reverse of the auto-lock time
        // pairs, and each of these gets decodes a SwitchState.
        CommandRegistrar.register(0x2360, 0, CommonResult.class, this, Command.Tag.ECU_SAFE_LOCK_SET);
        CommandRegistrar.register(0x2361, 0, SwitchState.class, this, Command.Tag.ECU_SAFE_LOCK_GET);
        CommandRegistrar.register(0x2400, 0, CommonResult.class, this, Command.Tag.ECU_SEAT_SENSOR_ENABLED_SET);
        CommandRegistrar.register(0x2401, 0, SwitchState.class, this, Command.Tag.ECU_SEAT_SENSOR_ENABLED_GET);
        CommandRegistrar.register(0x2370, 0, CommonResult.class, this, Command.Tag.ECU_KICKSTAND_ENABLED_SET);
        CommandRegistrar.register(0x2371, 0, SwitchState.class, this, Command.Tag.ECU_KICKSTAND_ENABLED_GET);
        // The handlebar lock set passes 4 as the second argument, where its neighbours pass 0.
        CommandRegistrar.register(0x2050, 4, CommonResult.class, this, Command.Tag.ECU_HANDLEBAR_LOCK_ENABLED_SET);
        CommandRegistrar.register(0x2051, 0, SwitchState.class, this, Command.Tag.ECU_HANDLEBAR_LOCK_ENABLED_GET);
        CommandRegistrar.register(0x2410, 0, CommonResult.class, this, Command.Tag.ECU_LIGHT_SENSOR_ENABLED_SET);
        CommandRegistrar.register(0x2411, 0, SwitchState.class, this, Command.Tag.ECU_LIGHT_SENSOR_ENABLED_GET);
        // Sound adjust set and get codecs use 9249 and 9248 (0x2421 and 0x2420).
        put(Command.Tag.ECU_SOUND_ADJUST_SET, new SoundAdjustSetCodec());
        put(Command.Tag.ECU_SOUND_ADJUST_GET, new SoundAdjustGetCodec());
        // Vibrate sensitivity returns to even get (0x2060, UInt8Value) and odd set (0x2061),
        // though the set is listed first.
        CommandRegistrar.register(0x2061, 0, CommonResult.class, this, Command.Tag.ECU_VIBRATE_SENSITIVITY_SET);
        CommandRegistrar.register(0x2060, 0, UInt8Value.class, this, Command.Tag.ECU_VIBRATE_SENSITIVITY_GET);
        // Smart music commands sit in the 0x51xx range: info is 20736 (0x5100), erase 20741
        // (0x5105) and preview 0x5106.
        put(Command.Tag.ECU_SMART_MUSIC_INFO, new SmartMusicInfoCodec());
        put(Command.Tag.ECU_SMART_MUSIC_GET_DIR, new DirInfoEntity());
        put(Command.Tag.ECU_SMART_MUSIC_GET_FILE, new MusicInfoEntity());
        put(Command.Tag.ECU_SMART_MUSIC_UPDATE_START, new MusicUpdateStartEntity());
        put(Command.Tag.ECU_SMART_MUSIC_UPDATE_TRANSMIT, new MusicUpdateTransEntity());
        put(Command.Tag.ECU_SMART_MUSIC_UPDATE_END, new MusicUpdateEndEntity());
        put(Command.Tag.ECU_SMART_MUSIC_ERASE, new DefaultCommandEntity(20741, 0, CommonResult.class));
        CommandRegistrar.register(0x5106, 0, CommonResult.class, this, Command.Tag.ECU_SMART_MUSIC_PREVIEW);
        // Posture Detection
        CommandRegistrar.register(0x2070, 4, CommonResult.class, this, Command.Tag.ECU_POSTURE_DETECTION_SET);
        CommandRegistrar.register(0x2071, 0, SwitchState.class, this, Command.Tag.ECU_POSTURE_DETECTION_GET);
        // Password Unlock
        put(Command.Tag.ECU_PASSWORD_UNLOCK_GET, new PasswordUnlockEntity());
        put(Command.Tag.ECU_PASSWORD_UNLOCK_SET, new PasswordUnlockEncodeEntity());
        // TPS
        put(Command.Tag.ECU_TPS_MANIPULATE, new TirePressureSensorCodec());
        put(Command.Tag.ECU_TPS_INFO, new TirePressureInfoCodec());
        // LED Effect
        put(Command.Tag.ECU_LED_EFFECT_GET_MODULE_INFO, new LedModuleInfoCodec());
        put(Command.Tag.ECU_LED_EFFECT_SET_CHANNEL, new LedChannelSettingCodec());
        put(Command.Tag.ECU_LED_EFFECT_GET_EFFECT, new LedEffectInfoCodec());
        put(Command.Tag.ECU_LED_EFFECT_INSTALL_EFFECT, new LedDataCodec());
        // LED delete, stop and reset register Void as their result class and pass 8 as the second
        // argument. Their ids are 0x5204, 0x5208 and 0x5209.
        CommandRegistrar.register(20996, 8, Void.class, this, Command.Tag.ECU_LED_EFFECT_DELETE_EFFECT);
        put(Command.Tag.ECU_LED_EFFECT_PREVIEW_EFFECT, new LedEffectPreviewCodec());
        CommandRegistrar.register(21000, 8, Void.class, this, Command.Tag.ECU_LED_EFFECT_STOP_EFFECT);
        put(Command.Tag.ECU_LED_EFFECT_GET_EFFECT_SETTING, new LedEffectSettingCodec());
        put(Command.Tag.ECU_LED_EFFECT_SET_EFFECT_SETTING, new LedEffectSettingWriteCodec());
        CommandRegistrar.register(21001, 8, Void.class, this, Command.Tag.ECU_LED_EFFECT_RESET_EFFECT_SETTING);
    }
}
