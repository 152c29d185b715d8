package com.velritra.run.intelligence.model.nfc;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import android.widget.Toast;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.SettingsPage;
import com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The NFC page of a BB car whose controller reports no NFC reader (an id of zeros) says so and
 * closes, keeping no cards for it.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcModuleAbsentTest {
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 3, "AABBCCDDEE03", "TL_BEUOZB");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void aCarWithoutReaderClosesThePage() throws Exception {
        vehicle.capacity = "04004021";
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE03", "TL_BEUOZB", vehicle);
        idleUntil(() -> tab.shown(R.id.cl_nfc_bg));
        ControlTab.idle(1100);
        tab.tap(R.id.cl_nfc_bg);
        NfcMethodActivity page = AppBackend.next(tab.home, NfcMethodActivity.class);
        idleUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().map(Toast::getView)
                .anyMatch(v -> v != null && v.findViewById(android.R.id.message) != null
                        && "暂无NFC模块".contentEquals(((TextView) v.findViewById(android.R.id.message)).getText())));
        ControlTab.idle(600);
        assertEquals(0, SettingsPage.count(backend, "app/centralControl/setNFCByQgj"));
        assertTrue(backend.received().stream().noneMatch(r -> r.contains("getNFCByQgj"))
                || !"000000000000".equals(backend.lastRequest("app/centralControl/getNFCByQgj").param("nfcSn")));
    }
}
