/*
 * Callbacks for live min/max changes and a touch-down on a range seekbar.
 */
package com.lorrilin.extract.frames.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
    void onDown();
}
