/*
 * Request for the radios of one area: file() returns the area-radios path, area_code is null until
 * set, and offset 0 with limit 100 are the paging defaults. No setter checks its input, so a
 * negative offset or a zero limit is kept as given.
 */
package net.fennora.sytaren.music.xmly.request;

public class RadioAreaRequest extends XMLYRequest {

    /**
     * 电台的地区码
     */
    private String area_code;

    /**
     * 返回字段，以半角逗号分隔
     */
    private String fields;

    /**
     * 默认的值为：android
     */
    private String device_type = "android";

    /**
     * 偏移量
     */
    private int offset = 0;

    /**
     * 分页大小
     */
    private int limit = 100;

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String file() {
        return "/browse/area-radios";
    }
}
