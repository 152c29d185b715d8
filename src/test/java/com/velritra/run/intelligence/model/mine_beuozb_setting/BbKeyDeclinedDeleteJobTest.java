package com.velritra.run.intelligence.model.mine_beuozb_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static com.velritra.run.intelligence.AppBackend.tap;
import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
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

import stubs.velritra.VelritraBackendStandIn;

/**
 * D6 for a BB car (type 3): a key whose delete the rider declined stays on the backend while the
 * key list removes a fob the backend does not know from the car. (A class of its own: the Control
 * tab's fragment outlives a test within one JVM.)
 */
@RunWith(RobolectricTestRunner.class)
public class BbKeyDeclinedDeleteJobTest {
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
    public void aDeclinedDeleteKeepsTheKeyWhileAStrayFobIsRemoved() throws Exception {
        AppBackend.await(new VelritraRepository().saveParts(IMEI, "A1B2C3D4E5F6", "01", "VK-0001", "00", "01"));
        AppBackend.await(new VelritraRepository().saveParts(IMEI, "0A0B0C0D0E0F", "01", "VK-0002", "01", "02"));
        vehicle.fobs[0] = "A1B2C3D4E5F6";
        vehicle.fobs[1] = "0A0B0C0D0E0F";
        // a fob the backend does not know: the list removes it from the car a second after reading the car
        vehicle.fobs[2] = "111111111111";
        ControlTab tab = BleCar.connect(backend, "AABBCCDDEE03", "TL_BEUOZB", vehicle);
        EVBikeBeuozbSettingActivity settings = BleCar.settings(tab, EVBikeBeuozbSettingActivity.class);
        EVBikeBeuozbSettingAddKeyBleListActivity page = BleCar.open(settings, R.id.cl_add_key, EVBikeBeuozbSettingAddKeyBleListActivity.class);
        FragmentEvbikeBeuozbSettingAddKeyBleListBinding list =
                DataBindingUtil.getBinding(page.getSupportFragmentManager().getFragments().get(0).requireView());
        idleUntil(() -> list.getViewModel().keysListData.get() != null);

        // the rider opens the second key's delete dialog and cancels it
        tap(BleCar.keyDelete(list.rvList, 1));
        tap(AppBackend.dialogWith(R.id.tv_del, R.id.tv_cancel).findViewById(R.id.tv_cancel));
        idleUntil(() -> vehicle.fobs[2] == null);
        ControlTab.idle(1000);
        assertEquals(2, ((java.util.List<?>) AppBackend.await(new VelritraRepository().listParts(IMEI))).size());
        assertEquals(0, backend.received().stream().filter("POST app/centralControl/deleteParts"::equals).count());
    }
}
