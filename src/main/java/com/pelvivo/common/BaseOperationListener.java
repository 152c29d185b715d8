/*
 * Callback contracts for device operations, nested under one base interface that the specific
 * listeners extend. Each write listener receives SendCallBack with a CommandStatus, and most
 * subtypes add a single method carrying a typed result, so one implementation gets both the send
 * status and the reply value. The read listener pairs a status callback with raw string data,
 * while the firmware update and notify listeners carry no command status at all.
 */
package com.pelvivo.common;

import com.pelvivo.entry.BikeStatusModel;
import com.pelvivo.entry.DeviceConfigurationModel;
import com.pelvivo.enummanager.AutoTimeNum;
import com.pelvivo.enummanager.BleKeyStatus;
import com.pelvivo.enummanager.CallbackStatus;
import com.pelvivo.enummanager.CommandStatus;
import com.pelvivo.enummanager.ConfigurationSteps;
import com.pelvivo.enummanager.DeviceConnectStatus;
import com.pelvivo.enummanager.FingerPrintStatus;
import com.pelvivo.enummanager.NFCBackStatus;
import com.pelvivo.enummanager.PowerOnAutoLockTime;
import com.pelvivo.enummanager.ShockState;
import com.pelvivo.enummanager.SwitchFuncType;
import com.pelvivo.enummanager.SwitchStatus;

import java.util.ArrayList;

/**
 * Declares no methods; it serves only as the common supertype of the nested listeners.
 */
public interface BaseOperationListener {
    /**
     * Base for every write-side listener below, so each of them must also implement SendCallBack.
     */
    interface WriteOperationListener extends BaseOperationListener {
        void SendCallBack(CommandStatus status);
    }


    /**
     * Unlike the write listeners, the read result arrives as a plain String rather than a typed
     * value.
     */
    interface ReadOperationListener extends BaseOperationListener {
        void ReadCallBack(CommandStatus status);
        void data(String data);
    }

    /**
     * Has the same shape as WriteNeedBooleanValueBackListener but is a separate type, so the two
     * cannot be used in place of each other.
     */
    interface CheckSeatFuncListener extends WriteOperationListener {
        void data(boolean data);
    }

    /**
     * Marked deprecated and extends only the base type, so it receives no command status.
     */
    @Deprecated
    interface DeviceStatusListener extends BaseOperationListener {
        void status(DeviceConnectStatus status);
    }

    /**
     * The result arrives as a list of Integer values named porlist.
     */
    interface NFCCheckListener extends WriteOperationListener {
        void data(ArrayList<Integer> porlist);
    }

    interface SetDeviceNFCListener extends WriteOperationListener {
        void status(NFCBackStatus status);
    }

    /**
     * Reports progress as an int and ends with either updateSuccess or updateFail; no
     * CommandStatus is delivered here.
     */
    interface OtaFirmVisonUpdateListener extends BaseOperationListener {
        void updateProgress(int percentage);

        void updateSuccess();

        void updateFail();
    }

    interface NotifyOrIndicateListener extends BaseOperationListener {
        void onNotifyOrIndicateComplete();
    }

    /**
     * Returns both which switch function was addressed and its status in one callback.
     */
    interface SetSwitchStausWriteListener extends WriteOperationListener {
        void data(SwitchFuncType type, SwitchStatus status);
    }

    interface GetGPSActionStausWriteListener extends WriteOperationListener {
        void model(SwitchStatus status);
    }

    interface GetDeviceSupportWriteListener extends WriteOperationListener {
        void model(DeviceConfigurationModel model);
    }

    interface GetDeviceShockStatusWriteListener extends WriteOperationListener {
        void shockState(ShockState state);
    }

    interface AddFingerPrintWriteListener extends WriteOperationListener {
        void fingerPrintStatus(FingerPrintStatus state);
    }

    interface AddBleKeyWriteListener extends WriteOperationListener {
        void setStatus(BleKeyStatus state);
    }

    interface AddNomalKeyWriteListener extends WriteOperationListener {
        void configurationSteps(ConfigurationSteps steps);
    }

    interface NormalCheckWriteListener extends WriteOperationListener {
        void bikeStatusModel(BikeStatusModel model);
    }

    interface WriteSetBackListener extends WriteOperationListener {
        void data(CallbackStatus status);
    }

    /**
     * The generic value listeners below differ only in the result type passed to data: boolean,
     * int, String or Object.
     */
    interface WriteNeedBooleanValueBackListener extends WriteOperationListener {
        void data(boolean data);
    }

    interface PowerOnAutoLockTimeListener extends WriteOperationListener {
        void data(PowerOnAutoLockTime data);
    }

    interface SideBraceAutoLockTimeListener extends WriteOperationListener {
        void data(AutoTimeNum time);
    }

    interface WriteNeedIntValueBackListener extends WriteOperationListener {
        void data(int data);
    }

    interface WriteNeedStringValueBackListener extends WriteOperationListener {
        void data(String data);
    }

    /**
     * Takes a plain Object, so the implementation must cast the value to whatever type it expects.
     */
    interface WriteObjectBackListenter extends WriteOperationListener {
        void data(Object o);
    }

}
