/*
 * Retrofit declaration that posts a log string as the "log" query parameter to the log-record
 * endpoint.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LogRecordApi {

    /**
     * 上报日志记录
     *
     * */
    @POST("api/log/record")
    Call<ApiResponse3> recordLog(
            @Query("log") String log
    );
}
