package com.velritra.run.intelligence;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.splash.activity.SplashActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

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

    /** The rider of this phone signed in, as the SMS login leaves the app */
    public static void signIn(VelritraBackendStandIn backend, String phone) {
        PrefsUtil.saveUid(backend.uid(phone));
        PrefsUtil.saveAccount(phone);
        PrefsUtil.saveInfoPerfected(true);
        PrefsUtil.saveIsLogin(true);
        PrefsUtil.saveToken(backend.appToken(phone));
    }

    /** The app started at its launcher, on the home screen it routes a signed-in rider to */
    public static HomeActivity startHome() throws InterruptedException {
        org.robolectric.android.controller.ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        HomeActivity home = next(splash.get(), HomeActivity.class);
        // the finished splash stops, as the system stops it
        splash.pause().stop().destroy();
        return home;
    }

    /** Waits until from starts the next screen and checks which; a screen that finished itself then goes, as the system ends it */
    public static Intent started(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        if (from.isFinishing() && opened.containsKey(from) && !from.isDestroyed()) {
            opened.get(from).pause().stop().destroy();
        }
        return intent;
    }

    /** The next screen from started(), opened */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(expected, started(from, expected)).setup();
        opened.put(screen.get(), screen);
        return screen.get();
    }

    private static final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> opened = new java.util.WeakHashMap<>();

    /** The screen closed and gone, as after the rider leaves it */
    public static void close(Activity screen) {
        screen.finish();
        if (!screen.isDestroyed()) {
            opened.get(screen).pause().stop().destroy();
        }
    }

    /** Back on this screen once those opened over it have closed: it stops and comes back, as the system runs it */
    public static void backTo(Activity screen) {
        opened.get(screen).pause().stop().restart().start().resume();
    }

    /** The text of the last toast the app showed (its own toast layout); null when none */
    public static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        android.widget.TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * A rider's tap once the screen has settled: a view that is not clickable then takes none.
     * The app drops a second tap on one control within a second of the first, as a rider's taps
     * are further apart.
     */
    public static boolean tap(android.view.View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Long last = tapped.get(view.getId());
        if (last != null && System.currentTimeMillis() - last < 1100) {
            Thread.sleep(1100 - (System.currentTimeMillis() - last));
        }
        boolean taken = view.isClickable() && view.performClick();
        tapped.put(view.getId(), System.currentTimeMillis());
        return taken;
    }

    private static final java.util.Map<Integer, Long> tapped = new java.util.HashMap<>();

    /** The content of the last showing dialog that holds views of all these ids; null when none shows */
    public static android.view.View dialogWith(int... ids) {
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            boolean all = dialogs.get(i).isShowing();
            for (int id : ids) {
                all &= dialogs.get(i).findViewById(id) != null;
            }
            if (all) {
                return dialogs.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }

    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
