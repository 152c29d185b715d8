package com.velritra.run.intelligence;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.login.activity.CodeLoginActivity;
import com.velritra.run.intelligence.model.login.activity.LoginOnActivity;
import com.velritra.run.intelligence.model.login.activity.LoginPhoneCodeActivity;
import com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel;
import com.velritra.run.intelligence.model.splash.activity.SplashActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import stubs.velritra.VelritraBackendStandIn;

/**
 * net.VelritraHost reads velritra.host once in a test JVM, so each test class serves its backend
 * stand-in on the port that setting already names (a free one the first time).
 */
public final class AppBackend {

    /** The screens opened through next(), as the system holds them */
    private static final List<ActivityController<?>> running = new ArrayList<>();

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

    /** The controller that opened screen through next(); null for one opened otherwise */
    private static ActivityController<?> controller(Activity screen) {
        for (ActivityController<?> controller : running) {
            if (controller.get() == screen) {
                return controller;
            }
        }
        return null;
    }

    /** Waits until from starts the next screen and checks which; a screen that finished itself then goes, as the system ends it */
    public static Intent started(Activity from, Class<? extends Activity> expected) throws InterruptedException {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<?> finished = controller(from);
        if (from.isFinishing() && finished != null && !from.isDestroyed()) {
            finished.pause().stop().destroy();
            running.remove(finished);
        }
        return intent;
    }

    /**
     * Opens the screen from starts; the screens that finished are destroyed first, as the system
     * does
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        Intent intent = started(from, expected);
        running.removeIf(screen -> {
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                return true;
            }
            return false;
        });
        ActivityController<T> screen = Robolectric.buildActivity(expected, intent).setup();
        running.add(screen);
        return screen.get();
    }

    /**
     * The app's start, logged out: splash, the login landing page (its privacy terms agreed) and
     * the phone page it opens
     */
    public static LoginPhoneCodeActivity phonePage() throws InterruptedException {
        // the landing page loops its bundled clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // a new start ends the screens of the one before
        for (ActivityController<?> screen : running) {
            screen.pause().stop().destroy();
        }
        running.clear();
        ActivityController<SplashActivity> splashRun = Robolectric.buildActivity(SplashActivity.class).setup();
        running.add(splashRun);
        Activity splash = splashRun.get();
        Activity landing = next(splash, LoginOnActivity.class);
        assertTrue(splash.isFinishing());
        // the privacy terms are asked for until agreed once
        if (PrefsUtil.getIsFirstLogin(true)) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
            assertTrue(!PrefsUtil.getIsFirstLogin(true));
        }
        landing.findViewById(R.id.tv_login).performClick();
        return next(landing, LoginPhoneCodeActivity.class);
    }

    /** From the app's start, the phone page asks for an SMS code for phone and opens the code page */
    public static CodeLoginActivity codePage(VelritraBackendStandIn backend, String phone) throws InterruptedException {
        Activity phonePage = phonePage();
        ((EditText) phonePage.findViewById(R.id.et_phone)).setText(phone);
        phonePage.findViewById(R.id.tv_msg).performClick();
        CodeLoginActivity codePage = next(phonePage, CodeLoginActivity.class);
        assertNotNull(backend.sentCode(phone));
        return codePage;
    }

    /** Signs in from the app's start with the SMS code the backend sent to phone; the home screen */
    public static HomeActivity signIn(VelritraBackendStandIn backend, String phone) throws InterruptedException {
        CodeLoginActivity codePage = codePage(backend, phone);
        ((EditText) codePage.findViewById(R.id.et_phone)).setText(backend.sentCode(phone));
        HomeActivity home = next(codePage, HomeActivity.class);
        // home swaps the login's app token for a platform token
        idleUntil(() -> PrefsUtil.getPlatfromToken() != null);
        assertNotNull(PrefsUtil.getPlatfromToken());
        return home;
    }

    /** The dialog shown last, once its views are bound */
    public static android.app.Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ShadowDialog.getLatestDialog();
    }

    /** The wheel dialog, once shown: its wheel turned down to the option at index, then submitted */
    public static void pick(int index) throws InterruptedException {
        idleUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.wv_address) != null);
        android.app.Dialog wheel = dialog();
        android.view.View options = wheel.findViewById(R.id.wv_address);
        for (int i = 0; i < index; i++) {
            options.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 10000, 0));
        }
        wheel.findViewById(R.id.tv_submit).performClick();
    }

    /** A picture file of one colour, as a user picks it from the phone (needs native graphics) */
    public static android.net.Uri picture(int color) throws IOException {
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "picture-" + color + ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        new android.graphics.Canvas(bitmap).drawColor(color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return android.net.Uri.fromFile(file);
    }

    /** The rider of this phone signed in, as the SMS login leaves the app */
    public static void signedIn(VelritraBackendStandIn backend, String phone) {
        PrefsUtil.saveUid(backend.uid(phone));
        PrefsUtil.saveAccount(phone);
        PrefsUtil.saveInfoPerfected(true);
        PrefsUtil.saveIsLogin(true);
        PrefsUtil.saveToken(backend.appToken(phone));
    }

    /** The app started at its launcher, on the home screen it routes a signed-in rider to */
    public static HomeActivity startHome() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        HomeActivity home = next(splash.get(), HomeActivity.class);
        // the finished splash stops, as the system stops it
        splash.pause().stop().destroy();
        return home;
    }

    /** The screen closed and gone, as after the rider leaves it */
    public static void close(Activity screen) {
        screen.finish();
        if (!screen.isDestroyed()) {
            ActivityController<?> closed = controller(screen);
            closed.pause().stop().destroy();
            running.remove(closed);
        }
    }

    /** Back on this screen once those opened over it have closed: it stops and comes back, as the system runs it */
    public static void backTo(Activity screen) {
        controller(screen).pause().stop().restart().start().resume();
    }

    /** The text of the last toast the app showed (its own toast layout); null when none */
    public static String toast() {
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

    /** The row (cl_content) of the list's item whose tv_name shows this name, once the list is laid out; null when none does */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, String name) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.contentEquals(((android.widget.TextView) item.findViewById(R.id.tv_name)).getText())) {
                return item.findViewById(R.id.cl_content);
            }
        }
        return null;
    }

    /**
     * Signs this phone in as the code page does: an SMS code is asked for, and the page's view
     * model logs in with it.
     */
    public static void signInByCode(VelritraBackendStandIn backend, String phone) throws InterruptedException {
        await(new VelritraRepository().getCode(phone));
        CodeLoginViewModel login = new CodeLoginViewModel();
        login.phoneNumber.set(phone);
        login.login(backend.sentCode(phone));
        idleUntil(() -> PrefsUtil.getIsLogin(false));
    }
}
