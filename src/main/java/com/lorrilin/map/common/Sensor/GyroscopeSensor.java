/*
 * Turns gyroscope readings into a moved-or-still signal. A static wall-clock time throttles
 * handled events to one per two seconds across all instances. Each handled event multiplies the
 * angular rates by the elapsed sensor time and adds them to a running angle per axis. Once at
 * least 0.4 s has passed since the stored timestamp, the totals in degrees are compared with the
 * last recorded values. The listener hears true if any axis moved more than 1.5 degrees and false
 * otherwise.
 */
package com.lorrilin.map.common.Sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class GyroscopeSensor implements SensorEventListener {
    // threshold of offset inclination angle
    private final float deviationValue;//陀螺仪漂移阈值
    // Create a constant to convert nanoseconds to seconds.
    private static final float NS2S = 1.0f / 1000000000.0f;
    // inclination angle accumulated from gyroscope data
    private float angle[] = new float[3]; // tx / ty / tz => pitch / yaw / roll
    // timestamp
    private long timestamp = 0;
    private float x = 0; //x轴方向上的角度
    private float y = 0; //y轴方向上的角度
    private float z = 0; //z轴方向上的角度

    public GyroscopeSensor(){
        deviationValue = 1.5f;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {

        float[] values = event.values;
        // Events from other sensor types are ignored.
        if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
            return;
        }

        // 距上次处理不足2秒则忽略
        if((System.currentTimeMillis()-lastSensorChangedTime)<2000){
            return;
        }
        // Set before processing, so even the first event restarts the two-second window.
        lastSensorChangedTime = System.currentTimeMillis();
        if (timestamp != 0) {
            // Sensor timestamps are in nanoseconds, so a gap of 2.5e9 ns gives dT = 2.5 s.
            final float dT = (event.timestamp - timestamp) * NS2S;
            // 将角速度积分为角度
            angle[0] += values[0] * dT; //角速度在上一个方向上累加
            angle[1] += values[1] * dT;
            angle[2] += values[2] * dT;
            //间隔不足0.4秒时只累加角度
            if (dT < 0.4) {
                // timestamp is left unchanged here, so the next event's dT is measured from the
                // same earlier timestamp.
                return;
            }
            timestamp = event.timestamp;
            // calculate the inclination angle
            float anglex = (float) Math.toDegrees(angle[0]);
            float angley = (float) Math.toDegrees(angle[1]);
            float anglez = (float) Math.toDegrees(angle[2]);
            // 首次记录起始角度
            if (this.x == 0 && this.y == 0 && this.z == 0) {
                this.x = anglex;
                this.y = angley;
                this.z = anglez;
            } else {
                // Example: a reference x of 10.0 and a new 11.8 differ by 1.8, which is above 1.5,
                // so movement is reported.
                if (((Math.abs(anglex - this.x) > deviationValue) || (Math.abs(angley - this.y) > deviationValue) || Math.abs(anglez - this.z) > deviationValue)) {
                    this.x = anglex;
                    this.y = angley;
                    this.z = anglez;
                    if (getMovementListener() != null) {
                        getMovementListener().onMovementListener(true);
                    }
                } else {
                    this.x = anglex;
                    this.y = angley;
                    this.z = anglez;
                    if (getMovementListener() != null) {
                        getMovementListener().onMovementListener(false);
                    }
                }
            }
        } else {
            // The first handled event only sets the time base, and integration starts with the
            // next one.
            timestamp = event.timestamp;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    /**
     * Static, so the two-second throttle is shared by all instances.
     */
    private static long lastSensorChangedTime =0;
    private static final long SENSOR_INTERVAL_IDLE = 2000L;
    private MovementListener movementListener;

    public MovementListener getMovementListener() {
        return movementListener;
    }

    public void setMovementListener(MovementListener movementListener) {
        this.movementListener = movementListener;
    }
}
