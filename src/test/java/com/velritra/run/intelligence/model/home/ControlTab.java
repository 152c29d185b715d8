package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The app started signed in, with a car the backend stand-in has bound, on the Control tab.
 */
public final class ControlTab {
    public static final String PHONE = "13800138000";

    public final HomeActivity home;
    public final View view;

    private ControlTab(HomeActivity home) {
        this.home = home;
        this.view = ControlFragment.getInstance().getView();
    }

    /** The bound car's status as the backend hands it out: named 小绿, online, disarmed, off. */
    public static Map<String, Object> car(int modelType) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("isBindingCar", true);
        car.put("carId", "7");
        car.put("carNickName", "小绿");
        car.put("isTelligence", "1");
        car.put("modelType", modelType);
        car.put("online", "true");
        car.put("defenceStatus", "0");
        car.put("acc", "0");
        car.put("shareCarFlag", false);
        return car;
    }

    public static ControlTab open(VelritraBackendStandIn backend) throws InterruptedException {
        AppBackend.signInByCode(backend, PHONE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the system reports the home screen as the task in front
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(home, HomeActivity.class);
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> ControlFragment.getInstance().getView() != null
                && "小绿".contentEquals(((TextView) ControlFragment.getInstance().getView().findViewById(R.id.tv_evbike_select)).getText()));
        return new ControlTab(home);
    }

    public void tap(int id) {
        view.findViewById(id).performClick();
    }

    /** Slides the start bar to its right end, or the stop bar to its left end, and lets go. */
    public void slide(int id) {
        SeekBar bar = view.findViewById(id);
        bar.setProgress(bar instanceof ng.max.slideview.SlideViewStop ? 0 : bar.getMax());
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    public String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public boolean shown(int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The text of the latest toast, the app's own kind included; null when none showed. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the app run for this long, on its main thread and off it. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 10) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
