/*
 * Event carrying one collect id as a nullable Integer. A receiver can overwrite the id through the
 * setter.
 */
package com.lorrilin.map.common.event;

/**
 * 外部告诉地图有哪些收藏点
 */
public class EventCollectState {
    private Integer collectId;

    public EventCollectState(Integer collectId) {
        this.collectId = collectId;
    }

    public Integer getCollectId() {
        return collectId;
    }

    public void setCollectId(Integer collectId) {
        this.collectId = collectId;
    }
}
