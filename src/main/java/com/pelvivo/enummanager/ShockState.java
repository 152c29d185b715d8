package com.pelvivo.enummanager;

/**
 * ShockState class.
 * <p>
 * Vibration state module.
 */

@Deprecated
public enum ShockState {
    /**
     * Three levels with ordinals 0 for low to 2 for high.
     */
    low,
    middle,
    high,
}
