package com.velritra.run.intelligence.model.bind_car;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarBleSearchActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarDetailActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindHandWriteCarActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanCarActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * B2 as far as it runs here: a Bluetooth car bound by its code goes on to the controller search
 * with the passwords the backend gave it. The search page itself needs the BLE SDK's scanner,
 * which its licence check withholds (CommandDistributionServices hands out none unlicensed).
 */
@RunWith(RobolectricTestRunner.class)
public class BindBleControllerTest {
    private static final String PHONE = "13834343434";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    static String bluetoothCar(VelritraBackendStandIn backend, String frame, int modelType) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("frame", frame);
        car.put("carName", "B3 蓝牙款");
        car.put("isTelligence", "1");
        car.put("isBluetooth", "1");
        car.put("isBindStore", "0");
        car.put("modelType", modelType);
        return backend.putVehicle(car);
    }

    /** The car bound by its typed code, from the Control tab; the details page that goes on to the controller search */
    static Activity bound(HomeActivity home, String frame) throws Exception {
        tap(ControlFragment.getInstance().getView().findViewById(R.id.tv_bind_car));
        BindScanCarActivity scanCar = next(home, BindScanCarActivity.class);
        tap(scanCar.alWrite);
        Activity typedCar = next(scanCar, BindHandWriteCarActivity.class);
        ((EditText) typedCar.findViewById(R.id.et_imei)).setText(frame);
        tap(typedCar.findViewById(R.id.tv_submit));
        Activity detail = next(typedCar, BindCarDetailActivity.class);
        tap(detail.findViewById(R.id.tv_bind));
        return detail;
    }

    private static IntentMsg search(HomeActivity home, String frame) throws Exception {
        return AppBackend.started(bound(home, frame), BindCarBleSearchActivity.class).getParcelableExtra("IntentMsg");
    }

    @Test
    public void boundBluetoothCarsGoToTheControllerSearchWithTheirPasswords() throws Exception {
        String carId = bluetoothCar(backend, "VB2024000081", 3);
        AppBackend.signedIn(backend, PHONE);
        HomeActivity home = AppBackend.startHome();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> ControlFragment.getInstance().getView() != null);

        IntentMsg msg = search(home, "VB2024000081");
        Map<?, ?> passwords = (Map<?, ?>) backend.vehicle(carId).get("passwordInfo");
        assertEquals(carId, msg.bindSuccCarId);
        assertEquals("1", msg.isBluetooth);
        assertEquals(passwords.get("main"), msg.mainPswd);
        assertEquals(passwords.get("children"), msg.childrenPswd);
        // the search page's scanner is the BLE SDK's, which stays unlicensed
        assertNull(VelritraApplication.getInstance().getBleServiceInstance().getScannerViewModel(home));
    }
}
