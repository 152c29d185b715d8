package com.velritra.run.intelligence.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * A signed-in owner with one car bound on the backend stand-in, as the SMS sign-in leaves the app
 * (AppStartTest) and the Control tab shows the car (ControlTabTest); the jobs start from there.
 */
public final class BoundCar {

    public static final String PHONE = "13800138000";
    public static final String FRAME = "LVF0000000000001";
    public static final String IMEI = "860000000000001";
    public static final String NAME = "小绿";

    private BoundCar() {
    }

    public static VelritraBackendStandIn serve() throws IOException {
        VelritraBackendStandIn backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        return backend;
    }

    /**
     * The car's status as the backend keeps it: at 30.2741, 120.1551 (WGS-84), online
     */
    public static Map<String, Object> car(int modelType, int isGps) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("isBindingCar", true);
        car.put("carId", "7");
        car.put("carNickName", NAME);
        car.put("isTelligence", "1");
        car.put("modelType", modelType);
        car.put("isGps", isGps);
        car.put("online", "true");
        car.put("acc", "0");
        car.put("shareCarFlag", false);
        car.put("isEnd", false);
        car.put("frame", FRAME);
        car.put("imei", IMEI);
        car.put("latitude", "30.2741");
        car.put("longitude", "120.1551");
        return car;
    }

    /**
     * Signs in with the SMS code the stand-in sent, through the code login page's view model
     */
    public static void signIn(VelritraBackendStandIn backend) throws InterruptedException {
        AppBackend.await(new VelritraRepository().getCode(PHONE));
        CodeLoginViewModel login = new CodeLoginViewModel();
        login.phoneNumber.set(PHONE);
        login.login(backend.sentCode(PHONE));
        AppBackend.idleUntil(() -> !PrefsUtil.getToken().isEmpty());
        assertEquals(backend.appToken(PHONE), PrefsUtil.getToken());
    }

    /**
     * The home screen on its Control tab, once the tab shows the bound car; the location service
     * it starts runs as the system would run it
     */
    public static HomeActivity controlTab() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (Intent started; (started = shadowOf(home.getApplication()).getNextStartedService()) != null; ) {
            if (MyLocationService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(MyLocationService.class, started).create().startCommand(0, 1);
            }
        }
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        AppBackend.idleUntil(() -> ControlFragment.getInstance().getView() != null
                && NAME.contentEquals(((TextView) ControlFragment.getInstance().getView().findViewById(R.id.tv_evbike_select)).getText()));
        return home;
    }

    public static View control(int id) {
        return ControlFragment.getInstance().getView().findViewById(id);
    }

    /**
     * The text of the latest toast, the app's own toast view or a plain one
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * The screen that from starts next, created as the system would
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        AppBackend.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
