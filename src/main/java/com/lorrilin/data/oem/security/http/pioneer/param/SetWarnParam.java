package com.lorrilin.data.oem.security.http.pioneer.param;

/**
 * JSON body for the alarm configuration: the enabled alarm levels as a comma list, e.g. "1,2".
 */
public class SetWarnParam {
    private String sn;
    private String alarm;

    public SetWarnParam(String sn, String alarm) {
        this.sn = sn;
        this.alarm = alarm;
    }
}
