package unnamed;

/**
 * The product information reply: the status and the device's server data. The backend's
 * product info calls answer with ApiResponse3, which carries these.
 */
public interface DeviceFunctionResponse {

    int getCode();

    String getMessage();

    int getStatusCode();

    ServerData getData();
}
