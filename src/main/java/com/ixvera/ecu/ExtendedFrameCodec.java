/*
 * Frames a pending command for sending and parses a reply frame back into a DecodeResult. The
 * header is three values: the 0xA500 marker, the total frame size and the command id, followed by
 * the payload the command's entity encoded. decode checks the marker and size first, turns ids in
 * the 0xFxxx range into error results, and otherwise returns the id together with the remaining
 * payload.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.command.DecodeResult;
import com.ixvera.command.PacketCodec;
import com.ixvera.command.PendingCommand;

import no.nordicsemi.android.ble.data.Data;

public final class ExtendedFrameCodec implements PacketCodec {

    @Override
    public EncoderData encode(PendingCommand pendingCommand) {
        Data data = pendingCommand.entity.encode(pendingCommand.command.getRequest());
        if (data == null) {
            data = new Data();
        }
        // The size counts the whole frame, payload plus the 6 header bytes, because decode
        // compares it with the full buffer size; a 4-byte payload gives 10.
        int size = data.size() + 6;
        EncoderData encoderData = new EncoderData(size);

        int value = 0xA500;
        encoderData.pushValue(value, 18);
        encoderData.pushValue(size, 18);
        encoderData.pushValue(pendingCommand.entity.getCmdID(), 18);

        // A request that encodes to null or to nothing gets a header-only frame.
        if (data.size() > 0) {
            encoderData.pushValue(data);
        }

        return encoderData;
    }

    @Override
    public DecodeResult decode(Data data) {
        DecoderData dataDecoder = new DecoderData(data.getValue());
        int head = dataDecoder.popIntValue(18);

        if (head != 0xA500) {
            return DecodeResult.WRONG_DATA;
        }
        int size = dataDecoder.popIntValue(18);
        // A frame whose stated size disagrees with the received length is rejected before any id
        // or payload is read.
        if (size != dataDecoder.size()) {
            return DecodeResult.WRONG_DATA;
        }
        int result = dataDecoder.popIntValue(18);
        // ids 0xFxxx are error replies
        if ((result >> 12) == 0xF) {
            DecodeResult resultData;
            // Only 0xF001 is singled out; 0xF002 to 0xF004 and every other 0xFxxx id fall through
            // to FAILURE.
            switch (result) {
                case 0xF001:
                    resultData = DecodeResult.PERMISSION_DENIED;
                    break;
                case 0xF002:
                case 0xF003:
                case 0xF004:
                default:
                    resultData = DecodeResult.FAILURE;
                    break;
            }
            return resultData;
        }

        // The payload is whatever follows the header, so its length is the frame size minus the
        // read offset.
        DecoderData decoderData = dataDecoder.popData(size - dataDecoder.getOffset());

        return new DecodeResult(result, decoderData);
    }
}
