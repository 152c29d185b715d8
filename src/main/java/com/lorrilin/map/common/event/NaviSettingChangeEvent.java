package com.lorrilin.map.common.event;

/**
 * 开启导航语音设置为：方式 简洁 静音 详细
 */
public class NaviSettingChangeEvent {

}
