package com.velritra.run.intelligence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.velritra.run.intelligence.model.home.activity.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The way in from the app's start on a 360 x 740 dp phone, by touch alone: the privacy dialog,
 * the phone and code pages, each tab of the home screen and the Control tab's battery page. Each
 * control on the way, and each control with a word or a picture on each screen reached, has a size,
 * lies in the window and takes a touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartWalkTest {

    private static final String PHONE = "13800138000";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void serveBackend() throws IOException {
        backend = AppBackend.start();
        System.setProperty("velritra.html", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void signInAndEachHomeTabByTouch() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity landing = follow(splash);
        Dialog terms = ShadowDialog.getLatestDialog();
        checkControls(terms.getWindow().getDecorView());
        touch(terms.findViewById(R.id.tv_agree));
        touch(landing.findViewById(R.id.tv_login));
        Activity phonePage = follow(landing);
        ((EditText) phonePage.findViewById(R.id.et_phone)).setText(PHONE);
        touch(phonePage.findViewById(R.id.cb_read));
        touch(phonePage.findViewById(R.id.tv_msg));
        Activity codePage = follow(phonePage);
        ((EditText) codePage.findViewById(R.id.et_phone)).setText(backend.sentCode(PHONE));
        Activity home = follow(codePage);
        assertEquals(HomeActivity.class, home.getClass());
        int[] tabs = {R.id.rb_circle, R.id.rb_shop, R.id.rb_service, R.id.rb_mine, R.id.rb_control};
        for (int tab : tabs) {
            touch(home.findViewById(tab));
            assertTrue(((android.widget.RadioButton) home.findViewById(tab)).isChecked());
            checkControls(home.getWindow().getDecorView());
        }
        // the Control tab's battery page draws its content under the status bar: it stays below the app bar
        touch(home.findViewById(R.id.iv_battery));
        Activity battery = follow(home);
        touch(battery.findViewById(R.id.iv_back));
        assertTrue(battery.isFinishing());
    }

    private static Activity open(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle(1000);
        checkControls(screen.getWindow().getDecorView());
        return screen;
    }

    private static Activity follow(Activity from) throws Exception {
        AppBackend.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), next);
        return open(next);
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** A finger's tap at the middle of the view, once it is scrolled into the window */
    private static void touch(View view) throws InterruptedException {
        Rect shown = reachable(view);
        long time = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        idle(500);
    }

    /** Where the control shows once scrolled to; fails when it is 0 px, out of the window or under another control */
    private static Rect reachable(View view) {
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is " + view.getWidth() + " x " + view.getHeight() + " px", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(name + " is off the screen", view.getGlobalVisibleRect(shown));
        View taker = taker(view.getRootView(), shown.exactCenterX(), shown.exactCenterY());
        assertTrue(name + " is not reached by a touch, " + (taker == null ? "nothing" : taker) + " is",
                taker != null && (taker == view || isInside(taker, view)));
        return shown;
    }

    /** The view a touch at x, y of its parent's frame goes to: the topmost one there that takes touches */
    private static View taker(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> order = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                order.add(group.getChildAt(i));
            }
            order.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = order.size() - 1; i >= 0; i--) {
                View child = order.get(i);
                View got = taker(child, x + group.getScrollX() - child.getLeft() - child.getTranslationX(),
                        y + group.getScrollY() - child.getTop() - child.getTranslationY());
                if (got != null) {
                    return got;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() || view instanceof androidx.appcompat.widget.ActionBarContainer ? view : null;
    }

    private static boolean isInside(View view, View ancestor) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Each shown control with a word or a picture is reachable (a picture that code sets may be missing yet) */
    private static void checkControls(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners() && view.isClickable() && view.getId() != View.NO_ID 
                && !(view instanceof ImageView && ((ImageView) view).getDrawable() == null)) {
            reachable(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControls(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
