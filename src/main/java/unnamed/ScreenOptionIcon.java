/*
 * Wraps a single int that is set at construction and read through getValue.
 */
package unnamed;

/**
 * 值持有者
 */
public class ScreenOptionIcon {

    public int value;

    public ScreenOptionIcon(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
