/*
 * Bit masks for play-mode options; FLIP_FLOP is FLIP shifted once, which is bit 7, value 128.
 */
package com.ixvera.blesdk.common.value;

public class LedEffectPlayMode {
    public static int MODE_MASK_FLIP = 1 << 6;
    public static int MODE_MASK_FLIP_FLOP = MODE_MASK_FLIP << 1;
    public static int MODE_MASK_PINGPONG = 1 << 5;
    public static int MODE_MASK_BACKWARD = 1 << 4;
}
