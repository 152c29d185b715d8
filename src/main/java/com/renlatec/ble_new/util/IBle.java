/*
 * Lets BleHandler.init hand itself back to the object passed in.
 */
package com.renlatec.ble_new.util;

public interface IBle {
    void getBleHandler(BleHandler bleHandler);
}
