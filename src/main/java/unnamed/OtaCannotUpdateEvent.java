package unnamed;

/**
 * Wraps one int; value is public and can be changed after construction.
 */
public class OtaCannotUpdateEvent {
    public int value;

    public OtaCannotUpdateEvent(int v) {
        this.value = v;
    }

    public int getValue() {
        return value;
    }
}
