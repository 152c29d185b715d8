/*
 * Maps a weather description string to a small integer weather code by checking it against
 * string-array resources in a fixed order. Each category has one array, and the rainy, cloudy and
 * snowy categories have a second "_old" array that maps to the same code. The first array holding
 * an equal string decides the result, and a string found in no array gives UNKNOWN. Matching is
 * exact and case-sensitive, so the input must equal a resource entry in the current locale.
 */
package com.lorrilin.data.util;

import android.content.Context;
import android.text.TextUtils;

import com.lorrilin.data.R;

public class WeatherUtil {
    /**
     * Codes returned by getWeatherCode. Callers receive these raw ints, and 0 always means no
     * array matched.
     */
    private static final int UNKNOWN = 0;
    private static final int SUNNY = 1;
    private static final int RAINY = 2;
    private static final int CLOUDY = 3;
    private static final int SNOWY = 4;
    private static final int CLOUDY_SUNNY = 5;
    private static final int THUNDER_RAINY = 6;
    private static final int OVERCAST = 7;
    private static final int DENSE_FOG = 8;
    /**
     * Arrays are reloaded from resources on every call and scanned in order: sunny, rainy, cloudy,
     * snowy, cloudy-sunny, thunder-rainy, overcast, dense fog. If a string appeared in two arrays,
     * the earlier array would win. A null str matches no entry in these resource arrays, so it
     * yields UNKNOWN.
     */
    public static int getWeatherCode(Context context, String str) {
        String[] strings = context.getResources().getStringArray(R.array.weather_sunny);
        for (String string : strings) {
            if (TextUtils.equals(string, str)) {
                return SUNNY;
            }
        }
        strings = context.getResources().getStringArray(R.array.weather_rainy);
        for (String string : strings) {
            if (TextUtils.equals(string, str)) {
                return RAINY;
            }
        }
        // The "_old" array is checked right after its category's main array, so both spellings
        // give RAINY.
        strings = context.getResources().getStringArray(R.array.weather_rainy_old);
        for (String string : strings) {
            if (TextUtils.equals(string, str)) {
                return RAINY;
            }
        }
        strings = context.getResources().getStringArray(R.array.weather_cloudy);
        for (String string : strings) {
            if (TextUtils.equals(string, str)) {
                return CLOUDY;
            }
        }
        strings = context.getResources().getStringArray(R.array.weather_cloudy_old);
        for (String string : strings) {
            if (TextUtils.equals(string, str)) {
                return CLOUDY;
            }
        }
        strings = context.getResources().getStringArray(R.array.weather_snowy);
        for (String string : strings) {
            if (TextUtils.equals(string, str)) {
                return SNOWY;
            }
        }
        strings = context.getResources().getStringArray(R.array.weather_snowy_old);
        for (String string : strings) {
            if (TextUtils.equals(string, str)) {
                return SNOWY;
            }
        }
        strings = context.getResources().getStringArray(R.array.weather_cloudy_sunny);
        for (String string : strings) {
            if (TextUtils.equals(string, str)) {
                return CLOUDY_SUNNY;
            }
        }
        strings = context.getResources().getStringArray(R.array.weather_thunder_rainy);
        for (String string : strings) {
            if (TextUtils.equals(string, str)) {
                return THUNDER_RAINY;
            }
        }
        strings = context.getResources().getStringArray(R.array.weather_overcast);
        for (String string : strings) {
            if (TextUtils.equals(string, str)) {
                return OVERCAST;
            }
        }
        strings = context.getResources().getStringArray(R.array.weather_dense_fog);
        for (String string : strings) {
            if (TextUtils.equals(string, str)) {
                return DENSE_FOG;
            }
        }
        // Reached only when no array contained str.
        return UNKNOWN;
    }

}
