/*
 * Maps theme modes to the integer codes 2, 4 and 8; convert returns AUTO for any other value, e.g.
 * convert(0).
 */
package net.fennora.sytaren.theme;

public enum ThemeMode {

    DARK(2),
    LIGHT(4),
    AUTO(8),
    ;
    private final int value;

    ThemeMode(int value) {
        this.value = value;
    }

    public static ThemeMode convert(int value) {
        if (value == DARK.value) {
            return DARK;
        }
        if (value == LIGHT.value) {
            return LIGHT;
        }
        return AUTO;
    }

    public int value() {
        return value;
    }
}
