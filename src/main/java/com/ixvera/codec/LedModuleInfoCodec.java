/*
 * Decodes LED module info into OpLedEffect.ModuleInfo. It reads a module id byte, a
 * length-prefixed UTF-8 name, and a channel count followed by that many records, each parsed by
 * ChannelInfo.decode. It ends with a control mask byte and a status byte.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.OpLedEffect;
import com.ixvera.blesdk.profile.data.DecoderData;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class LedModuleInfoCodec extends DefaultCommandEntity {

    public LedModuleInfoCodec() {
        super(20992, 8, OpLedEffect.ModuleInfo.class);
    }

    @Override
    public final Object decode(DecoderData d) {
        int module_id = d.popIntValue(17);
        int string_length = d.popIntValue(17);
        String module_name = "";
        // A name length of 0 leaves the name empty and pops no name bytes. A length of 4 consumes
        // exactly the next 4 bytes as UTF-8.
        if (string_length > 0) {
            module_name = new String(d.popData(string_length).getValue(), StandardCharsets.UTF_8);
        }
        int number_of_channels = d.popIntValue(17);
        ArrayList<OpLedEffect.ChannelInfo> channelInfos = new ArrayList<>(number_of_channels);
        if (number_of_channels > 0) {
            for (int i = 0; i < number_of_channels; i++) {
                channelInfos.add(OpLedEffect.ChannelInfo.decode(d));
            }
        }
        int control_mask = d.popIntValue(17);
        int status = d.popIntValue(17);
        return new OpLedEffect.ModuleInfo(module_id, module_name, channelInfos, control_mask, status);
    }
}
