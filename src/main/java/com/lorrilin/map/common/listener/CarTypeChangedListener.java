/*
 * Callback for changes in vehicle torque, passing the new torque as an int.
 */
package com.lorrilin.map.common.listener;

/**
 * 接收车机扭矩变化事件
 */
public interface CarTypeChangedListener {

    void onCarTypeChangedListener(int torque);

}
