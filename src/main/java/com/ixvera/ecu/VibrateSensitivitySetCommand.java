/*
 * Carries the converted level under the shock-status tag that EcuManager substitutes. It passes
 * the result and data unchanged to the caller's command.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.Command;
import com.ixvera.blesdk.common.Response;
import com.ixvera.blesdk.common.ResponseData;
import com.ixvera.blesdk.common.value.UInt8Value;

public final class VibrateSensitivitySetCommand extends Command {

    public final Command inner;

    public VibrateSensitivitySetCommand(Tag tag,
                                        UInt8Value value,
                                        Command command) {
        super(tag, value);
        inner = command;
    }

    @Override
    public void result(Response.Status status, ResponseData data) {
        // There is no conversion back, so the caller receives the shock-status reply as it
        // arrives.
        inner.result(status, data);
    }

}
