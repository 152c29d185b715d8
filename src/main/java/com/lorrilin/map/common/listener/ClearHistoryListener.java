/*
 * Callback with no arguments asking the map to clear its local search history.
 */
package com.lorrilin.map.common.listener;

/**
 * 通知地图清除本地搜索历史
 */
public interface ClearHistoryListener {

    void onClearHistoryListener();

}
