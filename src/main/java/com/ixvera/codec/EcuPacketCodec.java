/*
 * Frames command payloads for the ECU link and unwraps replies. A frame is a tag byte, a status
 * byte, a 2-byte length, a 2-byte command ID and then the payload. The length counts the command
 * ID plus the payload.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.command.DecodeResult;
import com.ixvera.command.PacketCodec;
import com.ixvera.command.PendingCommand;

import no.nordicsemi.android.ble.data.Data;

public final class EcuPacketCodec implements PacketCodec {

    @Override
    public final EncoderData encode(PendingCommand command) {
        Data data = command.entity.encode(command.command.getRequest());
        if (data == null) {
            data = new Data();
        }
        final int length = data.size();
        // The header is 1+1+2+2 = 6 bytes; for example, a 3-byte payload gives a 9-byte frame
        // whose length field is 5.
        final int maxSize = Byte.BYTES * 1 + Byte.BYTES * 1 + Short.BYTES * 1 + Short.BYTES * 1 + length;
        EncoderData encoder = new EncoderData(maxSize);
        encoder.pushValue(0xa7, 17); //frame tag
        // Outgoing frames always carry status 0.
        encoder.pushValue(0, 17);
        encoder.pushValue(2 + length, 18); //payload size, include request and payload
        encoder.pushValue(command.entity.getCmdID(), 18); //request, uint16
        if (data.size() > 0) {
            encoder.pushValue(data);
        }
        return encoder;
    }

    @Override
    public final DecodeResult decode(Data data) {
        DecoderData decoder = new DecoderData(data.getValue());
        if (decoder.popIntValue(17) != 0xa7) {
            return DecodeResult.WRONG_DATA;
        }
        int state = decoder.popIntValue(17);
        // Only the high nibble of the status selects the result. For example, status 0x25 gives 2,
        // which is UNSUPPORTED, and values 7 to 15 fall through to INVALID.
        switch (state >> 4 & 0x0F) {
            case 0:  //success
                final int length = decoder.popIntValue(18); //payload size, include request and payload
                // Four header bytes come before what the length counts, so a 9-byte frame must
                // declare 5.
                if (length != (decoder.size() - 4)) {
                    return DecodeResult.WRONG_DATA;
                }
                int request = decoder.popIntValue(18);
                // The payload is every byte after the command ID and may be empty.
                DecoderData payload = decoder.popData(decoder.size() - decoder.getOffset());
                return new DecodeResult(request, payload);
            case 1:
                return DecodeResult.FAILURE;
            case 2: //not support
                return DecodeResult.UNSUPPORTED;
            case 3:
                return DecodeResult.PERMISSION_DENIED;
            case 4:
                return DecodeResult.WRONG_DATA;
            case 5:
                return DecodeResult.SEND_FAILED;
            case 6:
                return DecodeResult.BUSY;
        }
        return DecodeResult.INVALID;
    }
}
