package com.velritra.run.intelligence.net;

import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit封装
 */
public class VelritraRetrofit {
    private OkHttpClient mHttpClient;
    private Retrofit mRetrofit;
    public static VelritraRetrofit instance;

    public static VelritraRetrofit getInstance() {
        if (instance == null) {
            instance = new VelritraRetrofit();
        }
        return instance;
    }

    private VelritraRetrofit() {
        this(60, 60, 60);
    }

    private static Headers addHeaders() {
        Headers.Builder builder = new Headers.Builder();
        builder.add("Authorization", PrefsUtil.getToken());
        builder.add("language", LanguageUtil.getLocale(VelritraApplication.getInstance().getApplicationContext()).equals(Locale.CHINESE) ? "zh_CN" : "en_US");
        return builder.build();
    }

    public VelritraRetrofit(int connectTimeout, int readTimeout, int writeTimeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        builder.addInterceptor(new InterceptorLog() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .headers(VelritraRetrofit.addHeaders())
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            }
        });
        builder.addInterceptor(new InterceptorLog().setLevel(InterceptorLog.Level.BODY));
        mHttpClient = builder.build();
    }

    public VelritraRetrofit buildGsonRetrofit() {
        this.mRetrofit = new Retrofit.Builder()
                .baseUrl(VelritraHost.HOST_URL_NEW_PLATFROM)
                .client(mHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    public VelritraRetrofit buildGsonRetrofit(String url) {
        this.mRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(mHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    public <T> T createService(Class<T> clz) {
        return mRetrofit.create(clz);
    }
}
