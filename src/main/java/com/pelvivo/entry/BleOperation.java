/*
 * Holds one BLE request: the target characteristic, either a single value or a list of values, a
 * listener, an operation type and whether a reply is needed.
 */
package com.pelvivo.entry;

import android.bluetooth.BluetoothGattCharacteristic;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.CommandNeedReturnType;

import java.util.ArrayList;

/**
 * BleOperation class.
 * <p>
 * Ble operation module.
 */

public class BleOperation {

    public BluetoothGattCharacteristic bleChar;
    public byte[] value;
    public ArrayList<byte[]> values;
    public BaseOperationListener operationListener;
    public OperationType operationType;
    /**
     * Every new operation starts at 3000 unless the caller overrides it.
     */
    public int timeOut = 3000;
    public CommandNeedReturnType commandNeedReturnType;

    public static enum OperationType {
        OperationType_Write,
        OperationType_Write_Gps,
        OperationType_Read,
        OperationType_Read_Gps,
        OperationType_Notify,
    }
}
