/*
 * Two GPS working modes: STANDALONE and ACCESSORY.
 */
package com.pelvivo.enummanager;

public enum GPSWorkingMode {
    STANDALONE,
    ACCESSORY,
}
