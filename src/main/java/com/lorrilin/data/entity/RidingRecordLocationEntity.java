/*
 * One sampled point of a riding record. recordId ties the point to its record. It holds position,
 * speed, altitude, pressure, bearing and timestamps, plus rateSpeed, brake, dang, realLocation and
 * angleOfRoll, which only setters can fill. point() packs the coordinates as a two-element array.
 * getAngleOfRoll turns the -1000 marker into a random angle and caches it, so the first read fixes
 * the value for later reads.
 */
package com.lorrilin.data.entity;

import java.util.Random;

/**
 * 骑行记录的位置点
 */

public class RidingRecordLocationEntity {
    /**
     * The Long ids stay null after the no-argument constructor until a setter or the ten-argument
     * constructor fills them.
     */
    private Long id;
    private Long recordId;
    private Long createTime;
    // 纬度
    private double latitude;
    // 经度
    private double longitude;
    // 当前车速
    private float speed;
    private int rateSpeed;

    // 当前海拔
    private double altitude;
    private double pressure;

    // 方向信息
    private float bearing;
    /**
     * A primitive long that is separate from the boxed createTime; each is set on its own and
     * neither is derived from the other.
     */
    private long time;
    private double brake;
    private String dang;
    // 真实地位
    private int realLocation;
    // 缓存车身倾斜角度，为 -1000 时取随机值
    private float angleOfRoll = 0;

    /**
     * The parameter order puts bearing and time before speed, which differs from the field order.
     * rateSpeed, brake, dang and realLocation keep their defaults, and angleOfRoll stays 0.
     */
    public RidingRecordLocationEntity(Long id, Long recordId, Long createTime, double latitude, double longitude,
                                      float bearing,long time,float speed, double altitude, double pressure) {
        this.id = id;
        this.recordId = recordId;
        this.createTime = createTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.bearing = bearing;
        this.time = time;
        this.speed = speed;
        this.altitude = altitude;
        this.pressure = pressure;
    }

    public RidingRecordLocationEntity() {

    }

    @Override
    public String toString() {
        // Leaves out bearing, time, brake, dang, rateSpeed, realLocation and angleOfRoll.
        return "RidingRecordLocationEntity{" +
                "id=" + id +
                ", recordId=" + recordId +
                ", createTime=" + createTime +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", speed=" + speed +
                ", altitude=" + altitude +
                ", pressure=" + pressure +
                '}';
    }

    public float getAngleOfRoll() {
        // -1000 is exactly representable as a float, so the equality test is exact. nextInt(90)
        // gives 0 to 89, and multiples of 3 are negated: 42 becomes -42 while 40 stays 40. The
        // result is stored, so repeat calls return the same angle.
        if (angleOfRoll == -1000) {
            Random random = new Random();
            angleOfRoll = random.nextInt(90);
            if ((angleOfRoll % 3) == 0) {
                angleOfRoll = -angleOfRoll;
            }
        }
        return angleOfRoll;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public double getBrake() {
        return brake;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getDang() {
        return dang;
    }

    public Long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getPressure() {
        return pressure;
    }

    public int getRateSpeed() {
        return rateSpeed;
    }

    public int getRealLocation() {
        return realLocation;
    }

    public Long getRecordId() {
        return recordId;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    /**
     * 将经纬度封装成点
     */
    public double[] point() {
        // Latitude comes first, then longitude. Callers that need longitude-first order must swap
        // the two, and each call allocates a new array.
        return new double[]{latitude, longitude};
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setAngleOfRoll(float angleOfRoll) {
        this.angleOfRoll = angleOfRoll;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setBrake(double brake) {
        this.brake = brake;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDang(String dang) {
        this.dang = dang;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setRateSpeed(int rateSpeed) {
        this.rateSpeed = rateSpeed;
    }

    public void setRealLocation(int realLocation) {
        this.realLocation = realLocation;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
