/*
 * Sends an EcuSensingDistance command with a fixed argument of 0 and forwards the raw reply to a
 * CommandHandler.
 */
package com.ixvera.blesdk.model;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandHandler;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class SingleConnectionViewModel$18 extends Command.EcuSensingDistance
{
    public final CommandHandler handler;

    public SingleConnectionViewModel$18( CommandHandler handler ) {
        super( 0 );
        this.handler = handler;
    }

    @Override
    public void result( Response.Status status, ResponseData<Integer> data ) {
        // Status and data pass through unconverted; any translation is left to the handler.
        handler.result( status, data );
    }
}
