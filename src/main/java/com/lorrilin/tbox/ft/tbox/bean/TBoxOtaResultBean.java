package com.lorrilin.tbox.ft.tbox.bean;

import java.io.Serializable;

/**
 * OTA 升级状态：1-升级中 502-成功 其他-失败
 */
public class TBoxOtaResultBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
