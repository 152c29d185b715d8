/*
 * Callback through which GyroscopeSensor reports whether the device moved.
 */
package com.lorrilin.map.common.Sensor;

public interface MovementListener {
    public void onMovementListener(boolean isMove);
}
