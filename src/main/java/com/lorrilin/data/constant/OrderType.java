/*
 * Order kind codes 1 to 7, plus None at 0.
 */
package com.lorrilin.data.constant;

public @interface OrderType {
    int MotorNav = 1, Theme = 2, SIM_RENEW = 3, SIM_Superposition = 4, ECOLOGICAL_GOODS = 5, CART = 6,SIGNAL_IMAGE = 7,None = 0;
}
