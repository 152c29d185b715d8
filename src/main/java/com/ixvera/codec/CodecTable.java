/*
 * Maps indication tags to the entities that decode them. The constructor registers four entries,
 * three of them CommonIndication instances that decode into CommonResult under their own operation
 * codes.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.Indication;
import com.ixvera.blesdk.common.value.CommonResult;

import java.util.HashMap;

public class CodecTable extends HashMap {
    public CodecTable() {
        put(Indication.Tag.ECU_NFC_ADD, new NfcEntity());
        put(Indication.Tag.ECU_HID_STATUS, new CommonIndication(8513, CommonResult.class));
        put(Indication.Tag.ECU_GPS_CONNECT, new CommonIndication(8481, CommonResult.class));
        put(Indication.Tag.ECU_ACCESSORY_BIND,new CommonIndication(9026,CommonResult.class));
    }
}
