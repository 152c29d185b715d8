package com.lorrilin.tbox.centercontrol.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Map;

/**
 * 自检结果：status 0-自检中 非0-自检结束，alias 为各项结果 0-正常
 */
public class CarStatusEntity implements Serializable {
    private int status;
    private Map<String, Integer> alias;
    @SerializedName("update_time")
    private long updateTime;

    public int getStatus() {
        return status;
    }

    public Map<String, Integer> getAlias() {
        return alias;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
