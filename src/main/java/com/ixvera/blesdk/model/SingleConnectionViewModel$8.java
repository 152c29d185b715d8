/*
 * Result handler for a peripheral configuration write command. The listener always receives the
 * transport status first, mapped by SingleConnectionViewModel.toCommandStatus. Only when the
 * exchange succeeded does it also get a configuration success or failure, decided by the device's
 * result code.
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

class SingleConnectionViewModel$8 extends Command.EcuOpBlePeripheral {
   public final BaseOperationListener.WriteSetBackListener listener;

   public SingleConnectionViewModel$8(OpBlePeripheral.BleType type, OpCode code, int index, String value, BaseOperationListener.WriteSetBackListener listener) {
      super(type, code, index, value);
      this.listener = listener;
   }

   @Override
   public void result(Response.Status status, ResponseData<CommonResult> data) {
      this.listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
      // CommandManager posts Cancelled, Busy and Unsupported outcomes with null data, so data is
      // read only under this check.
      if (status == Response.Status.Success) {
         CallbackStatus callbackStatus;
         // Any result other than OK, not just an explicit error code, is reported as
         // ConfigurationFail.
         if (data.getResult() == CommonResult.OK) {
            callbackStatus = CallbackStatus.ConfigurationSuccess;
         } else {
            callbackStatus = CallbackStatus.ConfigurationFail;
         }

         this.listener.data(callbackStatus);
      }

   }
}
