/*
 * Base Android Service for a navigation engine. It holds the current and navigation locations, the
 * last weather, an alarm color and a unit setting, and leaves engine work to abstract methods.
 * onCreate registers a gyroscope listener when the device has one and builds a Handler on the main
 * looper. sendMessage, sendEmptyMessageDelayed and removeMessage work through that handler, and
 * each message reaches handleNavigationMessage on the main thread. Messaging calls made before
 * onCreate are dropped because the handler is still null. onDestroy unregisters the gyroscope.
 */
package com.lorrilin.map.common.navigation;

import android.app.Service;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

import com.lorrilin.data.bean.Weather;
import com.lorrilin.map.common.Sensor.GyroscopeSensor;
import com.lorrilin.map.common.bean.ISQLocation;

public abstract class SQNavigationService<L extends ISQLocation> extends Service {
    /**
     * Uses the runtime subclass name, so each engine logs under its own tag.
     */
    public final String TAG = getClass().getSimpleName();

    protected L mLocation;

    protected L mNaviLocation;

    protected Weather weather;

    private SensorManager sensorManager;
    private GyroscopeSensor gyroscopeSensor;

    private Handler messageHander;

    protected String alarmColor;
    /**
     * Stays 0 until setUnitType is called.
     */
    private int unitType = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        initGyroscopeSensor(this);

        messageHander = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handleNavigationMessage(msg);
            }
        };
    }

    /**
     * 初始化陀螺仪
     */
    private void initGyroscopeSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscopeObject = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // Devices without a gyroscope get null here; then nothing registers and gyroscopeSensor
        // stays null.
        if (gyroscopeObject != null) {
            gyroscopeSensor = new GyroscopeSensor();
            sensorManager.registerListener(gyroscopeSensor, gyroscopeObject,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void releaseGyroscopeSensor() {
        // Nulling both fields after unregistering makes a second call return here.
        if (sensorManager == null || gyroscopeSensor == null) {
            return;
        }
        sensorManager.unregisterListener(gyroscopeSensor);
        sensorManager = null;
        gyroscopeSensor = null;
    }

    @Override
    public void onDestroy() {
        releaseGyroscopeSensor();
        super.onDestroy();
    }

    public void sendMessage(Message message) {
        if (messageHander != null) {
            messageHander.sendMessage(message);
        }
    }

    /**
     * what identifies the message for handleNavigationMessage; delayed is in milliseconds.
     */
    public void sendEmptyMessageDelayed(int what, long delayed) {
        if (messageHander != null) {
            messageHander.sendEmptyMessageDelayed(what, delayed);
        }
    }

    /**
     * Removes every pending message with that what value, not just one.
     */
    public void removeMessage(int messageId) {
        if (messageHander != null) {
            messageHander.removeMessages(messageId);
        }
    }

    public abstract void handleNavigationMessage(Message message);

    public abstract boolean hasMapNavi();

    /**
     * 获取地图导航对象
     *
     * @return
     */
    public abstract Object getMapNavi();

    /**
     * 释放资源
     */
    public abstract void releaseNavi();

    /**
     * 销毁地图导航
     */
    public abstract void destroyNavi();

    /**
     * 获取当前定位
     *
     * @return
     */
    public L getLocation() {
        return mLocation;
    }

    public void setLocation(L location) {
        this.mLocation = location;
    }

    /**
     * 获取当前单位
     *
     * @return 对应的单位
     */
    public int getUnitType() {
        return unitType;
    }

    /**
     * 设置当前单位
     *
     * @param unitType 对应的单位
     */
    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public L getNaviLocation() {
        return mNaviLocation;
    }

    public void setNaviLocation(L naviLocation) {
        this.mNaviLocation = naviLocation;
    }

    public abstract void requestOnceLocation();

    public abstract void stopLocation();

    public abstract void startLocation();

    public void setAlarmColor(String alarmColor) {
        this.alarmColor = alarmColor;
    }

    public abstract void startNaviGps();

    public abstract void stopNaviGps();

    public abstract void startNavigation(String parame, boolean isNavi);

    public abstract void stopNavigation();

    public abstract boolean isTtsPlaying();

    public abstract void startSpeak();

    public abstract void startSpeak(String tts);

    public abstract void stopSpeak();

    public abstract void sendWeather();

    /**
     * Null before onCreate has run.
     */
    public Handler getMessageHandler(){
        return messageHander;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }
    public Weather getWeather() {
        return weather;
    }
}
