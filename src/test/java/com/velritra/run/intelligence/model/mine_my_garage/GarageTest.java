package com.velritra.run.intelligence.model.mine_my_garage;

import static com.velritra.run.intelligence.AppBackend.dialogWith;
import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.next;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityGarageV2Binding;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * B7: from the Control tab's car name, the garage lists the rider's cars; a row switches the car
 * in use, renames it, or unbinds it after the middle digits of the rider's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class GarageTest {
    private static final String PHONE = "13812345678";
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

    private static String boundCar(String frame, String name, String isTelligence) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("frame", frame);
        car.put("carName", name);
        car.put("carNickName", name);
        car.put("isTelligence", isTelligence);
        car.put("modelType", 1);
        car.put("online", "true");
        car.put("userId", backend.uid(PHONE));
        return backend.putVehicle(car);
    }

    private static RecyclerView openGarage(HomeActivity home) throws Exception {
        tap(ControlFragment.getInstance().getView().findViewById(R.id.tv_evbike_select));
        FragmentActivity garage = next(home, GarageV2Activity.class);
        RecyclerView cars = ((ActivityGarageV2Binding) DataBindingUtil.getBinding(
                garage.getSupportFragmentManager().findFragmentById(R.id.contentFrame).getView())).rvCar;
        idleUntil(() -> cars.getChildCount() > 0);
        return cars;
    }

    private static String name(RecyclerView cars, int row) {
        return ((TextView) cars.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    private static boolean using(String carId) {
        for (Map<String, Object> car : backend.garage(PHONE)) {
            if (car.get("carId").equals(carId)) {
                return Boolean.TRUE.equals(car.get("isUsing"));
            }
        }
        return false;
    }

    @Test
    public void switchesRenamesAndUnbindsCars() throws Exception {
        String first = boundCar("VB2024000011", "小绿", "1");
        String second = boundCar("VB2024000012", "通勤车", "0");
        AppBackend.signedIn(backend, PHONE);
        HomeActivity home = AppBackend.startHome();
        ((RadioButton) home.findViewById(R.id.rb_control)).setChecked(true);
        TextView carName = ControlFragment.getInstance().getView().findViewById(R.id.tv_evbike_select);
        idleUntil(() -> "小绿".contentEquals(carName.getText()));

        // switch to the second car
        RecyclerView cars = openGarage(home);
        assertEquals(2, cars.getAdapter().getItemCount());
        assertEquals("通勤车", name(cars, 1));
        tap(cars.getChildAt(1).findViewById(R.id.cl_content));
        tap(dialogWith(R.id.tv_content).findViewById(R.id.tv_submit));
        idleUntil(() -> using(second));
        assertTrue(using(second));
        assertFalse(using(first));
        AppBackend.backTo(home);
        idleUntil(() -> "通勤车".contentEquals(carName.getText()));
        assertEquals("通勤车", carName.getText().toString());

        // rename it: an empty name is refused, then the new one shows in the list
        cars = openGarage(home);
        tap(cars.getChildAt(1).findViewById(R.id.tv_change_name));
        View rename = dialogWith(R.id.et_name);
        ((EditText) rename.findViewById(R.id.et_name)).setText("");
        tap(rename.findViewById(R.id.tv_submit));
        assertEquals("请输入设备名称", AppBackend.toast());
        ((EditText) rename.findViewById(R.id.et_name)).setText("小蓝");
        tap(rename.findViewById(R.id.tv_submit));
        RecyclerView renamed = cars;
        idleUntil(() -> "小蓝".equals(name(renamed, 1)));
        assertEquals("小蓝", backend.vehicle(second).get("carNickName"));

        // unbind the first car: the wrong middle digits keep it, the right ones unbind it
        tap(cars.getChildAt(0).findViewById(R.id.tv_del));
        idleUntil(() -> dialogWith(R.id.et_code) != null);
        View unbind = dialogWith(R.id.et_code);
        assertEquals("请输入绑定号码138****5678中间4位验证后解绑", ((TextView) unbind.findViewById(R.id.tv_phone_tip)).getText().toString());
        ((EditText) unbind.findViewById(R.id.et_code)).setText("0000");
        tap(unbind.findViewById(R.id.tv_submit));
        assertEquals(View.VISIBLE, unbind.findViewById(R.id.tv_phone_tip_erro).getVisibility());
        assertEquals(backend.uid(PHONE), backend.vehicle(first).get("userId"));
        ((EditText) unbind.findViewById(R.id.et_code)).setText("1234");
        tap(unbind.findViewById(R.id.tv_submit));
        idleUntil(() -> renamed.getAdapter().getItemCount() == 1);
        assertEquals("小蓝", name(cars, 0));
        assertNull(backend.vehicle(first).get("userId"));
        List<Map<String, Object>> garage = backend.garage(PHONE);
        assertEquals(1, garage.size());
        assertEquals(second, garage.get(0).get("carId"));
    }
}
