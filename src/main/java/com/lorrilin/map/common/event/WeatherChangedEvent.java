/*
 * Event with no data that signals a weather update; the event itself carries no weather values.
 */
package com.lorrilin.map.common.event;

/**
 * 接收天气更新事件
 */
public class WeatherChangedEvent {

    public WeatherChangedEvent() {
    }
}
