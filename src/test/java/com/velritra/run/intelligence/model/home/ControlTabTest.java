package com.velritra.run.intelligence.model.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityGarageV2Binding;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.mine_my_garage.GarageV2Activity;
import com.velritra.run.intelligence.model.util.ViewAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * With a bound car the Control tab shows it, and its car entry opens the garage listing it.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlTabTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("isBindingCar", true);
        car.put("carId", "7");
        car.put("carNickName", "小绿");
        car.put("isTelligence", "1");
        car.put("modelType", 1);
        car.put("isGps", 1);
        car.put("online", "true");
        car.put("shareCarFlag", false);
        car.put("isEnd", false);
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void boundCarShowsOnControlTabAndInTheGarage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        AppBackend.idleUntil(() -> ControlFragment.getInstance().getView() != null
                && "小绿".contentEquals(((TextView) ControlFragment.getInstance().getView().findViewById(R.id.tv_evbike_select)).getText()));
        View control = ControlFragment.getInstance().getView();
        assertEquals("小绿", ((TextView) control.findViewById(R.id.tv_evbike_select)).getText().toString());
        assertEquals(home.getString(R.string.tv_home_car_online), ((TextView) control.findViewById(R.id.tv_line)).getText().toString());

        control.findViewById(R.id.tv_evbike_select).performClick();
        AppBackend.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(GarageV2Activity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity garage = (FragmentActivity) Robolectric.buildActivity(GarageV2Activity.class, intent).setup().get();
        Fragment content = garage.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        RecyclerView cars = ((ActivityGarageV2Binding) DataBindingUtil.getBinding(content.getView())).rvCar;
        AppBackend.idleUntil(() -> cars.getChildCount() > 0);
        assertEquals(1, cars.getAdapter().getItemCount());
        assertEquals("小绿", ((TextView) cars.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** A car whose status has no model type hides the online label instead of failing the bind. */
    @Test
    public void onlineLabelHidesWithoutModelType() {
        TextView line = new TextView(RuntimeEnvironment.getApplication());
        ViewAdapter.setCarLineState(line, true, "true", null, 1, "1");
        assertEquals(View.GONE, line.getVisibility());
    }
}
