package unnamed;

/**
 * Mutable wrapper around one ServerData. The value can be replaced or null.
 */
public class ValueHolder {

    public ServerData value;

    public ValueHolder(ServerData value) {
        this.value = value;
    }

}
