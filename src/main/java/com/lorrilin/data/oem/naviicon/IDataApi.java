/*
 * Retrofit declaration of a multipart upload of a navi icon sample. The token, platform and hash
 * code go as text parts next to one file part, and the JSON reply arrives as a Flowable.
 */
package com.lorrilin.data.oem.naviicon;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IDataApi {

    String HASH_CODE = "hash_code";

    String PLATFORM = "platform";
    /**
     * Relative path, resolved against the base URL of whichever Retrofit instance creates this
     * interface.
     */
    String UPLOAD_NAVI_ICON_SAMPLE = "api/sample/upload";

    @Multipart
    @POST(UPLOAD_NAVI_ICON_SAMPLE)
    Flowable<JsonObject> uploadNaviIconSample(@Part("token") RequestBody token,
                                              @Part("platform") RequestBody platform,
                                              @Part("hash_code") RequestBody hashCode,
                                              @Part MultipartBody.Part multipartBody);
}
