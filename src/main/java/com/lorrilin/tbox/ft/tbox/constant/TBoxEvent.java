package com.lorrilin.tbox.ft.tbox.constant;

/**
 * TBox 事件：1-查询到 OTA 升级（data 为 tuc） 2-OTA 页面关闭 3-查询到 imei 信息（data 为 ImeiInfo）
 */
public class TBoxEvent {

    private int code;
    private Object data;
    private String imei;

    public TBoxEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getImei() {
        return imei;
    }

    public TBoxEvent setImei(String imei) {
        this.imei = imei;
        return this;
    }
}
