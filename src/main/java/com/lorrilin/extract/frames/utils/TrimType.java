package com.lorrilin.extract.frames.utils;

/**
 * How the selectable range is limited: free, a fixed length, a minimum length, or between a
 * minimum and a maximum length.
 */
public enum TrimType {
    DEFAULT,
    FIXED_DURATION,
    MIN_DURATION,
    MIN_MAX_DURATION
}
