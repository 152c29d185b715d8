/*
 * Base for control requests: subclasses supply an intent name and a JSON form, and all share a
 * fixed request id.
 */
package net.fennora.sytaren.common.control.request;

public abstract class ControlRequest {
    protected final String requestId;

    public ControlRequest(String requestId) {
        this.requestId = requestId;
    }

    public abstract String toJson();

    public abstract String getIntent();

    public String getRequestId() {
        return requestId;
    }
}
