/*
 * Mode codes 0 and 1, plus the negative M_NET (-1) and M_NONE (-2).
 */
package com.lorrilin.data.common;

public @interface ModeEffectType {
    int M_NONE = -2;
    int M_ZERO = 0;
    int M_ONE = 1;
    int M_NET = -1;
}
