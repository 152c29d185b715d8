package com.lorrilin.tbox.ft.tbox.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilin.tbox.R;
import com.lorrilin.tbox.TBoxTestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OverSpeedActivityTest {

    private TBoxTestHost host;

    @Before
    public void setUp() throws Exception {
        host = new TBoxTestHost("TUC-1", false);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private OverSpeedActivity open(int km) {
        Intent intent = new Intent().putExtra("tuc", "TUC-1").putExtra("speed_km", km);
        OverSpeedActivity activity = Robolectric.buildActivity(OverSpeedActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static void tap(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void choosingASpeedSavesItAndReturnsTheServersValue() throws Exception {
        host.answer("api/car/alarmConfigSave", "{\"status_code\":200,\"data\":{\"over_speed_km\":140,\"over_speed_alarm\":1}}");
        OverSpeedActivity activity = open(120);
        OverSpeedAdapter adapter = (OverSpeedAdapter) ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter();
        // 120 km/h is the fifth choice after "no limit", 150, 140 and 130.
        assertEquals(4, adapter.getSelect());

        tap(activity, 2);
        TBoxTestHost.await(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);

        Map<String, String> form = host.form("api/car/alarmConfigSave");
        assertEquals("140", form.get("over_speed_km"));
        assertEquals("TUC-1", form.get("uuid"));
        assertEquals(TBoxTestHost.TOKEN, form.get("token"));
        assertEquals(140, shadowOf(activity).getResultIntent().getIntExtra("speed_km", -1));
    }

    @Test
    public void anUnreachableServerLeavesTheSettingUnchanged() throws Exception {
        OverSpeedActivity activity = open(0);
        host.stop();

        tap(activity, 1);
        TBoxTestHost.await(() -> ShadowToast.shownToastCount() > 0);

        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
