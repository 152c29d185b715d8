package com.velritra.run.intelligence.model.mine_jlfbxw_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.databinding.ActivityEvbikeJlfbxwSettingAddKeyListBinding;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyListActivity;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.tlink_ble.VelritraBleConfig;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D6 for a C39 car (type 10): its key list, opened from the settings page, shows the keys the
 * backend holds; deleting one removes it from the car by its hex id, then from the backend; with
 * the car out of reach a delete sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class JlfbxwKeyListJobTest {
    private static final String IMEI = "860000000010010";
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 10, "AABBCCDDEE10", "VELRITRA_JLFBXW_10");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void keysAreListedAndOneIsDeletedFromTheCarAndTheBackend() throws Exception {
        AppBackend.await(new VelritraRepository().saveParts(IMEI, "4660", "01", "CK-0001", "00", "01"));
        AppBackend.await(new VelritraRepository().saveParts(IMEI, "43981", "01", "CK-0002", "01", "02"));
        vehicle.fobs[0] = "00001234";
        vehicle.fobs[1] = "0000ABCD";
        vehicle.key = VelritraBleConfig.AES_KEY_JW;
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE10", "VELRITRA_JLFBXW_10", vehicle);
        EVBikeJlfbxwSettingActivity settings = BleCar.settings(tab, EVBikeJlfbxwSettingActivity.class);
        EVBikeJlfbxwSettingAddKeyListActivity page = BleCar.open(settings, R.id.cl_add_key, EVBikeJlfbxwSettingAddKeyListActivity.class);
        ActivityEvbikeJlfbxwSettingAddKeyListBinding list =
                DataBindingUtil.getBinding(page.getSupportFragmentManager().getFragments().get(0).requireView());
        idleUntil(() -> list.getViewModel().keysListData.get() != null);
        assertEquals("[4660, 43981]", list.getViewModel().keysListData.get().stream().map(k -> k.getId()).collect(Collectors.toList()).toString());
        assertEquals(2, list.rvList.getAdapter().getItemCount());

        tap(BleCar.keyDelete(list.rvList, 1));
        tap(AppBackend.dialogWith(R.id.tv_del, R.id.tv_cancel).findViewById(R.id.tv_del));
        idleUntil(() -> list.getViewModel().keysListData.get().size() == 1);
        assertTrue(vehicle.frames.contains("85074A41070000ABCD9ABCDE" + BbVehicle.TOKEN));
        assertEquals("43981", backend.lastRequest("app/centralControl/deleteParts").param("id"));
        assertEquals("CK-0002", backend.lastRequest("app/centralControl/deleteParts").param("code"));
        assertArrayEquals(new String[]{"00001234", null, null, null}, vehicle.fobs);
        assertEquals("删除遥控器成功", ControlTab.toast());
        assertEquals(1, list.rvList.getAdapter().getItemCount());

        // with the car out of reach a delete is refused before the dialog, and nothing is sent
        vehicle.leave();
        idleUntil(() -> !VelritraApplication.getInstance().getVelritraBleManager().isConnected());
        int frames = vehicle.frames.size();
        tap(BleCar.keyDelete(list.rvList, 0));
        assertEquals(page.getString(R.string.toast_ble_not_connected), ControlTab.toast());
        assertEquals(frames, vehicle.frames.size());
        assertEquals(1, backend.received().stream().filter("POST app/centralControl/deleteParts"::equals).count());
        assertEquals(1, ((java.util.List<?>) AppBackend.await(new VelritraRepository().listParts(IMEI))).size());
    }
}
