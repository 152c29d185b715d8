package com.velritra.run.intelligence.model.bind_car_new;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityCarbindingInfoConfirmBinding;
import com.velritra.run.intelligence.databinding.ActivityMatchCarBinding;
import com.velritra.run.intelligence.model.bind_car_new.activity.BindCarActivity;
import com.velritra.run.intelligence.model.bind_car_new.activity.BindCarInfoActivity;
import com.velritra.run.intelligence.model.bind_car_new.activity.BindCarInputInfoActivity;
import com.velritra.run.intelligence.model.bind_car_new.activity.BindFailActivity;
import com.velritra.run.intelligence.model.bind_car_new.activity.BindSuccessActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * B4: a control unit registered to the rider's phone brings up the form binding when the Control
 * tab loads; the unit chosen, the car's code typed in the form (the camera's path can't run here),
 * the car confirmed and bound to the unit.
 */
@RunWith(RobolectricTestRunner.class)
public class BindCarFormTest {
    private static final String PHONE = "13899990000";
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

    private static String car(String frame, String rider) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("frame", frame);
        car.put("carName", "E5 外部款");
        car.put("carNickName", "E5 外部款");
        car.put("isTelligence", "1");
        car.put("modelType", 1);
        car.put("type", "电动摩托车");
        car.put("storePhone", "02088886666");
        if (rider != null) {
            car.put("userId", backend.uid(rider));
        }
        return backend.putVehicle(car);
    }

    @Test
    public void aRegisteredUnitIsBoundToTheCarTyped() throws Exception {
        car("VB2024000060", PHONE);
        String taken = car("VB2024000061", "13900001111");
        String free = car("VB2024000062", null);
        backend.putExternalUnit(PHONE, "860000000000061");
        AppBackend.signedIn(backend, PHONE);
        HomeActivity home = AppBackend.startHome();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        Activity choose = next(home, BindCarActivity.class);

        // going on with no unit chosen is refused
        tap(choose.findViewById(R.id.btn_next));
        assertEquals("请选择设备编码", AppBackend.toast());
        RecyclerView units = choose.findViewById(R.id.rv_list);
        idleUntil(() -> units.getChildCount() == 1);
        tap(units.getChildAt(0).findViewById(R.id.cl_item));
        tap(choose.findViewById(R.id.btn_next));
        Activity form = next(choose, BindCarInputInfoActivity.class);

        // a car another rider holds fails, the free one is bound with the unit
        Activity confirm = confirmPage(form, "VB2024000061");
        tap(confirm.findViewById(R.id.btn_bind_car));
        Intent fail = AppBackend.started(confirm, BindFailActivity.class);
        assertEquals("该车辆已被其他用户绑定", fail.getStringExtra("errorMsg"));
        assertEquals(backend.uid("13900001111"), backend.vehicle(taken).get("userId"));

        confirm = confirmPage(form, "VB2024000062");
        tap(confirm.findViewById(R.id.btn_bind_car));
        AppBackend.started(confirm, BindSuccessActivity.class);
        assertEquals(backend.uid(PHONE), backend.vehicle(free).get("userId"));
        assertEquals("860000000000061", backend.vehicle(free).get("imei"));
    }

    /** The car's code typed in the form; the confirm page shows the car looked up by it. */
    private static Activity confirmPage(Activity form, String code) throws Exception {
        ActivityMatchCarBinding binding = DataBindingUtil.getBinding(((FragmentActivity) form)
                .getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView());
        binding.carNumberEdit.setText(code);
        tap(form.findViewById(R.id.tv_next));
        Activity confirm = next(form, BindCarInfoActivity.class);
        idleUntil(() -> code.contentEquals(((android.widget.TextView) confirm.findViewById(R.id.tv_car_frame_number)).getText()));
        assertEquals(code, ((android.widget.TextView) confirm.findViewById(R.id.tv_car_frame_number)).getText().toString());
        // the seller's phone is the store's, not the car's type
        ActivityCarbindingInfoConfirmBinding shown = DataBindingUtil.getBinding(((FragmentActivity) confirm)
                .getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView());
        assertEquals("02088886666", shown.tvSellerPhone.getText().toString());
        return confirm;
    }
}
