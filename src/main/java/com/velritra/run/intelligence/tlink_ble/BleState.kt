/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.velritra.run.intelligence.tlink_ble

class BleState
