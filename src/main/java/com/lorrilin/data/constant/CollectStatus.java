/*
 * Collected-state codes: YES is 11 and NO is 99, not 1 and 0.
 */
package com.lorrilin.data.constant;

public @interface CollectStatus {
    int YES = 11, NO = 99;
}
