package com.velritra.run.intelligence.model.mine_ride_count;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.BoundCar;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.MineFragment;
import com.velritra.run.intelligence.model.mine_ride_count.activity.RideCountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The Mine tab's riding statistics show the car's trips of today and of this month, and the
 * mileage of all its trips.
 */
@RunWith(RobolectricTestRunner.class)
public class RideCountTest {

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
    public void statisticsOfTodayAndThisMonth() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // 0.88 km today, 1.47 km a month ago
        backend.recordTrip(BoundCar.FRAME, day.format(Calendar.getInstance().getTime()) + " 08:00:00", 60,
                new double[]{30.2741, 120.1551, 20}, new double[]{30.2771, 120.1581, 25}, new double[]{30.2801, 120.1611, 30});
        backend.recordTrip(BoundCar.FRAME, day.format(lastMonth.getTime()) + " 09:00:00", 60,
                new double[]{30.2741, 120.1551, 20}, new double[]{30.2841, 120.1651, 25});
        backend.setCarStatus(BoundCar.car(1, 1));
        BoundCar.signIn(backend);
        HomeActivity home = BoundCar.controlTab();
        ((RadioButton) home.findViewById(R.id.rb_mine)).setChecked(true);
        AppBackend.idleUntil(() -> mineView(home) != null);
        mineView(home).findViewById(R.id.cl_ride_sta).performClick();
        RideCountActivity count = BoundCar.next(home, RideCountActivity.class);
        TextView period = count.findViewById(R.id.tv_frequency);
        AppBackend.idleUntil(() -> period.getText().length() > 0 && !"--".contentEquals(period.getText()));
        assertEquals("0.88", period.getText().toString());
        assertEquals("2.35", ((TextView) count.findViewById(R.id.tv_mileage)).getText().toString());

        ((RadioButton) count.findViewById(R.id.rb_3)).setChecked(true);
        AppBackend.idleUntil(() -> "本月里程".contentEquals(((TextView) count.findViewById(R.id.tv_1)).getText())
                && !"--".contentEquals(period.getText()));
        assertEquals("0.88", period.getText().toString());
        VelritraBackendStandIn.Request asked = backend.lastRequest("app/appRiding/getRidingDetail");
        assertEquals("months", asked.param("model"));
        assertEquals(new SimpleDateFormat("yyyyMM").format(Calendar.getInstance().getTime()), asked.param("key"));
    }

    private static View mineView(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        return null;
    }
}
