/*
 * Callbacks for frequent place updates: an insert with a POI type and a name, or a delete.
 */
package com.lorrilin.map.common.listener;

/**
 * 更新plus的常用地址信息
 */
public interface FrequentPlaceInsertListener {

    void onFrequentPlaceInsertListener(int poiType, String name);

    void onFrequentPlaceDeleteListener();
}
