package unnamed;

/**
 * 值持有者
 */
public class ValueHolder2 {

    /**
     * Public and mutable, so getValue returns the latest write.
     */
    public int value;

    public ValueHolder2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
