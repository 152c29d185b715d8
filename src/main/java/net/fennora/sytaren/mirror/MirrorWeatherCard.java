package net.fennora.sytaren.mirror;

import android.text.TextUtils;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.utils.WeatherPresenter;
import net.fennora.sytaren.weather.WeatherSDK;
import net.fennora.sytaren.weather.entity.Lives;

/**
 * The weather card: tells the live weather of the district the phone is in.
 */
public class MirrorWeatherCard {

    public static void performTopClick(boolean fromActivity) {
        String cityCode = WeatherPresenter.getPresenter().getCityCode();
        if (TextUtils.isEmpty(cityCode)) {
            MToast.show(R.string.weather_unavailable);
            return;
        }
        WeatherSDK.INSTANCE.getWeatherInfo(true, cityCode, weatherInfo -> CBThreadPoolExecutor.runOnMainThread(() -> {
            Lives lives = weatherInfo == null ? null : weatherInfo.getLives();
            if (lives == null) {
                MToast.show(R.string.weather_unavailable);
            } else {
                MToast.show(weatherInfo.getCity() + " " + lives.getWeather() + " " + lives.getTemperature() + "℃");
            }
        }));
    }
}
