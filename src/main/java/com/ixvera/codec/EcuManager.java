/*
 * Drives a Bluetooth LE control unit over a custom GATT service. It maps command and indication
 * tags to entities, looking in a primary table first and in extended tables only when
 * extendedTables is set. It picks one of two writers by a flag bit on each command. Some commands
 * are answered locally or by reading a characteristic directly, and every other command goes to
 * the superclass. The status and capability reads decode packed bitfields byte by byte into result
 * models, and each read or write is a request queued in the BLE library, where requests run in the
 * order they are enqueued.
 */
package com.ixvera.codec;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.ParcelUuid;

import com.pelvivo.entry.DeviceConfigurationModel;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandEntity;
import com.ixvera.blesdk.common.Indication;
import com.ixvera.blesdk.common.IndicationEntity;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.GpsConnectMode;
import com.ixvera.blesdk.common.value.StatusParams;
import com.ixvera.blesdk.common.value.TirePressureSensorInfo;
import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.blesdk.utils.LogUtils;
import com.ixvera.command.CommandMarker;
import com.ixvera.command.DataReceiver;
import com.ixvera.command.PendingCommand;
import com.ixvera.command.ReplyMarker;
import com.ixvera.ecu.CodecMapHolder;
import com.ixvera.ecu.GpsCommandMapHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.MtuRequest;
import no.nordicsemi.android.ble.Request;
import no.nordicsemi.android.ble.callback.AfterCallback;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;

public final class EcuManager extends CommandManager implements ReplyMarker, CommandMarker {
    /**
     * Characteristic handles used by the reads and writes below; capabilityCharacteristic serves
     * both the capability and key-version queries.
     */
    public BluetoothGattCharacteristic notifyCharacteristic, commandCharacteristic, capabilityCharacteristic, indicationCharacteristic,configCharacteristic;

    /**
     * 16-bit UUIDs written in full Bluetooth base-UUID form; the service UUID is also what
     * buildScanFilter matches on.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000feb0-0000-1000-8000-00805f9b34fb");

    public static final UUID CHAR_FEB1_UUID = UUID.fromString("0000feb1-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FEB2_UUID = UUID.fromString("0000feb2-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FEB3_UUID = UUID.fromString("0000feb3-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FEB4_UUID = UUID.fromString("0000feb4-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FE01_UUID = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FE02_UUID = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FE03_UUID = UUID.fromString("0000fe03-0000-1000-8000-00805f9b34fb");
    public static final UUID CHAR_FCC0_UUID = UUID.fromString("0000fcc0-0000-1000-8000-00805f9b34fb");

    /**
     * The two writers createWriter chooses between; it returns them without a null check.
     */
    public EcuWriteRequest legacyCodec;
    public EcuNotifyRequest extendedCodec;
    /**
     * When true, both lookup methods fall back to the extended tables after a miss in the primary
     * table.
     */
    public boolean extendedTables;
    public List sensorList ;
    public EcuManager(Application application, Handler handler, ScannedDevice device) {
        super(application, handler, device);
        pendingCount = 5000;
    }

    /**
     * Finds the entity for a tag from the primary table, then from the GPS command table only if
     * extendedTables is set. It returns null when both lookups miss or the fallback is disabled.
     */
    @Override
    public final CommandEntity findCommandEntity(Command.Tag tag) {
        // Devices that are not legacy V2 get ECU_BIND swapped for ECU_BIND_EXT before any lookup,
        // so they never resolve the plain bind entry.
        if (!scannedDevice.isLegacyV2()) {
            if (tag == Command.Tag.ECU_BIND) {
                tag = Command.Tag.ECU_BIND_EXT;
            }
        }

        CommandEntity entity;
        entity = ((CommandEntity)CodecHub.codecs.get(tag));
        if (entity != null) {
            return entity;
        }
        if (extendedTables) {
            entity = GpsCommandMapHolder.commandMap.get(tag);
        }
        return entity;
    }

    /**
     * Same two-step lookup as findCommandEntity but for indications, with no tag rewriting.
     */
    @Override
    public final IndicationEntity findIndicationEntity(Indication.Tag tag) {
        IndicationEntity entity;
        entity = ((IndicationEntity)CodecRegistry.table.get(tag));
        if (entity != null) {
            return entity;
        }
        if (extendedTables) {
            entity = CodecMapHolder.map.get(tag);
        }
        return entity;
    }

