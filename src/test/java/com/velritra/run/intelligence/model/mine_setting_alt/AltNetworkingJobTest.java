package com.velritra.run.intelligence.model.mine_setting_alt;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.row;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D8 from an ALT car's (type 7) settings page: changing the GPS module has the controller unlink
 * it over Bluetooth, then the backend drops the link, and the page offers to add a module; a
 * controller with no module linked refuses, and the backend keeps the link. The search then lists
 * the modules nearby: one on another car is refused, the other is checked by its MAC, given a
 * network key, linked to the controller, which hands it that key, and to the car on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AltNetworkingJobTest {
    private static final String IMEI_GPS = "860000000000097";
    private static final String NEW_IMEI_GPS = "861000000000007";
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = BleCar.bind(backend, 7, "AABBCCDDEE47", "TL_ACNOLT_47");
        car.put("isGps", 1);
        car.put("imeiGps", IMEI_GPS);
        car.put("mqUsername", "rider");
        car.put("mqPassword", "secret");
        backend.setCarStatus(car);
        backend.putGpsModule("C0FFEE000007", "7C3E9A27", NEW_IMEI_GPS, null);
        backend.putGpsModule("C0FFEE000078", "11223378", "861000000000078", null);
        Map<String, Object> neighbour = ControlTab.car(7);
        neighbour.put("carId", "78");
        neighbour.put("imei", "860000000000078");
        neighbour.put("imeiGps", "861000000000078");
        backend.putVehicle(neighbour);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static void changeGps(EVBikeAltSettingActivity settings) throws InterruptedException {
        tap(settings.findViewById(R.id.cl_change_control));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null);
        View ask = dialogWith(R.id.tv_tip, R.id.tv_submit);
        assertEquals("确认更换GPS？", ((TextView) ask.findViewById(R.id.tv_tip)).getText().toString());
        tap(ask.findViewById(R.id.tv_submit));
    }

    @Test
    public void theGpsModuleIsChangedOnTheCarAndTheBackend() throws Exception {
        BleCar.advertise("AABBCCDDEE47", "TL_ACNOLT_47");
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE47", "TL_ACNOLT_47", vehicle);
        EVBikeAltSettingActivity settings = BleCar.settings(tab, EVBikeAltSettingActivity.class);
        ControlTab.idle(300);

        // the controller has no module linked: it refuses, and the backend keeps the link
        changeGps(settings);
        idleUntil(() -> "处理失败".equals(ControlTab.toast()));
        assertEquals(0, backend.received().stream().filter("POST app/centralControl/delNetLink"::equals).count());

        vehicle.gpsModule = "C0FFEE000001";
        changeGps(settings);
        idleUntil(() -> "处理成功".equals(ControlTab.toast()));
        assertNull(vehicle.gpsModule);
        assertEquals(IMEI_GPS, backend.lastRequest("app/centralControl/delNetLink").param("imeiGps"));
        assertEquals("860000000010007", backend.lastRequest("app/centralControl/delNetLink").param("imeiBt"));

        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null
                && "添加GPS？".contentEquals(((TextView) dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_tip)).getText()));
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        AltGpsSearchActivity search = next(settings, AltGpsSearchActivity.class);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(search, AltGpsSearchActivity.class);
        shadowOf((ActivityManager) search.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        assertTrue(settings.isFinishing());
        ControlTab.idle(300);
        BleCar.seen("C0:FF:EE:00:00:78", "TL_GPS_78");
        BleCar.seen("C0:FF:EE:00:00:07", "TL_GPS_07");
        RecyclerView list = search.findViewById(R.id.rv_device);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // the module of another car is refused: the rider keeps it off this car
        tap(row(list, "TL_GPS_78"));
        idleUntil(() -> dialogWith(R.id.tv_content, R.id.tv_cancel) != null);
        View bound = dialogWith(R.id.tv_content, R.id.tv_cancel);
        assertEquals("GPS已被绑定", ((TextView) bound.findViewById(R.id.tv_tip)).getText().toString());
        tap(bound.findViewById(R.id.tv_cancel));
        assertNull(backend.lastRequest("app/centralControl/setNetKey"));

        tap(row(list, "TL_GPS_07"));
        idleUntil(() -> "连接成功".equals(ControlTab.toast()));
        assertEquals("C0FFEE000007", backend.lastRequest("app/centralControl/checkGpsDevice").param("macGps"));
        assertEquals(NEW_IMEI_GPS, backend.lastRequest("app/centralControl/setNetKey").param("imeiGps"));
        assertEquals(NEW_IMEI_GPS, backend.lastRequest("app/centralControl/getNetStatus").param("imeiGps"));
        assertEquals("860000000010007", backend.lastRequest("app/centralControl/updateNetLink").param("imeiBt"));
        assertEquals(NEW_IMEI_GPS, backend.lastRequest("app/centralControl/updateNetLink").param("imeiGps"));
        assertTrue(vehicle.frames.contains("85084AB0C0FFEE000007BCDE" + BbVehicle.TOKEN));
        assertEquals("C0FFEE000007", vehicle.gpsModule);
        assertEquals(backend.netKey(NEW_IMEI_GPS), vehicle.gpsKey);
        assertTrue(search.isFinishing());
    }
}
