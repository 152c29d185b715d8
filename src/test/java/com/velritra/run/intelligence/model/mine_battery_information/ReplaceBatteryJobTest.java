package com.velritra.run.intelligence.model.mine_battery_information;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.control;
import static com.velritra.run.intelligence.CarScreens.open;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.lifecycle.ViewModelProvider;

import com.contrarywind.view.WheelView;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryInfoActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity;
import com.velritra.run.intelligence.model.mine_battery_information.viewmodel.ReplaceBatteryViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * E3: from the battery page the rider corrects the battery: a new type without a spec is refused,
 * a type and spec the backend offers are set on the car, and the battery page shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplaceBatteryJobTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        backend.putBatterySpec("1", "铅酸电池", "S1", "48V20AH");
        backend.putBatterySpec("1", "铅酸电池", "S2", "60V20AH");
        backend.putBatterySpec("2", "锂电池", "L1", "48V24AH");
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    /** Turns the open wheel dialog down to the item at index, then submits it. */
    private static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.wv_address);
        for (int i = 0; i < index; i++) {
            long now = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, wheel.getHeight(), 0));
        }
        dialog.findViewById(R.id.tv_submit).performClick();
    }

    private static ReplaceBatteryActivity replace(BatteryInfoActivity page) throws Exception {
        ReplaceBatteryActivity replace = open(page, page.findViewById(R.id.tv_battery_change), ReplaceBatteryActivity.class);
        idleUntil(() -> texts(replace).contains("铅酸电池"));
        return replace;
    }

    @Test
    public void batteryTypeAndSpecAreSetOnTheCar() throws Exception {
        Map<String, Object> car = CarScreens.car(1);
        car.put("batteryTypeId", "1");
        car.put("batteryTypeLabel", "铅酸电池");
        car.put("batterySpecCode", "S1");
        car.put("batterySpecLabel", "48V20AH");
        car.put("batteryBindDate", "2026-03-01");
        backend.setCarStatus(car);
        BatteryInfoActivity page = open(CarScreens.controlTab(backend), control().findViewById(R.id.tv_battery), BatteryInfoActivity.class);

        ReplaceBatteryActivity replace = replace(page);
        assertTrue(texts(replace).containsAll(java.util.Arrays.asList("更正电池信息", "48V20AH", "2026年03月01日")));
        replace.findViewById(R.id.tv_battery_type).performClick();
        pick(1);
        // a new type clears the spec, and the page asks for one
        replace.findViewById(R.id.tv_confirm).performClick();
        assertEquals(replace.getString(R.string.toast_battery_spec_is_empty), CarScreens.toast());
        idleUntil(() -> "2".equals(backend.lastRequest("app/centralControl/batterySpecByType").param("typeId")));
        idleUntil(() -> texts(replace).contains("锂电池"));
        replace.findViewById(R.id.tv_battery_spec).performClick();
        pick(0);
        replace.findViewById(R.id.tv_confirm).performClick();
        idleUntil(replace::isFinishing);
        assertTrue(replace.isFinishing());
        assertEquals("L1", backend.lastRequest("app/centralControl/batterySetUp").param("batteryCode"));
        idleUntil(() -> texts(page).contains("当前使用：48V24AH"));
        assertTrue(texts(page).contains("当前使用：48V24AH"));
        assertEquals("24", PrefsUtil.getBatteryAH("7"));

        // back to a lead-acid battery of 60V
        ReplaceBatteryActivity again = replace(page);
        again.findViewById(R.id.tv_battery_type).performClick();
        pick(0);
        ReplaceBatteryViewModel model = new ViewModelProvider(again.getSupportFragmentManager().findFragmentById(R.id.contentFrame)).get(ReplaceBatteryViewModel.class);
        idleUntil(() -> model.batterySpecLabelBeans.get().size() == 2);
        again.findViewById(R.id.tv_battery_spec).performClick();
        pick(1);
        again.findViewById(R.id.tv_confirm).performClick();
        idleUntil(() -> texts(page).contains("当前使用：60V20AH"));
        assertTrue(texts(page).contains("当前使用：60V20AH"));
        assertEquals("S2", backend.lastRequest("app/centralControl/batterySetUp").param("batteryCode"));
        assertEquals("20", PrefsUtil.getBatteryAH("7"));
    }
}
