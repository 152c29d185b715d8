package net.fennora.sytaren.weather;

import net.fennora.sytaren.weather.entity.WeatherInfo;

public interface OnWeatherResultListener {

    void onWeatherResult(WeatherInfo weatherInfo);

}
