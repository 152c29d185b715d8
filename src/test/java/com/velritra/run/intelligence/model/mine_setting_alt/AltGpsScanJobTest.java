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

import android.Manifest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsScanImeiActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchScanActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D8 from an ALT car (type 7) with no GPS: the settings page offers to add a module; its IMEI,
 * scanned from its label, is taken off the car it was networked with and checked by the backend
 * (an unknown one is refused), the search then
 * lists only the module of that IMEI among those nearby, and tapping it links it to the
 * controller, which hands it its network key, and to the car on the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AltGpsScanJobTest {
    private static final String IMEI_GPS = "861000000000057";
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 7, "AABBCCDDEE57", "TL_ACNOLT_57");
        backend.putGpsModule("C0FFEE000057", "7C3E9A57", IMEI_GPS, null);
        backend.putGpsModule("C0FFEE000058", "7C3E9A58", "861000000000058", null);
        Map<String, Object> former = ControlTab.car(7);
        former.put("carId", "79");
        former.put("imei", "860000000000079");
        former.put("imeiGps", IMEI_GPS);
        backend.putVehicle(former);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void theScannedModuleIsFoundAndLinked() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BleCar.advertise("AABBCCDDEE57", "TL_ACNOLT_57");
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE57", "TL_ACNOLT_57", vehicle);
        EVBikeAltSettingActivity settings = BleCar.settings(tab, EVBikeAltSettingActivity.class);
        ControlTab.idle(300);
        tap(settings.findViewById(R.id.cl_change_control));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null);
        assertEquals("添加GPS？", ((TextView) dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_tip)).getText().toString());
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        AltGpsSearchActivity search = next(settings, AltGpsSearchActivity.class);

        tap(search.findViewById(R.id.tv_scan));
        AltGpsScanImeiActivity scanner = next(search, AltGpsScanImeiActivity.class);
        scanner.handleDecode(new Result("861000000009999", null, null, BarcodeFormat.QR_CODE));
        idleUntil(() -> "未查询到该GPS设备".equals(ControlTab.toast()));
        assertNull(shadowOf(scanner).peekNextStartedActivity());

        scanner.handleDecode(new Result(IMEI_GPS, null, null, BarcodeFormat.QR_CODE));
        AltGpsSearchScanActivity scan = next(scanner, AltGpsSearchScanActivity.class);
        // the module leaves the car it was networked with before
        assertNull(backend.vehicle("79").get("imeiGps"));
        ControlTab.idle(300);
        BleCar.seen("C0:FF:EE:00:00:58", "TL_GPS_58");
        BleCar.seen("C0:FF:EE:00:00:57", "TL_GPS_57");
        RecyclerView list = scan.findViewById(R.id.rv_device);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        tap(row(list, "TL_GPS_57"));
        idleUntil(() -> "组网成功".equals(ControlTab.toast()));
        assertEquals("C0FFEE000057", backend.lastRequest("app/centralControl/checkGpsDevice").param("macGps"));
        assertEquals(IMEI_GPS, backend.lastRequest("app/centralControl/setNetKey").param("imeiGps"));
        assertEquals("860000000010007", backend.lastRequest("app/centralControl/updateNetLink").param("imeiBt"));
        assertEquals(IMEI_GPS, backend.lastRequest("app/centralControl/updateNetLink").param("imeiGps"));
        assertTrue(vehicle.frames.contains("85084AB0C0FFEE000057BCDE" + BbVehicle.TOKEN));
        assertEquals("C0FFEE000057", vehicle.gpsModule);
        assertEquals(backend.netKey(IMEI_GPS), vehicle.gpsKey);
        assertTrue(scan.isFinishing());
    }
}
