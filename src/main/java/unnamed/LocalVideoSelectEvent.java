/*
 * Wraps one int, set at construction and also writable directly.
 */
package unnamed;

public class LocalVideoSelectEvent {
    public int value;

    public LocalVideoSelectEvent(int value) {
        this.value = value;

    }

    public int getValue() {
        return value;
    }
}
