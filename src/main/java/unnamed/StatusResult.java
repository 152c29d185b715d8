/*
 * Holds a numeric status code and an optional message. Only the code has a getter, and the
 * one-argument constructor leaves the message null.
 */
package unnamed;

public class StatusResult {

    public int statusCode;

    public String message;

    public StatusResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public StatusResult(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
