package com.cytefen.thinkride.ft;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.SQAuthListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrilin.map.gaode.navigation.AMapNavigationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubs.thinkride.ThinkRideBackend;
import unnamed.LoginUtil;
import unnamed.ServerData;

/**
 * Starts the SDK as the host app does (init, refused by the licence server, then privacy consent)
 * against the backend stand-in, with location on and the navigation service bindable.
 */
public final class SdkHost {

    public final ThinkRideBackend backend;
    public final Application app = RuntimeEnvironment.getApplication();
    public AMapNavigationService navigation;
    public String token;

    public SdkHost() throws Exception {
        backend = new ThinkRideBackend(0);
        System.setProperty("thinkride.baseUrl", backend.baseUrl());
        System.setProperty("thinkride.gatewayUrl", backend.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        navigation = Robolectric.buildService(AMapNavigationService.class).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AMapNavigationService.class),
                navigation.onBind(null));
        AtomicInteger failed = new AtomicInteger(-1);
        SQSdk.init(app, new SQAuthListener() {
            @Override
            public void authFailed(int code, String msg) {
                failed.set(code);
            }

            @Override
            public void authSuccessful() {
                failed.set(100);
            }
        });
        idleUntil(() -> failed.get() >= 0);
        SQSdk.agreeToPrivacy();
        idleUntil(() -> false, 20);
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        idleUntil(done, 500);
    }

    public static void idleUntil(BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A form POST to the backend, as a phone would send it; returns the reply. */
    public JsonObject post(String path, String... pairs) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < pairs.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Registers this mobile on the backend and keeps the account the SDK's login would keep
     * (SQSdk.login itself stays behind the refused licence).
     */
    public void signIn(String mobile) throws Exception {
        post("api/send/sms", "mobile", mobile, "type", "register");
        post("api/sms/check", "mobile", mobile, "type", "register", "verify", backend.sentCode(mobile, "register"));
        JsonObject reply = post("api/register", "mobile", mobile, "password", "secret1", "repassword", "secret1");
        ServerData data = new Gson().fromJson(reply.get("data"), ServerData.class);
        LoginUtil.saveAccount(data);
        token = data.getToken();
    }

    public void close() {
        backend.close();
    }
}
