/*
 * Asks the GPS unit for its GSM signal level and hands the Integer reply to an object listener.
 * The status callback always comes first, and the value follows only on Success.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class GpsGsmSignalLevelQueryCommand extends Command.GpsQueryGsmSignalLevel {

    private final BaseOperationListener.WriteObjectBackListenter listener;

    public GpsGsmSignalLevelQueryCommand(BaseOperationListener.WriteObjectBackListenter listenter) {
        this.listener = listenter;
    }

    @Override
    public void result(Response.Status status, ResponseData<Integer> data) {
        listener.SendCallBack(SingleConnectionViewModel.toCommandStatus(status));
        if (status == Response.Status.Success) {
            listener.data(data.getData());
        }
    }
}
