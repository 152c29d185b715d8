/*
 * Two theme types with fixed int codes; convert maps 1 to DARK and every other int, unknown ones
 * included, to LIGHT.
 */
package net.fennora.sytaren.theme;

public enum ThemeType {
    DARK(1),
    LIGHT(2);

    public static ThemeType convert(int value) {
        return (value == DARK.value() ? DARK : LIGHT);
    }

    private final int value;

    ThemeType(int value) {
        this.value = value;
    }


    public int value() {
        return this.value;
    }
}
