package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.databinding.FragmentEvbikeBeuozbSettingAddKeyBleListBinding;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleListActivity;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.velritra_ble.BbVehicle;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D6 for a BB car (type 3): its key list, opened from the settings page, shows the keys the
 * backend holds once the car is read to hold them too; deleting one removes it from the car by its id, then from the backend; with
 * the car out of reach a delete sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BbKeyListJobTest {
    private static final String IMEI = "860000000010003";
    private static VelritraBackendStandIn backend;
    private final BbVehicle vehicle = new BbVehicle("123456");

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        BleCar.bind(backend, 3, "AABBCCDDEE03", "TL_BEUOZB");
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @Test
    public void keysAreListedAndOneIsDeletedFromTheCarAndTheBackend() throws Exception {
        AppBackend.await(new VelritraRepository().saveParts(IMEI, "A1B2C3D4E5F6", "01", "VK-0001", "00", "01"));
        AppBackend.await(new VelritraRepository().saveParts(IMEI, "0A0B0C0D0E0F", "01", "VK-0002", "01", "02"));
        vehicle.fobs[0] = "A1B2C3D4E5F6";
        vehicle.fobs[1] = "0A0B0C0D0E0F";
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE03", "TL_BEUOZB", vehicle);
        EVBikeBeuozbSettingActivity settings = BleCar.settings(tab, EVBikeBeuozbSettingActivity.class);
        EVBikeBeuozbSettingAddKeyBleListActivity page = BleCar.open(settings, R.id.cl_add_key, EVBikeBeuozbSettingAddKeyBleListActivity.class);
        FragmentEvbikeBeuozbSettingAddKeyBleListBinding list =
                DataBindingUtil.getBinding(page.getSupportFragmentManager().getFragments().get(0).requireView());
        idleUntil(() -> list.getViewModel().keysListData.get() != null);
        assertEquals("[A1B2C3D4E5F6, 0A0B0C0D0E0F]", list.getViewModel().keysListData.get().stream().map(k -> k.getId()).collect(Collectors.toList()).toString());
        assertEquals(2, list.rvList.getAdapter().getItemCount());
        idleUntil(() -> vehicle.frames.contains("85034A4108123456789ABCDE" + BbVehicle.TOKEN));
        ControlTab.idle(300);
        assertEquals(2, ((java.util.List<?>) AppBackend.await(new VelritraRepository().listParts(IMEI))).size());

        tap(BleCar.keyDelete(list.rvList, 1));
        tap(AppBackend.dialogWith(R.id.tv_del, R.id.tv_cancel).findViewById(R.id.tv_del));
        idleUntil(() -> list.getViewModel().keysListData.get().size() == 1);
        assertTrue(vehicle.frames.contains("85094A410B0A0B0C0D0E0FDE" + BbVehicle.TOKEN));
        assertEquals("0A0B0C0D0E0F", backend.lastRequest("app/centralControl/deleteParts").param("id"));
        assertEquals("VK-0002", backend.lastRequest("app/centralControl/deleteParts").param("code"));
        assertArrayEquals(new String[]{"A1B2C3D4E5F6", null, null, null}, vehicle.fobs);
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
