/*
 * Event with no data whose arrival alone signals that navigation was cancelled.
 */
package com.lorrilin.map.common.event;

/**
 * 取消导航的消息
 */
public class NaviCancelEvent {
    public NaviCancelEvent() {
    }
}
