/*
 * Central ECU command manager. It supplies the GATT callback that discovers the ECU and optional
 * GPS channels, resolves command and indication tags to codec entities, and picks which writer
 * sends each pending command. Lookups fall back to the GPS tables only while gpsSupported is true.
 * sendCommand rewrites the two vibrate-sensitivity tags into wrapper commands that reuse status
 * and shock-status requests, converting between a numeric sensitivity and a three-step level.
 */
package com.ixvera.ecu;

import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.ParcelUuid;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandEntity;
import com.ixvera.blesdk.common.Indication;
import com.ixvera.blesdk.common.IndicationEntity;
import com.ixvera.blesdk.common.value.UInt8Value;
import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.command.DataReceiver;
import com.ixvera.command.PendingCommand;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;

/**
 * ecu指令管理
 */
public final class EcuManager extends CommandManager {

    public static final UUID ECU_SERVICE_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /**
     * Write characteristic UUID
     */
    public static final UUID ECU_WRITE_CHAR_UUID = UUID.fromString("0000fee2-0000-1000-8000-00805f9b34fb");
    /**
     * Notify characteristic UUID
     */
    public static final UUID ECU_NOTIFY_CHAR_UUID = UUID.fromString("0000fee3-0000-1000-8000-00805f9b34fb");

    /**
     * GPS Service UUID
     */
    public static final UUID GPS_SERVICE_UUID = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb");
    public static final UUID GPS_WRITE_CHAR_UUID = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb");
    public static final UUID GPS_NOTIFY_CHAR_UUID = UUID.fromString("0000fe03-0000-1000-8000-00805f9b34fb");

    /**
     * Filled by EcuGattCallback during service discovery; null until then.
     */
    public BluetoothGattCharacteristic ecuWriteCharacteristic;
    public BluetoothGattCharacteristic ecuNotifyCharacteristic;
    public BluetoothGattCharacteristic gpsWriteCharacteristic;
    public BluetoothGattCharacteristic gpsNotifyCharacteristic;

    /**
     * Assigned in EcuGattCallback.initialize, with gpsWriter assigned only when gpsSupported is
     * true.
     */
    public EcuWriteRequest ecuWriter;
    public EcuNotifyWriteRequest gpsWriter;

    /**
     * Set by EcuGattCallback.isOptionalServiceSupported; it gates the GPS lookup tables and the
     * GPS writer.
     */
    public boolean gpsSupported;

    /**
     * Constructor.
     *
     * @param context the application context.
     */
    public EcuManager(Application context, Handler handler, ScannedDevice device) {
        super(context, handler, device);
        // Set after the superclass constructor, so this value replaces the inherited field's value
        // for this manager.
        pendingCount = 8000;
    }

    /**
     * 扫描器扫描时，仅仅过滤Ecu Service Uuid
     *
     * @return ecu扫描过滤器
     */
    public static ScanFilter ecuScanFilter() {
        return new ScanFilter.Builder()
                .setServiceUuid(new ParcelUuid(ECU_SERVICE_UUID))
                .build();
    }

    @Nullable
    @Override
    public IndicationEntity findIndicationEntity(@NonNull Indication.Tag tag) {
        // The ECU indication table is searched first, so a tag present in both tables resolves to
        // the ECU entity.
        IndicationEntity entity = IndicationRegistryHolder.registry.get(tag);
        if (entity != null) {
            return entity;
        }
        if (gpsSupported) {
            return CodecMapHolder.map.get(tag);
        }

        return null;
    }

    @Nullable
    @Override
    public CommandEntity findCommandEntity(@NonNull Command.Tag tag) {
        // Commands follow the same order: TireConverter's codecs win over the GPS command map.
        CommandEntity entity = TireConverter.codecs.get(tag);
        if (entity != null) {
            return entity;
        }
        if (gpsSupported) {
            return GpsCommandMapHolder.commandMap.get(tag);
        }
        return null;
    }

    @Override
    public boolean sendCommand(@NonNull Command command) {
        Command realCmd = command;
        switch (command.getTag()) {
            // The request is sent as ECU_GET_STATUS, and the wrapper later turns the reported
            // shock state into a number for the caller.
            case ECU_VIBRATE_SENSITIVITY_GET:
                realCmd = new VibrateSensitivityGetCommand(Command.Tag.ECU_GET_STATUS, command);
                break;
            case ECU_VIBRATE_SENSITIVITY_SET:
                UInt8Value value = (UInt8Value) command.getRequest();
                // The thresholds give three levels: for example, 30 gives 0, 45 gives 1 and 71
                // gives 2.
                int level = value.getVal() <= 30 ? 0 : (value.getVal() <= 70 ? 1 : 2);
                value = new UInt8Value(level);
                realCmd = new VibrateSensitivitySetCommand(
                        Command.Tag.ECU_SHOCK_STATUS, value, command);
                break;
        }

        // Any other tag is sent unchanged.
        return super.sendCommand(realCmd);
    }

    @NonNull
    @Override
    public BleManager.BleManagerGattCallback getGattCallback() {
        return new EcuGattCallback(this);
    }

    @Override
    public DataReceiver createWriter(PendingCommand pendingCommand) {
        // Bit 0x02 of the entity flag routes the command to the GPS writer. For example, flag 0x03
        // uses gpsWriter and 0x01 uses ecuWriter.
        return (pendingCommand.entity.getFlag() & 0x02) > 0 ? gpsWriter : ecuWriter;
    }

}
