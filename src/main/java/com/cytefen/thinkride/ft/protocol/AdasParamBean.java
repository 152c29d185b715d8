package com.cytefen.thinkride.ft.protocol;

/**
 * Settings an ADAS device reports when connected directly.
 */
public class AdasParamBean {

    /**
     * 安装方向
     */
    private int iMode;

    /**
     * 左侧范围
     */
    private int lScope;

    /**
     * 右侧范围
     */
    private int rScope;

    /**
     * 后方范围
     */
    private int mScope;

    /**
     * 碰撞时间阈值
     */
    private int ttc;

    public int getIMode() {
        return iMode;
    }

    public int getLScope() {
        return lScope;
    }

    public int getRScope() {
        return rScope;
    }

    public int getMScope() {
        return mScope;
    }

    public int getTtc() {
        return ttc;
    }
}
