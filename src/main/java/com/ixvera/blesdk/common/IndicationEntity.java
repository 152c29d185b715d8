/*
 * Decoding contract for indications: an indication id plus a decode from DecoderData to V. Default
 * only stores the id, so subclasses still supply decode.
 */
package com.ixvera.blesdk.common;

import com.ixvera.blesdk.profile.data.DecoderData;

public interface IndicationEntity<V> {

    /**
     * 获取指示ID
     *
     * @return 指示ID
     */
    int getIndID();

    /**
     * 协议解码
     *
     * @param data 待解码的数据
     * @return 解码后的数据
     */
    V decode(DecoderData data);

    abstract class Default<V> implements IndicationEntity<V> {

        public final int indId;

        public Default(int indId) {
            this.indId = indId;
        }

        @Override
        public int getIndID() {
            return indId;
        }

    }

}
