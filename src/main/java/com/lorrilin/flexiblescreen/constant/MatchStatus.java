/*
 * Three int match states: NONE -1, PREPARE 0, SUCCESS 1.
 */
package com.lorrilin.flexiblescreen.constant;

public @interface MatchStatus {
    int NONE = -1;
    int PREPARE = 0;
    int SUCCESS = 1;
}
