/*
 * Delivers the final min/max values and two float x coordinates.
 */
package com.lorrilin.extract.frames.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);

    void onRangeWidth(float x,float x1);
}
