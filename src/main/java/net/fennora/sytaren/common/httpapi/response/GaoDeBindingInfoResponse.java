package net.fennora.sytaren.common.httpapi.response;

/** The server's answer about a navigation licence: whether this car may bind (1) and how many bindings remain. */
public class GaoDeBindingInfoResponse extends CommonResponse {
    private int bind_status;
    private int available_count;

    public int getBind_status() {
        return bind_status;
    }

    public int getAvailable_count() {
        return available_count;
    }
}
