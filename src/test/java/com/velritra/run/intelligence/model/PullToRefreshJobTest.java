package com.velritra.run.intelligence.model;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.CarScreens.control;
import static com.velritra.run.intelligence.CarScreens.open;
import static com.velritra.run.intelligence.CarScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.CarScreens;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.BatteryInfoC39Activity;
import com.velritra.run.intelligence.model.mine_historical_track.activity.MineHistoricalTrackActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * A rider's pull on a list page (the Control tab's trip history, a C39 car's battery pack) asks
 * the backend again and shows its new answer; the refresh layout holds the list as its content.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshJobTest {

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

    /** How often the backend was asked at this path */
    private static long asked(String path) {
        return backend.received().stream().filter(r -> r.endsWith(" " + path)).count();
    }

    /** A rider's drag down the list, released past the header */
    private static void pull(Activity page, View list) {
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        assertFalse(texts(page).contains(page.getString(com.scwang.smart.refresh.layout.kernel.R.string.srl_content_empty)));
        long down = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int i = 1; i <= 20; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, 5 + i * 40, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 340, MotionEvent.ACTION_UP, x, 805, 0));
    }

    @Test
    public void aPullAsksTheBackendAgainAndShowsItsNewAnswer() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Map<String, Object> car = CarScreens.car(10);
        car.put("frame", "LVF0000000000007");
        car.put("online", "false");
        backend.setCarStatus(car);
        backend.recordTrip("LVF0000000000007", today + " 08:00:00", 60,
                new double[]{30.2741, 120.1551, 20}, new double[]{30.2771, 120.1581, 25}, new double[]{30.2801, 120.1611, 30});
        backend.putBmsBattery("860000000000007", "BT01", "76", "1.0.2");
        HomeActivity home = CarScreens.controlTab(backend);

        // the trip history: a trip made since the page opened shows after a pull
        MineHistoricalTrackActivity history = open(home, control().findViewById(R.id.cl_histroy_evbike_bg), MineHistoricalTrackActivity.class);
        RecyclerView days = history.findViewById(R.id.rv_history);
        idleUntil(() -> days.getChildCount() > 0);
        assertEquals("882m", ((TextView) days.getChildAt(0).findViewById(R.id.tv_mileage)).getText().toString());
        backend.recordTrip("LVF0000000000007", today + " 09:00:00", 60,
                new double[]{30.2741, 120.1551, 20}, new double[]{30.2841, 120.1651, 25});
        long before = asked("app/centralControl/deviceTravel");
        pull(history, days);
        idleUntil(() -> "2.35km".contentEquals(((TextView) days.getChildAt(0).findViewById(R.id.tv_mileage)).getText()));
        assertEquals(before + 1, asked("app/centralControl/deviceTravel"));
        assertEquals("2.35km", ((TextView) days.getChildAt(0).findViewById(R.id.tv_mileage)).getText().toString());

        // the battery pack: a battery the BMS reports since shows after a pull
        BatteryInfoC39Activity pack = open(home, control().findViewById(R.id.tv_battery), BatteryInfoC39Activity.class);
        RecyclerView rows = pack.findViewById(R.id.rv_family);
        idleUntil(() -> rows.getChildCount() > 0);
        assertEquals(Arrays.asList("电池1", "76"), texts(rows.getChildAt(0)).subList(0, 2));
        backend.putBmsBattery("860000000000007", "BT02", "74", "1.0.2");
        before = asked("app/mine/bmsBatteryInfo");
        pull(pack, rows);
        idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(before + 1, asked("app/mine/bmsBatteryInfo"));
        // the screen holds one row: the rider scrolls to the new one
        rows.scrollToPosition(1);
        idleUntil(() -> texts(rows).contains("电池2"));
        List<String> shown = texts(rows);
        assertEquals(Arrays.asList("电池2", "74"), shown.subList(shown.indexOf("电池2"), shown.indexOf("电池2") + 2));
    }
}
