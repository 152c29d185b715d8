/*
 * Builds Retrofit clients for storage uploads that send a caller-chosen Host and Content-Type on
 * every request. Each getInstance call makes a new client and replaces the static instance.
 * Requests run through the header interceptor, a body log interceptor and a network interceptor
 * that publishes each status code as a CircleViewModel event. buildGsonRetrofit has to run before
 * createService, or mRetrofit is still null.
 */
package com.velritra.run.intelligence.net.util;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.model.home.viewmodel.CircleViewModel;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.net.InterceptorLog;
import com.velritra.run.intelligence.net.VelritraHost;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ObsVelritraRetrofit {
    private OkHttpClient mHttpClient;
    private Retrofit mRetrofit;
    public static ObsVelritraRetrofit instance;

    /**
     * Always constructs a new instance with 60-second connect, read and write timeouts through the
     * two-argument constructor, and stores it in instance.
     */
    public static ObsVelritraRetrofit getInstance(int connectTimeout, String host,String type) {
         instance = new ObsVelritraRetrofit(host,type);
        return instance;
    }

    private ObsVelritraRetrofit(String host ,String type) {
        this(host,type,60, 60, 60);
    }

    /**
     * Returns only these two headers. The interceptor uses them in place of every header on the
     * original request, and OkHttp keeps an explicit Host header instead of adding its own.
     */
    private Headers addHeaders(String host,String type) {
        Headers.Builder builder = new Headers.Builder();
        builder.add("Host",host );
        builder.add("Content-Type",type );
        return builder.build();
    }

    public ObsVelritraRetrofit(String host,String type,int connectTimeout, int readTimeout, int writeTimeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        builder.addInterceptor(new InterceptorLog() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // The headers come from the constructor's host and type, captured once, so all
                // calls made with this client share them; method and body are copied from the
                // original.
                Request request = original.newBuilder()
                        .headers(ObsVelritraRetrofit.this.addHeaders(host,type))
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            }
        });

        // The field initializer for tokenInterceptor runs before this constructor body, so the
        // value added here is already set.
        builder.addNetworkInterceptor(tokenInterceptor);


        builder.addInterceptor(new InterceptorLog().setLevel(InterceptorLog.Level.BODY));
        mHttpClient = builder.build();

    }

    /**
     * Runs once per network response, redirects included, and logs the status code. It then posts
     * a CircleViewModel event with a fixed id and that code to the default EventBus and returns
     * the response unchanged.
     */
    Interceptor tokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            LogUtils.e("ObsVelritraRetrofitdevtoken", response.code());
            LogUtil.i("pic_up_dev", "-----------------tokenInterceptor");
            EventBus.getDefault().post(new CircleViewModel.Event(628,response.code()));
            return response;
        }
    };


    public ObsVelritraRetrofit buildGsonRetrofit() {
        this.mRetrofit = new Retrofit.Builder()
                .baseUrl(VelritraHost.HOST_URL_NEW_PLATFROM)
                .client(mHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    /**
     * Sets the base URL to the fixed storage bucket address below.
     */
    public ObsVelritraRetrofit buildGsonRetrofit(String url) {
        this.mRetrofit = new Retrofit.Builder()
                .baseUrl("https://storage-bucket.example:443/")
                .client(mHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    /**
     * Fails with NullPointerException unless a buildGsonRetrofit method has already set mRetrofit.
     */
    public <T> T createService(Class<T> clz) {
        return mRetrofit.create(clz);
    }
}
