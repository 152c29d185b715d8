package unnamed;

/**
 * "func" values of the JSON frames sent to the device.
 */
public final class FuncType {
    public static final String NAVI = "INSIDENAVI";
    public static final String TEXT = "TEXT";
}
