/*
 * Describes how a command is turned into bytes and back. Each entity gives a command id, a flag
 * bitmask and whether a reply is expected, and converts the typed request T into a Data payload
 * and a DecoderData reply into V. Default stores the first three in final fields, so subclasses
 * implement only encode and decode.
 */
package com.ixvera.blesdk.common;

import com.ixvera.blesdk.profile.data.DecoderData;

import no.nordicsemi.android.ble.data.Data;

public interface CommandEntity<T, V> {

    /**
     * The flags are separate single bits (2, 4, 8) so they combine with |; for example,
     * FLAG_GPS_ENTITY | FLAG_SUPPORT_ASYNC is 6.
     */
    int FLAG_GPS_ENTITY = 1 << 1;
    int FLAG_SUPPORT_ASYNC = 1 << 2;
    int FLAG_WITH_COMMON_RESULT = 1 << 3;

    /**
     * 获取指令ID
     *
     * @return 指令ID
     */
    int getCmdID();

    int getFlag();

    /**
     * 是否需要回复
     *
     * @return true 需要回复 false 不需要
     */
    boolean isNeedReply();

    /**
     * 协议编码
     *
     * @param request 请求参数
     * @return 编码后的数据
     */
    Data encode(T request);

    /**
     * 协议解码
     *
     * @param data 待解码的数据
     * @return 解码后的数据
     */
    V decode(DecoderData data);


    abstract class Default<T, V> implements CommandEntity<T, V> {

        public final int cmdId;
        public final boolean needReply;
        public final int flag;

        public Default(int cmdId, boolean needReply) {
            // The flag defaults to 0, meaning no bits are set.
            this(cmdId, needReply, 0);
        }

        public Default(int cmdId, boolean needReply, int flag) {
            this.cmdId = cmdId;
            this.needReply = needReply;
            this.flag = flag;
        }

        @Override
        public int getCmdID() {
            return cmdId;
        }

        @Override
        public int getFlag() {
            return flag;
        }

        @Override
        public boolean isNeedReply() {
            return needReply;
        }

    }
}
