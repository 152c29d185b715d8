/*
 * Maps a weather description string to one of the integer weather codes above, using string arrays
 * loaded from app resources. The single shared instance comes from shared(). initWeatherData must
 * run before getWeatherCode, because sunnyArray, rainyArray, cloudyArray and snowyArray start null
 * and iterating a null array throws NullPointerException. The type passed to initWeatherData
 * chooses the resource set. getWeatherCode then checks the arrays in a fixed order.
 */
package com.lorrilin.map.common.manager;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.lorrilin.map.common.R;

public class WeatherManager {

    // 未知
    public static final int UNKNOWN = 0;

    // 晴
    public static final int SUNNY = 1;
    // 雨
    public static final int RAINY = 2;
    // 多云
    public static final int CLOUDY = 3;
    // 雪
    public static final int SNOWY = 4;
    // 多云转晴
    public static final int CLOUDY_SUNNY = 5;
    // 雷阵雨
    public static final int THUNDER_RAINY = 6;
    // 阴天
    public static final int OVERCAST = 7;
    // 雾
    public static final int DENSE_FOG = 8;


    // 关
    public static final int CLOSE = 1;
    // 开
    public static final int OPEN = 2;


    /**
     * volatile so that a thread that reads a non-null instance in shared() also sees the fully
     * constructed object under double-checked locking.
     */
    private static volatile WeatherManager instance;

    private String[] sunnyArray;
    private String[] rainyArray;
    private String[] cloudyArray;
    /**
     * These four start empty so getWeatherCode can still scan them when only the old resource set
     * has been loaded. They stay empty until an OPEN load fills them.
     */
    private String[] cloudSunnyArray = {};
    private String[] snowyArray;
    private String[] thunderRainyArray = {};
    private String[] overcastArray = {};
    private String[] denseFogArray = {};


    /**
     * The outer null check skips locking once the instance exists. The inner check under the class
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static WeatherManager shared() {
        if (instance == null) {
            synchronized (WeatherManager.class) {
                if (instance == null) {
                    instance = new WeatherManager();
                }
            }
        }
        return instance;
    }

    private WeatherManager() {

    }

    public void initWeatherData(Context context, int type) {
        Resources res = context.getResources();
        // Only OPEN loads the eight current arrays. CLOSE or any other value loads the four old
        // arrays and leaves the other four as they were, so after an OPEN load followed by a CLOSE
        // load those four still hold the OPEN strings.
        if (type == OPEN) {
            sunnyArray = res.getStringArray(R.array.weather_sunny);
            rainyArray = res.getStringArray(R.array.weather_rainy);
            cloudyArray = res.getStringArray(R.array.weather_cloudy);
            snowyArray = res.getStringArray(R.array.weather_snowy);
            cloudSunnyArray = res.getStringArray(R.array.weather_cloudy_sunny);
            thunderRainyArray = res.getStringArray(R.array.weather_thunder_rainy);
            overcastArray = res.getStringArray(R.array.weather_overcast);
            denseFogArray = res.getStringArray(R.array.weather_dense_fog);
        } else {
            sunnyArray = res.getStringArray(R.array.weather_sunny_old);
            rainyArray = res.getStringArray(R.array.weather_rainy_old);
            cloudyArray = res.getStringArray(R.array.weather_cloudy_old);
            snowyArray = res.getStringArray(R.array.weather_snowy_old);
        }
    }

    /**
     * Returns the code of the first array that holds an exact match, checked in the order sunny,
     * rainy, cloudy, snowy, cloudy-sunny, thunder-rainy, overcast, fog. A string listed in both
     * the sunny and cloudy-sunny arrays yields SUNNY. No match yields UNKNOWN.
     */
    public int getWeatherCode(String weather) {
        for (String item : sunnyArray) {
            if (TextUtils.equals(item, weather)) {
                return SUNNY;
            }
        }
        for (String item : rainyArray) {
            if (TextUtils.equals(item, weather)) {
                return RAINY;
            }
        }
        for (String item : cloudyArray) {
            if (TextUtils.equals(item, weather)) {
                return CLOUDY;
            }
        }
        for (String item : snowyArray) {
            if (TextUtils.equals(item, weather)) {
                return SNOWY;
            }
        }
        for (String item : cloudSunnyArray) {
            if (TextUtils.equals(item, weather)) {
                return CLOUDY_SUNNY;
            }
        }
        for (String item : thunderRainyArray) {
            if (TextUtils.equals(item, weather)) {
                return THUNDER_RAINY;
            }
        }
        for (String item : overcastArray) {
            if (TextUtils.equals(item, weather)) {
                return OVERCAST;
            }
        }
        for (String item : denseFogArray) {
            if (TextUtils.equals(item, weather)) {
                return DENSE_FOG;
            }
        }
        return UNKNOWN;
    }

}
