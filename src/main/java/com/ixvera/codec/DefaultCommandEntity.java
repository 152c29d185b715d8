/*
 * Generic command entity. encode turns a request value into the payload bytes that EcuPacketCodec
 * later wraps in a frame, and decode turns a reply payload back into an instance of dataClass. A
 * few request types get hand-built layouts, while every other request and every reply goes through
 * CommonDataCodec. Subclasses override one or both methods when a command's layout differs.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.CommandEntity;
import com.ixvera.blesdk.common.value.OpCode;
import com.ixvera.blesdk.common.value.OpSimpleMusic;
import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.ixvera.blesdk.profile.data.CommonDataCodec;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public class DefaultCommandEntity extends CommandEntity.Default {

    /**
     * Reply type handed to CommonDataCodec.dataDecode; it is set once from the constructor's
     * responseClass.
     */
    public final Class dataClass;

    public DefaultCommandEntity(int cmdID, int miniSize, Class responseClass) {
        super(cmdID, true, miniSize);
        dataClass = responseClass;
    }

    /**
     * 返回下发给硬件的payload数据
     * @param request 对应硬件命令的值类型，例如：OpSmartMusic.MusicInfoReq
     * @return {@linkplain com.ixvera.command.PacketCodec#encode(com.ixvera.command.PendingCommand)} 的data参数
     */
    @Override
    public Data encode(Object request) {
        // A null request still produces a frame, just one with no payload bytes.
        if (request == null) {
            return new Data();
        }
        if (request instanceof OpCode) {
            OpCode code = (OpCode) request;
            int state = 0;
            // OPEN, SET and ADD encode as a single byte 1; every other OpCode encodes as 0.
            switch (code) {
                case OPEN:
                case SET:
                case ADD:
                    state = 1;
                    break;
            }
            return EncoderData.newValue(state, 17);
        } else if (request instanceof OpSimpleMusic) {
            OpSimpleMusic musicControl = (OpSimpleMusic) request;
            // The layout is a type byte, a zero byte and then, only when data is present, a 2-byte
            // length followed by the data. For example, 3 data bytes give 1+1+2+3 = 7, which
            // matches 3+4.
            int dataSize = musicControl.data == null ? 2 : musicControl.data.length + 4;
            EncoderData encoderData = new EncoderData(dataSize);
            encoderData.pushValue(musicControl.type, 17);
            encoderData.pushValue(0, 17);
            if (musicControl.data != null) {
                encoderData.pushValue(musicControl.data.length, 18);
                encoderData.pushValue(musicControl.data);
            }
            return encoderData;
        } else if (request instanceof OpSmartMusic.MusicInfoReq) {
            final OpSmartMusic.MusicInfoReq musicInfoReq = (OpSmartMusic.MusicInfoReq) request;
            final int dataSize = 2;
            EncoderData encoderData = new EncoderData(dataSize);
            encoderData.pushValue(musicInfoReq.tag, 17);
            encoderData.pushValue(musicInfoReq.flag, 17);
            return encoderData;
        }
        return CommonDataCodec.dataEncode(request);
    }

    /**
     * 解析从硬件传过来的payload数据
     * @return  返回对应指令的值类型，例如：OpSmartMusic.MusicInfo
     */
    @Override
    public Object decode(DecoderData data) {
        return CommonDataCodec.dataDecode(data, dataClass);
    }

}
