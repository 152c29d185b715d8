package com.velritra.run.intelligence.model.bind_car;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static com.velritra.run.intelligence.model.home.ControlTab.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarBleSearchActivity;
import com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitActivity;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stubs.velritra.VelritraBackendStandIn;

/**
 * B2 on a QGJ controller (type 8) behind the BLE SDK's licence: the car bound by its code, the
 * search page finds the controller in binding mode; one already bound elsewhere refuses the bind
 * (its error state), the next is bound on the backend (app/car/bikeBindAgain) and by the car's
 * passwords (0x5001), found again in normal mode, the car's info updated and its controller record read
 * (app/ext/ecu/get), signed in to with the main password, and the control limit page opens (a controller
 * not yet activated).
 */
@RunWith(RobolectricTestRunner.class)
public class BindQgjControllerJobTest {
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

    static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_content);
    }

    static void found(BindCarBleSearchActivity page, VehicleStandIn controller) throws InterruptedException {
        tap(page.findViewById(R.id.cl_search));
        idle(300);
        controller.advertise("C0:11:22:33:44:88", "TL_2002_88", 0x20, "A1B2C3D4E588");
        idle(1200);
        tap(row(page.findViewById(R.id.rv_device)));
    }

    @Test
    public void theControllerIsFoundAndBound() throws Exception {
        String carId = BindBleControllerTest.bluetoothCar(backend, "VB2024000088", 8);
        backend.putEcu("VB2024000088", 0, 0);
        AppBackend.signedIn(backend, ControlTab.PHONE);
        HomeActivity home = AppBackend.startHome();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> ControlFragment.getInstance().getView() != null);
        BindCarBleSearchActivity page = next(BindBleControllerTest.bound(home, "VB2024000088"), BindCarBleSearchActivity.class);
        VehicleStandIn controller = new VehicleStandIn("1.2.0", false);

        // a controller bound elsewhere refuses the bind: the page's error state
        controller.boundElsewhere = true;
        found(page, controller);
        idleUntil(() -> "连接失败".equals(ControlTab.toast()));
        assertEquals("A1B2C3D4E588", backend.lastRequest("app/car/bikeBindAgain").param("mac"));

        controller.boundElsewhere = false;
        controller.received.clear();
        found(page, controller);
        // bound by the car's main and child passwords (0x5001)
        idleUntil(() -> controller.received.stream().anyMatch(f -> Utils.byteToHex(f).toUpperCase().startsWith("A500001E5001")));
        assertEquals("TL_2002_88", backend.vehicle(carId).get("btname"));
        // found again in normal mode: the car's info updated, signed in, the control limit page (not yet activated)
        controller.advertise("C0:11:22:33:44:88", "TL_2002_88", 0, "A1B2C3D4E588");
        AppBackend.started(page, BindCarControlLimitActivity.class);
        assertEquals(carId, backend.lastRequest("app/car/updateCarInfo").param("carId"));
    }
}
