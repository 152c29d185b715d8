/*
 * Names single-bit flags in LED effect info, each as a byte index plus a bit position within that
 * byte.
 */
package com.ixvera.blesdk.common.value;

public enum LedEffectInfoFlag {
    NO_MATTER_COUNT         (0, 0x07),
    USED_FOR_ACTION         (0, 0x06),
    USED_FOR_STATUS         (0, 0x05),
    SIMPLE_EFFECT           (0, 0x04),
    ADJUST_SPEED            (1, 0x07),
    ADJUST_SPEED_BY_INTENSITY(1, 0x06);

    private final int idx;
    private final int bit;

    LedEffectInfoFlag(int idx, int bit) {
        this.idx = idx;
        this.bit = bit;
    }

    public int getIdx() {
        return idx;
    }

    public int getMask() {
        // Builds the mask from the bit position; for example, bit 0x06 gives 64, which is tested
        // against the byte at getIdx.
        return (1 << this.bit);
    }
}
