package com.velritra.run.intelligence;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observable;
import stubs.velritra.VelritraBackendStandIn;

/**
 * net.VelritraHost reads velritra.host once in a test JVM, so each test class serves its backend
 * stand-in on the port that setting already names (a free one the first time).
 */
public final class AppBackend {

    private AppBackend() {
    }

    public static VelritraBackendStandIn start() throws IOException {
        String host = System.getProperty("velritra.host");
        VelritraBackendStandIn backend = new VelritraBackendStandIn(host == null ? 0 : URI.create(host).getPort());
        System.setProperty("velritra.host", backend.baseUrl());
        return backend;
    }

    /**
     * What the call hands its observer: the value, or the Throwable it ends with
     */
    public static Object await(Observable<?> call) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        call.subscribe(v -> result.compareAndSet(null, v), result::set);
        for (int i = 0; i < 1000 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return result.get();
    }

    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * Signs this phone in as the code page does: an SMS code is asked for, and the page's view
     * model logs in with it.
     */
    public static void signIn(VelritraBackendStandIn backend, String phone) throws InterruptedException {
        await(new VelritraRepository().getCode(phone));
        CodeLoginViewModel login = new CodeLoginViewModel();
        login.phoneNumber.set(phone);
        login.login(backend.sentCode(phone));
        idleUntil(() -> PrefsUtil.getIsLogin(false));
    }
}
