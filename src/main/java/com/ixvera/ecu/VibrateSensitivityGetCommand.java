/*
 * Wraps a caller's vibrate-sensitivity query, which EcuManager sends as a status request. It
 * converts the reported shock state into a number for the original command.
 */
package com.ixvera.ecu;

import com.pelvivo.enummanager.ShockState;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.StatusParams;

public final class VibrateSensitivityGetCommand extends Command {

    public final Command original;

    public VibrateSensitivityGetCommand(Tag tag, Command command) {
        super(tag);
        original = command;
    }

    @Override
    public void result(Response.Status status, ResponseData data) {
        // On any non-success status, the caller receives no data.
        if (status != Response.Status.Success) {
            original.result(status, null);
            return;
        }
        StatusParams params = (StatusParams) data.getData();
        ShockState state = (ShockState) params.get(StatusParams.Field.SHOCK);
        int level = 0;
        // low, middle and high become 15, 50 and 85, and any other state leaves 0. These values
        // fall inside the 0, 1 and 2 bands that EcuManager uses when setting.
        switch (state) {
            case low:
                level = 15;
                break;
            case middle:
                level = 50;
                break;
            case high:
                level = 85;
                break;
        }
        ResponseData<Integer> newData = new ResponseData<>(level);
        original.result(status, newData);
    }

}
