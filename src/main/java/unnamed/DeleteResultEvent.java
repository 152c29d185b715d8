package unnamed;

/**
 * Result of deleting a recorder file: status 1 with code -1 is a completed delete.
 */
public class DeleteResultEvent {
    public int status;
    public int code;

    public DeleteResultEvent(int status, int code) {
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
