/*
 * Callback that takes one string each time something is logged.
 */
package com.lorrilin.data.i;

public interface LogCallback {
    void log(String str);

}
