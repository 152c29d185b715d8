/*
 * Builds the OkHttp client and Retrofit instance for platform server calls, shared through a
 * lazily created singleton. The constructor sets the timeouts and interceptors. buildGsonRetrofit
 * then attaches that client to a Retrofit with a base URL, Gson conversion and RxJava 2 adapters,
 * and createService makes API interfaces from it, so buildGsonRetrofit must run first. Every
 * request gets its headers rebuilt by addHeaders, so the token, language and encrypt-key are read
 * fresh on each call.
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

/**
 * retrofit封装
 */
public class ResPlatfromVelritraRetrofit {

    /**
     * Retrofit实例
     */
    private Retrofit mRetrofit;
    /**
     * 封装带拦截器的OKHttpClient
     */
    private OkHttpClient mHttpClient;

    /**
     * Public key string that addHeaders hands to EncryptUtils to produce the encrypt-key header.
     */
    private static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+8L8XYhymaIuORzzlT+/mn76PuK1ixqkaOsCuw1zj6V/gOXD2i8NNOh4RrllCuNe6PSGttlmIKRlGS48pk1YctNzxDOdm17pngBWTx78p21ZR6q9AGiga/gYpcKLE5Eni7F/MBp4fqJUUbrAnyFgbYP2pTWm2lAeBxWmXRWyEvwIDAQAB";

    public static ResPlatfromVelritraRetrofit instance;

    /**
     * Creates the shared instance with 60-second timeouts on the first call and returns that same
     * object afterwards.
     */
    public static ResPlatfromVelritraRetrofit getInstance() {
        if (instance == null) {
            instance = new ResPlatfromVelritraRetrofit();
        }
        return instance;
    }

    private ResPlatfromVelritraRetrofit() {
        this(60, 60, 60);
    }

    /**
     * Builds the complete header set for one request from the current preferences. OkHttp's
     * Headers.Builder rejects a null value, so a null token makes the request throw. The language
     * is zh_CN only when the returned Locale equals Locale.CHINESE (language zh, no country). A
     * locale such as zh_CN gives en_US.
     */
    private static Headers addHeaders() {
        Headers.Builder headBuilder = new Headers.Builder();
        headBuilder.add("Authorization", PrefsUtil.getToken());
        headBuilder.add("Forward-Service-Ip", VelritraHost.FORWARD_SERVICE_IP);
        headBuilder.add("language", LanguageUtil
                .getLocale(VelritraApplication.getInstance().getApplicationContext())
                .equals(Locale.CHINESE) ? "zh_CN" : "en_US");
        headBuilder.add("encrypt-key", EncryptUtils.encryptWithPublicKey(EncryptUtils.encryptByBase64(PrefsUtil.getAesPassword()), publicKey));

        return headBuilder.build();
    }

    /**
     * 构造方法
     *
     * @param connectTimeout  连接等待时间
     * @param readTimeout     读取等待时间
     * @param writeTimeout    写入等待时间
     */
    public ResPlatfromVelritraRetrofit(int connectTimeout, int readTimeout, int writeTimeout) {
        //手动创建一个OKHttpClient并设置超时时间
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Values are seconds, and OkHttp treats 0 as no timeout.
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);

        // 设置拦截器,是对okhttp的拦截
        InterceptorLog tade = new InterceptorLog() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request oldRequest = chain.request();
                // 新的请求
                Request.Builder builder = oldRequest.newBuilder();

                // headers() replaces every header of the original request with addHeaders' set
                // rather than merging them. The method and body are carried over unchanged.
                builder.headers(ResPlatfromVelritraRetrofit.addHeaders())
                        .method(oldRequest.method(), oldRequest.body());

                Request newRequest = builder.build();
                // 继续请求
                return chain.proceed(newRequest);
            }
        };

        // Application interceptors run in the order added, so the logging interceptor sees the
        // rebuilt headers. tokenInterceptor runs after both as a network interceptor, and it is
        // already set here because field initializers run before this constructor body.
        builder.addInterceptor(tade);
        builder.addNetworkInterceptor(tokenInterceptor);
        //日志拦截器，便于调试
        InterceptorLog loggingInterceptor = new InterceptorLog().setLevel(InterceptorLog.Level.BODY);
        builder.addInterceptor(loggingInterceptor);


        mHttpClient = builder.build();
    }

    /**
     * Replaces mRetrofit on the shared instance, so services created afterwards use this base URL.
     * Returns this for chaining into createService.
     */
    public ResPlatfromVelritraRetrofit buildGsonRetrofit() {
        mRetrofit = new Retrofit.Builder()
                //基本URL
                .baseUrl(VelritraHost.HOST_URL_NEW_PLATFROM)
                            .client(mHttpClient)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    return this;
                }

    /**
     * Same as the no-argument form but with a caller-supplied base URL. Retrofit requires a URL
     * that has a path to end in '/'.
     */
    public ResPlatfromVelritraRetrofit buildGsonRetrofit(String h5Url) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(h5Url)
                            .client(mHttpClient)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();

                    return this;
                }

    /**
     * 创建服务
     */
    public <T> T createService(Class<T> tClass) {
        // Throws NullPointerException if neither buildGsonRetrofit overload has run yet.
        return mRetrofit.create(tClass);
    }


    /**
     * Network-level interceptor that forwards the request as it is and returns the server's
     * response.
     */
    Interceptor tokenInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            okhttp3.Response response = chain.proceed(request);
            return response;
        }
    };
}
