/*
 * Binds a command id, reply flag and timeout scale to a value class, and converts values through
 * CommonDataCodec. encode hands the request straight to dataEncode, and decode asks dataDecode for
 * a value of valueType.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.CommandEntity;
import com.ixvera.blesdk.profile.data.CommonDataCodec;
import com.ixvera.blesdk.profile.data.DecoderData;

import no.nordicsemi.android.ble.data.Data;

public class ClassCommandEntity extends CommandEntity.Default {
    /**
     * Class that decode passes to CommonDataCodec; subclasses that override decode still set it
     * through the constructor.
     */
    public final Class valueType;
    public ClassCommandEntity(int cmdId, boolean needReply, int timeoutScale, Class valueType) {
        super(cmdId, needReply, timeoutScale);
        this.valueType = valueType;
    }

    @Override
    public Data encode(Object value) {

        return CommonDataCodec.dataEncode(value);
    }

    @Override
    public Object decode(DecoderData data) {
        return CommonDataCodec.dataDecode(data,valueType);
    }
}
