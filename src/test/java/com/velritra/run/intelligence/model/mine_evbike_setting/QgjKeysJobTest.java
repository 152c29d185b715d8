package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixvera.VehicleStandIn;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.QgjLinkedCar;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyAddingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyListActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyResultActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyScanActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D6 behind the BLE SDK's licence (passed by the test's own call): from a linked QGJ car's settings
 * page the key list adds two scanned keys, which the car pairs and the backend keeps; a code used
 * before is refused at the scan; one key deleted leaves the other on the car and in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjKeysJobTest {
    private static VelritraBackendStandIn backend;
    private final VehicleStandIn car = new VehicleStandIn("QGJ.V3.1.5", true);

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        QgjLinkedCar.bind(backend);
        backend.putKeyCode("1$AQIDBA==", "0");
        backend.putKeyCode("1$BQYHCA==", "0");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    /** The list's add scans this code */
    private static EVBikeQgjSettingAddKeyScanActivity scan(Activity list, String code) throws InterruptedException {
        ControlTab.idle(1100);
        AppBackend.tap(list.findViewById(R.id.tv_add_key));
        EVBikeQgjSettingAddKeyScanActivity scanner = AppBackend.next(list, EVBikeQgjSettingAddKeyScanActivity.class);
        scanner.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE));
        idleUntil(scanner::isFinishing);
        return scanner;
    }

    private static void add(Activity list, String code) throws InterruptedException {
        Activity adding = AppBackend.next(scan(list, code), EVBikeQgjSettingAddKeyAddingActivity.class);
        AppBackend.close(AppBackend.next(adding, EVBikeQgjSettingAddKeyResultActivity.class));
    }

    private static int rows(Activity list) throws InterruptedException {
        ControlTab.idle(500);
        return ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    @Test
    public void keysArePairedRefusedOnRepeatAndDeleted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the default capabilities with the remote key configuration (fourth byte)
        car.qgjCapability = new byte[]{0x05, 0x04, 0, 0x20, 0, 0x01};
        EVBikeQgjSettingActivity settings = BleCar.settings(QgjLinkedCar.open(backend, car), EVBikeQgjSettingActivity.class);
        Activity list = BleCar.open(settings, R.id.cl_add_key, EVBikeQgjSettingAddKeyListActivity.class);
        ControlTab.idle(500);

        add(list, "1$AQIDBA==");
        assertEquals(List.of("01020304"), List.copyOf(car.remoteKeys.values()));
        add(list, "1$BQYHCA==");
        assertEquals(List.of("01020304", "05060708"), List.copyOf(car.remoteKeys.values()));
        assertEquals(2, rows(list));

        scan(list, "1$AQIDBA==");
        assertEquals("二维码已使用", AppBackend.toast());
        assertEquals(2, car.remoteKeys.size());

        AppBackend.tap(BleCar.keyDelete(list.findViewById(R.id.rv_list), 0));
        AppBackend.tap(AppBackend.dialogWith(R.id.tv_del).findViewById(R.id.tv_del));
        idleUntil(() -> "删除遥控器成功".equals(AppBackend.toast()));
        assertEquals(List.of("05060708"), List.copyOf(car.remoteKeys.values()));
        AppBackend.close(list);

        Activity again = BleCar.open(settings, R.id.cl_add_key, EVBikeQgjSettingAddKeyListActivity.class);
        assertEquals(1, rows(again));
        assertEquals(List.of("05060708"), List.copyOf(car.remoteKeys.values()));
    }
}
