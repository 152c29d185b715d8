/*
 * Gson model for a tire alert list reply, in which the status codes, message and server time sit
 * beside a ListResponse payload; only data and status_code have getters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TireAlertListResponse {

    @Expose
    @SerializedName("status_code")
    private int statusCode;

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private ListResponse data;

    @Expose
    @SerializedName("server_time")
    private long serverTime;

    public ListResponse getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
