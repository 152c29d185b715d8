package com.lorrilin.data.oem.security.http.pioneer.param;

/**
 * JSON body that names a TBox by its SN.
 */
public class QueryParam {
    private String sn;

    public QueryParam(String sn) {
        this.sn = sn;
    }
}
