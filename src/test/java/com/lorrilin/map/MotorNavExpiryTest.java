package com.lorrilin.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.component.imp.IHttp;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteContract;
import com.lorrilin.map.gaode.ui.amap.route.MyRoutePresenter;
import com.lorrilin.map.gaode.ui.amap.search.RouteSearchModel;
import com.lorrilin.map.gaode.ui.amap.search.RouteSearchPresenter;
import com.sun.net.httpserver.HttpServer;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class MotorNavExpiryTest {

    /** The backend's answer to /pay/v2/navigate/time: unpaid unless a test has paid. */
    private String reply = "{\"status_code\":402,\"message\":\"unpaid\"}";
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    private void startBackend() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pay/v2/navigate/time", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        DataComponent.init(false, true, null, null, new IHttp() {
            @Override public Headers getHeaders() { return Headers.of(); }
            @Override public String getBaseUrl() { return retrofit.baseUrl().toString(); }
            @Override public <Api> Api getGpsApi(Class<Api> tClass) { return retrofit.create(tClass); }
            @Override public <Api> Api getApi(Class<Api> tClass) { return retrofit.create(tClass); }
        }, true);
    }

    @After
    public void stopBackend() {
        if (server != null) server.stop(0);
    }

    /** Asks for the remaining navigation time as the route screen does; returns the expiry it is shown. */
    private Boolean askNavTime() throws Exception {
        Object[] shown = new Object[1];
        MyAmapRouteContract.View view = (MyAmapRouteContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MyAmapRouteContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("bindAutoDispose")) return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
                    if (method.getName().equals("onNavTime")) shown[0] = args[2];
                    return null;
                });
        MyRoutePresenter presenter = new MyRoutePresenter();
        presenter.attach(view);
        presenter.navTime("T-100", "D-200");
        HostPageAction.idleUntil(() -> shown[0] != null);
        return (Boolean) shown[0];
    }

    @Test
    public void motorNavigationIsExpiredUnlessTheBackendReportsItPaid() throws Exception {
        HostPageAction.install(RuntimeEnvironment.getApplication());
        startBackend();

        assertEquals(Boolean.TRUE, askNavTime());
        assertTrue(requests.get(0).contains("code=T-100"));

        reply = "{\"status_code\":200,\"data\":{\"is_expire\":1,\"terminal_id\":\"T-100\",\"device_id\":\"D-200\"}}";
        assertEquals(Boolean.TRUE, askNavTime());

        reply = "{\"status_code\":200,\"data\":{\"is_expire\":0,\"terminal_id\":\"T-100\",\"device_id\":\"D-200\",\"car_expire_time\":1900000000}}";
        assertEquals(Boolean.FALSE, askNavTime());
    }

    @Test
    public void expiredMotorNavigationCannotBeChosen() throws Exception {
        HostPageAction host = HostPageAction.install(RuntimeEnvironment.getApplication());
        RouteSearchModel model = new RouteSearchModel(new RouteSearchPresenter());

        host.account.motorNavExpired = true;
        model.setUserCarType(CarType.Motor.getType());
        assertEquals(CarType.Car.getType(), host.carType);

        host.account.motorNavExpired = false;
        model.setUserCarType(CarType.Motor.getType());
        assertEquals(CarType.Motor.getType(), host.carType);
        assertFalse(host.account.isMotorNavExpire());
    }
}
