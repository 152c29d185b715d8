/*
 * Callback with no arguments, invoked once route setup ends and GPS navigation starts.
 */
package com.lorrilin.map.common.listener;

/**
 * 设置路线结束并开启GPS导航
 */
public interface InitNavigationSuccessListener {

    void onInitNavigationSuccessListener();

}
