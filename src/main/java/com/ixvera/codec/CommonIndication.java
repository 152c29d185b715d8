/*
 * A generic indication entity. It keeps the result class given at construction and decodes every
 * payload through CommonDataCodec.dataDecode with that class, so one type serves many operation
 * codes.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.IndicationEntity;
import com.ixvera.blesdk.profile.data.CommonDataCodec;
import com.ixvera.blesdk.profile.data.DecoderData;

public class CommonIndication extends IndicationEntity.Default {

    public final Class resultType;

    public CommonIndication(int operation, Class res) {
        super(operation);
        resultType = res;
    }

    @Override
    public Object decode(DecoderData d) {
        return CommonDataCodec.dataDecode(d, resultType);
    }
}
