/*
 * Serves GET and form-encoded POST responses from a local store when the request carries a
 * positive millisecond lifetime in the sq_http_cache_tag header and a non-empty stored body is
 * younger than that. Otherwise it forwards the request with both cache headers removed and stores
 * a successful body, its content type and the store time. The storage key is built from string
 * hashes of the URL and parameters. SQHttpCacheUtil holds the store, and both the served and the
 * freshly stored replies are built by createStringResponse.
 */
package com.pelnorex.thinkride.http;

import android.text.TextUtils;

import com.pelnorex.thinkride.util.NumberUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SQCacheInterceptor implements Interceptor {
    private final String CACHE_KEY = "sq_http_cache_tag";
    private final String TIME = "_time";
    private final String TYPE = "_type";
    private final String CACHE_TEMP = "sq_http_cache_temp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cacheTag = request.header(CACHE_KEY);
        String cp = request.header(CACHE_TEMP);
        if (cp == null) cp = "";

        // Quotes are removed so that a value sent as "3600000" still parses to 3600000.
        String check = cacheTag;
        if (!TextUtils.isEmpty(cacheTag)) {
            check = check.replaceAll("\"", "");
        }

        long checkTime = NumberUtil.strToLong(check);
        // A missing or non-positive lifetime passes the request on untouched, cache headers
        // included.
        if (checkTime <= 0) {
            return chain.proceed(request);
        }
        String url = request.url().toString();
        String method = request.method();
        String[] split;
        String cacheKey = null;
        String urlKey = null;
        if ("GET".equalsIgnoreCase(method)) {
            split = url.split("\\?");
            urlKey = "" + split[0].hashCode();
            if (split.length == 2) {
                cacheKey = urlKey + "_" + split[1].hashCode();
            } else {
                cacheKey = urlKey + "_";
            }
        } else if ("POST".equalsIgnoreCase(method)) {
            // A null parameter string (a JSON body, a missing content type, or a form body that is
            // not a FormBody) skips caching; here urlKey hashes the whole URL, query included.
            String paramStr = getPostParamKey(request);
            if (paramStr == null) return chain.proceed(request);
            urlKey = "" + url.hashCode();
            cacheKey = urlKey + "_" + (paramStr.length() != 0 ? paramStr.hashCode() : "");
        } else {
            return chain.proceed(request);
        }
        long timep = SQHttpCacheUtil.getLong(cacheKey + TIME);
        long now = System.currentTimeMillis();
        // An entry is fresh while its age is under the lifetime: stored at t with 3600000, it is
        // served up to t + 3599999 ms; an empty stored body falls through to the network.
        if (now - timep < checkTime) {
            String backCache = SQHttpCacheUtil.getString(cacheKey);
            if (!TextUtils.isEmpty(backCache)) {
                String cacheType = SQHttpCacheUtil.getString(cacheKey + TYPE);
                return createStringResponse(cacheType, url, backCache);
            }
        }

        // Both cache headers are dropped so that they never reach the server.
        Request newQuest = request.newBuilder()
                .removeHeader(CACHE_KEY)
                .removeHeader(CACHE_TEMP)
                .build();
        Response response = chain.proceed(newQuest);
        // An error status goes back as it came and is not stored; a success body is stored and
        // handed back as 200 OK.
        if (!response.isSuccessful()) {
            return response;
        }
        // Reading the whole body into memory as UTF-8 consumes it, so a new response is built from
        // the string.
        String cacheString = response.body().source().readUtf8();
        SQHttpCacheUtil.removes(cacheKey);
        SQHttpCacheUtil.putString(cacheKey, cacheString);
        SQHttpCacheUtil.putLong(cacheKey + TIME, System.currentTimeMillis());
        MediaType responseType = response.body().contentType();
        String typeString = responseType == null ? "" : responseType.toString();
        SQHttpCacheUtil.putString(cacheKey + TYPE, typeString);
        // With a temp header present, the URL part of the key is stored under that header's value.
        if (!TextUtils.isEmpty(cp)) {
            SQHttpCacheUtil.putString(cp, urlKey);
        }
        // The returned response keeps only the body and content type; the original headers and
        // status text are replaced by 200 OK.
        return createStringResponse(
                typeString,
                url,
                cacheString
        );
    }

    /**
     * Form fields are joined as key=value with no separator, so a=1 and b=2 give "a=1b=2"; no
     * body, or another content type, gives an empty string, so the URL alone keys the entry.
     */
    private String getPostParamKey(Request request) {
        StringBuilder sb = new StringBuilder();
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            MediaType contentType = requestBody.contentType();
            if (contentType == null) return null;
            if (contentType.toString().contains("x-www-form-urlencoded")) {
                if (!(requestBody instanceof FormBody)) return null;
                FormBody body = (FormBody) requestBody;
                for (int i = 0; i < body.size(); i++) {
                    String key = body.name(i);
                    String value = body.value(i);
                    sb.append(key).append("=").append(value);
                }
            } else if (contentType.toString().contains("json")) {
                return null;
            }
        }
        return sb.toString();
    }

    /**
     * An empty mediaType parses to null, giving a body with no content type; the request is
     * rebuilt as a plain GET of url.
     */
    public static Response createStringResponse(String mediaType, String url, String cacheString) {
        Response response = new Response.Builder()
                .request(new Request.Builder().url(url).build())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(MediaType.parse(mediaType), cacheString))
                .build();
        return response;
    }
}
