/*
 * Pairs a GPS operation code with its parameter bytes.
 */
package com.ixvera.blesdk.common.value;

import com.pelvivo.enummanager.GpsOpCode;

public class GpsSetupParams {
    public GpsOpCode mode;
    public byte[] param;

    public GpsSetupParams(GpsOpCode mode, byte[] param) {
        this.mode = mode;
        this.param = param;
    }

    public GpsSetupParams(GpsOpCode mode, int param) {
        this.mode = mode;
        // The cast keeps only the low byte, so 300 becomes 44.
        this.param = new byte[] {(byte)param};
    }
}
