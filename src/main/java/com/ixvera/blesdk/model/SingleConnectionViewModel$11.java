/*
 * Starts fingerprint enrollment. The add-fingerprint command is sent and its reply status goes to
 * an AddFingerPrintWriteListener. On success, a progress indication is registered with the view
 * model so that later statuses reach the same listener. The view model, listener and fingerprint
 * type are public fields because the nested indication handler and its follow-up command read them
 * through their parent links.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.common.BaseOperationListener;
import com.pelvivo.enummanager.FingerPrintType;
import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Indication;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.CommonResult;

class SingleConnectionViewModel$11 extends Command.EcuAddFingerPrint {
    public final SingleConnectionViewModel model;

    public final BaseOperationListener.AddFingerPrintWriteListener listener;

    public final FingerPrintType fingerPrintType;

    public SingleConnectionViewModel$11( SingleConnectionViewModel model, FingerPrintType type, int i, BaseOperationListener.AddFingerPrintWriteListener listener, FingerPrintType fingerPrintType ) {
        super( type, i );
        this.model = model;
        this.listener = listener;
        this.fingerPrintType = fingerPrintType;
    }

    @Override
    public void result( Response.Status status, ResponseData<CommonResult> data ) {
        listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( status ) );
        if ( status == Response.Status.Success ) {

            // FingerPrintType_Three selects ECU_ADD_FINGERPRINT_3; every other type falls to
            // ECU_ADD_FINGERPRINT_5.
            final Indication.Tag tag = fingerPrintType == FingerPrintType.FingerPrintType_Three ? Indication.Tag.ECU_ADD_FINGERPRINT_3 : Indication.Tag.ECU_ADD_FINGERPRINT_5;
            // When startSection returns false, the listener gets a second SendCallBack, converted
            // from Fail, after the success status it already received.
            if ( !model.startSection( new SingleConnectionViewModel$11$1( this, tag ) ) ) {
                listener.SendCallBack( SingleConnectionViewModel.toCommandStatus( Response.Status.Fail ) );
            }
        }
    }
}
