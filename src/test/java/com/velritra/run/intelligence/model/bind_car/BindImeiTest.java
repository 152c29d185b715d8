package com.velritra.run.intelligence.model.bind_car;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarDetailActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindHandWriteCarActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindHandWriteImeiActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanCarActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanImeiActivity;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.FunctionSettingsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * B3: a smart car whose code brings no GPS unit is bound with the IMEI typed on the unit scan
 * page's typed path; later the car's settings change the unit for another one.
 */
@RunWith(RobolectricTestRunner.class)
public class BindImeiTest {
    private static final String PHONE = "13877778888";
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

    /** The unit scan page's typed path, the IMEI typed and sent. */
    private static Activity typeImei(Activity from, String imei) throws Exception {
        BindScanImeiActivity scan = next(from, BindScanImeiActivity.class);
        tap(scan.alWrite);
        Activity typed = next(scan, BindHandWriteImeiActivity.class);
        ((EditText) typed.findViewById(R.id.et_imei)).setText(imei);
        tap(typed.findViewById(R.id.tv_submit));
        return typed;
    }

    @Test
    public void aUnitIsFittedAtBindingAndChangedLater() throws Exception {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("frame", "VB2024000041");
        car.put("carName", "G1 定位款");
        car.put("isTelligence", "1");
        car.put("isBluetooth", "0");
        car.put("modelType", 1);
        String carId = backend.putVehicle(car);
        backend.putGpsUnit("861234567890001");
        backend.putGpsUnit("861234567890002");
        AppBackend.signedIn(backend, PHONE);
        HomeActivity home = AppBackend.startHome();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> ControlFragment.getInstance().getView() != null);

        // the car's code: the detail page asks for its unit
        tap(ControlFragment.getInstance().getView().findViewById(R.id.tv_bind_car));
        BindScanCarActivity scanCar = next(home, BindScanCarActivity.class);
        tap(scanCar.alWrite);
        Activity typedCar = next(scanCar, BindHandWriteCarActivity.class);
        ((EditText) typedCar.findViewById(R.id.et_imei)).setText("VB2024000041");
        tap(typedCar.findViewById(R.id.tv_submit));
        Activity detail = next(typedCar, BindCarDetailActivity.class);
        tap(detail.findViewById(R.id.tv_bind));
        idleUntil(() -> dialogWith(R.id.tv_ok) != null);
        tap(dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok));

        // a unit the backend doesn't know is refused, the known one binds the car
        Activity typed = typeImei(detail, "869999999999999");
        idleUntil(() -> dialogWith(R.id.tv_call_tel) != null);
        assertEquals("869999999999999", backend.lastRequest("app/car/bikeBind").param("imei"));
        assertNull(backend.vehicle(carId).get("userId"));
        ((EditText) typed.findViewById(R.id.et_imei)).setText("861234567890001");
        tap(typed.findViewById(R.id.tv_submit));
        Activity success = next(typed, CarInfoBindSuccessActivity.class);
        assertEquals("解锁新坐骑，G1 定位款", ((TextView) success.findViewById(R.id.tv_car_name)).getText().toString());
        assertEquals(backend.uid(PHONE), backend.vehicle(carId).get("userId"));
        assertEquals("861234567890001", backend.vehicle(carId).get("imei"));

        // the car in use's settings change its unit
        AppBackend.backTo(home);
        idleUntil(() -> "G1 定位款".contentEquals(((TextView) ControlFragment.getInstance().getView().findViewById(R.id.tv_evbike_select)).getText()));
        tap(ControlFragment.getInstance().getView().findViewById(R.id.tv_settings_evbike_setting));
        Activity settings = next(home, FunctionSettingsActivity.class);
        tap(settings.findViewById(R.id.cl_control));
        typed = typeImei(settings, "861234567890002");
        next(typed, CarInfoBindSuccessActivity.class);
        assertEquals("861234567890002", backend.vehicle(carId).get("imei"));
    }
}
