package unnamed;

/**
 * 单值持有包装类。
 */
public class ValueHolder3 {

    /**
     * Set only by the constructor here, but public, so callers can still overwrite it.
     */
    public int value;

    public ValueHolder3(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
