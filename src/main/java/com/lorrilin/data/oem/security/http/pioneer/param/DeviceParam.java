package com.lorrilin.data.oem.security.http.pioneer.param;

/**
 * JSON body that names a TBox by its imei.
 */
public class DeviceParam {
    private String imei;

    public DeviceParam(String imei) {
        this.imei = imei;
    }
}
