package com.velritra.run.intelligence.model.bind_car;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.RadioButton;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarBleSearchActivity;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitActivity;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * B2 on a QGJ car with a GPS (type 8, not a Bluetooth car) behind the BLE SDK's licence: the search finds nothing
 * in range first; the place of the phone is reported; the controller (second generation) is bound by the car's
 * passwords and its MAC synced (app/centralControl/syncMacByQgj); found again in normal mode and signed in to, its
 * record not activated opens the control limit page, which powers the car on, asks the controller's limit on fcc1,
 * activates it, saves it (app/ext/ecu/save) and opens the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class BindQgjControlLimitJobTest {
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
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
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    @Test
    public void theControllerIsBoundAndActivated() throws Exception {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("frame", "VG2024000089");
        car.put("carName", "Q8 GPS款");
        car.put("isTelligence", "1");
        car.put("isBluetooth", "0");
        car.put("isBindStore", "0");
        car.put("modelType", 8);
        car.put("imei", "860000000010089");
        car.put("mac", "A1B2C3D4E500");
        String carId = backend.putVehicle(car);
        backend.putEcu("VG2024000089", 0, 0);
        AppBackend.signedIn(backend, ControlTab.PHONE);
        HomeActivity home = AppBackend.startHome();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> ControlFragment.getInstance().getView() != null);
        BindCarBleSearchActivity page = next(BindBleControllerTest.bound(home, "VG2024000089"), BindCarBleSearchActivity.class);
        VehicleStandIn controller = new VehicleStandIn("QGJ.V3.1.5", true);
        controller.controllerActivated = false;

        // none in range: the search ends after its 30 s with its "none found" state; the phone's place is reported
        tap(page.findViewById(R.id.cl_search));
        AMapLocation phone = new AMapLocation("gps");
        phone.setLatitude(30.2745);
        phone.setLongitude(120.1555);
        phone.setAddress("西湖区文三路100号");
        EventBus.getDefault().post(new BaseEvent(51, phone));
        idle(30000);
        idleUntil(() -> "没有搜索到设备？".equals(((TextView) page.findViewById(R.id.tv_tip_title)).getText().toString()));
        assertEquals("没有搜索到设备？", ((TextView) page.findViewById(R.id.tv_tip_title)).getText().toString());
        assertEquals("30.2745", backend.lastRequest("app/car/extend/report").param("bindLat"));

        // bound with the car's passwords (0x1000), its MAC synced to the car
        BindQgjControllerJobTest.found(page, controller);
        idleUntil(() -> "绑定成功".equals(ControlTab.toast()));
        assertTrue(controller.received.stream().anyMatch(f -> Utils.byteToHex(f).toUpperCase().startsWith("A700000B1000")));
        assertEquals("A1B2C3D4E588", backend.vehicle(carId).get("mac"));

        // found again in normal mode, signed in: not activated, so the control limit page
        controller.advertise("C0:11:22:33:44:88", "TL_2002_88", 0, "A1B2C3D4E588");
        BindCarControlLimitActivity limit = next(page, BindCarControlLimitActivity.class);
        tap(limit.findViewById(R.id.tv_limit));
        // powered on (the car was off), asked on fcc1 after 5 s, activated, saved: the success page
        idle(6000);
        AppBackend.started(limit, CarInfoBindSuccessActivity.class);
        assertTrue(controller.powered);
        assertTrue(controller.controllerActivated);
        assertEquals("激活成功", ControlTab.toast());
        assertEquals("1", backend.lastRequest("app/ext/ecu/save").param("isActivate"));
    }
}
