package com.pelvivo.enummanager;

/**
 * Four opcode kinds with ordinals 0 to 3, in declaration order.
 */
public enum GpsOpCode { // GPS device opcode
    WorkMode,
    Activate,
    PositionState,
    DebugMode,
    ;
}
