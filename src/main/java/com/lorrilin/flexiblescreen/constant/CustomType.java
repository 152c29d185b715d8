/*
 * Int codes 1 to 6 for content and OTA kinds, plus a separate SIGNAL_PREFIX of 1000.
 */
package com.lorrilin.flexiblescreen.constant;

/**
 * 通信类型
 */
@SuppressWarnings("WeakerAccess")
public @interface CustomType {

    int IMAGE_STATIC = 0x01;
    int IMAGE_DYNAMIC = 0x02;
    int IMAGE_TEXT = 0x03;
    int SEND_OTA = 0x04;
    int IMAGE_SCENE = 0x05;
    int IMAGE_SCENE_TEXT = 0x06;


    /**
     * 灯语信号前缀
     */
    int SIGNAL_PREFIX = 1000;
}
