package com.velritra.run.intelligence.model.mine_electric_fence;

import static org.junit.Assert.assertEquals;

import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.BoundCar;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.mine_electric_fence.activity.ElectricFenceActivity;
import com.velritra.run.intelligence.model.mine_electric_fence.activity.ElectricFenceHelpActivity;
import com.velritra.run.intelligence.model.mine_electric_fence.viewmodel.ElectricFenceViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The fence page shows the car's fence as the backend keeps it, its bar stays within the allowed
 * radii, and a saved fence is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectricFenceTest {

    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BoundCar.serve();
    }

    @AfterClass
    public static void stopBackend() {
        backend.close();
    }

    @Test
    public void switchesOnAndSavesTheFence() throws Exception {
        backend.setCarStatus(BoundCar.car(1, 1));
        BoundCar.signIn(backend);
        HomeActivity home = BoundCar.controlTab();
        BoundCar.control(R.id.tv_settings_evbike_el).performClick();
        ElectricFenceActivity page = BoundCar.next(home, ElectricFenceActivity.class);
        ElectricFenceViewModel model = new ViewModelProvider(page).get(ElectricFenceViewModel.class);
        AppBackend.idleUntil(() -> model.maxRange.get() != null);
        // 100 to 1000 metres in steps of 100, now 500
        SeekBar bar = page.findViewById(R.id.seek_range);
        assertEquals(9, bar.getMax());
        assertEquals(4, bar.getProgress());

        page.findViewById(R.id.v_swb).performClick();
        bar.setProgress(50);
        assertEquals("10", model.fenceDataBean.get().getFenceRadius());
        bar.setProgress(2);
        page.findViewById(R.id.tv_msg).performClick();
        AppBackend.idleUntil(() -> "设置成功".equals(BoundCar.toast()));
        Map<String, String> fence = backend.fence("7");
        assertEquals("1", fence.get("fenceSwitch"));
        assertEquals("3", fence.get("fenceRadius"));

        page.findViewById(R.id.iv_help).performClick();
        BoundCar.next(page, ElectricFenceHelpActivity.class);
    }
}
