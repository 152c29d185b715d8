package unnamed;

/**
 * Wraps one int; value is public and can be changed after construction.
 */
public class IntHolder2 {
    public int value;

    public IntHolder2(int v) {
        this.value = v;
    }

    public int getValue() {
        return value;
    }
}
