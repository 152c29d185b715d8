package com.lorrilin.data.bean;

import java.io.Serializable;

/**
 * 轨迹上的标记点：type 0 为最高时速点，1 为停留点
 */
public class TraceTag implements Serializable {
    private double lat;
    private double lon;
    private int type;
    /**
     * 停留时长，毫秒
     */
    private long timeSpace;
    private float speed;

    public TraceTag(double lat, double lon, int type, long timeSpace) {
        this.lat = lat;
        this.lon = lon;
        this.type = type;
        this.timeSpace = timeSpace;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getType() {
        return type;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * 停留分钟数
     */
    public long getDurationOfStay() {
        return timeSpace / (60 * 1000);
    }
}
