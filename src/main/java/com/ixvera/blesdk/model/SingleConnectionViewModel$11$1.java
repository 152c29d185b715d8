/*
 * Receives fingerprint progress indications after enrollment has started and passes every status
 * straight to the enrollment listener. For the three-type enrollment it also answers certain
 * statuses with a follow-up command sent through the shared view model.
 */
package com.ixvera.blesdk.model;

import com.pelvivo.enummanager.FingerPrintStatus;
import com.pelvivo.enummanager.FingerPrintType;
import com.ixvera.blesdk.common.Indication;

class SingleConnectionViewModel$11$1 extends Indication<FingerPrintStatus> {
    public final SingleConnectionViewModel$11 parent;

    public SingleConnectionViewModel$11$1( SingleConnectionViewModel$11 parent, Indication.Tag tag ) {
        super( tag );
        this.parent = parent;
    }

    @Override
    public void result( FingerPrintStatus status ) {
        parent.listener.fingerPrintStatus( status );
        if ( parent.fingerPrintType == FingerPrintType.FingerPrintType_Three ) {
            int code = status.ordinal();
            // Only statuses whose ordinal lies from PrintFirst to PrintFourth inclusive trigger a
            // reply. For example, ordinal 2, if it is in that range, gives value 3 and sends 3 |
            // 0xF0 = 0xF3.
            if ( code >= FingerPrintStatus.PrintFirst.ordinal() && code <= FingerPrintStatus.PrintFourth.ordinal() ) {
                final int value = code + 1;
                // confirm the next fingerprint step with the 0xF0 flag set
                parent.model.sendCommand( new SingleConnectionViewModel$11$1$1( this, parent.fingerPrintType, value | 0xF0 ) );
            }
        }
    }
}
