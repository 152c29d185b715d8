package unnamed;

import com.pelnorex.thinkride.http.SQCacheInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorrilin.tbox.ft.tbox.http.ITBoxApi;
import com.lorrilin.tbox.ft.tbox.http.pioneer.api.TBoxPioneerApi;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit APIs of the backend. The base URL is read from UrlConfig on each call, so
 * a URL provider set later is honoured; the TBox alarm API goes to the gateway URL.
 */
public class ApiClient {

    public volatile static ApiClient instance;

    private ApiClient() {
    }

    public static synchronized ApiClient getInstance() {
        if (null == instance) {
            synchronized (ApiClient.class) {
                if (null == instance) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Sent with every request of the backend APIs: the firm code and the app version.
     */
    public static Headers createCommonHeaders() {
        Headers.Builder builder = new Headers.Builder();
        String firmCode = ThinkRideApp.getInstance() == null ? null : ThinkRideApp.getInstance().getFlavorCode();
        if (firmCode != null) {
            builder.add("firm_code", firmCode);
        }
        builder.add("version_name", AppVersionHolder.getVersionName());
        builder.add("platform", "android");
        return builder.build();
    }

    public String getBaseUrl() {
        return UrlConfig.getCommonUrl();
    }

    public AppApiService createDefaultApi() {
        return createRetrofit(getBaseUrl(), 30, 30, 30, true, true).create(AppApiService.class);
    }

    /**
     * The same API without the response cache.
     */
    public AppApiService createApiLegacy() {
        return createRetrofit(getBaseUrl(), 30, 30, 30, true, false).create(AppApiService.class);
    }

    public AppApiService createApiForUrl(String url) {
        return createRetrofit(url, 30, 30, 30, true, false).create(AppApiService.class);
    }

    public <T> T createApi(Class<T> apiClass) {
        return createRetrofit(getBaseUrl(), 30, 30, 30, true, true).create(apiClass);
    }

    /**
     * Without the common headers and the cache.
     */
    public <T> T createPlainApi(Class<T> apiClass) {
        return createRetrofit(getBaseUrl(), 30, 30, 30, false, false).create(apiClass);
    }

    public <T> T createApiWithTimeouts(Class<T> apiClass, int connectTimeout, int readTimeout, int writeTimeout) {
        return createRetrofit(getBaseUrl(), connectTimeout, readTimeout, writeTimeout, true, false).create(apiClass);
    }

    public TBoxPioneerApi createPioneerApi() {
        return createRetrofit(UrlConfig.getGatewayUrl(), 30, 30, 30, true, false).create(TBoxPioneerApi.class);
    }

    public ITBoxApi createItboxApi() {
        return createApi(ITBoxApi.class);
    }

    public Retrofit createRetrofit(String baseUrl, int connectTimeout, int readTimeout, int writeTimeout, boolean withHeaders, boolean withCache) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        if (withHeaders) {
            builder.addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                Headers headers = createCommonHeaders();
                for (int i = 0; i < headers.size(); i++) {
                    request.header(headers.name(i), headers.value(i));
                }
                return chain.proceed(request.build());
            });
        }
        if (withCache) {
            builder.addInterceptor(new SQCacheInterceptor());
        }
        OkHttpClient client = builder.addInterceptor(loggingInterceptor).build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
