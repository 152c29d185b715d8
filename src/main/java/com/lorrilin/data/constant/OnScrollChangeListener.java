/*
 * Callback told whether scrolling has become idle (true) or not (false).
 */
package com.lorrilin.data.constant;

public interface OnScrollChangeListener {
    void onScrollStateChanged(boolean isIdle);
}
