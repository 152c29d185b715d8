package unnamed;

/**
 * An error, by code.
 */
public class ErrorEvent {
    public int code;

    public ErrorEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
