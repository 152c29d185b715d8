/*
 * Callback that delivers a new Weather object so the Java side can refresh its WeatherBox and
 * in-memory e-dog.
 */
package com.lorrilin.map.common.listener;

import com.lorrilin.data.bean.Weather;

/**
 * 通知Java端更新WeatherBox和内存电子狗
 */
public interface WeatherChangedListener {

    void onWeatherChangedListener(Weather weather);

}
