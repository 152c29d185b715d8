/*
 * Two-valued flag, carried in BleOperation.commandNeedReturnType, for whether a return is needed.
 */
package com.pelvivo.enummanager;

public enum CommandNeedReturnType {
    NeedReturnType,
    NotNeedReturnType,
}
