package com.lorrilin.tbox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.imp.IUser;
import com.lorrilin.data.db.IDevice;
import com.lorrilin.tbox.component.TBoxComponent;
import com.lorrilin.tbox.component.imp.CenterControlAction;
import com.lorrilin.tbox.component.imp.IHttp;
import com.lorrilin.tbox.ft.tbox.http.IGpsApi;
import com.lorrilin.tbox.ft.tbox.http.ITBoxApi;
import com.lorrilin.tbox.ft.tbox.http.pioneer.api.TBoxPioneerApi;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The host app's side of the component for tests: a backend on 127.0.0.1 that answers each path with a
 * set JSON body and keeps the last form sent to it, a signed-in user, and the current TBox uuid.
 */
public class TBoxTestHost {

    public static final String TOKEN = "token-1";

    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> forms = new ConcurrentHashMap<>();
    private final boolean overseas;
    private final IUser user;

    public TBoxTestHost(String uuid, boolean overseas) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            forms.put(path, parseForm(exchange.getRequestBody()));
            String answer = answers.get(path);
            byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        TBoxComponent.init(new IHttp() {
            @Override
            public Headers getHeaders() {
                return Headers.of();
            }

            @Override
            public String getBaseUrl() {
                return baseUrl;
            }

            @Override
            public ITBoxApi getSelfTBoxApi() {
                return retrofit.create(ITBoxApi.class);
            }

            @Override
            public IGpsApi getGpsApi() {
                return retrofit.create(IGpsApi.class);
            }

            @Override
            public TBoxPioneerApi getTBoxPioneerApi() {
                return retrofit.create(TBoxPioneerApi.class);
            }
        }, null, null, centerControl(uuid));
        TBoxComponent.setInitParams(null);
        ResourcesUtil.init(RuntimeEnvironment.getApplication(), true, 0);
        this.overseas = overseas;
        user = new IUser() {
            @Override
            public String getLoginAccount() {
                return "13800000000";
            }

            @Override
            public boolean isLogin() {
                return true;
            }

            @Override
            public boolean isBindWeChat() {
                return false;
            }

            @Override
            public String getToken() {
                return TOKEN;
            }
        };
        DataComponent.init(overseas, false, user, null, null, false);
    }

    /**
     * The host's device store, for pages that read the stored device.
     */
    public void setDevice(IDevice device) {
        DataComponent.init(overseas, false, user, device, null, false);
    }

    /**
     * Only the uuid and the context are asked for by the pages under test; every other call gets a zero value.
     */
    private static CenterControlAction centerControl(String uuid) {
        Context context = RuntimeEnvironment.getApplication();
        return (CenterControlAction) Proxy.newProxyInstance(CenterControlAction.class.getClassLoader(),
                new Class<?>[]{CenterControlAction.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCurrentUUID":
                            return uuid;
                        case "getGlobleContext":
                            return context;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
    }

    public void answer(String path, String json) {
        answers.put(path, json);
    }

    public Map<String, String> form(String path) {
        return forms.get(path);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Runs the main looper until the condition holds; requests run on their own threads meanwhile.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        Map<String, String> form = new ConcurrentHashMap<>();
        for (String pair : out.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
