package net.fennora.sytaren.common.httpapi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.utils.Config;
import net.fennora.sytaren.utils.L;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One call to the module's server: the request body is sent as JSON to {@link #path()} under the
 * server address, and the JSON answer is read into the response type. The listener hears the
 * answer or the failure on the main thread. Without a server address every call fails.
 */
public abstract class HttpApiBase<Q, R> {
    private static final String TAG = "HttpApiBase";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Gson GSON = new Gson();
    private static volatile String baseUrl;

    /** Hears a call's answer (read into the response type, with its raw JSON) or its failure. */
    public interface JsonHttpResponseListener<T> {
        void onSuccess(T response, String json);

        void onFailure(Throwable e, String msg);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Q body;
    private JsonHttpResponseListener<R> listener;

    /** Sets the server address calls go to (the environment's address when none is set). */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        return Config.get().getEnvironment().getUrlPage();
    }

    /** The call's path under the server address, e.g. "/user/logout". */
    protected abstract String path();

    protected abstract Class<R> responseType();

    public void setBody(Q body) {
        this.body = body;
    }

    public Q getBody() {
        return body;
    }

    public void setOnJsonHttpResponseListener(JsonHttpResponseListener<R> listener) {
        this.listener = listener;
    }

    /** Sends the body; the answer comes back to the listener. */
    public void post() {
        String base = getBaseUrl();
        if (TextUtils.isEmpty(base)) {
            fail(new IOException("no server address"), "no server address");
            return;
        }
        String json = body == null ? "{}" : GSON.toJson(body);
        Request.Builder builder = new Request.Builder()
                .url(base + path())
                .post(RequestBody.create(json, JSON));
        String token = ToastHttpCodeMessage.getToken(MainApplication.getInstance());
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        Request request;
        try {
            request = builder.build();
        } catch (IllegalArgumentException e) {
            fail(e, "bad server address: " + base);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text = null;
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody == null ? null : responseBody.string();
                } catch (IOException e) {
                    fail(e, e.getMessage());
                    return;
                }
                if (!response.isSuccessful()) {
                    ToastHttpCodeMessage.onHttpCode(response.code());
                    fail(new IOException("HTTP " + response.code()), text);
                    return;
                }
                final R result;
                try {
                    result = text == null ? null : GSON.fromJson(text, responseType());
                } catch (JsonSyntaxException e) {
                    fail(e, text);
                    return;
                }
                final String raw = text;
                handler.post(() -> {
                    if (listener != null) listener.onSuccess(result, raw);
                });
            }
        });
    }

    private void fail(Throwable e, String msg) {
        L.e(TAG, path() + " failed: " + msg);
        handler.post(() -> {
            if (listener != null) listener.onFailure(e, msg);
        });
    }
}
