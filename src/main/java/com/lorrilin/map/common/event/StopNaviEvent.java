/*
 * Event with no data whose type alone signals that navigation has ended.
 */
package com.lorrilin.map.common.event;

/**
 * 结束导航的消息
 */
public class StopNaviEvent {

    public StopNaviEvent() {
    }
}
