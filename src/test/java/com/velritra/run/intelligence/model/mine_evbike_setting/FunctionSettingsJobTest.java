package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityFunctionSettingsBinding;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.FunctionSettingsActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.SensHelpActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.UnlockModeActivity;
import com.velritra.run.intelligence.view.SwitchButton;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * C6 and C7 for a KKS car: proximity unlock switched on from the Control tab and off from the
 * function settings page, and the page's sensitivity and location settings, all kept by the
 * backend and shown again when the page reopens; with Bluetooth off the switch only asks to turn
 * it on.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionSettingsJobTest {
    private static final String IMEI = "860000000000007";
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(1);
        car.put("imei", IMEI);
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    private static long count(String path) {
        return backend.received().stream().filter(("POST " + path)::equals).count();
    }

    private static FunctionSettingsActivity openSettings(ControlTab tab) throws InterruptedException {
        tab.tap(R.id.tv_settings_evbike_setting);
        Intent intent = shadowOf(tab.home).getNextStartedActivity();
        assertEquals(FunctionSettingsActivity.class.getName(), intent.getComponent().getClassName());
        long loads = count("app/car/getCarSysSettings");
        FunctionSettingsActivity page = Robolectric.buildActivity(FunctionSettingsActivity.class, intent).setup().get();
        idleUntil(() -> count("app/car/getCarSysSettings") > loads);
        ControlTab.idle(300);
        return page;
    }

    @Test
    public void proximityUnlockAndSettingsAreKeptByTheBackend() throws Exception {
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        ControlTab tab = ControlTab.open(backend);

        tab.tap(R.id.iv_mode);
        idleUntil(() -> count("app/car/carSysSettings") == 1);
        assertEquals(IMEI, backend.lastRequest("app/web/hid/on").param("imei"));
        assertEquals("1", backend.lastRequest("app/car/carSysSettings").param("inductiveUnlocking"));

        FunctionSettingsActivity page = openSettings(tab);
        SwitchButton proximity = page.findViewById(R.id.set_inductive_unlocking);
        RadioGroup sensitivity = page.findViewById(R.id.rg_nav);
        assertTrue(proximity.isChecked());
        assertEquals(R.id.rb_2, sensitivity.getCheckedRadioButtonId());
        page.findViewById(R.id.rb_4).performClick();
        idleUntil(() -> "4".equals(backend.lastRequest("app/car/carSysSettings").param("sensitiveness")));
        page.findViewById(R.id.iv_location).performClick();
        idleUntil(() -> "0".equals(backend.lastRequest("app/car/carSysSettings").param("location")));
        ControlTab.idle(1100);
        proximity.performClick();
        idleUntil(() -> backend.lastRequest("app/web/hid/off") != null);
        assertEquals(IMEI, backend.lastRequest("app/web/hid/off").param("imei"));

        // with Bluetooth off the switch asks to turn it on and sends nothing
        shadowOf(adapter).setEnabled(false);
        ControlTab.idle(1100);
        long hidOn = count("app/web/hid/on");
        proximity.performClick();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(page).getNextStartedActivity().getAction());
        ControlTab.idle(500);
        assertEquals(hidOn, count("app/web/hid/on"));

        ActivityFunctionSettingsBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        binding.ivSensHelp.performClick();
        assertEquals(SensHelpActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // the page opened again shows what the backend kept
        FunctionSettingsActivity again = openSettings(tab);
        assertEquals(R.id.rb_4, ((RadioGroup) again.findViewById(R.id.rg_nav)).getCheckedRadioButtonId());
        assertTrue(!((SwitchButton) again.findViewById(R.id.set_inductive_unlocking)).isChecked());

        // the older unlock mode page, which nothing opens, opens by its intent
        UnlockModeActivity unlockMode = Robolectric.buildActivity(UnlockModeActivity.class).setup().get();
        assertTrue(unlockMode.findViewById(R.id.set_induction) instanceof SwitchButton);
    }
}
