/*
 * Holds an accessory type plus MAC bytes; the string constructor converts hex to bytes, and
 * getMacStr converts them back to hex.
 */
package com.ixvera.blesdk.common.value;

import com.ixvera.blesdk.utils.Utils;

public class OpAccessory {
    public int type;
    public byte[] mac;
    public OpAccessory(int type, String mac) {
        this(type, Utils.hexToByte(mac));
    }

    public String getMacStr() {
        return Utils.byteToHex(mac);
    }

    public OpAccessory(int type, byte[] mac) {
        this.type = type;
        this.mac = mac;
    }
}
