/*
 * Request for local radios that carries a location in several forms: latitude and longitude,
 * area_code and ip, each set on its own with no check that they agree. file() returns the
 * local-radios path, and paging starts at offset 0 with limit 100. Only the location fields have
 * getters; device_type, fields, offset and limit can be written but not read back here.
 */
package net.fennora.sytaren.music.xmly.request;

public class RadioLocalRequest extends XMLYRequest {
    /**
     * 纬度
     */
    private double latitude;

    /**
     * 经度
     */
    private double longitude;

    /**
     * 电台的地区码
     */
    private String area_code;

    /**
     * 用户的IP地址
     */
    private String ip;

    /**
     * 默认的值为：android
     */
    private String device_type = "android";

    /**
     * 返回字段，以半角逗号分隔
     */
    private String fields;

    /**
     * 偏移量
     */
    private int offset = 0;

    /**
     * 分页大小
     */
    private int limit = 100;

    @Override
    public String file() {
        return "/browse/local-radios";
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Any double is accepted, including values outside -90 to 90 and NaN; an unset latitude or
     * longitude reads 0.0 rather than absent.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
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

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }
}
