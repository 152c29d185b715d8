package com.velritra.run.intelligence.model.home;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.velritra.run.intelligence.application.VelritraApplication;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * A QGJ car (type 8, second generation) bound without GPS, in Bluetooth reach, behind the BLE SDK's licence passed
 * by the test's own call; the app started on the Control tab, whose scan finds, links and logs in to it.
 */
public final class QgjLinkedCar {
    public static final String IMEI = "860000000010008";
    public static final String MAC = "A1B2C3D4E5F7";

    private QgjLinkedCar() {
    }

    public static Map<String, Object> bind(VelritraBackendStandIn backend) {
        Map<String, Object> car = ControlTab.car(8);
        car.put("isGps", 0);
        car.put("imei", IMEI);
        car.put("mac", MAC);
        car.put("perfectStatus", "1");
        car.put("passwordInfo", Collections.singletonMap("main", "123456"));
        backend.setCarStatus(car);
        return car;
    }

    public static SingleConnectionViewModel link() {
        return VelritraApplication.getInstance().getBleServiceInstance().getGlobalConnectionViewModel();
    }

    /** Call once the Application has started (a test's @Before); VehicleStandIn.licenceRefused() in @After */
    public static ControlTab open(VelritraBackendStandIn backend, VehicleStandIn car) throws InterruptedException {
        VehicleStandIn.licencePassed();
        SingleConnectionViewModel.instance = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BleCar.adapter()).setEnabled(true);
        car.advertise("C0:11:22:33:44:66", "QGJ-V3", 0, MAC);
        ControlTab tab = ControlTab.open(backend);
        idleUntil(() -> link().getLoginConnectionState().isLogin());
        assertTrue(link().getLoginConnectionState().isLogin());
        return tab;
    }
}
