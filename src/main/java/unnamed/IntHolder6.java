package unnamed;

/**
 * Mutable int box whose public value can be reassigned anytime.
 */
public class IntHolder6 {
    public IntHolder6(int value) {
        this.value = value;
    }

    public int value;
}
