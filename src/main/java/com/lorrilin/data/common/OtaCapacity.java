/*
 * OTA capability states, with UNKNOWN (-1) kept apart from NONE (0) and SUPPORT (1).
 */
package com.lorrilin.data.common;

/**
 * @Description:OTA能力
 */
public @interface OtaCapacity {
    int UNKNOWN = -1;
    int NONE = 0;
    int SUPPORT = 1;
}
