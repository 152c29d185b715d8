package com.cytefen.thinkride.ft.protocol;

/**
 * Radar readings an ADAS device sends when connected directly.
 */
public class AdasWarnBean {

    /**
     * 车速
     */
    private int speed;

    /**
     * 左侧目标距离
     */
    private int lDis;

    /**
     * 后方目标距离
     */
    private int mDis;

    /**
     * 右侧目标距离
     */
    private int rDis;

    /**
     * 左侧目标速度
     */
    private int lSpeed;

    /**
     * 后方目标速度
     */
    private int mSpeed;

    /**
     * 右侧目标速度
     */
    private int rSpeed;

    /**
     * 方向
     */
    private int dir;

    public int getSpeed() {
        return speed;
    }

    public int getLDis() {
        return lDis;
    }

    public int getMDis() {
        return mDis;
    }

    public int getRDis() {
        return rDis;
    }

    public int getLSpeed() {
        return lSpeed;
    }

    public int getMSpeed() {
        return mSpeed;
    }

    public int getRSpeed() {
        return rSpeed;
    }

    public int getDir() {
        return dir;
    }
}
