/*
 * Callback telling the Java layer to update its JSON data after a special address of the given
 * type is deleted.
 */
package com.lorrilin.map.common.listener;

/**
 * 通知Java层去更新Json数据
 * 主要是常用地址
 */
public interface SpecialAddressDeletedListener {

    void onSpecialAddressDeletedListener(int type);
}
