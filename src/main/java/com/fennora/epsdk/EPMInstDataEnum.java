package com.fennora.epsdk;

/**
 * Items of the instrument (MCU) data the dashboard reports over the link.
 */
public enum EPMInstDataEnum {
    EP_MINST_SPEED,
    EP_MINST_ENGINE_SPEED,
    EP_MINST_GEAR,
    EP_MINST_FUEL_LEVEL,
    EP_MINST_TOTAL_MILEAGE,
    EP_MINST_TRIP_MILEAGE,
    EP_MINST_BATTERY_VOLTAGE,
    EP_MINST_COOLANT_TEMPERATURE,
    EP_MINST_VIN
}
