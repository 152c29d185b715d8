/*
 * Switch state with a third value, check, besides Close and Open.
 */
package com.pelvivo.enummanager;

public enum FuncSwitchStatus {
    Close,
    Open,
    check,
}
