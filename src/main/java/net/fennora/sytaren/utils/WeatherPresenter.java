package net.fennora.sytaren.utils;

import net.fennora.sytaren.common.base.MainApplication;

/**
 * The district whose weather the car is given: the adcode of the phone's last located district.
 */
public class WeatherPresenter {
    public static final String KEY_CITY_CODE = "weather_city_code";
    private static final WeatherPresenter sPresenter = new WeatherPresenter();

    public static WeatherPresenter getPresenter() {
        return sPresenter;
    }

    public String getCityCode() {
        return SpUtil.getString(MainApplication.getInstance(), KEY_CITY_CODE, "");
    }
}
