package com.velritra.run.intelligence.net;

import com.velritra.run.intelligence.model.util.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 请求日志拦截器
 */
public class InterceptorLog implements Interceptor {

    private static final String TAG = "InterceptorLog";

    public enum Level {
        /**
         * 不打印
         */
        NONE,
        /**
         * 请求和响应行
         */
        BASIC,
        /**
         * 请求和响应行及头
         */
        HEADERS,
        /**
         * 请求和响应行、头及内容
         */
        BODY
    }

    private volatile Level level = Level.NONE;

    public InterceptorLog setLevel(Level level) {
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        LogUtil.d(TAG, "--> " + request.method() + " " + request.url());
        if (logHeaders) {
            logHeaders(request.headers());
        }
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null && !isMultipart(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            LogUtil.d(TAG, buffer.readString(charset(requestBody.contentType())));
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtil.e(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000L;
        LogUtil.d(TAG, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
        }
        ResponseBody responseBody = response.body();
        if (logBody && responseBody != null) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            LogUtil.d(TAG, buffer.clone().readString(charset(responseBody.contentType())));
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            LogUtil.d(TAG, headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isMultipart(MediaType contentType) {
        return contentType != null && "multipart".equals(contentType.type());
    }

    private static Charset charset(MediaType contentType) {
        Charset charset = contentType == null ? null : contentType.charset(StandardCharsets.UTF_8);
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }
}
