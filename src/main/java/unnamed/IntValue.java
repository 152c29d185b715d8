/*
 * Mutable int holder whose public value can be changed directly.
 */
package unnamed;

public class IntValue{
    public int value;

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
