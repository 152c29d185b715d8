/*
 * Holds one tire pressure sensor operation: a sequence number, the action code, the sensor
 * address, and the low and high alert pressures.
 */
package com.ixvera.blesdk.common.value;

public class OpTirePressureSensor {
    public enum Code {
        /**
         * 手动设置匹配
         */
        ADD_DIRECT,
        /**
         * 主动查询匹配
         */
        ADD_SEARCH,
        /**
         * 更新告警值
         */
        UPDATE,
        /**
         * 删除匹配传感器
         */
        DELETE
    }
    public int seq;
    public Code code;
    public String mac;
    public float alertPressureHigh;
    public float alertPressureLow;

    /**
     * Takes the low alert pressure before the high one, the opposite of the field order, so
     * callers must not swap them.
     */
    public OpTirePressureSensor(int seq, Code code, String mac, float alertPressureLow, float alertPressureHigh) {
        this.seq = seq;
        this.code = code;
        this.mac = mac;
        this.alertPressureHigh = alertPressureHigh;
        this.alertPressureLow = alertPressureLow;
    }
}
