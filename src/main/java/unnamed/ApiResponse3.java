/*
 * Read-only holder for one JSON reply: a result code, a message, a status code, a server timestamp
 * and a single ServerData payload. Gson fills each field from its snake_case key, and the fields
 * are exposed only through getters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson envelope that carries a single ServerData as data. status_code and code are separate
 * fields.
 */
@Deprecated
public class ApiResponse3 implements DeviceFunctionResponse {
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status_code")
    private int statusCode;

    @Expose
    @SerializedName("server_time")
    private long serverTime;

    @Expose
    @SerializedName("data")
    private ServerData data;

    @Override
    public String toString() {
        // The message is labelled msg and the class is labelled Response, so a log line reads
        // Response{code=1, msg='...', ...}. A null message or null data prints as null.
        return "Response{" +
                "code=" + code +
                ", msg='" + message + '\'' +
                ", statusCode=" + statusCode +
                ", serverTime=" + serverTime +
                ", data=" + data +
                '}';
    }

    public int getCode() {
        return code;
    }

    public ServerData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getServerTime() {
        return serverTime;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
