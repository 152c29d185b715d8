package com.lorrilin.map.common.constant;

/**
 * 地图页面的动作事件
 */
public enum ActionEvents {
}