    /**
     * Both requests go into the same queue, so the insecure bond request starts only after the 300
     * ms sleep has run.
     */
    public final void initBond() {
        sleep(300).enqueue();
        createBondInsecure().then(null).enqueue();
    }

    @Override
    public final BleManager.BleManagerGattCallback getGattCallback() {
        return new EcuManagerCallback(this);
    }
    public int mtuValue = 515;

    /**
     * Filter matching devices that advertise SERVICE_UUID.
     */
    public static ScanFilter buildScanFilter() {
        return new ScanFilter.Builder()
                .setServiceUuid(new ParcelUuid(SERVICE_UUID))
                .build();
    }

    /**
     * Returns the MTU request without enqueueing it, so the caller must enqueue it for it to run.
     */
    public static MtuRequest requestMtuOf(EcuManager manager, int mtu) {
        return manager.requestMtu(mtu);
    }

    @Override
    public final int getServiceDiscoveryDelay(boolean bonded) {
        return 300;
    }

    @Override
    public final DataReceiver createWriter(PendingCommand pendingCommand) {
        // Flag bit 0x02 routes the command through the extended writer.
        if ((pendingCommand.entity.getFlag() & 2) > 0) {
            return this.extendedCodec;
        }
        return this.legacyCodec;
    }

    /**
     * Attaches the failure and success callbacks before enqueueing, so exactly one of them fires
     * when the queued write finishes.
     */
    public final void writeData(final BluetoothGattCharacteristic characteristic, final byte[] data, final int writeType, final SuccessCallback callback, final FailCallback onFailCallback) {
        writeCharacteristic(characteristic, data, writeType).fail(onFailCallback).done(callback).enqueue();
    }
    public final void removeBondWithCallback(final AfterCallback callback) {
        // The callback runs after the bond removal request ends.
        removeBond().then(callback).enqueue();
    }

