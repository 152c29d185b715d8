package com.velritra.run.intelligence.net;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * json请求体
 */
public class RequestBodyUtils {

    public static RequestBody getBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
