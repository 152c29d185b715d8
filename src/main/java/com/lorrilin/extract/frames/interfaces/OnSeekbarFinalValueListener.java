/*
 * One callback that delivers a seekbar's final value as a Number.
 */
package com.lorrilin.extract.frames.interfaces;

public interface OnSeekbarFinalValueListener {
    void finalValue(Number value);

}
