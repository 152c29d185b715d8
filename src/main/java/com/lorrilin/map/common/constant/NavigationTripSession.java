package com.lorrilin.map.common.constant;

/**
 * 导航行程状态
 */
public enum NavigationTripSession {
    STARTED,
    STOPPED,
    ARRIVAL
}
