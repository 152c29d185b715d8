package com.velritra.run.intelligence.model.control_add_intelligence;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixvera.VehicleStandIn;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.IntelligenceControlSearchScanActivity;
import com.velritra.run.intelligence.model.control_add_intelligence.activity.JwScanImeiActivity;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.QgjLinkedCar;
import com.velritra.run.intelligence.model.mine_beuozb_setting.BbNetworkingJobTest;
import com.velritra.run.intelligence.model.bean.IntentMsg;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D8 behind the BLE SDK's licence (passed by the test's own call): for a QGJ car the Control tab
 * linked, the module scanner refuses a module on another car; the car's own opens the search,
 * which finds it advertising; picked, the backend networks it and the car links and authenticates it.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjModuleNetworkingJobTest {
    private static VelritraBackendStandIn backend;
    private final VehicleStandIn car = new VehicleStandIn("QGJ.V3.1.5", true);

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        QgjLinkedCar.bind(backend);
        backend.putGpsModule("C0FFEE000005", "6C7D8E9F", "861000000000005", null);
        backend.putGpsModule("C0FFEE000077", "11223344", "861000000000077", null);
        Map<String, Object> neighbour = ControlTab.car(8);
        neighbour.put("carId", "77");
        neighbour.put("imei", "860000000000077");
        neighbour.put("imeiGps", "861000000000077");
        neighbour.put("userId", backend.uid("13900000077"));
        backend.putVehicle(neighbour);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    @Test
    public void theModuleIsNetworkedWithTheCar() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        car.gpsChannel = true;
        ControlTab tab = QgjLinkedCar.open(backend, car);
        IntentMsg msg = new IntentMsg();
        msg.imeiBefore = QgjLinkedCar.IMEI;
        JwScanImeiActivity scanner = Robolectric.buildActivity(JwScanImeiActivity.class,
                new Intent(tab.home, JwScanImeiActivity.class).putExtra("IntentMsg", msg)).setup().get();
        scanner.handleDecode(new Result("861000000000077", null, null, BarcodeFormat.QR_CODE));
        idleUntil(() -> "该GPS已绑定其他车辆".equals(ControlTab.toast()));
        assertEquals("该GPS已绑定其他车辆", ControlTab.toast());
        assertNull(shadowOf(scanner).peekNextStartedActivity());

        BbNetworkingJobTest.advertise(BleCar.adapter(), "C0:FF:EE:00:00:05", "TL_GPS_05", "6C7D8E9F");
        scanner.handleDecode(new Result("861000000000005", null, null, BarcodeFormat.QR_CODE));
        IntelligenceControlSearchScanActivity search = AppBackend.next(scanner, IntelligenceControlSearchScanActivity.class);
        RecyclerView found = search.findViewById(R.id.rv_device);
        idleUntil(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());
        found.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        found.layout(0, 0, 1080, found.getMeasuredHeight());
        AppBackend.tap(found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_content));
        idleUntil(search::isFinishing);
        assertEquals("连接成功", ControlTab.toast());
        assertEquals("C0FFEE000005", car.gpsModule);
        assertEquals(backend.netKey("861000000000005"), car.gpsKey);
    }
}
