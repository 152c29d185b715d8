/*
 * Event with no data whose arrival signals that frequent place sorting changed.
 */
package com.lorrilin.map.common.event;

/**
 * 常用地点plus修修改的消息
 */
public class FrequentPlaceSortChangeEvent {

    public FrequentPlaceSortChangeEvent() {

    }
}
