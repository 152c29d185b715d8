package com.lorrilin.map.common.message;

/**
 * 导航发送的消息
 */
public class Message {
}
