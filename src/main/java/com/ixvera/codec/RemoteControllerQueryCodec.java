/*
 * Decodes the remote controller query reply (id 9042) in three parts: a status byte, a key-count
 * byte, then that many fixed-size key records. The records are collected into a QueryResult.
 */
package com.ixvera.codec;

import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpRemoteController;
import com.ixvera.blesdk.profile.data.DecoderData;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.ble.data.Data;

public final
class RemoteControllerQueryCodec
        extends DefaultCommandEntity {

    public RemoteControllerQueryCodec() {
        super(9042, 0, CommonResult.class);
    }


    @Override
    public Object decode(DecoderData data) {
        int code = data.popIntValue(Data.FORMAT_UINT8);
        int total = data.popIntValue(Data.FORMAT_UINT8);

        // total comes from an unsigned byte, so at most 255 records are read. A count of 0 yields
        // an empty array.
        final List<OpRemoteController.KeyInfo> list = new ArrayList<>(total);
        for (int i = 0; i < total; i++) {
            // Java evaluates arguments left to right, so each record is read as UINT32, UINT8,
            // UINT16, UINT8, which is 8 bytes. With total 3 the reply spans 2 + 24 = 26 bytes.
            list.add(new OpRemoteController.KeyInfo(
                    data.popIntValue(Data.FORMAT_UINT32),
                    data.popIntValue(Data.FORMAT_UINT8),
                    data.popIntValue(Data.FORMAT_UINT16),
                    data.popIntValue(Data.FORMAT_UINT8)));
        }

        return new OpRemoteController.QueryResult(code, list.toArray(new OpRemoteController.KeyInfo[total]));
    }
}
