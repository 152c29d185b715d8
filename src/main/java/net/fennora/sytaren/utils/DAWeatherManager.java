package net.fennora.sytaren.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import net.fennora.sytaren.weather.entity.Forecasts;
import net.fennora.sytaren.weather.entity.Lives;
import net.fennora.sytaren.weather.entity.WeatherInfo;

/**
 * The weather as the car's ECP_P2C_WEATHER_RESULT carries it: the place, the live weather and, for
 * DA cars, the forecast days.
 */
public class DAWeatherManager {
    private static final String TAG = "DAWeatherManager";

    public static JSONObject getWeatherJson(WeatherInfo weatherInfo) {
        return getWeatherJson(weatherInfo, null);
    }

    public static JSONObject getWeatherJson(WeatherInfo weatherInfo, List<Forecasts> forecasts) {
        JSONObject json = new JSONObject();
        try {
            json.put("province", weatherInfo.getProvince());
            json.put("city", weatherInfo.getCity());
            json.put("adCode", weatherInfo.getAdCode());
            Lives lives = weatherInfo.getLives();
            if (lives != null) {
                JSONObject live = new JSONObject();
                live.put("weather", lives.getWeather());
                live.put("temperature", lives.getTemperature());
                live.put("windDirection", lives.getWindDirection());
                live.put("windPower", lives.getWindPower());
                live.put("humidity", lives.getHumidity());
                live.put("reportTime", lives.getReportTime());
                json.put("live", live);
            }
            if (forecasts != null) {
                JSONArray days = new JSONArray();
                for (Forecasts day : forecasts) {
                    JSONObject item = new JSONObject();
                    item.put("date", day.getDate());
                    item.put("week", day.getWeek());
                    item.put("dayWeather", day.getDayWeather());
                    item.put("dayTemp", day.getDayTemp());
                    item.put("nightWeather", day.getNightWeather());
                    item.put("nightTemp", day.getNightTemp());
                    item.put("dayWindDirection", day.getDayWindDirection());
                    item.put("dayWindPower", day.getDayWindPower());
                    days.put(item);
                }
                json.put("forecasts", days);
            }
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        return json;
    }
}
