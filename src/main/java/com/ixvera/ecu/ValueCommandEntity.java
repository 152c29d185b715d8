/*
 * Command entity with a fixed timeout scale of 0. encode turns an OpCode into a single 1-or-0
 * value and sends other values through CommonDataCodec. decode treats the two result classes
 * specially and leaves all other classes to CommonDataCodec.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.CommandEntity;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.CommonResult0;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.profile.data.CommonDataCodec;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public class ValueCommandEntity extends CommandEntity.Default {
    public final Class valueType;
    public ValueCommandEntity(int cmdId, boolean needReply, Class valueType) {
        // Every subclass gets timeout scale 0; the GPS entities pass their own scale through
        // ClassCommandEntity instead.
        super(cmdId, needReply, 0);
        this.valueType = valueType;
    }

    @Override
    public Data encode(Object value) {
        if (value instanceof OpCode) {
            OpCode op = (OpCode)value;
            // OPEN, SET and ADD are sent as 1, and every other OpCode as 0.
            int num = op == OpCode.OPEN || op==OpCode.SET || op==OpCode.ADD ? 1 : 0;
            return EncoderData.newValue(num,17);
        }
        return CommonDataCodec.dataEncode(value);
    }
    @Override
    public Object decode(DecoderData data) {

        if(valueType.equals(CommonResult.class)){
            int num = data.popIntValue(17);
            // Only 1 maps to OK; subclasses that read results differently, such as NfcResultCodec,
            // override decode.
            return num==1 ? CommonResult.OK : CommonResult.FAIL;
        }
        if(valueType.equals(CommonResult0.class)){
            return new CommonResult0(data.popIntValue(17));
        }
        return CommonDataCodec.dataDecode(data,valueType);
    }

}
