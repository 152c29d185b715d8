/*
 * Declares only getters for one device association row: its own id, the owning device, the
 * associated device and the ecology type.
 */
package com.lorrilin.data.db;

/**
 * 设备关联记录
 */

public interface IAssociatedEntity {
    Long getId();

    /**
     * 关联的设备
     */
    Long getDeviceId();

    /**
     * 被关联的设备
     */
    Long getAssociatedId();

    int getEcologyType();
}
