/*
 * Maps raw BLE and LTE chip vendor codes into one UID space so both can share one switch. BLE
 * codes stay as they are, and LTE codes move to the upper nibble.
 */
package com.ixvera.blesdk.model;

public class ChipVendor {
    public static final int NA = 0;
    public static final int LteMBTK = 1;

    public static final int BleLinkedSemi = 1;
    public static final int BleKy520A = 2;

    public static int lteUID(int vendor) {
        // Example: lteUID(1) = 1 << 4 = 0x10, which stays distinct from bleUID(1) = 0x01.
        return vendor << 4;
    }

    public static int bleUID(int vendor) {
        return vendor;
    }

    public static class UID {
        public static final int INVALID = -1;

        public static final int Nordic = -2;
        public static final int NA = 0x00;
        public static final int LinkedSemi = 0x01;
        public static final int Ky520A = 0x02;
        public static final int MBTK = 0x10;
        public static final int CMCC = 0x20;
    }
}
