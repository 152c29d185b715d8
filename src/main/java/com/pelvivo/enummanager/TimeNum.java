/*
 * Four time-count constants, from oneTme first to unlimiteTme last.
 */
package com.pelvivo.enummanager;

public enum TimeNum {
    oneTme,
    hundure,
    thurand,
    unlimiteTme,
}
