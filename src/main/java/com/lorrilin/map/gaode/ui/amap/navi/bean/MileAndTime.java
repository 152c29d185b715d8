/*
 * Plain holder for the figures of a navigation readout: time left, arrival time, distance left and
 * its unit, all kept as strings exactly as set. The getters and setters do no parsing or checks,
 * so any format, and null, passes straight through.
 */
package com.lorrilin.map.gaode.ui.amap.navi.bean;

public class MileAndTime {

    // 剩余时间
    private String    retainTime;

    // 到达时间
    private String arriveTime;

    // 导航到目的地剩余的距离
    private String    distance;

    // 距离单位, 都存在 单位 米 / 公里
    private String    unite;

    public String getArriveTime() {

        return arriveTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getRetainTime() {

        return retainTime;
    }

    public String getUnite() {
        return unite;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setRetainTime(String retainTime) {
        this.retainTime = retainTime;
    }

    public void setUnite(String unite) {
        this.unite = unite;
    }
}
