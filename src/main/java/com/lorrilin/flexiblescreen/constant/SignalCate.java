/*
 * Three int signal categories, numbered 1 to 3.
 */
package com.lorrilin.flexiblescreen.constant;

public @interface SignalCate {

    /**
     * 灯光
     */
    int LIGHT = 1;
    /**
     * 预警
     */
    int WARN = 2;
    /**
     * 导航
     */
    int NAV = 3;
}
