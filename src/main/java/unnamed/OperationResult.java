/*
 * Mutable holder of a success flag, a message and a code; the fields are public and only success
 * has a getter.
 */
package unnamed;

public class OperationResult {
    public boolean success;
    public String message;
    public int code;

    public OperationResult(boolean success, String message, int code) {
        this.success = success;
        this.message = message;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }
}
