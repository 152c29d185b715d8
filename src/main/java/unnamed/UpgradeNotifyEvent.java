package unnamed;

/**
 * Upgrade notice with its code.
 */
public class UpgradeNotifyEvent {
    public int code;

    public UpgradeNotifyEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
