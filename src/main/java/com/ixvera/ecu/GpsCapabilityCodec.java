/*
 * Decodes the capability reply into a GpsCapability. Each field is read only when its value is
 * present, and a null decoder yields a default object.
 */
package com.ixvera.ecu;

import com.ixvera.blesdk.model.GpsCapability;
import com.ixvera.blesdk.profile.data.DecoderData;

public final class GpsCapabilityCodec extends ClassCommandEntity {
    public GpsCapabilityCodec() {
        super(0x3023, true, 2, GpsCapability.class);
    }

    public final Object decode(DecoderData decoderData) {
        GpsCapability gpsCapability = new GpsCapability();
        if (decoderData != null) {
            Integer vendors = decoderData.popIntValue(17);
            if (vendors != null) {
                // The low nibble holds the BLE vendor and the next nibble the LTE vendor; 0x21
                // gives bleVendor 1 and lteVendor 2.
                gpsCapability.bleVendor = vendors & 15;
                gpsCapability.lteVendor = (vendors >> 4) & 15;
            }
            Integer features = decoderData.popIntValue(17);
            if (features != null) {
                boolean supported = true;
                // Bits 0, 1 and 2 set the three flags, so features 5 (binary 101) gives
                // supportFota true, supportFotaLocal false and supportGpsDisabled true.
                gpsCapability.supportFota = (features & 1) > 0;
                gpsCapability.supportFotaLocal = (features & 2) > 0;
                if ((features & 4) <= 0) {
                    supported = false;
                }
                gpsCapability.supportGpsDisabled = supported;
            }
        }
        return gpsCapability;
    }
}
