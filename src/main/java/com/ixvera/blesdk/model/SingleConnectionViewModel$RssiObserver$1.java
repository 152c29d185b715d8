/*
 * Status-setting command sent from the RSSI observer; its result callback is empty, so success,
 * cancellation, busy and unsupported outcomes all pass with no effect.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.enummanager.NomalCommand;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class SingleConnectionViewModel$RssiObserver$1 extends Command.EcuSetStatus {
   public SingleConnectionViewModel$RssiObserver$1(NomalCommand command) {
      super(command);
   }

   @Override
   public void result(Response.Status status, ResponseData<CommonResult> data) {
   }
}
