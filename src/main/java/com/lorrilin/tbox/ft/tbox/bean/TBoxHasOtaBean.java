package com.lorrilin.tbox.ft.tbox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 是否有 OTA 升级：1-有
 */
public class TBoxHasOtaBean implements Serializable {
    @SerializedName("is_ota")
    private int isOta;

    public int getIsOta() {
        return isOta;
    }
}
