/*
 * Converts function-switch settings to and from a two-field payload: a function type code followed
 * by a switch state.
 */
package com.ixvera.ecu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvivo.enummanager.FuncSwitchStatus;
import com.pelvivo.enummanager.SwitchFuncType;
import com.ixvera.blesdk.common.value.FuncSettings;
import com.ixvera.blesdk.profile.data.DecoderData;
import com.ixvera.blesdk.profile.data.EncoderData;

import no.nordicsemi.android.ble.data.Data;

public final class FuncSettingsCodec extends ValueCommandEntity {

    public FuncSettingsCodec() {
        super(0x300a, true, FuncSettings.class);
    }

    @NonNull
    @Override
    public Data encode(@NonNull Object rawValue) {
        FuncSettings value = (FuncSettings) rawValue;
        // Stays 0 for any type not listed below.
        int typ = 0;
        switch (value.typ) {
            case SensingKeyShaking:
                typ = 0x01;
                break;
            case PhoneSensingFunction:
                typ = 0x02;
                break;
            case SideSupportPGear:
                typ = 0x03;
                break;
            case CushionSensing:
                typ = 0x04;
                break;
        }
        // Open sends 0x01 and check sends 0xff; every other status sends 0.
        int state = 0;
        switch (value.status) {
            case Open:
                state = 0x01;
                break;
            case check:
                state = 0xff;
                break;
        }
        return EncoderData.newValue(typ, 17)
                .pushValue(state, 17);
    }

    @Nullable
    @Override
    public Object decode(DecoderData data) {
        // Fields are read in the same order and format that encode writes them.
        int typ = data.popIntValue(17);
        int status = data.popIntValue(17);
        // These defaults cover type code 0x01 and any unknown code, so both decode as
        // SensingKeyShaking.
        SwitchFuncType typeEnum = SwitchFuncType.SensingKeyShaking;
        FuncSwitchStatus statusEnum = FuncSwitchStatus.Close;
        switch (typ) {
            case 0x02:
                typeEnum = SwitchFuncType.PhoneSensingFunction;
                break;
            case 0x03:
                typeEnum = SwitchFuncType.SideSupportPGear;
                break;
            case 0x04:
                typeEnum = SwitchFuncType.CushionSensing;
                break;
        }
        // Only 0x01 decodes as Open. 0x00, 0xff and any other value stay Close, so an encoded
        // check status (0xff) decodes as Close.
        switch (status) {
            case 0x00:
                break;
            case 0x01:
                statusEnum = FuncSwitchStatus.Open;
                break;
        }
        return new FuncSettings(typeEnum, statusEnum);
    }

}
