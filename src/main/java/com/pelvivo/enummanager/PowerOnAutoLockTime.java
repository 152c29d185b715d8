package com.pelvivo.enummanager;

/**
 * PowerOnAutoLockTime class.
 * <p>
 * Set device lock time module.
 */

@Deprecated
public enum PowerOnAutoLockTime {
    /**
     * Ordinal 0 is close; oneMin to fiveMin take ordinals 1 to 5.
     */
    close,
    oneMin,
    twoMin,
    threeMin,
    fourMin,
    fiveMin,
}
