package com.velritra.run.intelligence;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.thinkride.ThinkRideBackend;
import stubs.velritra.VelritraBackendStandIn;

/**
 * Starts the app on Robolectric as Android does, against the backend stand-ins on 127.0.0.1, and
 * prints each screen it reaches; the last one is written as target/app-screen.png. Given a phone
 * number (-Dphone=...) it signs in as a user would. A launcher, not a test: it asserts nothing, and
 * surefire runs it only when named:
 * mvn -B -q test -Dtest=AppLauncher [-Dphone=13800138000]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private static VelritraBackendStandIn backend;
    private static ThinkRideBackend thinkRide;
    private ActivityController<? extends Activity> shown;
    private Toast lastToast;

    @BeforeClass
    public static void serveBackends() throws IOException {
        backend = AppBackend.start();
        thinkRide = new ThinkRideBackend(0);
        System.setProperty("velritra.html", backend.baseUrl());
        System.setProperty("velritra.forwardServiceIp", "127.0.0.1");
        System.setProperty("thinkride.baseUrl", thinkRide.baseUrl());
        System.setProperty("thinkride.gatewayUrl", thinkRide.baseUrl());
        System.setProperty("thinkride.uploadUrl", thinkRide.baseUrl());
        System.out.println("app backend stand-in " + backend.baseUrl() + ", ThinkRide backend stand-in " + thinkRide.baseUrl());
    }

    @AfterClass
    public static void stopBackends() {
        backend.close();
        thinkRide.close();
    }

    @Test
    public void start() throws Exception {
        // the host's media player plays the landing page's bundled clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        if (follow()) {
            String phone = System.getProperty("phone");
            if (phone != null && !phone.isEmpty()) {
                signIn(phone);
            }
        }
        System.out.println("picture " + picture().getAbsolutePath());
    }

    private void signIn(String phone) throws Exception {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View agree = dialog.isShowing() ? dialog.findViewById(R.id.tv_agree) : null;
            if (agree != null) {
                tap(agree);
            }
        }
        tap(R.id.tv_login);
        if (!follow()) {
            return;
        }
        type(R.id.et_phone, phone);
        tap(R.id.tv_msg);
        if (!follow()) {
            return;
        }
        String code = backend.sentCode(phone);
        System.out.println("SMS code the stand-in sent to " + phone + ": " + code);
        type(R.id.et_phone, code);
        follow();
    }

    private void tap(int id) {
        tap(shown.get().findViewById(id));
    }

    private static void tap(View view) {
        System.out.println("tap " + name(view)
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        view.performClick();
    }

    private void type(int id, String text) {
        TextView field = shown.get().findViewById(id);
        System.out.println("type " + text + " into " + name(field));
        field.setText(text);
    }

    /** A view's id as the layout names it. */
    private static String name(View view) {
        return view.getId() >>> 24 == 0 ? String.valueOf(view.getId()) : view.getResources().getResourceEntryName(view.getId());
    }

    /** Opens the screen an intent names as the system would: the shown one pauses, stops once covered, and goes if it finished. */
    private void open(Intent intent) throws Exception {
        ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        ActivityController<? extends Activity> next =
                Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent);
        if (shown != null) {
            shown.pause();
        }
        next.setup();
        if (shown != null) {
            shown.stop();
            if (shown.get().isFinishing()) {
                shown.destroy();
            }
        }
        shown = next;
        idle(2000);
        print();
    }

    /** Opens the screen the shown one starts next; false, after printing where it stays, if none comes. */
    private boolean follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            System.out.println("no next screen, stays on:");
            print();
            return false;
        }
        open(intent);
        return true;
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private void print() {
        Activity activity = shown.get();
        System.out.println("screen " + activity.getClass().getName());
        System.out.println("  " + String.join(" | ", texts(activity.getWindow().getDecorView(), new ArrayList<>())));
        for (Dialog dialog : dialogs()) {
            System.out.println("  dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView(), new ArrayList<>())));
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("  toast: " + (toast.getView() != null
                    ? String.join(" | ", texts(toast.getView(), new ArrayList<>())) : ShadowToast.getTextOfLatestToast()));
        }
    }

    private List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == shown.get())) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    /** The texts on the screen: each visible text view's text, or its hint while empty, or a control's id while it has neither; a check box or tab with its state. */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && (view.getWindowToken() == null || view.getGlobalVisibleRect(new Rect()))) {
            TextView text = (TextView) view;
            String shown = String.valueOf(text.getText().length() > 0 ? text.getText() : text.getHint()).trim();
            if ((shown.isEmpty() || shown.equals("null")) && view.isClickable()) {
                shown = "<" + name(view) + ">";
            }
            if (view instanceof CompoundButton) {
                shown = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + shown;
            }
            if (!shown.isEmpty() && !shown.equals("null")) {
                out.add(shown.replaceAll("\\s*\\n\\s*", " "));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Draws the shown screen with its dialogs on top, as the window manager places them, into a PNG. */
    private File picture() throws IOException {
        View decor = shown.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : dialogs()) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            View window = dialog.getWindow().getDecorView();
            int vertical = params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int y = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM
                    ? decor.getHeight() - window.getHeight() : (decor.getHeight() - window.getHeight()) / 2;
            canvas.save();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, y);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target", "app-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
