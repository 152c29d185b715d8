/*
 * Request kind codes 1 to 3; no value 0 is defined.
 */
package com.lorrilin.data.constant;

public @interface CustomerType {
    int REFUND = 1, RETURN_AND_REFUND = 2, EXCHANGE = 3;
}
