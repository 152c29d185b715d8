/*
 * Decodes an indication's payload by its declared value class. The two result types are handled
 * inline from the first value, and every other class goes to CommonDataCodec.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.IndicationEntity;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.CommonResult0;
import com.ixvera.blesdk.profile.data.CommonDataCodec;
import com.ixvera.blesdk.profile.data.DecoderData;

public class TypedIndication extends IndicationEntity.Default {

    public final Class valueType;
    public TypedIndication(int indId, Class valueType) {
        super(indId);
        this.valueType = valueType;
    }

    @Override
    public Object decode(DecoderData data) {

        if(valueType.equals(CommonResult.class)){
            int num = data.popIntValue(17);
            // For CommonResult only a first value of 1 means OK; 0 or anything else gives FAIL.
            return num==1 ? CommonResult.OK : CommonResult.FAIL;
        }
        if(valueType.equals(CommonResult0.class)){
            // CommonResult0 keeps the raw first value instead of collapsing it to OK or FAIL.
            return new CommonResult0(data.popIntValue(17));
        }
        return CommonDataCodec.dataDecode(data,valueType);
    }
}
