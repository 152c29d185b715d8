package com.velritra.run.intelligence.model.mine_rfjdjt_setting;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.row;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_beuozb_setting.BbNetworkingJobTest;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchActivity;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D8 from an RDJT car's (type 601) settings page: changing the GPS module has the controller
 * unlink it, then the backend drops the link, and the page offers to add one; a controller with no
 * module linked refuses, and the backend keeps the link. The search lists the modules nearby: one
 * on another car is refused, the other is checked, given a network key, linked to the car on the
 * backend and to the controller, which hands it that key.
 */
@RunWith(RobolectricTestRunner.class)
public class RfjdjtNetworkingJobTest {
    private static final String IMEI_GPS = "860000000000099";
    private static final String NEW_IMEI_GPS = "861000000000601";
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = BleCar.bind(backend, 601, "AABBCCDDE601", "TL_RFJDJT");
        car.put("isGps", 1);
        car.put("imeiGps", IMEI_GPS);
        car.put("mqUsername", "rider");
        car.put("mqPassword", "secret");
        backend.setCarStatus(car);
        backend.putGpsModule("C0FFEE000601", "6A01B2C3", NEW_IMEI_GPS, null);
        backend.putGpsModule("C0FFEE000077", "11223344", "861000000000077", null);
        Map<String, Object> neighbour = ControlTab.car(601);
        neighbour.put("carId", "77");
        neighbour.put("imei", "860000000000077");
        neighbour.put("imeiGps", "861000000000077");
        backend.putVehicle(neighbour);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static void changeGps(EVBikeRfjdjtSettingActivity settings) throws InterruptedException {
        tap(settings.findViewById(R.id.cl_change_control));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null);
        View ask = dialogWith(R.id.tv_tip, R.id.tv_submit);
        assertEquals("确认更换GPS？", ((TextView) ask.findViewById(R.id.tv_tip)).getText().toString());
        tap(ask.findViewById(R.id.tv_submit));
    }

    @Test
    public void theGpsModuleIsChangedOnTheCarAndTheBackend() throws Exception {
        ControlTab tab = BleCar.connect(backend, "AABBCCDDE601", "TL_RFJDJT", vehicle);
        EVBikeRfjdjtSettingActivity settings = BleCar.settings(tab, EVBikeRfjdjtSettingActivity.class);
        ControlTab.idle(300);

        // the controller has no module linked: it refuses, and the backend keeps the link
        changeGps(settings);
        idleUntil(() -> "处理失败".equals(ControlTab.toast()));
        assertEquals("处理失败", ControlTab.toast());
        assertNull(backend.lastRequest("app/centralControl/delNetLink"));

        vehicle.gpsModule = "C0FFEE000001";
        changeGps(settings);
        idleUntil(() -> "处理成功".equals(ControlTab.toast()));
        assertNull(vehicle.gpsModule);
        assertEquals(IMEI_GPS, backend.lastRequest("app/centralControl/delNetLink").param("imeiGps"));
        assertEquals("860000000010601", backend.lastRequest("app/centralControl/delNetLink").param("imeiBt"));

        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null
                && "添加GPS？".contentEquals(((TextView) dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_tip)).getText()));
        BluetoothAdapter adapter = BleCar.adapter();
        BbNetworkingJobTest.advertise(adapter, "C0:FF:EE:00:00:77", "TL_GPS_77", "11223344");
        BbNetworkingJobTest.advertise(adapter, "C0:FF:EE:00:06:01", "TL_GPS_601", "6A01B2C3");
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        RfjdjtGpsSearchActivity search = next(settings, RfjdjtGpsSearchActivity.class);
        assertTrue(settings.isFinishing());
        RecyclerView list = search.findViewById(R.id.rv_device);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // the module of another car is refused: the rider keeps it off this car
        tap(row(list, "TL_GPS_77"));
        idleUntil(() -> dialogWith(R.id.tv_content, R.id.tv_cancel) != null);
        View bound = dialogWith(R.id.tv_content, R.id.tv_cancel);
        assertEquals("GPS已被绑定", ((TextView) bound.findViewById(R.id.tv_tip)).getText().toString());
        tap(bound.findViewById(R.id.tv_cancel));
        assertNull(backend.lastRequest("app/centralControl/setNetKey"));

        tap(row(list, "TL_GPS_601"));
        idleUntil(() -> "连接成功".equals(ControlTab.toast()));
        assertEquals("6A01B2C3", backend.lastRequest("app/centralControl/checkGpsDevice").param("code"));
        assertEquals(NEW_IMEI_GPS, backend.lastRequest("app/centralControl/setNetKey").param("imeiGps"));
        assertEquals(NEW_IMEI_GPS, backend.lastRequest("app/centralControl/getNetStatus").param("imeiGps"));
        assertEquals("860000000010601", backend.lastRequest("app/centralControl/updateNetLink").param("imeiBt"));
        assertEquals(NEW_IMEI_GPS, backend.lastRequest("app/centralControl/updateNetLink").param("imeiGps"));
        assertEquals("C0FFEE000601", vehicle.gpsModule);
        assertEquals(backend.netKey(NEW_IMEI_GPS), vehicle.gpsKey);
        assertTrue(search.isFinishing());

        // the Control tab, refreshed, holds the new module, and the settings page opens with it
        AppBackend.close(search);
        CarScreens.refresh(() -> NEW_IMEI_GPS.equals(PrefsUtil.getCarControlInfo().getImeiGps()));
        assertEquals(NEW_IMEI_GPS, PrefsUtil.getCarControlInfo().getImeiGps());
        changeGps(BleCar.settings(tab, EVBikeRfjdjtSettingActivity.class));
        idleUntil(() -> "处理成功".equals(ControlTab.toast()) && vehicle.gpsModule == null);
        assertEquals(NEW_IMEI_GPS, backend.lastRequest("app/centralControl/delNetLink").param("imeiGps"));
    }
}
