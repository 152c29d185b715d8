/*
 * Callbacks for live value changes and a touch-down on a seekbar.
 */
package com.lorrilin.extract.frames.interfaces;

public interface OnSeekbarChangeListener {
    void valueChanged(Number value);

    void onDown();
}
