package unnamed;

/**
 * Pair code reported by the device.
 */
public class PairCodeEvent {
    public String code;

    public PairCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