    @Override
    public final boolean sendCommand(final Command command) {
        final Request request;
        switch (command.getTag()) {
            case ECU_ENTER_OTA_MODE:
                // Legacy V2 devices get an immediate OK without any I/O; other devices leave
                // request null and are handled by the superclass.
                if (scannedDevice.isLegacyV2()) {
                    command.result(Response.Status.Success, new ResponseData<>(CommonResult.OK));
                    return true;
                }
                request = null;
                break;

            case ECU_QUERY_CAPABILITY:
                // The result is reported by parseDeviceConfig once the read completes.
                request = readCharacteristic(capabilityCharacteristic).with((device, data) -> parseDeviceConfig(command, device, data));
                break;
            case ECU_QUERY_KEY_VERSION:
                request = readCharacteristic(capabilityCharacteristic).with((device, data) -> {
                    // Bit 4 of the first capability byte selects the key size; for example 0x10
                    // gives 6 and 0x0F gives 3.
                    final boolean large = (data.getIntValue(Data.FORMAT_UINT8, 0) >> 4 & 0x01) > 0;
                    command.result(Response.Status.Success, new ResponseData<>(large ? 6 : 3));
                });
                break;
            case ECU_QUERY_BIKE_INFO:
                // Answered locally with the fixed one-byte array {2} and no radio traffic.
                command.result(Response.Status.Success, new ResponseData<>(new byte[] {2}));
                return  true;
            case ECU_GET_STATUS:
                // One StatusParams per call, filled by the read callback and reported from its
                // finally block.
                final StatusParams status = new StatusParams();
                request = readCharacteristic(statusCharacteristic).with((device, data) -> {
                    final DecoderData buffer = new DecoderData(data.getValue());
                    try {
                        // First byte holds five lock flags in bits 0 to 4; for example 0x0B sets
                        // LOCK, ACC and GRANTED and clears MUTE and DEAD_LOCK.
                        Integer value = buffer.popIntValue(Data.FORMAT_UINT8);
                        if (value == null) {
                            return;
                        }

                        status.put(StatusParams.Field.LOCK, (value & 0x01) > 0);
                        status.put(StatusParams.Field.ACC, (value >> 1 & 0x01) > 0);
                        status.put(StatusParams.Field.MUTE, (value >> 2 & 0x01) > 0);
                        status.put(StatusParams.Field.GRANTED, (value >> 3 & 0x01) > 0);
                        status.put(StatusParams.Field.DEAD_LOCK, (value >> 4 & 0x01) > 0);

                        value = buffer.popIntValue(Data.FORMAT_UINT8);
                        if (value == null) {
                            return;
                        }
                        status.put(StatusParams.Field.SEAT_SENSING, (value & 0x01) > 0);
                        status.put(StatusParams.Field.KICKSTAND_LOCK, (value >> 1 & 0x01) > 0);
                        status.put(StatusParams.Field.HANDLEBAR_LOCK, (value >> 2 & 0x01) > 0);
                        status.put(StatusParams.Field.LIGHT_SENSING, (value >> 3 & 0x01) > 0);

                        value = buffer.popIntValue(Data.FORMAT_UINT8);
                        if (value == null) {
                            return;
                        }
                        status.put(StatusParams.Field.GPS_CONNECTION, (value & 0x01) > 0);
                        // Connect mode is only decoded when bit 0 says connected: 0x03 gives UART,
                        // 0x01 gives BLE, and 0x02 gives NONE because bit 0 is clear.
                        if ((value & 0x01) > 0) {
                            status.put(StatusParams.Field.GPS_CONNECT_MODE, (value & 0x02) > 0 ? GpsConnectMode.UART : GpsConnectMode.BLE);
                        } else {
                            status.put(StatusParams.Field.GPS_CONNECT_MODE, GpsConnectMode.NONE);
                        }

                        // Signed 16-bit voltage in tenths, so 125 becomes 12.5f.
                        value = buffer.popIntValue(Data.FORMAT_SINT16);
                        if (value == null) {
                            return;
                        }
                        status.put(StatusParams.Field.VOLTAGE, value / 10f);

                        value = buffer.popIntValue(Data.FORMAT_UINT8);
                        if (value == null) {
                            return;
                        }
                        // Each fault flag is true when its bit is clear, so a byte of 0x00 sets
                        // all six to true.
                        status.put(StatusParams.Field.FAULT_MOTOR, (value & 0x01) == 0);
                        status.put(StatusParams.Field.FAULT_ROTATION, (value >> 1 & 0x01) == 0);
                        status.put(StatusParams.Field.FAULT_CONTROLLER, (value >> 2 & 0x01) == 0);
                        status.put(StatusParams.Field.FAULT_MOTOR_DEFECT, (value >> 3 & 0x01) == 0);
                        status.put(StatusParams.Field.FAULT_BRAKE, (value >> 4 & 0x01) == 0);
                        status.put(StatusParams.Field.FAULT_LACK_VOLTAGE, (value >> 5 & 0x01) == 0);

                        value = buffer.popIntValue(Data.FORMAT_UINT8);
                        if (value == null) {
                            return;
                        }
                        // Bit 7 marks the percentage as present and bits 0 to 6 carry it; 0xD5
                        // gives 85, and any byte with bit 7 clear gives -1.
                        if ((value & 0x80) > 0) {
                            status.put(StatusParams.Field.VOLTAGE_PERCENTAGE, value & 0x7f);
                        } else {
                            status.put(StatusParams.Field.VOLTAGE_PERCENTAGE, -1);
                        }

                        value = buffer.popIntValue(Data.FORMAT_UINT16);
                        if (value == null) {
                            return;
                        }
                        // Same presence-bit scheme on 16 bits, with the range in tenths; 0x8064
                        // gives 10.0f, and a clear top bit gives -1f.
                        if ((value & 0x8000) > 0) {
                            status.put(StatusParams.Field.ESTIMATED_DRIVING_RANGE, (value & 0x7fff) / 10f);
                        } else {
                            status.put(StatusParams.Field.ESTIMATED_DRIVING_RANGE, -1f);
                        }

                        value = buffer.popIntValue(Data.FORMAT_UINT8);
                        if (value == null) {
                            return;
                        }
                        if ((value & 0x80) > 0) {
                            status.put(StatusParams.Field.VOLTAGE_PERCENTAGE2, value & 0x7f);
                        } else {
                            status.put(StatusParams.Field.VOLTAGE_PERCENTAGE2, -1);
                        }

                        // Signed byte, so the RSSI can be negative; once stored, the finally block
                        // skips the separate RSSI read.
                        value = buffer.popIntValue(Data.FORMAT_SINT8);
                        if (value == null) {
                            return;
                        }
                        status.put(StatusParams.Field.RSSI, value);

                        value = buffer.popIntValue(Data.FORMAT_UINT8);
                        if (value == null) {
                            return;
                        }

                        // Only the low three bits count sensors, so there are at most 7, each
                        // taking two more bytes. If an entry is cut short, the method returns
                        // before the list is stored and TIRE_PRESSURE_SENSOR_INFO stays absent.
                        final int total = (value & 0x07);
                        if (total > 0) {
                            final List<TirePressureSensorInfo> list = new ArrayList<>(total);
                            for (int i = 0; i < total; ++i) {
                                final Integer idAndHighParam = buffer.popIntValue(Data.FORMAT_UINT8);
                                final Integer pressure = buffer.popIntValue(Data.FORMAT_SINT8);
                                if (idAndHighParam == null || pressure == null) {
                                    return;
                                }
                                // For idAndHighParam 0x32 and pressure 25 this gives id 2, 2.5f
                                // and high bits 0x30; any negative pressure becomes -1f.
                                list.add(new TirePressureSensorInfo(
                                        idAndHighParam & 0x07,
                                        pressure < 0 ? -1f : pressure / 10f,
                                        (idAndHighParam & 0xf0)
                                ));
                            }
                            status.put(StatusParams.Field.TIRE_PRESSURE_SENSOR_INFO, list);
                        } else {
                            // A count of zero stores an explicit null rather than leaving the key
                            // out.
                            status.put(StatusParams.Field.TIRE_PRESSURE_SENSOR_INFO, null);
                        }

                        value = buffer.popIntValue(Data.FORMAT_UINT8);
                        if (value == null) {
                            return;
                        }

                        // Bits 0 and 4 gate two 3-bit charge states at bits 1 to 3 and 5 to 7;
                        // 0x53 gives state 1 and state2 2.
                        if ((value & 0x01) > 0) {
                            status.put(StatusParams.Field.BATTERY_CHARGE_STATE, value >> 1 & 0x07);
                        }
                        if ((value & 0x10) > 0) {
                            status.put(StatusParams.Field.BATTERY_CHARGE_STATE2, value >> 5 & 0x07);
                        }
                    } finally {
                        // Fall back to reading the RSSI when the status payload did not carry it.
                        if (status.containsKey(StatusParams.Field.RSSI)) {
                            // The finally block runs after every early return above, so a
                            // truncated payload still succeeds with the fields decoded up to that
                            // point.
                            command.result(Response.Status.Success, new ResponseData<>(status));
                        } else {
                            // The then step runs whether the RSSI read succeeds or fails, so the
                            // command gets one result either way, with RSSI 0 on failure.
                            readRssi().with((device1, rssi) -> {
                                status.put(StatusParams.Field.RSSI, rssi);
                            }).fail((device1, status1) -> {
                                LogUtils.w("EcuManagerV2", "read rssi fail:" + status1);
                                status.put(StatusParams.Field.RSSI, 0);
                            }).then(device1 -> command.result(Response.Status.Success, new ResponseData<>(status))).enqueue();
                        }
                    };
                });
                break;
            default:
                request = null;
                break;
        }

        // The shared failure handler posts a Fail result through handler, while success results
        // are delivered from inside the read callbacks.
        if (request != null) {
            LogUtils.v("EcuManagerV2", "sendCommand[" + command.getTag() + "] by read ");
            request.fail((device, status) -> {
                LogUtils.w("EcuManagerV2", "readRequest " + device + " fail: " + status);
                handler.post(() -> command.result(Response.Status.Fail, null));
            }).enqueue();
            return true;
        }

        // Reached by ECU_ENTER_OTA_MODE on devices that are not legacy V2 and by every tag without
        // a case above.
        return super.sendCommand(command);
    }

