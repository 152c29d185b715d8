/*
 * Carries GPS authorisation fields and packs them into bytes with buildCode.
 */
package com.ixvera.blesdk.common.value;

import com.pelvivo.enummanager.GPSWorkingMode;
import com.ixvera.blesdk.profile.data.EncoderData;
import com.ixvera.blesdk.utils.Utils;

public class GpsAuthParams {
    public enum UserType {FACTORY_USER, OWNER, USER, SERVICE, TEMP}
    public GPSWorkingMode mode;
    public int userType;
    public long userID;
    public long ts;
    public String sign;

    public GpsAuthParams(GPSWorkingMode mode, int userType, long userID, long ts, String sign) {
        this.mode = mode;
        this.userType = userType;
        this.userID = userID;
        this.ts = ts;
        this.sign = sign;
    }

    /**
     * The push order fixes the byte layout: mode ordinal, user type, user ID and timestamp, each
     * with its own second argument (17 or 20), then the bytes decoded from the hex sign string.
     * The result is whatever the encoder holds at the end.
     */
    public byte[] buildCode() {
        EncoderData ed = new EncoderData(26);
        ed.pushValue(mode.ordinal(), 17);
        ed.pushValue(userType, 17);
        ed.pushValue(userID, 20);
        ed.pushValue(ts, 20);
        ed.pushValue(Utils.hexToByte(sign));
        return ed.getValue();
    }
}
