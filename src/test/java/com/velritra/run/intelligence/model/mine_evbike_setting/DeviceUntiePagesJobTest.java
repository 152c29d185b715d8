package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.DeviceUntieActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.DeviceUntieEVBikeListActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.MineEVBikeSettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D11, the older unbind pages, which no present screen opens: from the car settings page, the
 * unbind entry, then its vehicle list (a fast second tap opens it once); a row's unbind shows
 * "解除绑定" and asks the backend nothing, so the car stays bound.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceUntiePagesJobTest {
    private static VelritraBackendStandIn backend;
    private static String carId;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = CarScreens.car(1);
        car.remove("carId");
        car.put("userId", backend.uid(CarScreens.PHONE));
        carId = backend.putVehicle(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void unbindPagesListTheVehiclesAndSendNothing() throws Exception {
        CarScreens.controlTab(backend);
        MineEVBikeSettingActivity settings = Robolectric.buildActivity(MineEVBikeSettingActivity.class, new Intent()).setup().get();
        DeviceUntieActivity untie = CarScreens.open(settings, settings.findViewById(R.id.tv_device_untie), DeviceUntieActivity.class);

        untie.findViewById(R.id.tv_evbike_untie).performClick();
        untie.findViewById(R.id.tv_evbike_untie).performClick();
        DeviceUntieEVBikeListActivity list = CarScreens.opened(untie, DeviceUntieEVBikeListActivity.class);
        assertNull(shadowOf(untie).peekNextStartedActivity());
        untie.findViewById(R.id.tv_parts_untie).performClick();
        assertNull(shadowOf(untie).peekNextStartedActivity());

        RecyclerView rows = list.findViewById(R.id.rv_evbike);
        idleUntil(() -> rows.getChildCount() == 4);
        assertEquals("小狮子-A", CarScreens.texts(rows.getChildAt(1)).get(0));
        rows.getChildAt(1).findViewById(R.id.tv_unbind).performClick();
        assertEquals("解除绑定", ControlTab.toast());
        ControlTab.idle(300);
        assertEquals(0, backend.received().stream().filter(r -> r.contains("Unbind") || r.contains("delByImei")).count());
        assertEquals(backend.uid(CarScreens.PHONE), backend.vehicle(carId).get("userId"));

        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());
    }
}
