package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.tap;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchBeforeActivity;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.ReplaceAlarmActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D9 from a BB car with a GPS module, behind the BLE SDK's licence: the replace page's search finds
 * a controller of another model, which is refused; the new QGJ controller, waiting to be bound, is
 * connected, the car rebound to it (app/car/bikeBindAgain), the controller bound with the car's
 * passwords and, found again in normal mode, the car's info updated and the controller logged in
 * with the main password before the GPS module's search page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BbReplaceAlarmQgjJobTest {
    private static VelritraBackendStandIn backend;
    private static String carId;
    private final BbVehicle bb = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(3);
        car.remove("carId");
        car.put("isGps", 1);
        car.put("imei", "860000000000043");
        car.put("imeiGps", "861000000000043");
        car.put("mac", "AABBCCDDEE04");
        car.put("btname", "VELRITRA_BEUOZB_04");
        car.put("perfectStatus", "1");
        car.put("userId", backend.uid(ControlTab.PHONE));
        Map<String, Object> passwords = new LinkedHashMap<>();
        passwords.put("main", "123456");
        passwords.put("children", Collections.singletonList("654321"));
        car.put("passwordInfo", passwords);
        carId = backend.putVehicle(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Before
    public void licence() {
        SingleConnectionViewModel.instance = null;
        VehicleStandIn.licencePassed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BleCar.adapter()).setEnabled(true);
        shadowOf(BleCar.adapter().getRemoteDevice("AA:BB:CC:DD:EE:04")).setGattConnectionInterceptor(bb);
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_content);
    }

    private static ReplaceAlarmActivity replacePage(EVBikeBeuozbSettingActivity settings) throws InterruptedException {
        tap(settings.findViewById(R.id.cl_change_alarm));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null);
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        return AppBackend.next(settings, ReplaceAlarmActivity.class);
    }

    @Test
    public void theNewQgjControllerIsFoundAndTheCarReboundToIt() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> bb.frames.size() >= 4);
        idle(1100);
        tab.tap(R.id.tv_settings_evbike_setting);
        EVBikeBeuozbSettingActivity settings = AppBackend.next(tab.home, EVBikeBeuozbSettingActivity.class);
        idle(300);
        ReplaceAlarmActivity page = replacePage(settings);

        // a controller of another model is refused
        tap(page.findViewById(R.id.cl_search));
        idle(300);
        new VehicleStandIn("1.2.0", false).advertise("C0:11:22:33:44:03", "VELRITRA_JW_03", 0x20, "A1B2C3D4E503");
        idle(1200);
        tap(row(page.findViewById(R.id.rv_device)));
        idle(300);
        assertEquals("当前车型不支持此智能中控", ControlTab.toast());
        assertEquals("AABBCCDDEE04", backend.vehicle(carId).get("mac"));

        // back from the page (the settings page has closed) and in again from the Control tab:
        // the new controller, waiting to be bound, is connected and the car rebound to it
        AppBackend.close(page);
        idle(1100);
        tab.tap(R.id.tv_settings_evbike_setting);
        settings = AppBackend.next(tab.home, EVBikeBeuozbSettingActivity.class);
        idle(300);
        page = replacePage(settings);
        VehicleStandIn controller = new VehicleStandIn("1.2.0", false);
        tap(page.findViewById(R.id.cl_search));
        idle(300);
        controller.advertise("C0:11:22:33:44:33", "TL_2002_33", 0x20, "A1B2C3D4E533");
        idle(1200);
        tap(row(page.findViewById(R.id.rv_device)));
        idleUntil(() -> backend.lastRequest("app/car/bikeBindAgain") != null);
        assertEquals("A1B2C3D4E533", backend.lastRequest("app/car/bikeBindAgain").param("mac"));
        // then bound with the main and the child password (0x5001)
        idleUntil(() -> controller.received.stream().anyMatch(f -> Utils.byteToHex(f).toUpperCase().startsWith("A500001E5001")));
        assertEquals("A1B2C3D4E533", backend.vehicle(carId).get("mac"));

        // back in normal mode it is found again: the car's info is updated, the controller logged in, the GPS search opens
        controller.advertise("C0:11:22:33:44:33", "TL_2002_33", 0, "A1B2C3D4E533");
        AppBackend.started(page, IntelligenceControlSearchBeforeActivity.class);
        assertEquals(carId, backend.lastRequest("app/car/updateCarInfo").param("carId"));
    }
}
