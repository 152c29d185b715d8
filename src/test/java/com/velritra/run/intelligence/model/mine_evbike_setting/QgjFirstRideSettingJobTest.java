package com.velritra.run.intelligence.model.mine_evbike_setting;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixvera.VehicleStandIn;
import com.ixvera.blesdk.utils.Utils;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityQgjRideSettingBinding;
import com.velritra.run.intelligence.model.home.BleCar;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.QgjLinkedCar;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_ride_setting.QgjRideSettingViewModel;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * D1's first ride settings behind the BLE SDK's licence (passed by the test's own call): for a QGJ
 * car with the first ride settings, its settings page opens their page, which switches traction
 * control and low-battery cycling on at the car and reads them back on reopening.
 */
@RunWith(RobolectricTestRunner.class)
public class QgjFirstRideSettingJobTest {
    private static VelritraBackendStandIn backend;
    private final VehicleStandIn car = new VehicleStandIn("QGJ.V3.1.5", true);

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        QgjLinkedCar.bind(backend);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    @After
    public void refused() {
        VehicleStandIn.licenceRefused();
    }

    private static QgjRideSettingViewModel ride(Activity page) {
        return ((ActivityQgjRideSettingBinding) androidx.databinding.DataBindingUtil.findBinding(page.findViewById(R.id.iv_tcs_switch))).getViewModel();
    }

    @Test
    public void rideSettingsReachTheCarAndReadBack() throws Exception {
        // header, every capability, the three states all off, one more byte
        car.firstRideSettings = true;
        car.rideSettings = Utils.hexToByte("00000002" + "FFFFFFFF" + "000000" + "00");
        EVBikeQgjSettingActivity settings = BleCar.settings(QgjLinkedCar.open(backend, car), EVBikeQgjSettingActivity.class);
        Activity page = BleCar.open(settings, R.id.cl_ride_setting, QgjRideSettingActivity.class);
        idleUntil(() -> ride(page).state1Str.get() != null && !ride(page).state1Str.get().isEmpty());
        AppBackend.tap(page.findViewById(R.id.iv_tcs_switch));
        idleUntil(() -> car.rideSettings[8] != 0);
        ControlTab.idle(2000);
        AppBackend.tap(page.findViewById(R.id.iv_low_battery_cycling_switch));
        idleUntil(() -> car.rideSettings[9] != 0);
        assertEquals("00000002FFFFFFFF80800000", Utils.byteToHex(car.rideSettings));
        AppBackend.close(page);

        Activity again = BleCar.open(settings, R.id.cl_ride_setting, QgjRideSettingActivity.class);
        idleUntil(() -> Boolean.TRUE.equals(ride(again).tcsType.get()) && Boolean.TRUE.equals(ride(again).lbcType.get()));
        assertTrue(ride(again).tcsType.get());
        assertTrue(ride(again).lbcType.get());
    }
}
