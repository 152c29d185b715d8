package com.lorrilin.map.common.constant;

/**
 * 导航发送的消息类型
 */
public enum NavigationMessageType {
}
