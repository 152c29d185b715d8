/*
 * Request for the provinces path with one field, device_type, which starts as "android" and can be
 * replaced, even with null, through setDevice_type.
 */
package net.fennora.sytaren.music.xmly.request;

/**
 * 获取省份列表
 */

public class ProvinceCodeRequest extends XMLYRequest {
    /**
     * 默认的值为：android
     */
    private String device_type ="android";

    @Override
    public String file() {
        return "/radios/provinces";
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }
}
