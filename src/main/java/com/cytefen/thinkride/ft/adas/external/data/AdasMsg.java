/*
 * Holds one serializable lane-warning snapshot: vehicle speed, plus a warning flag, distance and
 * speed for each of the left, middle and right lanes, along with the raw lane status code and a
 * source value. The full constructor stores every argument and then decodes the dir bit code into
 * the three warning flags, so callers can pass either flags, a code, or both. dir and source have
 * no setters and can only be set through that constructor.
 */
package com.cytefen.thinkride.ft.adas.external.data;

import java.io.Serializable;

public class AdasMsg implements Serializable {
    private int speed;               //当前车辆速度
    private boolean leftWarning;     //左侧车道是否预警
    private boolean middleWarning;   //中间车道是否预警
    private boolean rightWarning;    //右侧车道是否预警
    private int leftDistance;        //左侧车距
    private int middleDistance;      //中车距
    private int rightDistance;       //右车距
    private int leftSpeed;           //左侧车速
    private int middleSpeed;         //中车速
    private int rightSpeed;          //右车速
    private int dir;                 // 车道状态. 00 左,中,右车道不预警；
                                     // 01 右车道预警；
                                     // 02 中车道预警；
                                     // 04 左车道预警
    private int source;

    /**
     * Leaves every number at 0 and every flag false, with values filled in later through the
     * setters.
     */
    public AdasMsg() {
    }

    public AdasMsg(int speed,
                   boolean leftWarning, boolean middleWarning, boolean rightWarning,
                   int leftDistance, int middleDistance, int rightDistance,
                   int leftSpeed, int middleSpeed, int rightSpeed,
                   int dir, int source) {
        this.speed = speed;
        this.leftWarning = leftWarning;
        this.middleWarning = middleWarning;
        this.rightWarning = rightWarning;
        this.leftDistance = leftDistance;
        this.middleDistance = middleDistance;
        this.rightDistance = rightDistance;
        this.leftSpeed = leftSpeed;
        this.middleSpeed = middleSpeed;
        this.rightSpeed = rightSpeed;
        this.dir = dir;
        this.source = source;

        // The decoding below works on the parameter only, so the dir field keeps the value exactly
        // as passed. The cast keeps the low 16 bits.
        dir = (short) dir;
        // Each step can only set a flag to true, never clear it. A flag passed as true stays true
        // even when dir is 0. Worked example: dir 6 sets left and leaves 2, then sets middle and
        // leaves 0, so right keeps its passed value. Dir 5 sets left, skips middle and sets right.
        if (dir >= 4) {
            this.leftWarning = true;
            dir = ((short) (dir - 4));
        }

        if (dir >= 2) {
            this.middleWarning = true;
            dir = ((short) (dir - 2));
        }

        if (dir >= 1) {
            this.rightWarning = true;
        }
    }

    public int getDir() {
        return dir;
    }

    public int getLeftDistance() {
        return leftDistance;
    }

    public int getLeftSpeed() {
        return leftSpeed;
    }

    public int getMiddleDistance() {
        return middleDistance;
    }

    public int getMiddleSpeed() {
        return middleSpeed;
    }

    public int getRightDistance() {
        return rightDistance;
    }

    public int getRightSpeed() {
        return rightSpeed;
    }

    public int getSource() {
        return source;
    }

    public int getSpeed() {
        return speed;
    }

    public boolean isLeftWarning() {
        return leftWarning;
    }

    public boolean isMiddleWarning() {
        return middleWarning;
    }

    public boolean isRightWarning() {
        return rightWarning;
    }

    public void setLeftDistance(int leftDistance) {
        this.leftDistance = leftDistance;
    }

    public void setLeftSpeed(int leftSpeed) {
        this.leftSpeed = leftSpeed;
    }

    public void setLeftWarning(boolean leftWarning) {
        this.leftWarning = leftWarning;
    }

    public void setMiddleDistance(int middleDistance) {
        this.middleDistance = middleDistance;
    }

    public void setMiddleSpeed(int middleSpeed) {
        this.middleSpeed = middleSpeed;
    }

    public void setMiddleWarning(boolean middleWarning) {
        this.middleWarning = middleWarning;
    }

    public void setRightDistance(int rightDistance) {
        this.rightDistance = rightDistance;
    }

    public void setRightSpeed(int rightSpeed) {
        this.rightSpeed = rightSpeed;
    }

    public void setRightWarning(boolean rightWarning) {
        this.rightWarning = rightWarning;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
