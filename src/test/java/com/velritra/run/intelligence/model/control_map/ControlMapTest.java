package com.velritra.run.intelligence.model.control_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.BoundCar;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_map.activity.ControlMapActivity;
import com.velritra.run.intelligence.model.control_map.activity.ControlSearchActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The older control map opens on the car's position and closes; its search page searches a
 * place, keeps the search as a frequent address and offers the map apps for a picked result.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlMapTest {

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
    public void mapAndSearch() throws Exception {
        backend.setCarStatus(BoundCar.car(1, 1));
        BoundCar.signIn(backend);
        HomeActivity home = BoundCar.controlTab();
        IntentMsg msg = new IntentMsg();
        msg.latitude = "30.2741";
        msg.longitude = "120.1551";
        ActivityUtils.launchActivity(home, ControlMapActivity.class, msg);
        ControlMapActivity map = BoundCar.next(home, ControlMapActivity.class);
        map.findViewById(R.id.tv_sign_out).performClick();
        assertTrue(map.isFinishing());

        ActivityUtils.launchActivity(home, ControlSearchActivity.class, null);
        ControlSearchActivity search = BoundCar.next(home, ControlSearchActivity.class);
        EditText text = search.findViewById(R.id.et_search);
        // nothing typed: nothing searched
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView results = search.findViewById(R.id.rv_search);
        RecyclerView frequent = search.findViewById(R.id.rv_address);
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(0, frequent.getAdapter().getItemCount());

        text.setText("文三路");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppBackend.idleUntil(() -> results.getAdapter().getItemCount() == 3);
        assertEquals(1, frequent.getAdapter().getItemCount());
        results.measure(0, 0);
        results.layout(0, 0, 1080, 2400);
        assertEquals("文三路1", ((TextView) results.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());
        results.getChildAt(0).performClick();
        Dialog apps = ShadowDialog.getLatestDialog();
        assertTrue(apps.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        apps.findViewById(R.id.tv_1).performClick();
        assertEquals("高德地图", BoundCar.toast());
        assertFalse(apps.isShowing());
    }
}
