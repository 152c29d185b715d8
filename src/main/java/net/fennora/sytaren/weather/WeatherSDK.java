package net.fennora.sytaren.weather;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.weather.entity.Forecasts;
import net.fennora.sytaren.weather.entity.Lives;
import net.fennora.sytaren.weather.entity.WeatherInfo;

/**
 * The weather of a district (by its code) from the map's weather search: the live weather, or the
 * coming days' forecast. The listener gets null when the search fails.
 */
public class WeatherSDK {
    public static final WeatherSDK INSTANCE = new WeatherSDK();
    private static final String TAG = "WeatherSDK";
    private static final int CODE_SUCCESS = 1000;
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private WeatherSDK() {
    }

    public void getWeatherInfo(boolean live, String districtCode, OnWeatherResultListener listener) {
        WeatherSearch search;
        try {
            search = new WeatherSearch(MainApplication.getInstance());
        } catch (AMapException e) {
            L.e(TAG, e);
            listener.onWeatherResult(null);
            return;
        }
        search.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult result, int code) {
                if (code != CODE_SUCCESS || result == null || result.getLiveResult() == null) {
                    L.d(TAG, "live weather failed: " + code);
                    listener.onWeatherResult(null);
                    return;
                }
                LocalWeatherLive weather = result.getLiveResult();
                WeatherInfo info = new WeatherInfo();
                info.setProvince(weather.getProvince());
                info.setCity(weather.getCity());
                info.setAdCode(weather.getAdCode());
                info.setLives(new Lives(weather.getWeather(), weather.getTemperature(), weather.getWindDirection(),
                        weather.getWindPower(), weather.getHumidity(), weather.getReportTime()));
                listener.onWeatherResult(info);
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult result, int code) {
                if (code != CODE_SUCCESS || result == null || result.getForecastResult() == null) {
                    L.d(TAG, "weather forecast failed: " + code);
                    listener.onWeatherResult(null);
                    return;
                }
                LocalWeatherForecast forecast = result.getForecastResult();
                List<Forecasts> days = new ArrayList<>();
                if (forecast.getWeatherForecast() != null) {
                    for (LocalDayWeatherForecast day : forecast.getWeatherForecast()) {
                        days.add(new Forecasts(day.getDate(), day.getWeek(), showWeek(day.getWeek()),
                                day.getDayWeather(), day.getDayTemp(), day.getDayWindDirection(), day.getDayWindPower(),
                                day.getNightWeather(), day.getNightTemp(), day.getNightWindDirection(), day.getNightWindPower()));
                    }
                }
                WeatherInfo info = new WeatherInfo();
                info.setProvince(forecast.getProvince());
                info.setCity(forecast.getCity());
                info.setAdCode(forecast.getAdCode());
                info.setForecasts(days);
                listener.onWeatherResult(info);
            }
        });
        search.setQuery(new WeatherSearchQuery(districtCode,
                live ? WeatherSearchQuery.WEATHER_TYPE_LIVE : WeatherSearchQuery.WEATHER_TYPE_FORECAST));
        search.searchWeatherAsyn();
    }

    /** "1" to "7" (Monday first) as the day's name; other text as it is. */
    static String showWeek(String week) {
        try {
            int day = Integer.parseInt(week.trim());
            if (day >= 1 && day <= 7) {
                return WEEK_DAYS[day - 1];
            }
        } catch (NumberFormatException | NullPointerException ignored) {
        }
        return week;
    }
}
