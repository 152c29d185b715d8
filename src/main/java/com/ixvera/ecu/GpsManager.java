/*
 * Command manager for a device found by its 0xFE01 service, which has write characteristic 0xFE02
 * and notify characteristic 0xFE03. Command and indication entities are looked up in static maps.
 * Every command is written through the single writeQueue that GpsV11GattCallback installs.
 */
package com.ixvera.ecu;

import android.app.Application;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.ParcelUuid;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandEntity;
import com.ixvera.blesdk.common.Indication;
import com.ixvera.blesdk.common.IndicationEntity;
import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.scan.ScannedDevice;
import com.ixvera.command.DataReceiver;
import com.ixvera.command.PendingCommand;

import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;

public class GpsManager extends CommandManager {
    /**
     * All three are 16-bit UUIDs expanded with the standard Bluetooth base UUID.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fe01-0000-1000-8000-00805f9b34fb");

    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000fe02-0000-1000-8000-00805f9b34fb");

    public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("0000fe03-0000-1000-8000-00805f9b34fb");

    /**
     * GpsV11GattCallback.isRequiredServiceSupported fills both in during discovery, and its
     * initialize then uses them.
     */
    public BluetoothGattCharacteristic writeCharacteristic;

    public BluetoothGattCharacteristic notifyCharacteristic;

    public DataReceiver writeQueue;

    public GpsManager(Application application, Handler handler, ScannedDevice device) {
        super(application, handler, device);
        pendingCount = 8000;
    }

    /**
     * Matches advertisements that list SERVICE_UUID, so the scan only reports devices that offer
     * this service.
     */
    public static ScanFilter createScanFilter() {
        return new ScanFilter.Builder().setServiceUuid(new ParcelUuid(SERVICE_UUID)).build();
    }

    @Override
    public BleManager.BleManagerGattCallback getGattCallback() {
        // GpsV11Manager overrides this to return a GpsV11GattCallback.
        return new GpsGattCallback(this);
    }

    @Override
    public final IndicationEntity findIndicationEntity(Indication.Tag tag) {
        return CodecMapHolder.map.get(tag);
    }

    @Override
    public final CommandEntity findCommandEntity(Command.Tag tag) {
        return GpsCommandMapHolder.commandMap.get(tag);
    }

    /**
     * Every command gets the same shared writeQueue. It stays null until a GATT callback assigns
     * it, as GpsV11GattCallback.initialize does.
     */
    @Override
    public final DataReceiver createWriter(PendingCommand pendingCommand) {
        return writeQueue;
    }
}
