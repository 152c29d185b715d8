package com.velritra.run.intelligence.model.bind_car;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.activity.BindCarDetailActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindHandWriteCarActivity;
import com.velritra.run.intelligence.model.bind_car.activity.BindScanCarActivity;
import com.velritra.run.intelligence.model.bind_car.activity.CarInfoBindSuccessActivity;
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
 * B1: from the Control tab's bind entry, the scan page's typed path looks the code up, the detail
 * page binds it, and the car is in the rider's garage.
 */
@RunWith(RobolectricTestRunner.class)
public class BindByCodeTest {
    private static final String PHONE = "13800138001";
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

    private static String putCar(String frame, String name, String isTelligence, String rider) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("frame", frame);
        car.put("carName", name);
        car.put("isTelligence", isTelligence);
        car.put("isBluetooth", "0");
        car.put("modelType", 1);
        if ("1".equals(isTelligence)) {
            car.put("imei", "86" + frame);
        }
        if (rider != null) {
            car.put("userId", backend.uid(rider));
        }
        return backend.putVehicle(car);
    }

    /** The Control tab's bind entry, the scan page's typed path, the code typed and sent. */
    private static Activity typeCode(HomeActivity home, String code) throws Exception {
        ControlFragment.getInstance().getView().findViewById(R.id.tv_bind_car).performClick();
        BindScanCarActivity scan = next(home, BindScanCarActivity.class);
        scan.alWrite.performClick();
        assertTrue(scan.isFinishing());
        Activity typed = next(scan, BindHandWriteCarActivity.class);
        ((EditText) typed.findViewById(R.id.et_imei)).setText(code);
        AppBackend.tap(typed.findViewById(R.id.tv_submit));
        return typed;
    }

    private static Activity bind(HomeActivity home, String code) throws Exception {
        BindCarDetailActivity detail = next(typeCode(home, code), BindCarDetailActivity.class);
        assertEquals(code, ((TextView) detail.findViewById(R.id.tv_frame)).getText().toString());
        AppBackend.tap(detail.findViewById(R.id.tv_bind));
        return detail;
    }

    @Test
    public void typedCodesBindAnOrdinaryAndASmartCarAndWrongOnesAreRefused() throws Exception {
        AppBackend.signedIn(backend, PHONE);
        String bike = putCar("VB2024000001", "V1 通勤款", "0", null);
        String smart = putCar("VB2024000002", "S2 智能款", "1", null);
        String others = putCar("VB2024000003", "S2 智能款", "1", "13900139002");
        HomeActivity home = AppBackend.startHome();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        idleUntil(() -> ControlFragment.getInstance().getView() != null);

        Activity success = next(bind(home, "VB2024000001"), CarInfoBindSuccessActivity.class);
        assertEquals("解锁新坐骑，V1 通勤款", ((TextView) success.findViewById(R.id.tv_car_name)).getText().toString());
        next(bind(home, "VB2024000002"), CarInfoBindSuccessActivity.class);
        assertEquals(2, backend.garage(PHONE).size());
        assertEquals(backend.uid(PHONE), backend.vehicle(bike).get("userId"));
        assertEquals(backend.uid(PHONE), backend.vehicle(smart).get("userId"));

        // an empty code can't be sent, an unknown one is refused by the backend
        Activity typed = typeCode(home, "");
        assertFalse(AppBackend.tap(typed.findViewById(R.id.tv_submit)));
        ((EditText) typed.findViewById(R.id.et_imei)).setText("NOPE0000");
        assertTrue(AppBackend.tap(typed.findViewById(R.id.tv_submit)));
        idleUntil(() -> "未查询到该车辆信息".equals(AppBackend.toast()));
        assertEquals("未查询到该车辆信息", AppBackend.toast());
        assertNull(shadowOf(typed).getNextStartedActivity());
        assertFalse(typed.isFinishing());

        // a car another rider holds: the detail page tells whom to call, and the car stays theirs
        Activity detail = bind(home, "VB2024000003");
        idleUntil(() -> AppBackend.dialogWith(R.id.tv_call_tel) != null);
        View dialog = AppBackend.dialogWith(R.id.tv_call_tel);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_tel)).getText().toString().startsWith("客服热线"));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(backend.uid("13900139002"), backend.vehicle(others).get("userId"));
        assertEquals(2, backend.garage(PHONE).size());
    }
}
