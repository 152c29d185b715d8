package unnamed;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Log upload endpoints of the upload server.
 */
public interface LogApi {

    /**
     * 上传错误日志文本
     */
    @FormUrlEncoded
    @POST("api/log/upload")
    Call<UploadResponse> postLog(@Field("log") String log);

    /**
     * 上传交互日志文件
     */
    @Multipart
    @POST("api/log/upload/file")
    Flowable<JsonObject> postFile(@Part MultipartBody.Part file);
}
