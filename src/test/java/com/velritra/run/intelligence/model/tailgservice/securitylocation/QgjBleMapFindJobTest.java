package com.velritra.run.intelligence.model.tailgservice.securitylocation;

import static com.velritra.run.intelligence.AppBackend.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.ixvera.VehicleStandIn;
import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.home.QgjLinkedCar;
import com.velritra.run.intelligence.model.home.fragment.ControlFragment;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.activity.BleMapLocationActivity;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.BleMapLocationViewModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.velritra.VelritraBackendStandIn;

/**
 * The BLE map page behind the BLE SDK's licence (passed by the test's own call): for a QGJ car the
 * Control tab linked, the location entry has no place before the phone's first fix; after it, the
 * map shows where the link was made and its search makes the car sound (find bike, op 8).
 */
@RunWith(RobolectricTestRunner.class)
public class QgjBleMapFindJobTest {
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

    @Test
    public void theLinkedCarIsFoundFromTheMap() throws Exception {
        ControlTab tab = QgjLinkedCar.open(backend, car);
        // the location service the home screen started, as the system runs it
        for (android.content.Intent started; (started = shadowOf(tab.home.getApplication()).getNextStartedService()) != null; ) {
            if (MyLocationService.class.getName().equals(started.getComponent().getClassName())) {
                org.robolectric.Robolectric.buildService(MyLocationService.class, started).create().startCommand(0, 1);
            }
        }
        ControlTab.idle(1100);
        tab.tap(R.id.cl_location_evbike_bg);
        idleUntil(() -> ControlTab.toast() != null);
        assertEquals("暂时无法获取到地址！", ControlTab.toast());
        assertNull(shadowOf(tab.home).getNextStartedActivity());

        // the phone's fix while linked, as the location service hands it
        ControlViewModel control = new ViewModelProvider(ControlFragment.getInstance()).get(ControlViewModel.class);
        AMapLocation phone = new AMapLocation("gps");
        phone.setLatitude(30.2745);
        phone.setLongitude(120.1555);
        phone.setAddress("西湖区文三路100号");
        EventBus.getDefault().post(new BaseEvent(51, phone));
        idleUntil(() -> control.gpsGetByCarId.get() != null && control.gpsGetByCarId.get().getBleConnectLat() != null);
        ControlTab.idle(1100);
        tab.tap(R.id.cl_location_evbike_bg);
        BleMapLocationActivity page = AppBackend.next(tab.home, BleMapLocationActivity.class);
        BleMapLocationViewModel model = new ViewModelProvider(page).get(BleMapLocationViewModel.class);
        assertEquals(30.2745, model.mEndLatLng.get().latitude, 1e-9);
        assertTrue(model.canSearch.get());

        int sent = car.received.size();
        AppBackend.tap(page.findViewById(R.id.tv_search));
        idleUntil(() -> car.received.size() > sent);
        assertArrayEquals(new byte[]{(byte) 0xA7, 0, 0, 3, 0x10, 0x02, 8}, car.received.get(sent));
    }
}
