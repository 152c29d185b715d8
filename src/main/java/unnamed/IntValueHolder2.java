package unnamed;

/**
 * Mutable holder for one int. The public field can be changed directly, and the getter returns its
 * current value.
 */
public class IntValueHolder2 {
    public int value;

    public IntValueHolder2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
