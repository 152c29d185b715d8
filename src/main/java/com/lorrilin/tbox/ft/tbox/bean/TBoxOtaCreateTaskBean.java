package com.lorrilin.tbox.ft.tbox.bean;

import java.io.Serializable;

/**
 * 创建 OTA 任务的结果
 */
public class TBoxOtaCreateTaskBean implements Serializable {
    private String task;

    public String getTask() {
        return task;
    }
}
