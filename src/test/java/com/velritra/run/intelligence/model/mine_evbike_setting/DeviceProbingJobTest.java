package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityDeviceProbingBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.DeviceProbingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.MineEVBikeSettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * E5: the car settings page's device probe, with no Bluetooth link, asks the backend to run the
 * vehicle's self-check: a sound car is found normal, a worn brake abnormal, and an offline car
 * can't be checked.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceProbingJobTest {

    private static final String IMEI = "860000000000007";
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

    private static void probe(DeviceProbingActivity page, String verdict) throws InterruptedException {
        Thread.sleep(1000);
        page.findViewById(R.id.tv_pro).performClick();
        idleUntil(() -> texts(page).contains(verdict));
    }

    @Test
    public void selfCheckReportsWhatTheVehicleFinds() throws Exception {
        Map<String, Object> car = CarScreens.car(1);
        backend.setCarStatus(car);
        CarScreens.controlTab(backend);
        // the settings page that holds the probe; no present screen opens it
        MineEVBikeSettingActivity settings = Robolectric.buildActivity(MineEVBikeSettingActivity.class, new Intent()).setup().get();
        DeviceProbingActivity page = CarScreens.open(settings, settings.findViewById(R.id.tv_device_probing), DeviceProbingActivity.class);
        assertTrue(texts(page).contains("开始检测"));

        probe(page, "检测正常");
        assertEquals(IMEI, backend.lastRequest("app/device/cmd/status").param("imei"));
        assertEquals(Collections.nCopies(5, "正常"), states(page));

        backend.putSelfCheck(IMEI, Collections.singletonMap("brake", "true"));
        probe(page, "检测异常");
        assertEquals(java.util.Arrays.asList("正常", "异常", "正常", "正常", "正常"), states(page));

        car.put("online", "false");
        probe(page, "检测失败");
    }

    private static java.util.List<String> states(DeviceProbingActivity page) {
        ActivityDeviceProbingBinding binding = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        java.util.List<String> states = new java.util.ArrayList<>();
        for (TextView tag : new TextView[]{binding.tvElectricTag, binding.tvBrakeHandleTag, binding.tvControlHandleTag, binding.tvControllerTag, binding.tvCommTag}) {
            states.add(tag.getText().toString());
        }
        return states;
    }
}
