package com.lorrilin.map.common.info;

/**
 * 车道信息：背景车道与前景车道
 */
public class LaneInfo {

    private int backgroundLane;

    private int frontLane;

    public LaneInfo(int backgroundLane, int frontLane) {
        this.backgroundLane = backgroundLane;
        this.frontLane = frontLane;
    }

    public int getBackgroundLane() {
        return backgroundLane;
    }

    public int getFrontLane() {
        return frontLane;
    }
}
