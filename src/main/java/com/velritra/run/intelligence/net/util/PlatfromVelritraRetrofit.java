/*
 * Builds and holds one shared Retrofit client for platform calls that carry the user's saved
 * token. A header interceptor rebuilds each request's headers from the stored platform token,
 * client id, forwarding IP and app language. A body log interceptor and a pass-through network
 * interceptor then run. getInstance returns the single lazily created instance, buildGsonRetrofit
 * sets its base URL, and createService works only after that.
 */
package com.velritra.run.intelligence.net.util;

import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.InterceptorLog;
import com.velritra.run.intelligence.net.VelritraHost;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlatfromVelritraRetrofit {
    private OkHttpClient mHttpClient;
    private Retrofit mRetrofit;
    public static PlatfromVelritraRetrofit instance;

    /**
     * Creates the instance on first use and returns the same one afterwards, so every caller
     * shares one client and whichever Retrofit object the last buildGsonRetrofit call set.
     */
    public static PlatfromVelritraRetrofit getInstance() {
        if (instance == null) {
            instance = new PlatfromVelritraRetrofit();
        }
        return instance;
    }

    private PlatfromVelritraRetrofit() {
        this(60, 60, 60);
    }

    /**
     * Runs on every request, so a token saved later through PrefsUtil is sent without rebuilding
     * the client; the token is read twice, once for each header. The language header is zh_CN only
     * for a locale equal to Locale.CHINESE, which has no country part, and en_US for any other.
     */
    private static Headers addHeaders() {
        Headers.Builder builder = new Headers.Builder();
        builder.add("Authorization", "Bearer " + PrefsUtil.getPlatfromToken().getAccess_token());
        builder.add("clientid",PrefsUtil.getPlatfromToken().getClient_id());
        builder.add("Forward-Service-Ip", VelritraHost.FORWARD_SERVICE_IP);
        builder.add("language", LanguageUtil.getLocale(VelritraApplication.getInstance().getApplicationContext()).equals(Locale.CHINESE)?"zh_CN":"en_US" );
        return builder.build();
    }

    public PlatfromVelritraRetrofit(int connectTimeout, int readTimeout, int writeTimeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        builder.addInterceptor(new InterceptorLog() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // headers() drops every header from the original request and keeps only the four
                // built above, while the method and body are carried over.
                Request request = original.newBuilder()
                        .headers(PlatfromVelritraRetrofit.addHeaders())
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            }
        });

        // tokenInterceptor is set by its field initializer before this constructor body runs, so
        // it is non-null when added.
        builder.addNetworkInterceptor(tokenInterceptor);


        // Placed after the header interceptor, so it handles the request that already has the auth
        // and language headers.
        builder.addInterceptor(new InterceptorLog().setLevel(InterceptorLog.Level.BODY));
        mHttpClient = builder.build();

    }

    /**
     * Network interceptor that proceeds with the request and returns the response unchanged.
     */
    Interceptor tokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());

            return response;
        }
    };


    /**
     * Replaces mRetrofit on the shared instance, so services created before this call keep the
     * earlier Retrofit object.
     */
    public PlatfromVelritraRetrofit buildGsonRetrofit() {
        this.mRetrofit = new Retrofit.Builder()
                .baseUrl(VelritraHost.HOST_URL_NEW_PLATFROM)
                .client(mHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    /**
     * Retrofit throws IllegalArgumentException when the path of url does not end in a slash.
     */
    public PlatfromVelritraRetrofit buildGsonRetrofit(String url) {
        this.mRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(mHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    /**
     * Throws NullPointerException until one of the buildGsonRetrofit methods has set mRetrofit.
     */
    public <T> T createService(Class<T> clz) {
        return mRetrofit.create(clz);
    }
}
