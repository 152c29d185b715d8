package unnamed;

/**
 * Speed check result code.
 */
public class SpeedCheckEvent {
    public int code;

    public SpeedCheckEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
