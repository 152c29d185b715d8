/*
 * Empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.lorrilin.map.gaode.ui.amap.route;

public class ClearHistoryEvent {

    // 清空历史地址的事件
}
