/*
 * Decodes the capability reply into a DeviceConfigurationModel by testing single bits of one long,
 * lowest bit first, and fills some fields with fixed values.
 */
package com.ixvera.ecu;

import com.pelvivo.entry.DeviceConfigurationModel;
import com.ixvera.blesdk.profile.data.DecoderData;

/**
 * {@link com.ixvera.blesdk.common.Command.Tag#ECU_QUERY_CAPABILITY}
 */
public final class CapabilityCodec extends ValueCommandEntity {

    public CapabilityCodec() {
        super(0x5002, true, DeviceConfigurationModel.class);
    }

    @Override
    public Object decode(DecoderData data) {
        // Bits above 13 are never read.
        long attr = data.popLongValue(20);
        DeviceConfigurationModel output = new DeviceConfigurationModel();
        output.bleVendor = 0;
        output.lteVendor = 0;

        // Each flag takes the bit at the current column and then advances it, so the statement
        // order is the bit layout, and inserting or removing a line shifts every later flag. For
        // example, 0x409 sets bits 0, 3 and 10, which makes supportFingerprint, bleKeyFirstExist
        // and supportNFC true.
        int column = 0;
        output.supportFingerprint = (attr & (0x01L << column++)) > 0;
        output.supportVibrationSensor = (attr & (0x01L << column++)) > 0;
        // Bit 2 is skipped; tire pressure is always reported as unsupported
        column++;
        output.supportTirePressure = false;
        output.bleKeyFirstExist = (attr & (0x01L << column++)) > 0;
        output.bleKeySecondExist = (attr & (0x01L << column++)) > 0;
        output.supportFingerprintV2 = (attr & (0x01L << column++)) > 0;
        output.supportSpeedAlarm = (attr & (0x01L << column++)) > 0;
        output.normalkeyFirstExist = (attr & (0x01L << column++)) > 0;
        output.normalkeySecondExist = (attr & (0x01L << column++)) > 0;
        output.supportVibrationOpenDoor = (attr & (0x01L << column++)) > 0;
        output.supportNFC = (attr & (0x01L << column++)) > 0;
        output.supportAutoLockTimeSet = (attr & (0x01L << column++)) > 0;
        output.supportHelmet = (attr & (0x01L << column++)) > 0;
        output.supportFaceRrecognition = (attr & (0x01L << column++)) > 0;
        // These two are set true whatever the bits say.
        output.supportTemperature = true;
        output.supportRemoteController = true;
        return output;
    }
}
