/*
 * An immutable wrapper around a single int value.
 */
package unnamed;

public class IntValueHolder {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
