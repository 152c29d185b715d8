package unnamed;

/**
 * Mutable wrapper around one CarStatusBean. The value can be replaced or null.
 */
public class ValueHolder {

    public CarStatusBean value;

    public ValueHolder(CarStatusBean value) {
        this.value = value;
    }

}
