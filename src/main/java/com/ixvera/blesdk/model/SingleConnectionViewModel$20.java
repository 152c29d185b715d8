/*
 * Sends an EcuSensingDistance command with a caller-chosen int and forwards the raw status and
 * data to a CommandHandler. It does no conversion and makes no listener callbacks of its own.
 */
package com.ixvera.blesdk.model;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.CommandHandler;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;

class SingleConnectionViewModel$20 extends Command.EcuSensingDistance
{
    public final CommandHandler handler;

    public SingleConnectionViewModel$20( int i, CommandHandler handler ) {
        super( i );
        this.handler = handler;
    }

    @Override
    public void result( Response.Status status, ResponseData<Integer> data ) {
        handler.result( status, data );
    }
}
