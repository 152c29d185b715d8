/*
 * Sends an EcuFunctionSettings command with a FuncSettings value and reports the settings echoed
 * in the reply to a SetSwitchStausWriteListener. It translates the reply's switch state between
 * the two switch enums.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.FuncSwitchStatus;
import com.pelvivo.enummanager.SwitchStatus;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.FuncSettings;

class SingleConnectionViewModel$25 extends Command.EcuFunctionSettings
{
    public final BaseOperationListener.SetSwitchStausWriteListener listener;

    public SingleConnectionViewModel$25( FuncSettings settings, BaseOperationListener.SetSwitchStausWriteListener listener ) {
        super( settings );
        this.listener = listener;
    }

    @Override
    public void result( Response.Status status, ResponseData<FuncSettings> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {
        	// Only FuncSwitchStatus.Open maps to SwitchStatus.Open; every other value, including
        	// null, maps to Close.
        	SwitchStatus s = data.getData().status == FuncSwitchStatus.Open ? SwitchStatus.Open : SwitchStatus.Close;
            // The type comes from the reply's typ field, not from the settings that were sent.
            listener.data( data.getData().typ, s );
        }
    }
}
