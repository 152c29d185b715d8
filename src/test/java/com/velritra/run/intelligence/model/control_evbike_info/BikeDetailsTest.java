package com.velritra.run.intelligence.model.control_evbike_info;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.BoundCar;
import com.velritra.run.intelligence.model.control_evbike_info.activity.EVBikeInfoDetailActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The Control tab's "more" opens the car's details: its product data, its SIM card (which a new
 * card's number replaces) and its policy.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeDetailsTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BoundCar.serve();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void showsTheCarItsSimAndPolicy() throws Exception {
        Map<String, Object> car = BoundCar.car(1, 1);
        car.put("iccId", "89860000000000000001");
        car.put("simNo", "1440000000001");
        car.put("simType", "1");
        car.put("simBusiness", "02");
        car.put("motor", "800W");
        backend.setCarStatus(car);
        backend.putSimCard("89860000000000000001", "1440000000001", "1", "02", "年卡30G", 30720, 1024, "2026-01-01", "2027-01-01");
        backend.putSimCard("89860000000000000002", "1440000000002", "1", "02", "年卡30G", 30720, 0, "2026-12-01", "2027-12-01");
        backend.putSurance("7", "SS", "B001", "盗抢险", "2026-01-01", "2027-01-01");
        BoundCar.signIn(backend);
        HomeActivity home = BoundCar.controlTab();
        BoundCar.control(R.id.tv_more).performClick();
        EVBikeInfoDetailActivity details = BoundCar.next(home, EVBikeInfoDetailActivity.class);
        TextView frame = details.findViewById(R.id.tv_frame_number_value);
        AppBackend.idleUntil(() -> frame.getText().length() > 0);
        assertEquals(BoundCar.FRAME, frame.getText().toString());

        TabLayout tabs = details.findViewById(R.id.tl_tab);
        tabs.getTabAt(1).select();
        AppBackend.idleUntil(() -> details.findViewById(R.id.tv_change_sim) != null);
        details.findViewById(R.id.tv_change_sim).performClick();
        AppBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog change = ShadowDialog.getLatestDialog();
        change.findViewById(R.id.tv_submit_method1).performClick();
        assertEquals("SIM卡号不能为空", BoundCar.toast());
        ((EditText) change.findViewById(R.id.et_sim_number)).setText("89860000000000000002");
        change.findViewById(R.id.tv_submit_method1).performClick();
        AppBackend.idleUntil(() -> "换卡成功".equals(BoundCar.toast()));
        assertEquals("89860000000000000002", backend.lastRequest("app/sim/simUpdateReport").param("iccId"));
        AppBackend.idleUntil(() -> "89860000000000000002".equals(backend.lastRequest("app/sim/getFlowInfo").param("iccId")));

        tabs.getTabAt(2).select();
        AppBackend.idleUntil(() -> details.findViewById(R.id.tv_wading_number_value) != null
                && "B001".contentEquals(((TextView) details.findViewById(R.id.tv_wading_number_value)).getText()));

        // a rotation rebuilds the pages that were shown, and they show the car's data again
        ActivityController<EVBikeInfoDetailActivity> turned =
                Robolectric.buildActivity(EVBikeInfoDetailActivity.class, details.getIntent()).setup();
        ((TabLayout) turned.get().findViewById(R.id.tl_tab)).getTabAt(1).select();
        AppBackend.idleUntil(() -> turned.get().findViewById(R.id.tv_change_sim) != null);
        ((TabLayout) turned.get().findViewById(R.id.tl_tab)).getTabAt(2).select();
        AppBackend.idleUntil(() -> turned.get().findViewById(R.id.tv_wading_number_value) != null);
        turned.recreate();
        ((TabLayout) turned.get().findViewById(R.id.tl_tab)).getTabAt(1).select();
        AppBackend.idleUntil(() -> turned.get().findViewById(R.id.tv_change_sim) != null);
        ((TabLayout) turned.get().findViewById(R.id.tl_tab)).getTabAt(2).select();
        AppBackend.idleUntil(() -> turned.get().findViewById(R.id.tv_wading_number_value) != null
                && "B001".contentEquals(((TextView) turned.get().findViewById(R.id.tv_wading_number_value)).getText()));
        assertEquals("B001", ((TextView) turned.get().findViewById(R.id.tv_wading_number_value)).getText().toString());
    }
}
