/*
 * Reads the power-on auto-lock time and converts the raw Integer into a PowerOnAutoLockTime
 * constant for the listener, after the status callback.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.PowerOnAutoLockTime;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class PowerOnAutoLockTimeGetCommand extends Command.EcuPowerOnAutoLockTimeGet {

    private final BaseOperationListener.PowerOnAutoLockTimeListener listener;

    public PowerOnAutoLockTimeGetCommand(BaseOperationListener.PowerOnAutoLockTimeListener listener) {
        this.listener = listener;
    }

    @Override
    public void result(Response.Status status, ResponseData<Integer> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            // Integer division by 60 picks the constant by its position, so 120 and 179 both
            // select index 2.
            listener.data(PowerOnAutoLockTime.values()[data.getData()/60]);
        }
    }
}
