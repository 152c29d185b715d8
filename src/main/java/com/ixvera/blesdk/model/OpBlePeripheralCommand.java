/*
 * Performs an operation, chosen by OpCode, on a Bluetooth peripheral of a given type, identified
 * by its MAC text and length; all of these go to the parent command. The set listener gets the
 * converted status, then on Success ConfigurationSuccess when the reply's result code is OK and
 * ConfigurationFail otherwise.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.CallbackStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpBlePeripheral;
import com.ixvera.blesdk.common.value.OpCode;

class OpBlePeripheralCommand extends Command.EcuOpBlePeripheral {

    private final BaseOperationListener.WriteSetBackListener listener;

    public OpBlePeripheralCommand(OpBlePeripheral.BleType bleType, OpCode opCode, int macLen, String mac, BaseOperationListener.WriteSetBackListener listener) {
        super(bleType, opCode, macLen, mac);
        this.listener = listener;
    }

    @Override
    public void result(Response.Status status, ResponseData<CommonResult> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            listener.data(data.getResult() == CommonResult.OK ?
                    CallbackStatus.ConfigurationSuccess : CallbackStatus.ConfigurationFail);
        }
    }
}
