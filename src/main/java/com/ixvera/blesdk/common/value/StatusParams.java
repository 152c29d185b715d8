/*
 * Holds a device status snapshot as a HashMap from Field keys to untyped Object values. Each
 * caller must cast a value to whatever type its producer stored. A field that was never put
 * returns null from get, so readers must handle absent keys.
 */
package com.ixvera.blesdk.common.value;

import java.util.HashMap;

public class StatusParams extends HashMap<StatusParams.Field, Object> {
    public enum Field {
        LOCK,
        ACC,
        GRANTED,
        MUTE,
        SHOCK,
        SPEED_ALARM,
        @Deprecated
        TIRE_ALARM,
        @Deprecated
        TIRES,
        TIRE_PRESSURE_SENSOR_INFO,
        KEY_INDUCTION,
        GPS_CONNECTION,
        GPS_CONNECT_MODE,
        HELMET_CONNECTION,

        VOLTAGE,
        TEMPERATURE,

        RSSI,

        FAULT_MOTOR,
        FAULT_ROTATION,
        FAULT_CONTROLLER,
        FAULT_MOTOR_DEFECT,
        FAULT_BRAKE,
        FAULT_LACK_VOLTAGE,

        KEY_BATTERY,

        VOLTAGE_PERCENTAGE,
        VOLTAGE_PERCENTAGE2,
        ESTIMATED_DRIVING_RANGE,

        DEAD_LOCK,
        SEAT_SENSING,
        KICKSTAND_LOCK,
        HANDLEBAR_LOCK,
        LIGHT_SENSING,

        BATTERY_CHARGE_STATE,
        BATTERY_CHARGE_STATE2,
    }
}
