package com.lorrilin.tbox.ft.tbox.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 查询 OTA 任务的结果：hasUpdate 1-有升级任务
 */
public class TBoxOtaHasTaskBean implements Serializable {
    @SerializedName("has_update")
    private int hasUpdate;
    private String message;
    private String warn;
    private String timeout;
    @SerializedName("end_version")
    private String endVersion;
    @SerializedName("end_version_file_size")
    private long endVersionFileSize;

    public int getHasUpdate() {
        return hasUpdate;
    }

    public String getMessage() {
        return message;
    }

    public String getWarn() {
        return warn;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getEndVersion() {
        return endVersion;
    }

    public long getEndVersionFileSize() {
        return endVersionFileSize;
    }
}
