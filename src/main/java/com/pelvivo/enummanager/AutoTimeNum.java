package com.pelvivo.enummanager;

/**
 * AutoTimeNum class.
 * <p>
 * Set device lock time module.
 */

@Deprecated
public enum AutoTimeNum {
    /**
     * Ordinals run from 0 for close to 3 for ten.
     */
    close,
    three,
    five,
    ten,
}
