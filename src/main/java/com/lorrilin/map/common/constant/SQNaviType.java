/*
 * Int codes for SQ's internal navigation state: none -1, GPS 1, emulator 2, cruise 3.
 */
package com.lorrilin.map.common.constant;

/**
 * SQ内部，导航状态类型
 */
public @interface SQNaviType {

    int CRUISE = 3;

    int NONE = -1;

    int GPS = 1;

    int EMULATOR = 2;
}
