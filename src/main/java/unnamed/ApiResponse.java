/*
 * Gson-mapped response body with a status code, a code, a message, a list of TireMacInfo entries
 * and the server time. Only the list and statusCode can be read back through getters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 接口返回 Body 格式化
 */
public class ApiResponse {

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
    private List<TireMacInfo> data;

    public List<TireMacInfo> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Expose
    @SerializedName("server_time")
    private long serverTime;

}
