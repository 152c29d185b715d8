/*
 * Decodes the same way as Fingerprint3ResultDecoder but is registered with 0x3008, the value
 * StatusTiresCodec uses for ECU_ADD_FINGERPRINT_5. 0 is PrintSuccess, 1 to 4 select values()[value
 * - 1], and anything else is PrintFail.
 */
package com.ixvera.ecu;

import com.pelvivo.enummanager.FingerPrintStatus;
import com.ixvera.blesdk.profile.data.DecoderData;

public final class Fingerprint5ResultDecoder extends TypedIndication {

    public Fingerprint5ResultDecoder() {
        super(0x3008, FingerPrintStatus.class);
    }

    @Override
    public Object decode(DecoderData data) {
        int value = data.popIntValue(17);
        if (value == 0) {
            return FingerPrintStatus.PrintSuccess;
        } else if (value == 0xFF) {
            return FingerPrintStatus.PrintFail;
        } else if (value < 1 || value > 4) {
            return FingerPrintStatus.PrintFail;
        }
        return FingerPrintStatus.values()[value - 1];
    }
}
