package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.await;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.login.viewmodel.CodeLoginViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The app signed in with an SMS code, a car the backend stand-in has bound, on the Control tab.
 */
public final class HomeWithCar {
    public static final String PHONE = "13800138000";

    private HomeWithCar() {
    }

    /** The bound car's status as the backend hands it out: named 小绿, online. */
    public static Map<String, Object> car(int modelType) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("isBindingCar", true);
        car.put("carId", "7");
        car.put("carNickName", "小绿");
        car.put("isTelligence", "1");
        car.put("modelType", modelType);
        car.put("online", "true");
        car.put("shareCarFlag", false);
        car.put("isEnd", false);
        return car;
    }

    /** Signs in as the code page does, starts the home screen and shows its Control tab. */
    public static View controlTab(VelritraBackendStandIn backend, Map<String, Object> car) throws InterruptedException {
        backend.setCarStatus(car);
        await(new VelritraRepository().getCode(PHONE));
        CodeLoginViewModel login = new CodeLoginViewModel();
        login.phoneNumber.set(PHONE);
        login.login(backend.sentCode(PHONE));
        idleUntil(() -> PrefsUtil.getIsLogin(false));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> ControlFragment.getInstance().getView() != null && car.get("carNickName").equals(
                ((TextView) ControlFragment.getInstance().getView().findViewById(R.id.tv_evbike_select)).getText().toString()));
        return ControlFragment.getInstance().getView();
    }

    /** Taps the view once the app's double-tap guard (1 s for the same control) has passed. */
    public static void tap(View view) throws InterruptedException {
        Thread.sleep(1001);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app starts next, whichever screen starts it; waits for it. */
    public static Intent next(Class<? extends Activity> expected) throws InterruptedException {
        Activity any = Robolectric.buildActivity(Activity.class).get();
        idleUntil(() -> shadowOf(any).peekNextStartedActivity() != null);
        Intent intent = shadowOf(any).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
