/*
 * Callback with no arguments fired when frequent addresses are reordered by dragging.
 */
package com.lorrilin.map.common.listener;

/**
 * 常用地址
 * 拖动排序位置变化回调给plus
 */
public interface FrequentPlaceSortChangeListener {

    void onFrequentPlaceSortChangeListener();
}
