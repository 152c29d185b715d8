package com.lorrilin.map.common.event;

/**
 * 请求刷新目的地收藏点状态
 */
public class EventRefreshCollect {
}
