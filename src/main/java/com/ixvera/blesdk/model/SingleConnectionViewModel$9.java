/*
 * Result handler for a BLE key command built from an operation code and a key index. It reports
 * the mapped transport status to the listener on every outcome. Then, only for a successful
 * exchange, it sets BLE_KEY_SUCCESS when the device answered OK and BLE_KEY_FAIL for any other
 * result.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.BleKeyStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpCode;

class SingleConnectionViewModel$9 extends Command.EcuOpBleKey {
   public final BaseOperationListener.AddBleKeyWriteListener listener;

   public SingleConnectionViewModel$9(OpCode code, int index, BaseOperationListener.AddBleKeyWriteListener listener) {
      super(code, index);
      this.listener = listener;
   }

   @Override
   public void result(Response.Status status, ResponseData<CommonResult> data) {
      this.listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
      // Non-success statuses can arrive with null data, so the result is read only here.
      if (status == Response.Status.Success) {
         BleKeyStatus keyStatus;
         if (data.getResult() == CommonResult.OK) {
            keyStatus = BleKeyStatus.BLE_KEY_SUCCESS;
         } else {
            keyStatus = BleKeyStatus.BLE_KEY_FAIL;
         }

         this.listener.setStatus(keyStatus);
      }

   }
}
