package com.lorrilin.data.oem.security;

/**
 * JSON body for one page of the alarm list. All values go out as strings.
 */
public class QueryWarnParam {
    private String sn;
    private String type;
    private String level;
    private String page;
    private String pageSize;

    public QueryWarnParam(String sn, String type, String level, String page, String pageSize) {
        this.sn = sn;
        this.type = type;
        this.level = level;
        this.page = page;
        this.pageSize = pageSize;
    }
}
