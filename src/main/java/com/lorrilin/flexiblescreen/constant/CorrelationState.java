/*
 * Three int states, with NONE at zero between NOT and DO.
 */
package com.lorrilin.flexiblescreen.constant;

public @interface CorrelationState {

    int NOT = -1;

    int DO = 1;

    int NONE = 0;

}
