package unnamed;

/**
 * Outcome of saving a dashcam video to the phone: status 1 with code 2 means saved.
 */
public class SaveVideoEvent {
    public int status;
    public int code;

    public SaveVideoEvent(int status, int code) {
        this.status = status;
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }
}
