/*
 * Sends weather to the connected device as TireRideNotifier frames through
 * ConnectHelper.sendToCurrent. It keeps weather cache fields and a sync state in one shared
 * instance. pushWeather sends two frames per update, after the current function confirms weather
 * is enabled. pushWeatherWarning is gated the same way by its own flag, and it also requires the
 * data address to be connected.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.bean.Weather;
import com.lorrilin.tbox.ft.sim.manager.SimCardManager;

public class WeatherManager {

    public volatile static WeatherManager instance;
    public int temperatureCache; // 天气缓存（温度）
    public int weatherCodeCache; // 天气缓存(天气代码)
    public int aqiCache;//空气质量
    public int pm25Cache;//pm25
    public int windPowerCache;//风力
    public int humidityCache;//湿度
    public int uvCache;//紫外线强度
    public final int refreshIntervalMs = 60 * 1000;//刷新间隔(ms)
    public long lastSendTimeMs = 0;

    /**
     * The constructor's resetCaches immediately replaces this with -1, which matches neither
     * constant, so isWeatherSynced stays false until something sets eConnected.
     */
    public int connectionState = ConnectionState.eUnconnected;

    public class ConnectionState {
        public final static int eUnconnected = 1;//未连接
        public final static int eConnected = 2;//已连接
    }

    public WeatherManager() {
        resetCaches();// 先清掉缓存
    }

    public static synchronized WeatherManager getInstance() {
        if (instance == null) {
            synchronized (WeatherManager.class) {
                if (instance == null) {
                    instance = new WeatherManager();
                }
            }
        }
        return instance;
    }

    public void pushCurrentWeather() {
        Weather weather = ThinkRideApp.getDiffWeather();
        pushWeather(weather, false);
    }

    public void pushWeatherWarning(String message) {
        if (!ConnectHelper.getCurrentFunction().getWeatherWarning()) {
            return;
        }
        if (!ConnectHelper.getInstance().isDataAddressConnected()) {
            LogWrapper.e("DiffVersionManager", "ble设备未连接");
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ConnectHelper.sendToCurrent(TireRideNotifier.buildWeatherWarning(message));
    }

    /**
     * @param isOnlyBle 是否只下发到ble设备（单车地址）
     */
    public boolean pushWeather(final Weather weather, boolean isOnlyBle) {
        if (weather == null) {
            return false;
        }
        // Whether weather is enabled is decided by the current function given
        // SimCardManager.getCurrentRetainFlow().
        if (!ConnectHelper.getCurrentFunction().getWeather(SimCardManager.getCurrentRetainFlow())) {
            return false;
        }
        // With isOnlyBle false, which is what pushCurrentWeather passes, the frames are sent
        // without checking the data address.
        if (isOnlyBle) {
            if (!ConnectHelper.getInstance().isDataAddressConnected()) {
                LogWrapper.e("DiffVersionManager", "ble设备未连接");
                return false;
            }
        }
        // The first frame carries wind power and the second is plain weather and temperature; true
        // means both were handed to sendToCurrent, not that the device received them.
        ConnectHelper.sendToCurrent(TireRideNotifier.buildWeatherWithWind(weather.getWeather(),
                weather.getTemperature(), weather.getWindPower()));

        ConnectHelper.sendToCurrent(TireRideNotifier.buildWeather(weather.getWeather(), weather.getTemperature()));// 添加新天气转发指令
        return true;
    }

    /**
     * 清空所有缓存
     */
    public void resetCaches() {
        // Every cache field is reset to -1, the empty value.
        temperatureCache = -1;
        weatherCodeCache = -1;
        aqiCache = -1;
        windPowerCache = -1;
        pm25Cache = -1;
        uvCache = -1;
        humidityCache = -1;
        connectionState = -1;
    }

    public boolean isWeatherSynced() {
        return connectionState == ConnectionState.eConnected;
    }

}
