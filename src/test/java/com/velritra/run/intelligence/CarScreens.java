package com.velritra.run.intelligence;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeInfoDetailActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The app signed in with a car the backend stand-in has bound, its Control tab, and the screens
 * that taps open as the system would start them.
 */
public final class CarScreens {
    public static final String PHONE = "13900139000";
    private static long lastTap;

    private CarScreens() {
    }

    /** A bound, online car of this model, as the backend's car status hands it out. */
    public static Map<String, Object> car(int modelType) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("isBindingCar", true);
        car.put("carId", "7");
        car.put("carNickName", "小绿");
        car.put("isTelligence", "1");
        car.put("modelType", modelType);
        car.put("isGps", 1);
        car.put("imei", "860000000000007");
        car.put("imeiGps", "860000000000008");
        car.put("online", "true");
        car.put("shareCarFlag", "false");
        return car;
    }

    /** Signs in as the code page does. */
    public static void signIn(VelritraBackendStandIn backend) throws InterruptedException {
        AppBackend.await(new VelritraRepository().getCode(PHONE));
        CodeLoginViewModel login = new CodeLoginViewModel();
        login.phoneNumber.set(PHONE);
        login.login(backend.sentCode(PHONE));
        idleUntil(() -> PrefsUtil.getIsLogin(false));
    }

    /** Signs in and opens the home screen on its Control tab. */
    public static HomeActivity controlTab(VelritraBackendStandIn backend) throws InterruptedException {
        signIn(backend);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> control() != null && PrefsUtil.getCarControlInfo() != null
                && "小绿".contentEquals(((TextView) control().findViewById(R.id.tv_evbike_select)).getText()));
        return home;
    }

    /** Pulls the Control tab down, as a user refreshes it, until done holds. */
    public static void refresh(java.util.function.BooleanSupplier done) throws InterruptedException {
        ControlFragment.getInstance().onRefresh(null);
        idleUntil(done);
    }

    public static View control() {
        return ControlFragment.getInstance().getView();
    }

    /** The screen the last tap on from started; fails when none or another started. */
    public static <T extends Activity> T opened(Activity from, Class<T> expected) throws InterruptedException {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Taps the view and opens the screen that the tap starts; a tap comes a second after the last
     * one, past the app's double-tap guard.
     */
    public static <T extends Activity> T open(Activity from, View view, Class<T> expected) throws InterruptedException {
        Thread.sleep(Math.max(0, lastTap + 1000 - System.currentTimeMillis()));
        view.performClick();
        lastTap = System.currentTimeMillis();
        return opened(from, expected);
    }

    /** The texts shown under this view, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
                texts.add(((TextView) root).getText().toString());
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The text of the latest toast, the app's own kind included; null when none showed. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("", texts(toast.getView()));
    }

    /** The views with this id under root, outermost first. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /**
     * From the Control tab's "more" to the car's detail page and its firmware tab; once it shows
     * the installed version, taps its update and opens the screen that starts.
     */
    public static <T extends Activity> T firmwareTab(HomeActivity home, String installed, Class<T> expected)
            throws InterruptedException {
        EVBikeInfoDetailActivity detail = open(home, control().findViewById(R.id.tv_more), EVBikeInfoDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        idleUntil(() -> all(root, R.id.vp2_fragment).size() > 1);
        ((ViewPager2) all(root, R.id.vp2_fragment).get(1)).setCurrentItem(1, false);
        idleUntil(() -> !all(root, R.id.tv_update).isEmpty() && texts(root).contains(installed));
        return open(detail, all(root, R.id.tv_update).get(0), expected);
    }
}
