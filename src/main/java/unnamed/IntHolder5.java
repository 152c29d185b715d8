package unnamed;

/**
 * Mutable holder for one int given at construction.
 */
public class IntHolder5 {
    public int value;

    public IntHolder5(int state) {
        this.value = state;
    }
}
