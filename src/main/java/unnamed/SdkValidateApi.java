/*
 * Retrofit API that posts an app id and key as form fields to sdk/validate and emits the raw JSON
 * reply.
 */
package unnamed;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SdkValidateApi {
    @FormUrlEncoded
    @POST("sdk/validate")
    Flowable<JsonObject> validateSdk(@Field("app_id")String appId, @Field("app_key")String appKey);
}