    /**
     * Decodes up to seven capability bytes, reading each one only if the one before it was
     * present, so a short payload leaves the later model fields as the constructor set them. The
     * result is always Success, even for an empty payload.
     */
    public final void parseDeviceConfig(Command command, BluetoothDevice device, Data data) {
        DeviceConfigurationModel model = new DeviceConfigurationModel();
        DecoderData buffer = new DecoderData(data.getValue());
        Integer value = buffer.popIntValue(Data.FORMAT_UINT8);
        if (value != null) {
            model.supportAutoLockTimeSet = (value & 0x01) > 0;
            model.supportAutoPowerOff = (value & 0x02) > 0;
            model.supportNFC = (value & 0x04) > 0;
            model.supportSeatSwitch = (value & 0x10) > 0;
            model.supportHandlebarLock = (value & 0x20) > 0;
            model.supportVibrationSensor = (value & 0x40) > 0;
            model.supportPasswordUnlock = (value & 0x80) > 0;

            value = buffer.popIntValue(Data.FORMAT_UINT8);
            if (value != null) {
                model.supportSpeedAlarm = (value & 0x01) > 0;
                model.supportDashboard = (value & 0x02) > 0;
                model.supportGPS = (value & 0x04) > 0;
                model.supportSetTime = (value & 0x08) > 0;
                model.supportHID = (value & 0x10) > 0;
                model.supportTemperature = (value & 0x20) > 0;
                model.supportRemoteController = (value & 0x40) > 0;
                model.supportSimpleMusic = (value & 0x80) > 0;

                // The third byte is skipped.
                if (buffer.popIntValue(Data.FORMAT_UINT8) != null) {
                    value = buffer.popIntValue(Data.FORMAT_UINT8);
                    if (value != null) {
                        model.supportEmbedSound = (value & 0x04) > 0;
                        model.supportFingerprint = (value & 0x08) > 0;
                        model.supportAccessory = (value & 0x10) > 0;
                        // Stored as the integer 0 or 1 taken from bit 5, not as a boolean.
                        model.supportRemoteControllerConfig = (value >> 5) & 0x01;
                        model.supportSafeLock = (value & 0x40) > 0;
                        model.supportKickstand = (value & 0x80) > 0;

                        value = buffer.popIntValue(Data.FORMAT_UINT8);
                        if (value != null) {
                            model.supportSeatSensor = (value & 0x01) > 0;
                            model.supportLightSensor = (value & 0x02) > 0;
                            model.supportSoundOnOffAdjust = (value & 0x04) > 0;
                            model.supportSoundVolumeAdjust = (value & 0x08) > 0;
                            model.supportSmartMusic = (value & 0x10) > 0;
                            model.supportPostureDetection = (value & 0x20) > 0;
                            model.supportTirePressure = (value & 0x40) > 0;
                            model.supportLedEffect = (value & 0x80) > 0;

                            value = buffer.popIntValue(Data.FORMAT_UINT8);
                            if (value != null) {
                                // The low nibble is the BLE vendor, with 0 mapped to 1, and the
                                // high nibble is the LTE vendor; 0x30 gives vendor 1 and LTE 3.
                                model.bleVendor = (value & 0x0f);
                                if (model.bleVendor == 0) {
                                    model.bleVendor = 1;
                                }
                                model.lteVendor = (value >> 4) & 0x0f;

                                value = buffer.popIntValue(Data.FORMAT_UINT8);
                                if (value != null) {
                                    model.supportEnhancedKickstand = (value & 0x01) > 0;
                                    model.supportRemoteControllerConfig |= value & 0x02;
                                }
                            } else {
                                // Defaults used only when the fifth byte was present but the sixth
                                // is missing.
                                model.bleVendor = 1;
                                model.lteVendor = 0;
                            }
                        }
                    }
                }
            }
        }
        // Set to 2 for every payload, whatever the device reports.
        model.numberOfWheels = 2;
        command.result(Response.Status.Success, new ResponseData<>(model));
    }
    /**
     * Read by the ECU_GET_STATUS case in sendCommand.
     */
    public BluetoothGattCharacteristic statusCharacteristic;
}
