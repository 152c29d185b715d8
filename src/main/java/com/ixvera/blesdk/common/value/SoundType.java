/*
 * Declares the integer sound type codes used across the SDK. Built-in sounds run from 0x00 to
 * 0x1B, and further codes start at 0x64 (100) and 0xC8 (200). 0xFF stands for all sounds.
 * SoundDefines turns these codes into display names.
 */
package com.ixvera.blesdk.common.value;

public interface SoundType {
    int TYPE_NONE = 0x00;

    int TYPE_LOCK = 0x01;
    int TYPE_MUTE_LOCK = 0x02;
    int TYPE_UNLOCK = 0x03;
    int TYPE_FIND = 0x04;
    int TYPE_MUTE = 0x05;
    int TYPE_UNMUTE = 0x06;
    int TYPE_WARN = 0x07;
    int TYPE_ALARM = 0x08;
    int TYPE_HORN = 0x09;
    int TYPE_REVERSE = 0x0A; // 倒车
    int TYPE_BONDING = 0x0B;
    int TYPE_PARKING = 0x0C;
    int TYPE_READY = 0x0D;

    // 自定义提示音
    int TYPE_POWER_ON = 0x0E; // 开机提示音
    int TYPE_POWER_OFF = 0x0F; // 关机提示音
    int TYPE_TRUNK = 0x10; // 后背箱提示音
    int TYPE_OVER_SPEED = 0x11; // 超速提示音
    int TYPE_TURN_BEEP = 0x12; // 转弯闪烁提示音
    int TYPE_SUCCESS = 0x13; // 正确提示音
    int TYPE_FAIL = 0x14; // 错误提示音
    int TYPE_OVERTURN = 0x15; // 倾倒提示音
    int TYPE_CCS_ON = 0x16; // 定速巡航开启音
    int TYPE_CCS_OFF = 0x17; // 定速巡航关闭音
    int TYPE_BUTTON_CLICK = 0x18;
    int TYPE_TIP = 0x19;
    int TYPE_COUNTDOWN = 0x1A;
    int TYPE_COUNTDOWN_DONE = 0x1B;

    // OEM自定义提示音
    int TYPE_OEM_START = 0x64;

    // 局开自定义提示音
    int TYPE_CUSTOM_START = 0xC8;
    int TYPE_CUSTOM_1 = 0xC9;
    int TYPE_CUSTOM_2 = 0xCA;
    int TYPE_CUSTOM_3 = 0xCB;

    /**
     * 0xFF is above TYPE_CUSTOM_START by value, but SoundDefines maps it to its own name before
     * any range check applies.
     */
    int TYPE_ALL = 0xFF;
}
