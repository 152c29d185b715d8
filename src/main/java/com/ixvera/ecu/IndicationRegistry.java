/*
 * Registers the indication tags this module decodes, filling the map in an instance initializer so
 * every new registry holds the same entries.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.common.Indication;
import com.ixvera.blesdk.common.IndicationEntity;
import com.ixvera.blesdk.common.value.CommonResult0;

import java.util.HashMap;

public class IndicationRegistry extends HashMap<Indication.Tag, IndicationEntity> {

    {
        put(Indication.Tag.ECU_ADD_FINGERPRINT_3, new Fingerprint3ResultDecoder());
        put(Indication.Tag.ECU_ADD_FINGERPRINT_5, new Fingerprint5ResultDecoder());
        put(Indication.Tag.ECU_NFC_ADD, new NfcIndicationCodec());
        // GPS-connect indications go through TypedIndication, which wraps their first value in a
        // CommonResult0.
        put(Indication.Tag.ECU_GPS_CONNECT, new TypedIndication(0x1010, CommonResult0.class));
    }

}
