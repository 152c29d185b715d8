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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_beuozb_setting.BbNetworkingJobTest;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsScanImeiActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchActivity;
import com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working.RfjdjtGpsSearchScanActivity;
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
 * D8 from an RDJT car (type 601) with no GPS module: its settings page offers to add one, and the
 * rider scans the module's IMEI instead of picking it from the search; an IMEI the backend does not
 * know is refused, a known one opens the search for that module alone, which is then checked,
 * keyed, linked to the car on the backend and to the controller.
 */
@RunWith(RobolectricTestRunner.class)
public class RfjdjtGpsScanJobTest {
    private static final String IMEI_GPS = "861000000000606";
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 601, "AABBCCDDE601", "TL_RFJDJT");
        backend.putGpsModule("C0FFEE000605", "6A05B2C3", "861000000000605", null);
        backend.putGpsModule("C0FFEE000606", "6A06B2C3", IMEI_GPS, null);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void aScannedModuleIsLinkedToTheCar() throws Exception {
        ControlTab tab = BleCar.connect(backend, "AABBCCDDE601", "TL_RFJDJT", vehicle);
        EVBikeRfjdjtSettingActivity settings = BleCar.settings(tab, EVBikeRfjdjtSettingActivity.class);
        tap(settings.findViewById(R.id.cl_change_control));
        idleUntil(() -> dialogWith(R.id.tv_tip, R.id.tv_submit) != null);
        assertEquals("添加GPS？", ((TextView) dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_tip)).getText().toString());
        BluetoothAdapter adapter = BleCar.adapter();
        BbNetworkingJobTest.advertise(adapter, "C0:FF:EE:00:06:05", "TL_GPS_605", "6A05B2C3");
        BbNetworkingJobTest.advertise(adapter, "C0:FF:EE:00:06:06", "TL_GPS_606", "6A06B2C3");
        tap(dialogWith(R.id.tv_tip, R.id.tv_submit).findViewById(R.id.tv_submit));
        RfjdjtGpsSearchActivity search = next(settings, RfjdjtGpsSearchActivity.class);

        tap(search.findViewById(R.id.tv_scan));
        RfjdjtGpsScanImeiActivity scanner = next(search, RfjdjtGpsScanImeiActivity.class);
        // an IMEI the backend does not know: refused, the scanner stays
        scanner.handleDecode(new Result("861000000009999", null, null, BarcodeFormat.QR_CODE));
        idleUntil(() -> "未查询到该GPS设备".equals(ControlTab.toast()));
        assertEquals("未查询到该GPS设备", ControlTab.toast());
        assertNull(shadowOf(scanner).peekNextStartedActivity());

        scanner.handleDecode(new Result(IMEI_GPS, null, null, BarcodeFormat.QR_CODE));
        RfjdjtGpsSearchScanActivity found = next(scanner, RfjdjtGpsSearchScanActivity.class);
        RecyclerView list = found.findViewById(R.id.rv_device);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        tap(row(list, "TL_GPS_606"));
        idleUntil(() -> "组网成功".equals(ControlTab.toast()));
        assertEquals("6A06B2C3", backend.lastRequest("app/centralControl/checkGpsDevice").param("code"));
        assertEquals(IMEI_GPS, backend.lastRequest("app/centralControl/setNetKey").param("imeiGps"));
        assertEquals("860000000010601", backend.lastRequest("app/centralControl/updateNetLink").param("imeiBt"));
        assertEquals(IMEI_GPS, backend.lastRequest("app/centralControl/updateNetLink").param("imeiGps"));
        assertEquals("C0FFEE000606", vehicle.gpsModule);
        assertEquals(backend.netKey(IMEI_GPS), vehicle.gpsKey);
        assertTrue(found.isFinishing());

        // the Control tab, refreshed, holds the car's new module
        AppBackend.close(found);
        CarScreens.refresh(() -> IMEI_GPS.equals(PrefsUtil.getCarControlInfo().getImeiGps()));
        assertEquals(IMEI_GPS, PrefsUtil.getCarControlInfo().getImeiGps());
        assertEquals(Integer.valueOf(1), PrefsUtil.getCarControlInfo().getIsGps());
    }
}
