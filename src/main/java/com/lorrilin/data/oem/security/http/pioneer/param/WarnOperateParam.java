package com.lorrilin.data.oem.security.http.pioneer.param;

/**
 * JSON body for an alarm operation. action "1" marks alarms read, "2" deletes them.
 */
public class WarnOperateParam {
    private String sn;
    private String ids;
    private String id;
    private String action;

    public WarnOperateParam(String sn, String ids, String id, String action) {
        this.sn = sn;
        this.ids = ids;
        this.id = id;
        this.action = action;
    }
}
