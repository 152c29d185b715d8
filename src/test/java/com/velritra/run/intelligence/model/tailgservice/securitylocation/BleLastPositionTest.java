package com.velritra.run.intelligence.model.tailgservice.securitylocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.BoundCar;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.activity.BleMapLocationActivity;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.BleMapLocationViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * A car without GPS is located where the phone last was when BLE connected: the phone's fix goes
 * to the backend, and the location entry shows it on the BLE map.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLastPositionTest {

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
    public void showsWhereBleLastConnected() throws Exception {
        backend.setCarStatus(BoundCar.car(601, 0));
        BoundCar.signIn(backend);
        HomeActivity home = BoundCar.controlTab();
        BoundCar.control(R.id.cl_location_evbike_bg).performClick();
        AppBackend.idleUntil(() -> BoundCar.toast() != null);
        assertEquals("暂时无法获取到地址！", BoundCar.toast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // connected over BLE: the phone's next fix is reported for the car
        ControlViewModel control = new ViewModelProvider(ControlFragment.getInstance()).get(ControlViewModel.class);
        control.startLocation.set(true);
        AMapLocation phone = new AMapLocation("gps");
        phone.setLatitude(30.2745);
        phone.setLongitude(120.1555);
        phone.setAddress("西湖区文三路100号");
        EventBus.getDefault().post(new BaseEvent(51, phone));
        AppBackend.idleUntil(() -> control.gpsGetByCarId.get() != null && control.gpsGetByCarId.get().getBleConnectLat() != null);
        assertEquals("30.2745", backend.lastRequest("app/car/extend/report").param("bleConnectLat"));

        Thread.sleep(1100);
        BoundCar.control(R.id.cl_location_evbike_bg).performClick();
        BleMapLocationActivity page = BoundCar.next(home, BleMapLocationActivity.class);
        BleMapLocationViewModel model = new ViewModelProvider(page).get(BleMapLocationViewModel.class);
        assertEquals(30.2745, model.mEndLatLng.get().latitude, 1e-9);
        assertEquals(120.1555, model.mEndLatLng.get().longitude, 1e-9);
        assertEquals("西湖区文三路100号", ((TextView) page.findViewById(R.id.tv_address)).getText().toString());
    }
}
