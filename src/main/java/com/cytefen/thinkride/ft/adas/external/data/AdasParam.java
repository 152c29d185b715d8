/*
 * Carries the device's warning parameters: a direction value, left, right and rear alarm
 * distances, and a rear-collision time value (ttc). Its setters return the same object so changes
 * can be chained.
 */
package com.cytefen.thinkride.ft.adas.external.data;

import java.io.Serializable;

import unnamed.AdasProtocol;

public class AdasParam implements Serializable {

    private int direction;

    private int left;       // 左侧报警距离
    private int right;      // 右侧报警距离
    private int back;       // 后方报警距离

    private int ttc;        // 后部碰撞预警时间参数

    public AdasParam() {
    }

    /**
     * When inadb is 1, the three distance arguments are indexes into the AdasProtocol level
     * tables. They must be within each table's length, or the lookup throws
     * ArrayIndexOutOfBoundsException. Direction and ttc are always stored as given.
     */
    public AdasParam(int direction, int left, int right, int back, int ttc, int inadb) {
        this.direction = direction;
        this.left = left;
        this.right = right;
        this.back = back;
        this.ttc = ttc;

        // in this mode the distances arrive as indexes into the level tables
        if (inadb == 1) {
            this.left = AdasProtocol.sideDistanceLevels[left];
            this.right = AdasProtocol.sideDistanceLevels[right];
            this.back = AdasProtocol.rearDistanceLevels[back];
        }
    }

    public int getBack() {
        return back;
    }

    public int getDirection() {
        return direction;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTtc() {
        return ttc;
    }

    /**
     * Returns this so calls can be chained, as in copyParam().setTtc(...).
     */
    public AdasParam setBack(int back) {
        this.back = back;
        return this;
    }

    public AdasParam setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public AdasParam setLeft(int left) {
        this.left = left;
        return this;
    }

    public AdasParam setRight(int right) {
        this.right = right;
        return this;
    }

    public AdasParam setTtc(int ttc) {
        this.ttc = ttc;
        return this;
    }
}
