/*
 * Frames commands with a one-value 0xa6 marker, a status value, the total size and the command id,
 * followed by the payload. decode reads those values back in the same order and rejects the frame
 * when the marker, status or size checks fail. Otherwise it returns the id together with the
 * payload bytes.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.command.DecodeResult;
import com.ixvera.command.PacketCodec;
import com.ixvera.command.PendingCommand;

import no.nordicsemi.android.ble.data.Data;

public final class SimpleFrameCodec implements PacketCodec {
    @Override
    public EncoderData encode(PendingCommand pendingCommand) {
        Data data = pendingCommand.entity.encode(pendingCommand.command.getRequest());
        if (data==null) {
            data = new Data();
        }
        // Size is the payload plus the 6 header bytes, matching decode's comparison against the
        // full buffer length.
        int size = data.size() + 6;
        EncoderData encoderData = new EncoderData(size);
        // 166 is 0xa6, the marker decode checks, followed by a status value of 0.
        encoderData.pushValue(166, 17);
        encoderData.pushValue(0, 17);
        encoderData.pushValue(size, 18);
        encoderData.pushValue(pendingCommand.entity.getCmdID(), 18);
        if (data.size() > 0) {
            encoderData.pushValue(data);
        }
        return encoderData;
    }

    @Override
    public DecodeResult decode(Data data) {
        DecoderData dataDecoder = new DecoderData(data.getValue());
        int head = dataDecoder.popIntValue(17).intValue();
        if(head!=0xa6){
            return DecodeResult.WRONG_DATA;
        }
        int type = dataDecoder.popIntValue(17).intValue();
        // Only the low nibble is checked: 0x13 gives code 3 and PERMISSION_DENIED, while 0 and
        // codes 6 to 15 go on to parse.
        int resultCode = type & 0xf;
        if(resultCode==1 || resultCode==2){
            return DecodeResult.FAILURE;
        }
        if(resultCode==3){
            return DecodeResult.PERMISSION_DENIED;
        }
        if(resultCode==4 || resultCode==5){
            return DecodeResult.FAILURE;
        }
        int size = dataDecoder.popIntValue(18);
        // A frame whose stated size disagrees with the received length is rejected before the id
        // and payload are read.
        if (size != dataDecoder.size()) {
            return DecodeResult.WRONG_DATA;
        }

        int result = dataDecoder.popIntValue(18);
        // The payload is everything after the header, so its length is the size minus the current
        // offset.
        DecoderData decoderData = dataDecoder.popData(size - dataDecoder.getOffset());
        return new DecodeResult(result, decoderData);
    }
}
