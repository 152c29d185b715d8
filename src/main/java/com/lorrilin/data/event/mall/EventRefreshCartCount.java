package com.lorrilin.data.event.mall;

/**
 * 刷新购物车数量
 */
public class EventRefreshCartCount {
}
